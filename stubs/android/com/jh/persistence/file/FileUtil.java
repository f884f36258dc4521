/* Stand-in for the maker's framework: com.jh.persistence.file.FileUtil, file helpers. */
package com.jh.persistence.file;

import java.io.File;

/**
 * File helpers of the framework.
 */
public class FileUtil {

    /** Deletes the file (or folder with what it holds) at path; false when nothing was deleted. */
    public static boolean deleteFile(String path) {
        if (path == null) {
            return false;
        }
        return delete(new File(path));
    }

    private static boolean delete(File f) {
        if (!f.exists()) {
            return false;
        }
        File[] children = f.isDirectory() ? f.listFiles() : null;
        if (children != null) {
            for (File c : children) {
                delete(c);
            }
        }
        return f.delete();
    }
}
