/*
 * A Thread whose run writes one contact or one calendar event into the phone's PIM lists. The
 * constructor that is used fixes the kind of item and its values. run opens the matching list,
 * adds only the values the list supports, commits the item and closes the list. PIM failures and
 * refused permissions are logged, not thrown.
 */
package unnamed;

import javax.microedition.pim.Contact;
import javax.microedition.pim.ContactList;
import javax.microedition.pim.Event;
import javax.microedition.pim.EventList;
import javax.microedition.pim.PIM;
import javax.microedition.pim.PIMException;
import javax.microedition.pim.PIMItem;
import javax.microedition.pim.PIMList;

/**
 * Saves a page's contact into the phone's address book, or its event into the calendar.
 */
public final class Downloader extends Thread {
    private final boolean isContact;
    private final String[] values;
    private long start;
    private long end;

    /**
     * The seven values line up by position with the contact fields chosen in run; a null value is
     * skipped there.
     */
    Downloader(String name, String company, String jobTitle, String address, String phone, String email, String web) {
        this.isContact = true;
        this.values = new String[]{name, company, jobTitle, address, phone, email, web};
    }

    /**
     * start and end are millisecond times for the event's dates; the three strings line up with
     * summary, location and note.
     */
    Downloader(long start, long end, String summary, String location, String note) {
        this.isContact = false;
        this.start = start;
        this.end = end;
        this.values = new String[]{summary, location, note};
    }

    public void run() {
        try {
            PIMList list;
            PIMItem item;
            int[] fields;
            if (this.isContact) {
                list = PIM.getInstance().openPIMList(PIM.CONTACT_LIST, PIM.READ_WRITE);
                item = ((ContactList) list).createContact();
                fields = new int[]{Contact.FORMATTED_NAME, Contact.ORG, Contact.TITLE, Contact.FORMATTED_ADDR,
                        Contact.TEL, Contact.EMAIL, Contact.URL};
            } else {
                list = PIM.getInstance().openPIMList(PIM.EVENT_LIST, PIM.READ_WRITE);
                item = ((EventList) list).createEvent();
                fields = new int[]{Event.SUMMARY, Event.LOCATION, Event.NOTE};
                // Each date is added only when the list supports its field, just as the string
                // values are below.
                if (list.isSupportedField(Event.START)) {
                    item.addDate(Event.START, PIMItem.ATTR_NONE, this.start);
                }
                if (list.isSupportedField(Event.END)) {
                    item.addDate(Event.END, PIMItem.ATTR_NONE, this.end);
                }
            }

            // Each value is added only when it is present and the list supports its field.
            for (int i = 0; i < fields.length; i++) {
                if (this.values[i] != null && list.isSupportedField(fields[i])) {
                    item.addString(fields[i], PIMItem.ATTR_NONE, this.values[i]);
                }
            }
            // commit stores the item in the opened list; until then the item exists only in
            // memory.
            item.commit();
            list.close();
        } catch (PIMException e) {
            System.err.println("PIM " + e.getMessage());
        } catch (SecurityException e) {
            System.err.println("PIM not allowed " + e.getMessage());
        }
    }
}
