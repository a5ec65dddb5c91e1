/*
 * A blank spacer component that paints nothing and reports the full given width with its fixed
 * height; a negative length is clamped to zero.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class FixedHeightItem extends Component {
    private int length;

    public FixedHeightItem(int length) {
        super();
        if (length < 0) {
            length = 0;
        }

        this.length = length;
        this.invalidate();
    }

    protected final void paintContent(Graphics g, Painter painter, int x, int y, boolean focused) {
    }

    public final int[] getBounds(Painter painter, int width, int location) {
        return new int[]{width, this.length};
    }
}
