/*
 * Shows an AWT open-file dialog and reports its outcome to exactly one of the three callback
 * methods. The configuration's title, start directory, name filter and MIME filter are applied to
 * the dialog before it is shown. Showing it blocks until the user closes it, so the callback runs
 * on the calling thread afterwards.
 */
package net.prideno.gdx.nativefilechooser.desktop;

import com.badlogic.gdx.files.FileHandle;

import java.awt.FileDialog;
import java.awt.Frame;
import java.io.File;
import java.net.URLConnection;

import net.prideno.gdx.nativefilechooser.NativeFileChooser;
import net.prideno.gdx.nativefilechooser.NativeFileChooserCallback;
import net.prideno.gdx.nativefilechooser.NativeFileChooserConfiguration;
import net.prideno.gdx.nativefilechooser.NativeFileChooserUtils;

/**
 * A desktop file chooser wrapping a modal {@link FileDialog}.
 */
public class DesktopFileChooser implements NativeFileChooser {

	@Override
	public void chooseFile(NativeFileChooserConfiguration configuration, NativeFileChooserCallback callback) {
		NativeFileChooserUtils.checkNotNull(configuration, "configuration");
		NativeFileChooserUtils.checkNotNull(callback, "callback");

		File chosen;
		try {
			// A null owner frame lets the dialog open without any window of the application. In
			// headless mode this constructor throws HeadlessException, which is caught below and
			// passed to onError.
			FileDialog dialog = new FileDialog((Frame) null, configuration.title, FileDialog.LOAD);
			if (configuration.directory != null) {
				dialog.setDirectory(configuration.directory.file().getAbsolutePath());
			}
			// A file is listed only when both filters accept it; a filter left null accepts every
			// name.
			dialog.setFilenameFilter((dir, name) -> (configuration.nameFilter == null
					|| configuration.nameFilter.accept(dir, name))
					&& (configuration.mimeFilter == null || mimeMatches(configuration.mimeFilter, name)));
			dialog.setVisible(true);
			// getFile returns null when the user cancels, which is mapped to onCancellation below.
			chosen = dialog.getFile() == null ? null : new File(dialog.getDirectory(), dialog.getFile());
			dialog.dispose();
		} catch (Exception exception) {
			callback.onError(exception);
			return;
		}
		// These calls sit outside the try, so an exception thrown by onFileChosen or
		// onCancellation reaches the caller instead of onError.
		if (chosen == null) {
			callback.onCancellation();
		} else {
			callback.onFileChosen(new FileHandle(chosen));
		}
	}

	/**
	 * Whether the MIME type guessed from the name matches the filter; "type/*" matches every subtype.
	 */
	private static boolean mimeMatches(String mimeFilter, String name) {
		String type = URLConnection.guessContentTypeFromName(name);
		if (type == null) {
			return false;
		}
		return mimeFilter.endsWith("/*") ? type.startsWith(mimeFilter.substring(0, mimeFilter.length() - 1))
				: type.equals(mimeFilter);
	}
}
