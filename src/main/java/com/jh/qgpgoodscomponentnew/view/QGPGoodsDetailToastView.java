package com.jh.qgpgoodscomponentnew.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/** The short message in the middle of the goods page. */
public class QGPGoodsDetailToastView {

    public static void showMessage(Context context, String message) {
        if (context == null) {
            return;
        }
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
