/*
 * Builds and shows a centred two-button dialog from the dialog_menu_save layout and returns it.
 * Each button closes the dialog and then calls the matching callback, if one was given.
 */
package com.jh.autoconfigcomponent.weight;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jh.autoconfigcomponent.R;
import com.jh.common.dialog.CommonDialogBuilder;

public class MenuSaveDialog {
    public static Dialog createAlertDialog(Context mContext, final OnDiaLogClick onDialogclick) {
        CommonDialogBuilder builder = new CommonDialogBuilder(mContext);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View v = inflater.inflate(R.layout.dialog_menu_save, null);
        FrameLayout left = (FrameLayout) v.findViewById(R.id.fl_left);
        FrameLayout right = (FrameLayout) v.findViewById(R.id.fl_right);
        TextView view = (TextView) v.findViewById(R.id.dialog_title);
        final Dialog dialog = builder.create();
        dialog.setCancelable(true);
        // The dialog is shown before its window attributes are changed, and the size set below is
        // applied to the window while it is showing.
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        DisplayMetrics pm = mContext.getResources().getDisplayMetrics();
        // Width is 80 percent of the screen width, truncated to an int. For example, 1080 px gives
        // 864 px. Height wraps the content.
        lp.width = (int) (pm.widthPixels * 0.8F); // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        dialogWindow.setAttributes(lp);
        // Replaces the builder's content with the inflated layout, so the fl_left and fl_right
        // views found above are the ones on screen.
        dialog.getWindow().setContentView(v);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before calling back, so the callback runs after the dialog is closed.
                // Cancelling by the back key calls neither callback.
                dialog.dismiss();
                if (onDialogclick != null)
                    onDialogclick.onLeft();
            }
        });
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
                if (onDialogclick != null)
                    onDialogclick.onRight();
            }
        });
        dialog.show();
        return dialog;
    }

    public interface OnDiaLogClick {
        public void onLeft();

        public void onRight();
    }
}
