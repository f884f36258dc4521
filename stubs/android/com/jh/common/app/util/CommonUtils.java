/* Stand-in for the maker's framework: small view helpers (keyboard, dp, the app's theme index). */
package com.jh.common.app.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class CommonUtils {
    /** The preferences file and key of the app's theme index. */
    public static final String THEME_PREFS = "jh_theme";
    public static final String THEME_INDEX = "themeIndex";

    /** Hides the soft keyboard shown for view's window. */
    public static void hideSoftInputFromWindow(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The index of the app's colour theme (0 = the default theme). */
    public static int getThemeIndex(Context context) {
        if (context == null) {
            return 0;
        }
        return context.getSharedPreferences(THEME_PREFS, Context.MODE_PRIVATE).getInt(THEME_INDEX, 0);
    }
}
