/*
 * Starts the application only once: the first startApp hands this MIDlet to UiManager and shows a
 * new home screen, and later calls to startApp change nothing.
 */
package ar.com.novil.expo;

import javax.microedition.midlet.MIDlet;

import unnamed.AppContext;
import unnamed.UiManager;

/**
 * The MIDlet: the first start shows the home screen.
 */
public class ExpoMidlet extends MIDlet {
	private static ExpoMidlet instance;
	private boolean started = false;

	public ExpoMidlet() {
		// Kept static so Dialer and the tests can reach the running MIDlet.
		instance = this;
	}

	public static ExpoMidlet getInstance() {
		return instance;
	}

	protected void startApp() {
		if (!this.started) {
			this.started = true;
			UiManager.init(this);
			new AppContext().show();
		}
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
	}
}
