// Stand-in for the phone's address book and calendar (JSR-75 PIM), which no registry serves:
// only the members that the program and its tests call, keeping committed items in memory.
package javax.microedition.pim;

import java.util.Enumeration;
import java.util.Vector;

final class MemoryList implements ContactList, EventList {
    final String name;
    final Vector committed = new Vector();
    private final int[] fields;

    MemoryList(String name, int[] fields) {
        this.name = name;
        this.fields = fields;
    }

    public Contact createContact() {
        return new MemoryItem(this);
    }

    public Event createEvent() {
        return new MemoryItem(this);
    }

    public boolean isSupportedField(int field) {
        for (int i = 0; i < this.fields.length; i++) {
            if (this.fields[i] == field) {
                return true;
            }
        }
        return false;
    }

    public Enumeration items() {
        return this.committed.elements();
    }

    public void close() {
    }
}
