/*
 * Confirms a phone number in an AlertDialog before handing it to the dialer.
 */
package com.jh.business.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Dialogs of the enforcement lists.
 */
public class DialogUtils {
    /** Asks before calling the number; calls it (dialer) on OK. */
    public static void callDialog(final Context context, final String phone) {
        // A null or empty number shows a short toast, and no dialog opens.
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(context, "暂无电话", Toast.LENGTH_SHORT).show();
            return;
        }
        new AlertDialog.Builder(context)
                .setMessage(phone)
                .setNegativeButton("取消", null)
                .setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // ACTION_DIAL opens the dialer with the number filled in; the user still
                        // places the call there.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                        // NEW_TASK lets startActivity work when context is not an Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                }).show();
    }
}
