/* Stand-in for the maker's framework: com.jh.jhtool.toast.JHToastUtils, app-wide toasts. */
package com.jh.jhtool.toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.jh.common.app.application.AppSystem;

/** Shows a toast with the application context, from any thread. */
public class JHToastUtils {
    private static Toast current;

    public static void showShortToast(String message) {
        show(message, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(String message) {
        show(message, Toast.LENGTH_LONG);
    }

    private static void show(final String message, final int duration) {
        final Context context = AppSystem.getInstance().getContext();
        if (context == null || message == null) {
            return;
        }
        Runnable r = new Runnable() {
            @Override
            public void run() {
                if (current != null) {
                    current.cancel();
                }
                current = Toast.makeText(context.getApplicationContext() == null ? context
                        : context.getApplicationContext(), message, duration);
                current.show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }
}
