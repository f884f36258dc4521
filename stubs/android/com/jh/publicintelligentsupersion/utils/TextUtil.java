/* Stand-in for the maker's shared UI/util library: com.jh.publicintelligentsupersion.utils.TextUtil */
package com.jh.publicintelligentsupersion.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;

/**
 * Text helpers.
 */
public class TextUtil {

    private static final Gson GSON = new Gson();

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Shows value, or defaultValue when value is null or empty. */
    public static void setTextViewValue(TextView textView, String value, String defaultValue) {
        if (textView == null) {
            return;
        }
        textView.setText(TextUtils.isEmpty(value) ? (defaultValue == null ? "" : defaultValue) : value);
    }

    /** The first length characters of text, or text itself when it is shorter (null gives ""). */
    public static String substring(String text, int length) {
        if (text == null) {
            return "";
        }
        return text.length() > length ? text.substring(0, length) : text;
    }

    /** The request body as sent to the server: a String as it is, anything else as JSON. */
    public static String parseHttpVersionRequst(Object request) {
        if (request == null) {
            return "{}";
        }
        if (request instanceof String) {
            return (String) request;
        }
        return GSON.toJson(request);
    }

    /**
     * As parseHttpVersionRequst(request), for an endpoint of the given API version. The server
     * answers every version the same, so the body is the same.
     */
    public static String parseHttpVersionRequst(Object request, int version) {
        return parseHttpVersionRequst(request);
    }

    /** Tells the user why a request failed: no network, or the server did not answer. */
    public static void showNetState(Context context, boolean isNoNetWork) {
        if (context == null) {
            return;
        }
        Toast.makeText(context, isNoNetWork ? "网络异常，请检查网络" : "请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
    }
}
