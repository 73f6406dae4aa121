/**
 * Plug-in hook whose execute opens the reverse/complement window through RC.main.
 */
public class PlugInRC implements PlugInI {
	public void execute() {
		RC.main(new String[]{"Sample Labs"});
	} 
}
