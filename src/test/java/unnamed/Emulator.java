package unnamed;

import ar.com.novil.expo.ExpoMidlet;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.lcdui.Display;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Boots the MIDlet in MicroEmulator's headless mode and presses keys as the device does.
 */
final class Emulator {
    static void boot() {
        Headless.main(new String[]{"--rms", "memory", "--appclassloader", "system", ExpoMidlet.class.getName()});
    }

    /**
     * Presses a key through the emulator and waits until the MIDlet has handled it; a tap likewise.
     */
    static void press(int keyCode) throws InterruptedException {
        MIDletBridge.getMIDletAccess().getDisplayAccess().keyPressed(keyCode);
        settle();
    }

    static void tap(int x, int y) throws InterruptedException {
        MIDletBridge.getMIDletAccess().getDisplayAccess().pointerPressed(x, y);
        settle();
    }

    /**
     * Waits until the events queued before it have been handled.
     */
    private static void settle() throws InterruptedException {
        final boolean[] done = {false};
        Display.getDisplay(ExpoMidlet.getInstance()).callSerially(new Runnable() {
            public void run() {
                synchronized (done) {
                    done[0] = true;
                    done.notifyAll();
                }
            }
        });
        synchronized (done) {
            if (!done[0]) {
                done.wait(5000);
            }
        }
    }

    /**
     * Shows the home screen with its first row selected.
     */
    static AppContext home() throws InterruptedException {
        AppContext home = AppContext.instance;
        home.show();
        for (int i = 0; i < home.items.size(); i++) {
            press(-1);
        }
        return home;
    }

    /**
     * Opens a home menu entry as a user does: DOWN to it past the splash and the gap, then FIRE.
     */
    static MainScreen open(int entry) throws InterruptedException {
        home();
        for (int i = 0; i < entry + 2; i++) {
            press(-2);
        }
        press(-5);
        return (MainScreen) screen();
    }

    /**
     * The label and value of each MenuItem row of the current screen.
     */
    static List<String> rows() {
        List<String> rows = new ArrayList<String>();
        for (Object item : ((ListScreen) screen()).items) {
            if (item instanceof MenuItem) {
                rows.add(((MenuItem) item).label + ((MenuItem) item).value);
            }
        }
        return rows;
    }

    static Scene screen() {
        return UiManager.getCurrentScreen();
    }
}
