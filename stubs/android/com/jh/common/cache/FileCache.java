/* Stand-in for the maker's framework: the app's local file folders. */
package com.jh.common.cache;

import android.content.Context;

import java.io.File;

public class FileCache {
    /** The kinds of local file, each with its folder. */
    public enum FileEnum {
        TEMP("temp"), IMAGE("image"), VIDEO("video"), FILE("file");

        private final String folder;

        FileEnum(String folder) {
            this.folder = folder;
        }
    }

    private final Context context;

    private FileCache(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static FileCache getInstance(Context context) {
        return new FileCache(context);
    }

    /** The absolute path for a file named name in the folder of kind (the folder is created). */
    public String getLocalFileAbsoluteName(String name, FileEnum kind) {
        File base = context.getExternalCacheDir();
        if (base == null) {
            base = context.getCacheDir();
        }
        File dir = new File(base, kind.folder);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, name).getAbsolutePath();
    }
}
