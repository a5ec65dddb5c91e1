/*
 * Passes a "tel:" request for the given number to the platform; if the platform cannot handle it,
 * the failure is only logged.
 */
package unnamed;

import ar.com.novil.expo.ExpoMidlet;

import javax.microedition.io.ConnectionNotFoundException;

/**
 * Asks the phone to dial a number.
 */
public final class Dialer {
    static void call(String phone) {
        try {
            ExpoMidlet.getInstance().platformRequest("tel:" + phone);
        } catch (ConnectionNotFoundException e) {
            System.err.println("Cannot call " + phone + ": " + e.getMessage());
        }
    }
}
