/*
 * Menu action that schedules the current record as a contact when it has field a, otherwise as an
 * event, then returns to MainScreen.
 */
package unnamed;

public class ScheduleCommand
  implements Command
{
  
  private RefreshTask refreshTask;
  
  ScheduleCommand(RefreshTask task)
  {
    this.refreshTask = task;
  }
  
  public final String getLabel() {
    return refreshTask.screen.getRecord().hasPrimaryField() ? "Agendar Contacto" : "Agendar Evento";
  }
  
  public final void execute() {
    refreshTask.screen.startDownload();
    MainScreen.instance.show();
  }
  
  public ScheduleCommand() {
  }
}
