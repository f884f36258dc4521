package com.jh.orgManage.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Checks of a chosen head picture.
 */
public class FileCheckUtils {
    /** Whether the picture has an address (it was uploaded). */
    public static boolean isAvilablePic(Context context, String path) {
        return !TextUtils.isEmpty(path);
    }

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
