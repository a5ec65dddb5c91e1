/*
 * Holds the Display, the shared Painter and the current Scene. init must run before show.
 */
package unnamed;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

public final class UiManager {
	private static Painter painter = new Painter();
	private static Display display;
	private static Scene currentScreen;

	public static void init(MIDlet midlet) {
		if (midlet == null) {
			throw new IllegalArgumentException();
		} else {
			display = Display.getDisplay(midlet);
		}
	}

	public static Painter getPainter() {
		return painter;
	}

	/**
	 * Under the display lock, show calls onHide on the old scene and onShow on the new one,
	 * ignoring any exception from either. It then sets the displayable current and calls onShown,
	 * which is not guarded.
	 */
	protected static void show(Scene screen, Displayable displayable) {
		if (display == null) {
			throw new IllegalStateException("Must first call UIManager.init");
		} else if (displayable == null) {
			throw new IllegalArgumentException();
		} else {
			synchronized (display) {
				if (currentScreen != null) {
					try {
						currentScreen.onHide();
					} catch (Throwable e) {
					}
				}

				currentScreen = screen;

				try {
					screen.onShow();
				} catch (Throwable e) {
				}

				display.setCurrent(displayable);
				screen.onShown();
			}
		}
	}

	public static Scene getCurrentScreen() {
		return currentScreen;
	}
}
