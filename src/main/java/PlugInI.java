/**
 * A single no-argument entry point that a host holds a plug-in by and calls.
 */
public interface PlugInI {
	void execute();
}
