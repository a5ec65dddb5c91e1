// Stand-in for the phone's address book and calendar (JSR-75 PIM), which no registry serves:
// only the members that the program and its tests call, keeping committed items in memory.
package javax.microedition.pim;

public interface PIMItem {
    int ATTR_NONE = 0;

    void addString(int field, int attributes, String value);

    void addDate(int field, int attributes, long value);

    String getString(int field, int index);

    long getDate(int field, int index);

    void commit() throws PIMException;
}
