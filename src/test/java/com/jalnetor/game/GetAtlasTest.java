/*
 * Tests GetAtlas by writing small .plist sprite sheets into a temporary folder, converting them,
 * and parsing the result with libGDX's own atlas reader. The first test checks the page and every
 * region read back; the second expects an IndexOutOfBoundsException when the plist names no frames
 * and no texture.
 */
package com.jalnetor.game;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.TextureAtlasData;
import com.badlogic.gdx.utils.Array;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GetAtlasTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Builds one frame entry in plist XML; rect has the form "{{x,y},{width,height}}" and the
     * frame is never rotated.
     */
    private static String frame(String name, String rect) {
        return "\t\t\t<key>" + name + "</key>\n\t\t\t<dict>\n"
                + "\t\t\t\t<key>frame</key>\n\t\t\t\t<string>" + rect + "</string>\n"
                + "\t\t\t\t<key>rotated</key>\n\t\t\t\t<false/>\n\t\t\t</dict>\n";
    }

    /**
     * The metadata always declares a 256 by 128 texture; an empty texture snippet leaves out the
     * texture file name.
     */
    private File plist(String name, String frames, String texture) throws IOException {
        File file = folder.newFile(name + ".plist");
        Files.writeString(file.toPath(), "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<plist version=\"1.0\">\n\t<dict>\n\t\t<key>frames</key>\n\t\t<dict>\n" + frames
                + "\t\t</dict>\n\t\t<key>metadata</key>\n\t\t<dict>\n"
                + "\t\t\t<key>size</key>\n\t\t\t<string>{256,128}</string>\n" + texture
                + "\t\t</dict>\n\t</dict>\n</plist>\n");
        return file;
    }

    @Test
    public void writesAtlasThatLibgdxReads() throws IOException {
        String frames = frame("hero_sheet_walk_001.png", "{{2,4},{16,32}}")
                + frame("hero_sheet_walk_002.png", "{{18,4},{16,32}}");
        String texture = "\t\t\t<key>textureFileName</key>\n\t\t\t<string>hero.png</string>\n";
        // GetAtlas writes into the working directory rather than the temporary folder, so the
        // finally block has to delete this file.
        File atlas = new File("getatlastest.atlas");
        try {
            new GetAtlas(plist("getatlastest", frames, texture)).writeFile();
            // The temporary folder is passed as the image directory, and false means no vertical
            // flip.
            TextureAtlasData data = new TextureAtlasData(new FileHandle(atlas),
                    new FileHandle(folder.getRoot()), false);
            assertEquals("hero.png", data.getPages().first().textureFile.name());
            // With a delta of 0 this is an exact floating-point comparison.
            assertEquals(256, data.getPages().first().width, 0);
            assertEquals(128, data.getPages().first().height, 0);
            Array<TextureAtlasData.Region> regions = data.getRegions();
            assertEquals(2, regions.size);
            // Each row is index, left, top: the frames "walk_001" at {2,4} and "walk_002" at
            // {18,4} are expected to become region "walk" with indexes 1 and 2.
            int[][] expected = {{1, 2, 4}, {2, 18, 4}};
            for (int i = 0; i < 2; ++i) {
                assertEquals("walk", regions.get(i).name);
                assertEquals(expected[i][0], regions.get(i).index);
                assertEquals(expected[i][1], regions.get(i).left);
                assertEquals(expected[i][2], regions.get(i).top);
                assertEquals(16, regions.get(i).width);
                assertEquals(32, regions.get(i).height);
            }
        } finally {
            atlas.delete();
        }
    }

    @Test(expected = IndexOutOfBoundsException.class)
    public void plistWithNoPngNameThrows() throws IOException {
        // Both the frame list and the texture snippet are empty, so the plist contains no name
        // ending in .png at all.
        new GetAtlas(plist("nopng", "", "")).writeFile();
    }
}
