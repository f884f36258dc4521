/* Stand-in for the maker's framework: Base64 text of bytes. */
package com.jh.util;

import android.util.Base64;

public class Base64Util {
    /** Base64 of data on one line. */
    public static String encode(byte[] data) {
        return data == null ? "" : Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
