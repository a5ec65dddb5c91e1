package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * A title, a vertical list of Components and two soft keys. The left soft key calls onBack; the
 * right one and FIRE call onRefresh; UP and DOWN move the selection.
 */
public abstract class ListScreen extends Scene {
    static final int SCROLL_BAR_WIDTH = 6;
    Vector items = new Vector();
    int selectedIndex = -1;
    boolean dirty = true;
    String title = "";
    private String leftKey = "";
    private String rightKey = "";
    private boolean loaded = false;
    private int scroll = 0;
    // The top of each row in the list, then the list's height.
    private int[] tops = new int[1];

    public void setTitle(String title) {
        this.title = title;
        this.repaint();
    }

    public void setSoftKeys(String left, String right) {
        this.leftKey = left;
        this.rightKey = right;
        this.repaint();
    }

    /**
     * False while the list is refilled, so that the next paint starts from the top.
     */
    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public void addItem(Component item) {
        this.items.addElement(item);
        this.dirty = true;
        this.repaint();
    }

    public int getContentWidth() {
        return this.getWidth() - SCROLL_BAR_WIDTH;
    }

    /**
     * Measures the rows whose size was dropped, or all of them when dirty, and stacks them.
     */
    private void layout(Painter painter) {
        int count = this.items.size();
        this.tops = new int[count + 1];
        for (int i = 0; i < count; i++) {
            Component item = (Component) this.items.elementAt(i);
            if (this.dirty || item.bounds == null) {
                item.bounds = item.getBounds(painter, this.getContentWidth(), this.tops[i]);
            }
            this.tops[i + 1] = this.tops[i] + item.bounds[1];
        }
        this.dirty = false;
    }

    protected void paint(Graphics g) {
        Painter painter = UiManager.getPainter();
        int width = this.getWidth();
        int header = painter.getBoldLineHeight();
        int softKeys = painter.getLineHeight();
        int view = this.getHeight() - header - softKeys;
        this.layout(painter);
        int count = this.items.size();
        if (!this.loaded) {
            this.scroll = 0;
            this.loaded = true;
        }

        // Scrolls the selected row into view, its top first when it is taller than the view.
        if (this.selectedIndex >= 0 && this.selectedIndex < count) {
            if (this.tops[this.selectedIndex + 1] > this.scroll + view) {
                this.scroll = this.tops[this.selectedIndex + 1] - view;
            }
            if (this.tops[this.selectedIndex] < this.scroll) {
                this.scroll = this.tops[this.selectedIndex];
            }
        }

        g.setColor(0xffffff);
        g.fillRect(0, header, width, view);
        g.setClip(0, header, width, view);
        for (int i = 0; i < count; i++) {
            ((Component) this.items.elementAt(i)).paintContent(g, painter, 0, header + this.tops[i] - this.scroll,
                    i == this.selectedIndex);
        }
        if (this.tops[count] > view) {
            painter.drawScrollBar(g, 0, header, width, view, this.scroll, this.tops[count]);
        }

        g.setClip(0, 0, width, this.getHeight());
        painter.drawHeader(g, this.title, width, header);
        g.translate(0, header + view);
        painter.drawSoftKeys(g, this.leftKey, false, this.rightKey, false, width, softKeys);
        g.translate(0, -header - view);
    }

    protected void keyPressed(int keyCode) {
        this.onKeyPressed(keyCode);
    }

    protected void pointerPressed(int x, int y) {
        this.onPointerPressed(x, y);
    }

    protected void onKeyPressed(int keyCode) {
        if (keyCode == -6) {
            this.onBack();
        } else if (keyCode == -7) {
            this.onRefresh();
        } else {
            int action = this.getGameAction(keyCode);
            if (action == FIRE) {
                this.onRefresh();
            } else if (action == UP && this.selectedIndex > 0) {
                this.selectedIndex--;
                this.repaint();
            } else if (action == DOWN && this.selectedIndex < this.items.size() - 1) {
                this.selectedIndex++;
                this.repaint();
            }
        }
    }

    /**
     * A press in the soft-key bar acts as the soft key on that side; a press on a row selects it.
     */
    protected void onPointerPressed(int x, int y) {
        Painter painter = UiManager.getPainter();
        int header = painter.getBoldLineHeight();
        if (y >= this.getHeight() - painter.getLineHeight()) {
            if (x < this.getWidth() / 2) {
                this.onBack();
            } else {
                this.onRefresh();
            }
        } else if (y >= header) {
            int row = y - header + this.scroll;
            for (int i = 0; i + 1 < this.tops.length; i++) {
                if (row >= this.tops[i] && row < this.tops[i + 1]) {
                    this.selectedIndex = i;
                    this.repaint();
                }
            }
        }
    }

    protected abstract void onBack();

    protected abstract void onRefresh();
}
