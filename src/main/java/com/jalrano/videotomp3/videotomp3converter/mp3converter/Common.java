package com.jalrano.videotomp3.videotomp3converter.mp3converter;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The app's own folder in external storage, where converted mp3 files go.
 */
public class Common {
    public static final File audioFolder = new File(Environment.getExternalStorageDirectory(), "Video to Mp3");

    public static void mkDirs() {
        audioFolder.mkdirs();
    }

    /**
     * The files of a folder whose names end with the suffix, by name; none when it is missing.
     */
    public static List<File> listFiles(File folder, String suffix) {
        List<File> files = new ArrayList<>();
        File[] all = folder.listFiles();
        if (all != null) {
            Arrays.sort(all);
            for (File file : all) {
                if (file.isFile() && file.getName().endsWith(suffix)) {
                    files.add(file);
                }
            }
        }
        return files;
    }
}
