package io.dcloud.H591BDE87.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers for sharing downloads.
 */
public class FileUtils {

    /**
     * Copies the file at fromPath to toPath, making the folders toPath needs. An existing file at
     * toPath is replaced only when cover is true. Returns whether toPath now holds the copy.
     */
    public static boolean fileCpy(String fromPath, String toPath, boolean cover) {
        File to = new File(toPath);
        if (to.exists() && !cover) {
            return false;
        }
        File folder = to.getParentFile();
        if (folder != null) {
            // The result of mkdirs() is not checked. A missing folder surfaces as an IOException
            // from FileOutputStream.
            folder.mkdirs();
        }
        // Opening the output empties an existing toPath first, so a failed read leaves it partial.
        try (InputStream in = new FileInputStream(fromPath); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
