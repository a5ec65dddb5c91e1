package unnamed;

/**
 * A page's menu: scheduling when the page holds a contact or an event, then exit.
 */
public final class RefreshTask extends Task {
    final MainScreen screen;

    RefreshTask(MainScreen screen) {
        super(screen);
        this.screen = screen;
        this.setTitle("Menu");
        Record record = screen.getRecord();
        if (record.hasPrimaryField() || record.hasTimestamp()) {
            this.addCommand(new ScheduleCommand(this));
        }
        this.addCommand(new ExitCommand(AppContext.instance));
    }
}
