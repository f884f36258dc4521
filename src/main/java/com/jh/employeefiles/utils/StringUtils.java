package com.jh.employeefiles.utils;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.Toast;

import java.io.File;

/**
 * Checks of the pictures chosen for a health certificate.
 */
public class StringUtils {

    /**
     * Whether path is a picture that can be read (a file that decodes as an image); otherwise a
     * toast says so.
     */
    public static boolean isAvilablePic(Context context, String path) {
        boolean ok = false;
        if (!TextUtils.isEmpty(path) && new File(path).isFile()) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            ok = options.outWidth > 0 && options.outHeight > 0;
        }
        if (!ok && context != null) {
            Toast.makeText(context, "图片不可用，请重新选择", Toast.LENGTH_SHORT).show();
        }
        return ok;
    }
}
