package net.prideno.gdx.nativefilechooser;

import com.badlogic.gdx.files.FileHandle;

import java.io.FilenameFilter;

/**
 * A basic configuration for native file chooser.
 */
public class NativeFileChooserConfiguration {
    /**
     * Plain public fields with no defaults; any may be left null.
     */
    public FileHandle directory;
    public FilenameFilter nameFilter;
    public String title;
    /**
     * A MIME type filter.
     */
    public String mimeFilter;
}
