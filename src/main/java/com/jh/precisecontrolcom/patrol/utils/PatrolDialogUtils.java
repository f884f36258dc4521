/*
 * Shows a centered, translucent progress dialog built from a layout, with an optional message, and
 * lets later calls change its text, make it non-cancelable or dismiss it. Each show dismisses a
 * dialog that is still showing before it creates the next one. The dismiss listener clears the
 * shared state only when the dialog being dismissed is still the current one, so a late dismissal
 * of an older dialog cannot wipe out a newer one. The other three methods do nothing unless a
 * context is stored and the dialog is showing.
 */
package com.jh.precisecontrolcom.patrol.utils;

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

import com.jh.commonlib.precisecontrolcom.R;

/**
 * One progress dialog shared by the whole app. The context and text view from the latest show call
 * are kept statically until that dialog is dismissed, and the other methods act on them.
 */
public class PatrolDialogUtils {

    static Dialog dialog = null;
    static Context mcontext = null;
    static TextView powText = null;
    int width = 0;
    int height = 0;

    /**
     * 显示 dialog
     */
    public static void showDialogProgress(Context context, String content) {
        try {
            if (context != null) {
                if (context instanceof Activity) {
                    // A finishing Activity is skipped, because a dialog cannot be shown on a
                    // window that is being torn down.
                    if (((Activity) context).isFinishing()) {
                        return;
                    }
                }
                mcontext = context;
                // 获取对话框视图
                View v = LayoutInflater.from(context).inflate(
                        R.layout.patrol_inspect_base_progress, null);// 获得对话框布局
                powText = (TextView) v.findViewById(R.id.text);
                // The message view is made visible only for non-empty content; otherwise it keeps
                // the visibility set in the layout.
                if (!TextUtils.isEmpty(content)) {
                    powText.setVisibility(View.VISIBLE);
                    powText.setText(content);
                }
                LinearLayout loadingLayout = (LinearLayout) v.findViewById(R.id.loading_progress);
                loadingLayout.setVisibility(View.VISIBLE);
                // Measuring with 0, 0 (unspecified) gives the layout its natural size, which later
                // becomes the window's width and height.
                v.measure(0, 0);
                if (dialog != null) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                // 创建自定义dialog
                dialog = new Dialog(context, R.style.inspect_self_dialog);
                // This local copy lets the listener compare against its own dialog rather than
                // whatever the static field holds when dismissal happens.
                final Dialog shown = dialog;
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface di) {
                        if (dialog == shown) {
                            dialog = null;
                            mcontext = null;
                            powText = null;
                        }
                    }
                });
                // 显示dialog
                if (dialog != null && !dialog.isShowing()) {
                    dialog.show();
                }
                // The content view is set after show, and the window size is taken from the
                // earlier measurement.
                dialog.setContentView(v);// 设置布局
                Window dialogWindow = dialog.getWindow();
                dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                dialogWindow.setGravity(Gravity.CENTER);
                lp.width = v.getMeasuredWidth();
                lp.height = v.getMeasuredHeight();
                // An alpha of 0.8 makes the whole dialog window partly see-through.
                lp.alpha = 0.8f;
                dialogWindow.setAttributes(lp);
            }
        } catch (Resources.NotFoundException e) {
            // Exceptions are printed and swallowed, so the caller carries on without a dialog.
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置Dialog显示内容
     */
    public static void setDialogText(String s) {
        // Does nothing when no dialog is showing, so the text cannot be set before
        // showDialogProgress.
        if (mcontext != null) {
            if (dialog != null && dialog.isShowing()) {

                if (powText != null) {
                    powText.setText(s);
                }
            }
        }
    }

    /**
     * 设置不可取消dialog
     */
    public static void setNoCancle() {
        if (mcontext != null) {
            if (dialog != null && dialog.isShowing()) {
                try {
                    dialog.setCancelable(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 隐藏 dialog
     */
    public static void hiddenDialogProgress() {
        if (mcontext != null) {
            if (dialog != null && dialog.isShowing()) {
                try {
                    // Dismissing fires the listener, which clears dialog, mcontext and powText;
                    // after that, the other methods do nothing until the next show.
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
