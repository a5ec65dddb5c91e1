/*
 * Ends the application through the ExpoMidlet instance when executed. It also holds a static
 * image-scaling helper.
 */
package unnamed;

import ar.com.novil.expo.ExpoMidlet;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class ExitCommand
implements Command {
	public ExitCommand() {
	}

	// Two-pass nearest-neighbour resize using 16.16 fixed-point steps.
	public static Image scaleImage(Image source, int width, int height) {
		int sourceWidth = source.getWidth();
		int sourceHeight = source.getHeight();
		Image columns = Image.createImage(width, sourceHeight);
		Graphics columnGraphics = columns.getGraphics();
		int xStep = (sourceWidth << 16) / width;
		int xPos = xStep / 2;

		for (int x = 0; x < width; x++) {
			columnGraphics.setClip(x, 0, 1, sourceHeight);
			columnGraphics.drawImage(source, x - (xPos >> 16), 0, Graphics.TOP | Graphics.LEFT);
			xPos += xStep;
		}

		Image result = Image.createImage(width, height);
		Graphics resultGraphics = result.getGraphics();
		int yStep = (sourceHeight << 16) / height;
		int yPos = yStep / 2;

		for (int y = 0; y < height; y++) {
			resultGraphics.setClip(0, y, width, 1);
			resultGraphics.drawImage(columns, 0, y - (yPos >> 16), Graphics.TOP | Graphics.LEFT);
			yPos += yStep;
		}

		return result;
	}

	public ExitCommand(AppContext context) {
	}

	public String getLabel() {
		return "Salir";
	}
	public void execute() {
		ExpoMidlet.getInstance().notifyDestroyed();
	}
}
