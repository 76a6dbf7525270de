package net.prideno.gdx.nativefilechooser;

import com.badlogic.gdx.files.FileHandle;

/**
 * A callback interface for events raised by a file chooser.
 */
public interface NativeFileChooserCallback {

	/**
	 * Called when a file has been chosen from file chooser.
	 *
	 * @param file the chosen file
	 */
	public void onFileChosen(FileHandle file);

	/**
	 * Called when the native file chooser has been cancelled.
	 */
	public void onCancellation();

	/**
	 * Called when an error occurred during the process of choosing a file.
	 *
	 * @param exception the error that occurred
	 */
	public void onError(Exception exception);
}
