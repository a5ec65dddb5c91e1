/*
 * Draws one image as a list row as tall as the image, or zero tall with no image. getBounds keeps
 * the offered width, and paintContent uses that width to place the image by its alignment.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * An image row, placed at the left, centre or right of the width it is offered.
 */
public class ImageView extends Component {
    private Image image = null;
    private int alignment = Graphics.LEFT;
    private int width = 0;

    public void setImage(Image image) {
        this.image = image;
        this.invalidate();
    }

    /**
     * Graphics.LEFT, HCENTER or RIGHT.
     */
    public void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    public int[] getBounds(Painter painter, int width, int location) {
        this.width = width;
        return new int[]{width, this.image == null ? 0 : this.image.getHeight()};
    }

    protected void paintContent(Graphics g, Painter painter, int x, int y, boolean focused) {
        if (this.image != null) {
            // For width 200 at x 0, HCENTER anchors at 100 and RIGHT at 200, which matches the
            // anchor given to drawImage.
            int anchorX = this.alignment == Graphics.HCENTER ? x + this.width / 2
                    : this.alignment == Graphics.RIGHT ? x + this.width : x;
            g.drawImage(this.image, anchorX, y, Graphics.TOP | this.alignment);
        }
    }
}
