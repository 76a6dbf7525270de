package net.prideno.gdx.nativefilechooser;

/**
 * A simple interface so that clients can choose a file on the system.
 */
public interface NativeFileChooser {

	/**
	 * Popup a dialog for the user to select a file.
	 *
	 * @param configuration configuration for this file chooser, such as its title
	 * @param callback a callback for events raised by the wrapped native file chooser
	 */
	public void chooseFile(NativeFileChooserConfiguration configuration, NativeFileChooserCallback callback);

}
