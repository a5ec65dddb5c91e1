package unnamed;

import java.util.Vector;

/**
 * A menu of Commands: Ok runs the selected one, Atras shows again the screen that opened it.
 */
public class Task extends ListScreen {
    private final Scene opener;
    private final Vector commands = new Vector();

    Task(Scene opener) {
        this.opener = opener;
        this.setSoftKeys("Atras", "Ok");
    }

    void addCommand(Command command) {
        this.commands.addElement(command);
        this.addItem(new MenuItem(command.getLabel(), ""));
        this.selectedIndex = 0;
    }

    protected void onBack() {
        this.opener.show();
    }

    protected void onRefresh() {
        if (this.selectedIndex >= 0) {
            ((Command) this.commands.elementAt(this.selectedIndex)).execute();
        }
    }
}
