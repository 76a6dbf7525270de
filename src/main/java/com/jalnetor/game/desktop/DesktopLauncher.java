/*
 * Asks the user for a .plist sprite sheet through a native open dialog and converts it into a
 * libGDX .atlas with GetAtlas. The chooser calls back into an anonymous callback: a chosen file is
 * converted and the output path printed, a cancelled dialog prints a notice, and any failure
 * prints the error and ends the process.
 */
package com.jalnetor.game.desktop;

import com.badlogic.gdx.files.FileHandle;
import com.jalnetor.game.GetAtlas;

import java.io.File;

import net.prideno.gdx.nativefilechooser.NativeFileChooserCallback;
import net.prideno.gdx.nativefilechooser.NativeFileChooserConfiguration;
import net.prideno.gdx.nativefilechooser.desktop.DesktopFileChooser;

/**
 * Lets the user pick a .plist sprite sheet and writes its .atlas into the working directory.
 */
public class DesktopLauncher {
    public static void main(String[] args) {
        NativeFileChooserConfiguration configuration = new NativeFileChooserConfiguration();
        configuration.title = "Choose a .plist sprite sheet";
        // The match is case-sensitive, so a name such as "Sheet.PLIST" is hidden.
        configuration.nameFilter = (dir, name) -> name.endsWith(".plist");
        new DesktopFileChooser().chooseFile(configuration, new NativeFileChooserCallback() {
            @Override
            public void onFileChosen(FileHandle file) {
                try {
                    new GetAtlas(file.file()).writeFile();
                    // GetAtlas names the atlas after the plist, less ".plist".
                    File atlas = new File(file.name().split("\\.plist")[0] + ".atlas");
                    System.out.println("Wrote " + atlas.getAbsolutePath());
                } catch (Exception exception) {
                    // Conversion and naming failures take the same path as chooser errors, so the
                    // process exits with status 1.
                    onError(exception);
                }
            }

            @Override
            public void onCancellation() {
                System.out.println("No file chosen; nothing was converted.");
            }

            @Override
            public void onError(Exception exception) {
                System.err.println("Error: " + exception);
                // Exiting with status 1 lets a calling script tell failure apart from a cancelled
                // dialog, which exits normally.
                System.exit(1);
            }
        });
    }
}
