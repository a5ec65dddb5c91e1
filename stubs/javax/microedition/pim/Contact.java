// Stand-in for the phone's address book and calendar (JSR-75 PIM), which no registry serves:
// only the members that the program and its tests call, keeping committed items in memory.
package javax.microedition.pim;

public interface Contact extends PIMItem {
    int FORMATTED_NAME = 101;
    int ORG = 102;
    int TITLE = 103;
    int FORMATTED_ADDR = 104;
    int TEL = 105;
    int EMAIL = 106;
    int URL = 107;
}
