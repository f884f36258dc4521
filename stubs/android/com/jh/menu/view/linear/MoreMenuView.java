/* Stand-in for another component's implementation: the menu component's icon loader, reading menu icons from the app's assets. */
package com.jh.menu.view.linear;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import java.io.InputStream;

public class MoreMenuView {
    private static final String[] FOLDERS = {"", "menu/", "icons/"};

    /** The asset picture of that file name (in the assets root, menu/ or icons/); null when there is none. */
    public static Drawable formAssert(Context context, String name) {
        if (context == null || TextUtils.isEmpty(name)) {
            return null;
        }
        for (String folder : FOLDERS) {
            InputStream in = null;
            try {
                in = context.getAssets().open(folder + name);
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) {
                    return new BitmapDrawable(context.getResources(), bitmap);
                }
            } catch (Exception notThere) {
                // try the next folder
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (Exception ignored) {
                    }
                }
            }
        }
        return null;
    }
}
