// Stand-in for the phone's address book and calendar (JSR-75 PIM), which no registry serves:
// only the members that the program and its tests call, keeping committed items in memory.
package javax.microedition.pim;

import java.util.Hashtable;
import java.util.Vector;

final class MemoryItem implements Contact, Event {
    private final MemoryList list;
    // Each field's values, in the order they were added.
    private final Hashtable values = new Hashtable();

    MemoryItem(MemoryList list) {
        this.list = list;
    }

    private void add(int field, Object value) {
        Integer key = Integer.valueOf(field);
        if (!this.values.containsKey(key)) {
            this.values.put(key, new Vector());
        }
        ((Vector) this.values.get(key)).addElement(value);
    }

    private Object get(int field, int index) {
        return ((Vector) this.values.get(Integer.valueOf(field))).elementAt(index);
    }

    public void addString(int field, int attributes, String value) {
        this.add(field, value);
    }

    public void addDate(int field, int attributes, long value) {
        this.add(field, Long.valueOf(value));
    }

    public String getString(int field, int index) {
        return (String) this.get(field, index);
    }

    public long getDate(int field, int index) {
        return ((Long) this.get(field, index)).longValue();
    }

    public void commit() {
        if (!this.list.committed.contains(this)) {
            this.list.committed.addElement(this);
        }
        System.out.println(this.list.name + " committed " + this.values);
    }
}
