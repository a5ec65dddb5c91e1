package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * One row of a ListScreen.
 */
public abstract class Component {
    /**
     * The {width, height} that ListScreen keeps for the row; null until it asks getBounds again.
     */
    int[] bounds = null;

    /**
     * Gives {width, height} for the offered width; location is the row's top.
     */
    public abstract int[] getBounds(Painter painter, int width, int location);

    protected abstract void paintContent(Graphics g, Painter painter, int x, int y, boolean focused);

    public void invalidate() {
        this.bounds = null;
    }
}
