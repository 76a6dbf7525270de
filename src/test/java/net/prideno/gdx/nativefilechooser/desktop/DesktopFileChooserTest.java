/*
 * Checks that DesktopFileChooser rejects null arguments before doing anything else, and that in
 * headless mode it reports the failure only through onError. A recording callback keeps every
 * event in order so the tests can assert both what fired and how often.
 */
package net.prideno.gdx.nativefilechooser.desktop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.files.FileHandle;

import java.awt.HeadlessException;
import java.util.ArrayList;
import java.util.List;

import net.prideno.gdx.nativefilechooser.NativeFileChooserCallback;
import net.prideno.gdx.nativefilechooser.NativeFileChooserConfiguration;

import org.junit.Test;

/**
 * Runs with java.awt.headless=true, set in the pom, so no window opens.
 */
public class DesktopFileChooserTest {

	/**
	 * Holds, in call order, the chosen file handle, the text "cancelled" or the exception,
	 * depending on which callback fired.
	 */
	private final List<Object> events = new ArrayList<>();

	private final NativeFileChooserCallback callback = new NativeFileChooserCallback() {
		public void onFileChosen(FileHandle file) {
			events.add(file);
		}

		public void onCancellation() {
			events.add("cancelled");
		}

		public void onError(Exception exception) {
			events.add(exception);
		}
	};

	@Test
	public void nullArgumentsThrowNamingThem() {
		DesktopFileChooser chooser = new DesktopFileChooser();
		// The message has to name the argument, quoted, so a caller can tell which of the two was
		// null.
		assertTrue(assertThrows(NullPointerException.class, () -> chooser.chooseFile(null, callback))
				.getMessage().contains("\"configuration\""));
		assertTrue(assertThrows(NullPointerException.class,
				() -> chooser.chooseFile(new NativeFileChooserConfiguration(), null))
				.getMessage().contains("\"callback\""));
		// Nothing is recorded, which shows the checks run before any dialog or callback.
		assertTrue(events.isEmpty());
	}

	@Test
	public void headlessReachesOnErrorOnly() {
		new DesktopFileChooser().chooseFile(new NativeFileChooserConfiguration(), callback);
		// Exactly one event proves the headless failure neither cancels nor chooses as well.
		assertEquals(1, events.size());
		assertTrue(events.get(0) instanceof HeadlessException);
	}
}
