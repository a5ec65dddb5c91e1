/*
 * Drives the booted MIDlet with emulated key presses and checks what the page actions do to the
 * PIM lists, the platform call and the MIDlet's life. Each test opens a page from home, presses
 * keys and then checks the outcome. For saved items it first counts what the list holds, then
 * polls until one more item appears. The tel: request is checked in the texts the emulator passes
 * to its message listener. Tests run in name order, so salirEndsTheMidlet ends the run.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static unnamed.Emulator.press;
import static unnamed.Emulator.screen;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import javax.microedition.pim.Contact;
import javax.microedition.pim.Event;
import javax.microedition.pim.PIM;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;
import org.microemu.app.launcher.Launcher;
import org.microemu.app.ui.Message;
import org.microemu.app.ui.MessageListener;

// By name, so that salirEndsTheMidlet runs last.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PhoneActionsTest {
    /**
     * Synchronized because the listener adds to it while the tests read and clear it.
     */
    private static final List<String> messages = Collections.synchronizedList(new ArrayList<String>());

    @BeforeClass
    public static void boot() {
        // The listener is added before boot, so messages raised during startup are not missed.
        Message.addListener(new MessageListener() {
            public void showMessage(int level, String title, String text, Throwable throwable) {
                messages.add(text);
            }
        });
        Emulator.boot();
    }

    private static List<?> items(int listType) throws Exception {
        return Collections.list(PIM.getInstance().openPIMList(listType, PIM.READ_WRITE).items());
    }

    /**
     * Waits up to about five seconds (50 tries of 100 ms) until the list holds more than count
     * items, then returns the item at index count and treats it as the one just saved.
     */
    private static Object committedAfter(int listType, int count) throws Exception {
        for (int i = 0; i < 50 && items(listType).size() <= count; i++) {
            Thread.sleep(100);
        }
        return items(listType).get(count);
    }

    @Test
    public void agendarContactoFromMenuSavesAndReturnsToPage() throws Exception {
        MainScreen page = Emulator.open(0);
        int count = items(PIM.CONTACT_LIST).size();
        // The first press opens the page menu, whose first row on a contact page is Agendar
        // Contacto; the second press runs it.
        press(-7);
        press(-7);
        assertSame(page, screen());
        assertEquals("Juan Perez", ((Contact) committedAfter(PIM.CONTACT_LIST, count)).getString(Contact.FORMATTED_NAME, 0));
    }

    @Test
    public void key0CallsThePagePhone() throws Exception {
        Emulator.open(0);
        // Key 0 (code 48) asks to dial the page's phone; the expected text carries the number as
        // toPhoneNumber strips it.
        press(48);
        for (int i = 0; i < 50 && !messages.toString().contains("tel:+541145551234"); i++) {
            Thread.sleep(100);
        }
        assertTrue(messages.toString().contains("tel:+541145551234"));

        // Entry 2 has no phone, so key 0 must raise no tel: request; a fixed half-second wait
        // replaces polling, since nothing is expected to arrive.
        Emulator.open(2);
        messages.clear();
        press(48);
        Thread.sleep(500);
        assertFalse(messages.toString().contains("tel:"));
    }

    @Test
    public void key5SavesThePageContact() throws Exception {
        Emulator.open(0);
        int count = items(PIM.CONTACT_LIST).size();
        // Key 5 (code 53) saves the page's contact; TEL must hold the stripped number.
        press(53);
        Contact contact = (Contact) committedAfter(PIM.CONTACT_LIST, count);
        assertEquals("Juan Perez", contact.getString(Contact.FORMATTED_NAME, 0));
        assertEquals("+541145551234", contact.getString(Contact.TEL, 0));
    }

    @Test
    public void key5SavesThePageEvent() throws Exception {
        Emulator.open(1);
        int count = items(PIM.EVENT_LIST).size();
        press(53);
        Event event = (Event) committedAfter(PIM.EVENT_LIST, count);
        Calendar date = Calendar.getInstance();
        // clear zeroes the seconds and milliseconds, so the expected times compare equal with
        // dates that are set to the minute.
        date.clear();
        date.set(2027, Calendar.MARCH, 15, 10, 30);
        assertEquals(date.getTime().getTime(), event.getDate(Event.START, 0));
        date.set(Calendar.HOUR_OF_DAY, 12);
        date.set(Calendar.MINUTE, 0);
        assertEquals(date.getTime().getTime(), event.getDate(Event.END, 0));
        assertEquals("Apertura de la feria", event.getString(Event.SUMMARY, 0));
    }

    @Test
    public void salirEndsTheMidlet() throws Exception {
        Emulator.open(2);
        // On entry 2 the menu holds only Salir, so the second press runs ExitCommand.
        press(-7);
        press(-7);
        // Once the MIDlet has ended, the emulator's current MIDlet is its launcher.
        assertTrue(MIDletBridge.getCurrentMIDlet() instanceof Launcher);
    }
}
