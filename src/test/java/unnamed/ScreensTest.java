/*
 * Boots the MIDlet once and walks its screens with emulated key presses and taps. The tests check
 * titles, MenuItem rows and which screen is current. All tests share the one running MIDlet, so
 * each starts by going home or opening a page, which puts the screens in a known state first.
 */
package unnamed;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static unnamed.Emulator.press;
import static unnamed.Emulator.rows;
import static unnamed.Emulator.screen;

import org.junit.BeforeClass;
import org.junit.Test;

public class ScreensTest {
    @BeforeClass
    public static void boot() {
        Emulator.boot();
    }

    @Test
    public void homeListsShippedEntries() throws InterruptedException {
        assertEquals("Inicio", Emulator.home().title);
        // rows skips the splash image and the gap, leaving one row for each menu entry, each with
        // an empty value.
        assertEquals(asList("Contacto", "Charla de apertura", "Horarios"), rows());
    }

    @Test
    public void choosingAnEntryOpensItsPage() throws InterruptedException {
        MainScreen page = Emulator.open(0);
        assertEquals("Contacto comercial", page.title);
        assertEquals("Nombre: Juan Perez", rows().get(0));
        assertEquals("Telefono: +54 (11) 4555-1234", rows().get(4));

        page = Emulator.open(2);
        assertEquals("Horarios", page.title);
        // The row for the page image comes first, and rows leaves it out.
        assertTrue(page.items.elementAt(0) instanceof ImageView);
        assertEquals(asList(" La feria abre de lunes a viernes de 10 a 20 horas.", "Sitio: Pabellon Norte"), rows());
    }

    @Test
    public void pagingStopsAtTheEnds() throws InterruptedException {
        MainScreen page = Emulator.open(0);
        // DOWN moves within the page; it does not move to another page.
        press(-2);
        assertEquals("Contacto comercial", page.title);
        // Key # (code 35) moves to the next page and * (code 42) to the previous one; on the last
        // page # leaves the page as it is.
        press(35);
        press(-5);
        assertEquals("Horarios", page.title);
        press(35);
        assertEquals("Horarios", page.title);
        press(42);
        assertEquals("Charla de apertura", page.title);
    }

    @Test
    public void leftSoftKeyOnPageGoesHome() throws InterruptedException {
        Emulator.open(1);
        press(-6);
        assertSame(AppContext.instance, screen());
    }

    @Test
    public void pageMenuOffersSchedulingOnlyForContactOrEvent() throws InterruptedException {
        MainScreen page = Emulator.open(0);
        press(-7);
        assertEquals("Menu", ((ListScreen) screen()).title);
        assertEquals(asList("Agendar Contacto", "Salir"), rows());
        press(-6);
        assertSame(page, screen());
        // With the page shown again, # moves to entry 1, an event page, and then to entry 2, which
        // holds neither a contact nor an event.
        press(35);
        press(-7);
        assertEquals(asList("Agendar Evento", "Salir"), rows());
        press(-6);
        press(35);
        press(-7);
        assertEquals(asList("Salir"), rows());
    }

    @Test
    public void doubleTapOpensPageMenu() throws InterruptedException {
        MainScreen page = Emulator.open(0);
        // At y 40 the tap lands on a row below the header. The first tap only selects the row, and
        // a second tap on the selected row opens the page menu.
        Emulator.tap(20, 40);
        assertSame(page, screen());
        Emulator.tap(20, 40);
        assertTrue(screen() instanceof RefreshTask);
    }

    @Test
    public void upAndDownKeepSelectionWithinItems() throws InterruptedException {
        AppContext home = Emulator.home();
        // home has already pressed UP once for each row, so this UP stays at index 0. As many DOWN
        // presses as there are rows stop on the last row.
        press(-1);
        assertEquals(0, home.selectedIndex);
        for (int i = 0; i < home.items.size(); i++) {
            press(-2);
        }
        assertEquals(home.items.size() - 1, home.selectedIndex);
    }
}
