/* Stand-in for the maker's framework: a short android Toast. */
package com.jh.app.util;

import android.content.Context;
import android.widget.Toast;

public class BaseToast {
    private final Context context;
    private final CharSequence text;

    private BaseToast(Context context, CharSequence text) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.text = text;
    }

    public static BaseToast getInstance(Context context, String text) {
        return new BaseToast(context, text == null ? "" : text);
    }

    public static BaseToast getInstance(Context context, int resId) {
        return new BaseToast(context, context.getString(resId));
    }

    /** Shows the text as a short Toast. */
    public void show() {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, int resId) {
        getInstance(context, resId).show();
    }
}
