/*
 * Reads a directory's index file, dirName plus /_m, into parallel arrays of entry ids and labels.
 * An optional y:: first line names a splash, and blank lines are skipped. MainScreen uses
 * getLastIndex to bound paging and getPath to find each page's file.
 */
package unnamed;

import java.io.IOException;

public final class MenuIndex {
    final String dirName;
    /**
     * Holds at most 90 entries; a longer file hits the ArrayIndexOutOfBoundsException handler and
     * keeps the first 90.
     */
    private String[] entryIds = new String[90];
    String[] entryLabels = new String[90];
    private int lastEntry = 0;
    String splash = null;

    public MenuIndex(String dirName) {
        this.dirName = dirName;
    }

    String[] load() {
        String fileName = this.dirName + "/_m";

        try {
            LineReader lineReader;
            String line;
            String[] parts;
            if ((line = (lineReader = new LineReader(fileName)).readLine()) != null && line.startsWith("y::")) {

                this.splash = (parts = LineReader.split(line))[1];
                System.err.println("Splash read " + this.splash);

                line = lineReader.readLine();
            }

            while (line != null) {
                if (line.trim().length() == 0) {
                    line = lineReader.readLine();
                } else {

                    parts = LineReader.split(line);
                    // The id is the first field, or the second when the first is empty. The label
                    // is the second field without one leading slash.
                    this.entryIds[this.lastEntry] = parts[0].length() > 0 ? parts[0] : parts[1];
                    if (parts[1].startsWith("/")) {
                        this.entryLabels[this.lastEntry] = parts[1].substring(1);
                    } else {
                        this.entryLabels[this.lastEntry] = parts[1];
                    }

                    ++this.lastEntry;
                    line = lineReader.readLine();
                }
            }
        } catch (IOException | IllegalArgumentException e) {

            System.err.println("mDirFileName" + fileName);
        } catch (ArrayIndexOutOfBoundsException e) {
            System.err.println("entriesLabel.l " + this.entryLabels.length);
            System.err.println("entriesId.l " + this.entryIds.length);
            System.err.println("lastEntry=" + this.lastEntry);
        }

        // Turns the count into the last index: 3 entries give 2, none gives -1. Entries read
        // before a caught exception are kept.
        --this.lastEntry;
        System.err.println(" ---- Finished with " + fileName + " ----------");
        return this.entryIds;
    }

    /**
     * Loads while lastEntry is 0. That holds before any load and also after a load that found
     * exactly one entry, in which case slot 0 is rewritten and 0 is returned again.
     */
    public final int getLastIndex() {
        if (this.lastEntry == 0) {
            this.load();
        }

        return this.lastEntry;
    }

    /**
     * Ids starting with a slash are appended to dirName, so dirName /x and id /p give /x/p. Any
     * other id is placed under /t/.
     */
    public final String getPath(int position) {
        String id = this.entryIds[position];
        boolean inDirectory = this.startsWithSlash(position);
        return inDirectory ? this.dirName + id : "/t/" + id;
    }

    public final boolean startsWithSlash(int position) {
        return this.entryIds[position].startsWith("/");
    }
}
