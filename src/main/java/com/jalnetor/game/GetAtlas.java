/*
 * Converts a property-list sprite sheet description into a text atlas, written in the working
 * directory as the input's base name plus .atlas. The constructor opens the file and creates
 * parallel lists. writeFile reads the whole input, scans element text, and calls getXY, getName
 * and getSize as it meets the matching keys. Those lists therefore fill in document order and are
 * paired by position when the output is built.
 */
package com.jalnetor.game;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Scanner;

public class GetAtlas {

    private Scanner scanner;
    private ArrayList<Integer> xCord;
    private ArrayList<Integer> yCord;
    private ArrayList<Integer> xSize;
    private ArrayList<Integer> ySize;
    private ArrayList<String> names;
    private ArrayList<Integer> indexes;
    private int[] size;
    /**
     * st holds the whole input joined without line breaks; text holds the element text captured so
     * far, and parse marks whether capture is active.
     */
    private String st = "";
    private String text = "";
    private String fileName;
    private boolean parse = false;
    public GetAtlas(File file) throws FileNotFoundException {
        this.scanner = new Scanner(file);
        fileName = file.getName();
        // Keeps the part before the first .plist, so walk.plist gives walk.atlas.
        fileName = fileName.split("\\.plist")[0];
        xCord = new ArrayList<Integer>();
        yCord = new ArrayList<Integer>();
        xSize = new ArrayList<Integer>();
        ySize = new ArrayList<Integer>();
        names = new ArrayList<String>();
        indexes = new ArrayList<Integer>();
        size = new int[2];

    }
    public void writeFile() throws IOException {
        while (scanner.hasNext()){
            st += scanner.nextLine();

        }
        scanner.close();
        st = st.replaceAll("\t", "");
        // Stops one character short of the end because the checks below read st.charAt(i+1).
        for (int i = 0; i < st.length() - 1; ++i) {
            if (st.charAt(i)=='<') {
                parse = false;
                text = "";
            }
            if (parse) {
                text+= st.charAt(i);
            }
            // Capture begins after a '>' that has text after it and ends at the next '<', so text
            // holds the current element's text.
            if (st.charAt(i)=='>' && st.charAt(i+1)!='<') {
                parse = true;
            }
            if (text.equals("frame")) {
                // Skips the frames key, whose text also passes through frame one character
                // earlier.
                if (st.charAt(i+1)!='s') {
                    getXY(st.substring(i + 1), xCord, yCord, xSize, ySize);
                }
            }

            if (text.length() > 4){
                if (text.substring(text.length()-4).equals(".png")){
                    getName(text, names, indexes);
                }
            }
            // Each size key overwrites the array, so the last one read supplies the sheet size.
            if (text.equals("size")){getSize(st.substring(i+1), size); }
        }
        // The last name collected becomes the header line, and only the names before it become
        // regions, so names, the coordinate lists and indexes must line up by position.
        String atlas = names.get(names.size()-1) +
                "\nsize: " +
                size[0] + "," +
                size[1] +
                "\nformat: RGBA8888\nfilter: Nearest,Nearest\nrepeat: none\n";
        for (int i = 0; i < names.size()-1; ++i) {
            atlas += names.get(i) + "\n  ";
            atlas += "rotate: false\n  ";
            atlas += "xy: " + xCord.get(i) + ", " + yCord.get(i) +"\n  ";
            atlas += "size: " + xSize.get(i) + ", " + ySize.get(i) +"\n  ";
            atlas += "orig: " + xSize.get(i) + ", " + ySize.get(i) +"\n  ";
            atlas += "offset: 0, 0\n  ";
            atlas += "index: " + indexes.get(i) + "\n";
        }
        BufferedWriter bufferedWriter =
                new BufferedWriter(new FileWriter(new File(fileName+".atlas"))
                );
        bufferedWriter.write(atlas);
        bufferedWriter.close();

    }
    public void getXY(String st, ArrayList<Integer> xCord, ArrayList<Integer> yCord,
                      ArrayList<Integer> xSize, ArrayList<Integer> ySize){
        String x = "";
        String y = "";
        boolean isCord = true;
        boolean isX = true;
        // Starting at 16 skips </key><string>{{, assuming the string element directly follows the
        // key once tabs are removed. For {{2,4},{16,32}} this adds 2 and 4 to the coordinate lists
        // and 16 and 32 to the size lists.
        for (int i = 16; i < st.length() - 1; ++i) {
            if (st.charAt(i)==','){
                isX = !isX;
                if (isCord) {
                    xCord.add(Integer.parseInt(x));
                }
                else{
                    xSize.add(Integer.parseInt(x));
                }
                x = "";
                i++;
            }
            if (st.charAt(i)=='}'){
                if (!isCord){
                    ySize.add(Integer.parseInt(y));
                    return;
                }
                else{
                    yCord.add(Integer.parseInt(y));
                }
                isCord = false;
                y = "";
                isX = !isX;
                // Skipping three characters moves past },{ to the first digit of the width.
                i += 3;
            }
            if (isX){
                x+= st.charAt(i);
            }
            else{
                y+= st.charAt(i);
            }
        }
    }
    public void getName(String text, ArrayList<String> names, ArrayList<Integer> indexes){
        // Names whose seventh-last character is 0 are read as a three-digit frame number before
        // .png, so a_b_walk_001.png gives name walk and index 1. Other names get no index entry.
        if (text.length() > 7) {
            if (text.charAt(text.length() - 7) == '0') {
                String name = text.substring(0, text.length() - 8);
                name = name.split("_")[2];
                names.add(name);
                indexes.add(Integer.parseInt(text.substring(text.length() - 7, text.length() - 4)));
            }
            else{
                names.add(text);
            }
        }

    }
    public void getSize(String st, int[] size) {
        boolean isX = true;
        String x = "";
        String y = "";
        // Starting at 15 skips </key><string>{, so {64,128} sets the size to 64 and 128.
        for (int i = 15; i < st.length(); ++i) {
            if (st.charAt(i)==','){
                size[0] = Integer.parseInt(x);
                isX = !isX;
                i++;
            }
            if (st.charAt(i)=='}'){
                size[1] = Integer.parseInt(y);
                return;
            }
            if (isX) {
                x += st.charAt(i);
            } else {
                y += st.charAt(i);
            }
        }

    }
}
