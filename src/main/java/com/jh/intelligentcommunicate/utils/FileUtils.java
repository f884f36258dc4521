package com.jh.intelligentcommunicate.utils;

import android.content.Context;
import android.os.Environment;

import com.jh.common.app.application.AppSystem;

import java.io.File;

/**
 * Where the attachments of received notices are kept once downloaded.
 */
public class FileUtils {
    private static final String DIR = "communicate";

    /** The folder of downloaded attachments (made when missing), ending with "/". */
    public static String getReleaseDir() {
        Context context = AppSystem.getInstance().getContext();
        File base = null;
        if (context != null) {
            base = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                    ? context.getExternalFilesDir(DIR) : null;
            if (base == null) {
                base = new File(context.getFilesDir(), DIR);
            }
        } else {
            base = new File(System.getProperty("java.io.tmpdir"), DIR);
        }
        if (!base.exists()) {
            base.mkdirs();
        }
        return base.getAbsolutePath() + File.separator;
    }

    /**
     * The local path of a notice's attachment: the notice's id part, an underscore and the
     * attachment's name, e.g. ("-12", "a.pdf") gives ".../12_a.pdf".
     */
    public static String getReleaseUrl(String releaseIdPart, String attachName) {
        String id = releaseIdPart == null ? "" : releaseIdPart.replace("-", "");
        String name = attachName == null ? "" : attachName;
        return getReleaseDir() + (id + "_" + name).replace('/', '_').replace('\\', '_');
    }
}
