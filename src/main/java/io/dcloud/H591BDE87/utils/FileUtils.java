package io.dcloud.H591BDE87.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

//文件工具
public class FileUtils {

    /**
     * Copies a file, creating the target's folders; an existing target is replaced only when
     * overwrite is set. Returns whether the target now holds the copy.
     */
    public static boolean fileCpy(String fromPath, String toPath, boolean overwrite) {
        File from = new File(fromPath);
        File to = new File(toPath);
        if (!from.isFile()) {
            return false;
        }
        if (to.exists() && !overwrite) {
            return false;
        }
        File parent = to.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
