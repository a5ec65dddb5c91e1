/*
 * Draws the shared chrome: a gradient header with a centred bold title, gradient soft-key bars
 * with left and right labels, and a scroll bar. All fonts use the default face and size. Every
 * gradient goes through drawGradient, which blends two colours by distance from a chosen fraction
 * of the strip.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class Painter {
  public final Font regularFont;
  private final Font labelFont;
  public final Font boldFont;
    
  public Painter() {
    Font defaultFont = Font.getDefaultFont();
    int face = defaultFont.getFace();
    int size = defaultFont.getSize();
    this.regularFont = Font.getFont(face, Font.STYLE_PLAIN, size);
    // Same plain style as regularFont; line heights are measured from this font.
    this.labelFont = Font.getFont(face, Font.STYLE_PLAIN, size);
    this.boldFont = Font.getFont(face, Font.STYLE_BOLD, size);
  }
    
  /**
   * Font height plus 2 pixels of spacing.
   */
  public final int getBoldLineHeight() {
    return this.boldFont.getHeight() + 2;
  }
    
  public final int getLineHeight() {
    return this.labelFont.getHeight() + 2;
  }
    
  public final void drawHeader(Graphics g, String text, int width, int height) {
    drawGradient(g, 0, 0, width, height, true, 0x80, 0x80ff, 0.6D);
    
    g.setColor(0x80);
    g.drawLine(0, height - 1, width, height - 1);
    
    g.setFont(this.boldFont);
    g.setColor(0xffffff);
    g.drawString(text, width / 2, 1, Graphics.HCENTER | Graphics.TOP);
  }
  
  public final void drawSoftKeys(Graphics g, String left, boolean isLeftSelected, String right, boolean isRightSelected, int width, int height) {
    drawGradient(g, 0, 0, width, height, true, 0x80, 0x80ff, 0.1D);
    
    g.setColor(0x80);
    g.drawLine(0, 0, width, 0);
    
    g.setFont(this.labelFont);
    // Labels sit half a space width in from each edge. A selected label is drawn grey instead of
    // white.
    int padding = this.labelFont.charWidth(' ') / 2;
    
    g.setColor(isLeftSelected ? 0xc0c0c0 : 0xffffff);
    g.drawString(left, padding, height, Graphics.LEFT | Graphics.BOTTOM);
    
    g.setColor(isRightSelected ? 0xc0c0c0 : 0xffffff);
    g.drawString(right, width - padding, height, Graphics.RIGHT | Graphics.BOTTOM);
  }
  
  /**
   * Requires contentHeight greater than h. For example, h 100, contentHeight 400 and contentTop
   * 150 give range 300 and a thumb 25 long, at least 12. iconHalf is 12, and the top is y + 12 +
   * 0.5*76 - 12 = y + 38.
   */
  public final void drawScrollBar(Graphics g, int x, int y, int w, int h, int contentTop, int contentHeight) {
    int s = ListScreen.SCROLL_BAR_WIDTH;
    int x2 = x + w - s;
    
    drawGradient(g, x2, y, s, h, false, 0x80, 0xc0c0c0, 0.8D);
    
    g.setColor(0x80);
    g.drawLine(x2, y, x2, y + h);
    
    int range = contentHeight - h;
    double screenRatio = (double) h / contentHeight;
    int iconLength = Math.max((int) MathUtil.round(h * screenRatio), 12);
    int iconHalf = iconLength / 2;
    int iconTop = y + iconHalf + (int) MathUtil.round((double) contentTop / range * (h - iconHalf * 2)) - iconHalf;
    
    drawGradient(g, x2, iconTop, s, iconLength, false, 0x80ff, 0x80, 0.8D);
  }
  
  /**
   * When horizontal is true, horizontal lines are stacked down the height; otherwise vertical
   * lines run across the width.
   */
  private static void drawGradient(Graphics g, int x, int y, int w, int h, boolean horizontal, int colorA, int colorB, double ratio) {
    int aR = colorA >> 16 & 0xFF;
    int aG = colorA >> 8 & 0xFF;
    int aB = colorA & 0xFF;
    
    int bR = colorB >> 16 & 0xFF;
    int bG = colorB >> 8 & 0xFF;
    int bB = colorB & 0xFF;
    
    int size = horizontal ? h : w;
    for (int i = 0; i < size; ++i) {
      // bias is colorA's weight: 0 where i/size equals ratio, giving pure colorB, and growing with
      // distance. A 20-row header with ratio 0.6 shows pure colorB at row 12 and 0.6 of colorA at
      // row 0.
      double bias = Math.abs(ratio - (double) i / size);
      
      int r = (int)(aR * bias + bR * (1.0D - bias));
      int gr = (int)(aG * bias + bG * (1.0D - bias));
      int b = (int)(aB * bias + bB * (1.0D - bias));
      
      g.setColor(r, gr, b);
      if (horizontal) {
        g.drawLine(x, y + i, x + w, y + i);
      } else {
        g.drawLine(x + i, y, x + i, y + h);
      }
    }
  }
}
