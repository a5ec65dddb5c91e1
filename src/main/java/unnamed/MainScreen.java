/*
 * Shows one page of a menu. open loads a MenuIndex for a directory, then reads the page at
 * currentPage. The page's lines become a title, an optional image and label/value entries. Keys
 * and taps move between pages, dial the record's phone, hand record fields to a Downloader, or
 * start a RefreshTask. A single instance and the static page state are shared by every caller. The
 * record and reader are cached per page and cleared whenever the page changes.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class MainScreen extends ListScreen {
    /**
     * Position within index, kept static beside the single instance; nextPage and previousPage
     * keep it between 0 and index.getLastIndex().
     */
    private static int currentPage;
    static Scene parentScreen;
    /**
     * Screen that onBack returns to, replaced on every open.
     */
    static Scene activeScreen;
    private static MenuIndex index;
    /**
     * Cached per page: getRecord builds record from this reader, and clearing record makes
     * getReader open the current page's path again.
     */
    private LineReader reader = null;
    private Record record = null;
    private Task task = null;
    static MainScreen instance;
    /**
     * Time of the last pointer press, used to spot a second tap within 500 ms.
     */
    private long lastTapTime = 0L;

    /**
     * Reuses the single instance. Each call loads a fresh MenuIndex and clears the record, so the
     * page is reread from the new path.
     */
    public static MainScreen open(String menuFile, int pageIndex, Scene screen) {
        if (instance == null) {
            instance = new MainScreen();
        }

        activeScreen = screen;
        currentPage = pageIndex;

        index = new MenuIndex(menuFile);
        index.load();
        instance.record = null;
        instance.loadEntries();

        return instance;
    }

    private MainScreen() {
        parentScreen = AppContext.instance;
        this.setSoftKeys("Atras", "Menu");
    }

    /**
     * Images wider than the content width less 2 are shrunk to that width, keeping the aspect
     * ratio. For example, 200x100 with a content width of 122 becomes 120x60. A non-positive
     * target width falls back to 29. An IOException adds no item.
     */
    private void loadImage(String uri) {
        try {
            ImageView iv = new ImageView();
            Image img = Image.createImage(uri);

            if (img.getWidth() > this.getContentWidth() - 2) {
                int newWidth = this.getContentWidth() - 2;
                int width = img.getWidth();
                int height = img.getHeight();
                if (newWidth <= 0) {
                    newWidth = 29;
                }
                int newHeight = newWidth * height / width;
                Image scaled = Image.createImage(newWidth, newHeight);
                Graphics g = scaled.getGraphics();
                // nearest-neighbour copy, one clipped pixel at a time
                for (int y = 0; y < newHeight; y++) {
                    for (int x = 0; x < newWidth; x++) {
                        g.setClip(x, y, 1, 1);
                        // Offsetting by x minus the source column puts that source pixel under the
                        // 1x1 clip.
                        g.drawImage(img, x - x * width / newWidth, y - y * height / newHeight, Graphics.TOP | Graphics.LEFT);
                    }
                }
                // Copies the drawn buffer into an immutable image before the ImageView gets it.
                img = Image.createImage(scaled);
            }

            iv.setImage(img);
            iv.setAlignment(Graphics.HCENTER);
            super.addItem(iv);
        } catch (IOException e) {
        }

    }

    /**
     * A new reader is opened only when the record was cleared for a page change; it is always reset
     * so callers read from the start.
     */
    private LineReader getReader() {
        if (this.record == null || this.reader == null) {
            String path = index.getPath(currentPage);
            this.reader = new LineReader(path);
        }

        this.reader.reset();
        return this.reader;
    }

    Record getRecord() {
        if (this.record == null) {
            this.record = new Record(this.getReader());
        }

        return this.record;
    }

    /**
     * Rebuilds the items from the current page. A first line starting with t, in any case, sets
     * the title from its second field. A following y:: line adds an image. Every further line
     * becomes an entry, including a first line that was neither. An IOException stops reading and
     * keeps the entries added so far.
     */
    private void loadEntries() {
        // Clears items and selection first so entries of the previous page never mix in.
        this.items.removeAllElements();
        this.selectedIndex = -1;
        this.dirty = true;
        this.setLoaded(false);
        LineReader lineReader = this.getReader();

        try {
            String line;
            String[] parts;
            if ((line = lineReader.readLine()) != null && line.toLowerCase().startsWith("t")) {
                parts = LineReader.split(line);
                this.setTitle(parts[1]);
                line = lineReader.readLine();
            }

            // true while the current line still has to be added as an entry
            boolean pending;
            if (line != null && line.toLowerCase().startsWith("y::")) {
                parts = LineReader.split(line);
                System.err.println("add image " + parts[1]);
                this.loadImage(parts[1]);
                pending = false;
            } else {
                pending = true;
            }

            while (true) {
                if (pending) {
                    if (line != null) {
                        pending = false;
                        parts = LineReader.split(line);
                        String label;
                        // A non-empty first field is mapped through Fields.labelFor and shown
                        // before the value; an empty or null one leaves a blank label.
                        if ((label = parts[0]) != null && label.length() != 0) {
                            label = Fields.labelFor(label);
                            this.addItem(new MenuItem(label + ": ", parts[1]));
                            continue;
                        }

                        this.addItem(new MenuItem(" ", parts[1]));
                        continue;
                    }
                    break;
                }

                // Reached only once the pending line is handled, so the next line is read here; a
                // null line ends the loop on the following pass.
                line = lineReader.readLine();
                pending = true;
            }
        } catch (IOException e) {
        }
    }

    /**
     * Moves only while a later entry exists; on any exception the page number and cached record
     * are restored and that page is read again.
     */
    void nextPage() {
        if (index.getLastIndex() > currentPage) {
            ++currentPage;
            Record previous = this.record;
            this.record = null;

            try {
                this.loadEntries();
                this.show();
            } catch (Exception e) {
                this.record = previous;
                --currentPage;
                // Nulling the reader forces getReader to reopen the restored page, since the
                // record is non-null again and the reader of the failed page would otherwise be
                // reused.
                this.reader = null;
                this.loadEntries();
            }
        }

    }

    /**
     * Mirror of nextPage. It stops at page 0, and on any exception it restores the page number and
     * record, then rereads that page.
     */
    void previousPage() {
        if (currentPage > 0) {
            --currentPage;
            Record previous = this.record;
            this.record = null;

            try {
                this.loadEntries();
                this.show();
            } catch (Exception e) {
                this.record = previous;
                ++currentPage;
                this.reader = null;
                this.loadEntries();
            }
        }

    }

    protected final void onBack() {
        activeScreen.show();
    }

    protected final void onRefresh() {
        this.startRefreshTask();
    }

    private void startRefreshTask() {
        this.task = new RefreshTask(this);
        this.task.show();
    }

    /**
     * Fields a to g make a contact, with e passed through toPhoneNumber. Otherwise a timestamp in
     * h makes an event whose end comes from i, or from j when i is empty. Record stores h, i and j
     * as millisecond strings, hence Long.parseLong. A record with neither does nothing.
     */
    void startDownload() {
        Record record = this.getRecord();
        if (record.hasPrimaryField()) {
            String name = record.getValue("a");
            String company = record.getValue("b");
            String jobTitle = record.getValue("c");
            String address = record.getValue("d");
            String phone = LineReader.toPhoneNumber(record.getValue("e"));
            String email = record.getValue("f");
            String web = record.getValue("g");
            (new Downloader(name, company, jobTitle, address, phone, email, web)).start();
        } else if (record.hasTimestamp()) {
            long start = Long.parseLong(record.getValue("h"));
            String endText;
            if ((endText = record.getValue("i")) == null || endText.length() <= 0) {
                endText = record.getValue("j");
            }

            long end = Long.parseLong(endText);
            String summary = record.getValue("k");
            String location = record.getValue("l");
            String note = record.getValue("m");
            (new Downloader(start, end, summary, location, note)).start();
        }

    }

    /**
     * Dials only when field e holds more than one character; otherwise it writes a message to the
     * error stream.
     */
    void callPhone() {
        Record record = this.getRecord();
        String phone;
        if ((phone = record.getValue("e")) != null && 1 < phone.length()) {
            phone = LineReader.toPhoneNumber(phone);
            Dialer.call(phone);
        } else {
            System.err.println("No phone to call");
        }

    }

    /**
     * Each negative code shares its action with the standard key listed beside it; unhandled keys
     * go to the superclass.
     */
    protected final void onKeyPressed(int keyCode) {
        switch (keyCode) {
            case -8:
            case KEY_NUM0:
                this.callPhone();
                return;
            case -5:
            case KEY_POUND:
                System.err.println("right");
                this.nextPage();
                return;
            case -2:
            case KEY_STAR:
                System.err.println("left");
                this.previousPage();
                return;
            case KEY_NUM5:
                this.startDownload();
                return;
            default:
                super.onKeyPressed(keyCode);
        }
    }

    /**
     * Two presses under 500 ms apart start the refresh task instead of passing the press on, e.g.
     * presses at 1000 and 1300 ms. The time is stored either way, so a third quick press refreshes
     * again.
     */
    protected final void onPointerPressed(int x, int y) {
        long now;
        if ((now = System.currentTimeMillis()) - this.lastTapTime < 500L) {
            this.lastTapTime = now;
            this.startRefreshTask();
        } else {
            this.lastTapTime = now;
            super.onPointerPressed(x, y);
        }
    }
}
