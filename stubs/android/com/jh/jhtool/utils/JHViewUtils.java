/* Stand-in for the maker's framework: com.jh.jhtool.utils.JHViewUtils, small view helpers. */
package com.jh.jhtool.utils;

import android.text.TextUtils;
import android.widget.TextView;

public class JHViewUtils {

    /** Shows value, or defaultValue when value is null or empty. */
    public static void setTextViewValue(TextView view, String value, String defaultValue) {
        if (view == null) {
            return;
        }
        view.setText(TextUtils.isEmpty(value) ? defaultValue : value);
    }
}
