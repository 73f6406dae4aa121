// Stand-in for the program that loads plug-ins, which is not part of this project:
// it creates the plug-in, holds it as a PlugInI and calls execute(), and does no more.
public class PlugInHost {
	public static void main(String[] args) {
		PlugInI plugIn = new PlugInRC();
		plugIn.execute();
	}
}
