/*
 * Keeps one progress dialog for the whole app in static fields: showDialogProgress builds and
 * shows it, and setDialogText, setNoCancle and hiddenDialogProgress act on it afterwards. Showing
 * a new dialog dismisses any dialog still on screen, and a dismiss listener clears the static
 * references only when the dismissed dialog is still the current one. The later calls do nothing
 * until showDialogProgress has stored a context at least once. Because every call touches views,
 * all of them belong on the main thread.
 */
package com.jh.patrolupload.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmedor.commonlib.R;

public class CustomerDialogUtils {

    int width = 0;
    int height = 0;

    /**
     * Shared by every caller; only the most recently created dialog is tracked.
     */
    static Dialog dialog = null;
    static TextView powText = null;

    /**
     * Holds the application context rather than the activity; it is set on show and never cleared
     * here, so it only marks that a show has happened.
     */
    static Context mcontext = null;

    // 显示进度框
    public static void showDialogProgress(Context context, String text) {
        try {
            // A finishing Activity cannot host a new window, so showing is skipped in that case.
            if (null == context
                    || (context instanceof Activity && ((Activity) context)
                    .isFinishing())) {
                return;
            }
            mcontext = context.getApplicationContext();

             /*初始化布局*/
            View view = LayoutInflater.from(context).inflate(R.layout.customer_base_progress, null);
            powText = (TextView) view.findViewById(R.id.text);
            // Empty text leaves the label with the visibility set in its layout.
            if (!TextUtils.isEmpty(text)) {
                powText.setVisibility(View.VISIBLE);
                powText.setText(text);
            }

            LinearLayout load = (LinearLayout) view.findViewById(R.id.loading_progress);
            load.setVisibility(View.VISIBLE);

            // 获取布局,调用后才能得到view的大小，否则默认为零
            view.measure(0, 0);

            // The old dialog is dismissed before its reference is replaced, so at most one
            // progress dialog stays on screen.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            // 定义Dialog布局和参数
            dialog = new Dialog(context, R.style.customer_progress_dialog);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface d) {
                    // This identity check stops a dismissal of an older dialog, arriving after a
                    // newer one was stored, from nulling the newer dialog's fields.
                    if (dialog == d) {
                        dialog = null;
                        powText = null;
                    }
                }
            });
            if (dialog != null) {
                // show runs before setContentView and before the window attributes are set; the
                // size from the earlier measure pass then sizes the window.
                dialog.show();
            }
            dialog.setContentView(view);
            Window dialogWindow = dialog.getWindow();
            // 去掉背景
            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            //居中
            dialogWindow.setGravity(Gravity.CENTER);
            // The window size comes from the unconstrained measure, so the dialog wraps its
            // content; alpha 0.8 makes the whole window slightly see-through.
            lp.width = view.getMeasuredWidth();
            lp.height = view.getMeasuredHeight();
            lp.alpha = 0.8f;
            dialogWindow.setAttributes(lp);

        } catch (Resources.NotFoundException e) {
            // Only a missing layout, id or style resource is caught here; other exceptions reach
            // the caller.
            e.printStackTrace();
        }
    }

    public static void setDialogText(String text) {
        // Silently ignored when no dialog is showing.
        if (mcontext != null) {
            if (dialog != null && dialog.isShowing()) {
                if (powText != null) {
                    powText.setText(text);
                }
            }
        }
    }

    public static void setNoCancle() {
        if (mcontext != null) {
            if (dialog != null && dialog.isShowing()) {
                try {
                    // Blocks back-button cancel for the current dialog only; the next
                    // showDialogProgress creates a new dialog that is cancelable again by default.
                    dialog.setCancelable(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 隐藏进度框
     */
    public static void hiddenDialogProgress() {
        if (mcontext != null) {
            if (dialog != null && dialog.isShowing()) {
                try {
                    // dismiss triggers the listener set in showDialogProgress, which nulls dialog
                    // and powText.
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
