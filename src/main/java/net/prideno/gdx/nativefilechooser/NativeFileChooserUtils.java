/*
 * Offers a static null check that throws NullPointerException naming the offending argument.
 */
package net.prideno.gdx.nativefilechooser;

public class NativeFileChooserUtils {

	private NativeFileChooserUtils() {
		// Utility class only
	}

	public static void checkNotNull(Object argument, String argumentName) {
		if (argument == null) {
			throw new NullPointerException("Given argument \"" + argumentName + "\" must not be null");
		}
	}
}
