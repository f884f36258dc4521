/*
 * Input filter that rejects any edit leaving the text with a second decimal point or with more
 * than decimalDigits characters after the point.
 */
package com.jh.device.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets a number field take at most the given count of digits after the decimal point.
 */
public class PointLengthFilter implements InputFilter {
    private final int decimalDigits;

    public PointLengthFilter(int decimalDigits) {
        this.decimalDigits = decimalDigits;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Builds the text the edit would produce; e.g. dest "3.1" with "4" typed at the end and
        // decimalDigits 1 gives "3.14", two digits after the point, so "" discards the typed
        // character.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length()).toString();
        int point = result.indexOf('.');
        if (point >= 0) {
            if (result.indexOf('.', point + 1) >= 0) {
                return "";
            }
            if (result.length() - point - 1 > decimalDigits) {
                return "";
            }
        }
        // Null tells the framework to keep the edit unchanged.
        return null;
    }
}
