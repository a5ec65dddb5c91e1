// Stand-in for the phone's address book and calendar (JSR-75 PIM), which no registry serves:
// only the members that the program and its tests call, keeping committed items in memory.
package javax.microedition.pim;

public interface ContactList extends PIMList {
    Contact createContact();
}
