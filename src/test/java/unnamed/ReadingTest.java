/*
 * Checks how the shipped resources are read, without booting the emulator: Record fields from the
 * page files, MenuIndex entries from the menu, and LineReader's rules for splitting, phone
 * stripping, reset and missing resources.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.util.Calendar;

import org.junit.Test;

public class ReadingTest {
    @Test
    public void recordReadsContactFieldsAndEventDates() {
        Record contact = new Record(new LineReader("/m/contacto"));
        assertTrue(contact.hasPrimaryField());
        assertEquals("Juan Perez", contact.getValue("a"));
        // getValue keeps the text as it is written; only toPhoneNumber strips it.
        assertEquals("+54 (11) 4555-1234", contact.getValue("e"));

        Record event = new Record(new LineReader("/m/evento"));
        assertFalse(event.hasPrimaryField());
        assertTrue(event.hasTimestamp());
        Calendar start = Calendar.getInstance();
        start.clear();
        start.set(2027, Calendar.MARCH, 15, 10, 30);
        // A date field's value is its millisecond time as a decimal string, so the expected date
        // is built with its seconds cleared.
        assertEquals(String.valueOf(start.getTime().getTime()), event.getValue("h"));
        assertNull(event.getValue("i"));

        // A date with no time is skipped; the lines around it stay.
        Record partial = new Record(new LineReader("/t/cierre"));
        assertFalse(partial.hasTimestamp());
        assertEquals("Cierre de la feria", partial.getValue("k"));
        assertEquals("4555-1234", partial.getValue("e"));
    }

    @Test
    public void menuIndexReadsShippedMenu() {
        MenuIndex index = new MenuIndex("/m");
        index.load();
        assertEquals("/splash.png", index.splash);
        assertEquals(2, index.getLastIndex());
        assertEquals("Contacto", index.entryLabels[0]);
        assertEquals("Horarios", index.entryLabels[2]);
        // Entry 2's path is under /t, not under /m, so each path is taken from the menu's own
        // lines, not built from the folder.
        assertEquals("/m/contacto", index.getPath(0));
        assertEquals("/t/horarios", index.getPath(2));
    }

    @Test
    public void lineRules() throws IOException {
        // Only the first "::" splits the line, so the value can still hold "::".
        assertArrayEquals(new String[]{"g", "http://example.com::x"}, LineReader.split("g::http://example.com::x"));
        assertArrayEquals(new String[]{"", "texto libre"}, LineReader.split("texto libre"));
        assertEquals("+541145551234", LineReader.toPhoneNumber("+54 (11) 4555-1234"));
        assertNull(LineReader.toPhoneNumber(null));

        // reset only rewinds to the first line; the text read on the first call is kept.
        LineReader reader = new LineReader("/m/_m");
        assertEquals("y::/splash.png", reader.readLine());
        reader.reset();
        assertEquals("y::/splash.png", reader.readLine());
        try {
            // A missing resource does not fail in the constructor, only on the first readLine.
            new LineReader("/m/none").readLine();
            fail("a missing resource must throw");
        } catch (IOException expected) {
        }
    }
}
