// Stand-in for the phone's address book and calendar (JSR-75 PIM), which no registry serves:
// only the members that the program and its tests call, keeping committed items in memory.
package javax.microedition.pim;

public class PIM {
    public static final int CONTACT_LIST = 1;
    public static final int EVENT_LIST = 2;
    public static final int READ_WRITE = 3;
    private static final PIM instance = new PIM();
    private final MemoryList contacts = new MemoryList("Contacts", new int[]{Contact.FORMATTED_NAME, Contact.ORG,
            Contact.TITLE, Contact.FORMATTED_ADDR, Contact.TEL, Contact.EMAIL, Contact.URL});
    private final MemoryList events = new MemoryList("Events", new int[]{Event.START, Event.END, Event.SUMMARY,
            Event.LOCATION, Event.NOTE});

    public static PIM getInstance() {
        return instance;
    }

    public PIMList openPIMList(int listType, int mode) throws PIMException {
        return listType == CONTACT_LIST ? this.contacts : this.events;
    }
}
