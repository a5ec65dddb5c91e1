package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * A bold label followed by a regular value, word-wrapped to the offered width.
 */
public class MenuItem extends Component {
    final String label;
    final String value;
    // The value's lines: the first follows the label, the others start at the left.
    private Vector lines = new Vector();
    private int width = 0;

    public MenuItem(String label, String value) {
        this.label = label;
        this.value = value;
    }

    public int[] getBounds(Painter painter, int width, int location) {
        Font font = painter.regularFont;
        this.width = width;
        this.lines = new Vector();
        StringBuffer line = new StringBuffer();
        int x = painter.boldFont.stringWidth(this.label);
        int position = 0;
        while (position < this.value.length()) {
            int end = this.value.indexOf(' ', position);
            end = end < 0 ? this.value.length() : end + 1;
            String word = this.value.substring(position, end);
            int wordWidth = font.stringWidth(word);
            // A word that does not fit goes to the next line, unless the line is still empty.
            if (x + wordWidth > width && x > 0) {
                this.lines.addElement(line.toString());
                line.setLength(0);
                x = 0;
            }
            line.append(word);
            x += wordWidth;
            position = end;
        }
        this.lines.addElement(line.toString());
        return new int[]{width, this.lines.size() * painter.getLineHeight()};
    }

    protected void paintContent(Graphics g, Painter painter, int x, int y, boolean focused) {
        int lineHeight = painter.getLineHeight();
        if (focused) {
            g.setColor(0xc0e0ff);
            g.fillRect(x, y, this.width, this.lines.size() * lineHeight);
        }

        g.setColor(0);
        g.setFont(painter.boldFont);
        g.drawString(this.label, x, y + 1, Graphics.TOP | Graphics.LEFT);
        g.setFont(painter.regularFont);
        int left = x + painter.boldFont.stringWidth(this.label);
        for (int i = 0; i < this.lines.size(); i++) {
            g.drawString((String) this.lines.elementAt(i), left, y + 1 + i * lineHeight, Graphics.TOP | Graphics.LEFT);
            left = x;
        }
    }
}
