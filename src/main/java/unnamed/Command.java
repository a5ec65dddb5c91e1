/*
 * A labelled action that a caller can run.
 */
package unnamed;

public interface Command {
	String getLabel();
	void execute();
}
