/*
 * Keeps one shared instance that asks whether to keep playing on a mobile network and reports the
 * answer through a local broadcast tagged with flag. getInstance replaces the instance, releasing
 * the old one, when called with a different Context. show4Gdialog builds the dialog on one call
 * and shows it on the next, then moves it to shownDialog. release dismisses whichever dialog is
 * still showing.
 */
package com.jh.live.livegroup.netreceive;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.content.LocalBroadcastManager;

import com.jh.publicintelligentsupersion.utils.DialogUtils;

public class DialogSingleView {
    private Dialog dialog;
    private Dialog shownDialog;
    /**
     * Static, so the current instance and its Context stay referenced until getInstance replaces
     * them.
     */
    private static DialogSingleView view;
    private Context context;
    private String flag;

    private DialogSingleView(Context context, String flag){
        this.context = context;
        this.flag = flag;
    }

    public Context getContext(){
        return context;
    }

    public static DialogSingleView getInstance(Context context, String flag) {
        if (view == null) {
            view = new DialogSingleView(context, flag);
        } else {
            // Compares by reference: the same Context returns the existing instance and keeps its
            // original flag, even if a different flag is passed now.
            if (view.getContext() != context) {
                view.release();
                view = new DialogSingleView(context, flag);
            }
        }
        return view;
    }

    public void show4Gdialog() {
        // When no dialog exists, this call only creates it; showing happens on a later call
        // through the else branch.
        if (dialog == null) {
            dialog = DialogUtils.createLiveDetailAlertDialog(context, "提示", "您当前处于移动网络，是否继续播放？", "取消", "确定", new DialogUtils.OnDiaLogClick() {

                @Override
                public void onRight() {
                    // Confirming stores isShut4g=true in the private "storedetail" preferences,
                    // using commit so the write finishes before the broadcast goes out.
                    SharedPreferences sp = context.getSharedPreferences("storedetail",
                            Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putBoolean("isShut4g", true);
                    editor.commit();
                    Intent intent = new Intent(VideoReceiver.BROADCAST_ACTION);
                    intent.putExtra(VideoReceiver.BROADCAST_FLAG, flag);
                    intent.putExtra(VideoReceiver.BROADCAST_STATE, true);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                }

                @Override
                public void onLeft() {
                    // Cancelling only broadcasts state false and leaves the stored preference
                    // unchanged.
                    Intent intent = new Intent(VideoReceiver.BROADCAST_ACTION);
                    intent.putExtra(VideoReceiver.BROADCAST_FLAG, flag);
                    intent.putExtra(VideoReceiver.BROADCAST_STATE, false);
                    LocalBroadcastManager manager = LocalBroadcastManager.getInstance(context);
                    manager.sendBroadcast(intent);
                }
            });
        } else {
            // A missing Context or a finishing Activity drops the dialog instead of showing it on
            // a window that is going away.
            if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
                dialog = null;
            }
            if (dialog != null) {
                if (!dialog.isShowing()) {
                    dialog.show();
                }
                // After showing, the dialog moves to shownDialog and dialog is cleared, so the
                // next call builds a new dialog.
                shownDialog = dialog;
                dialog = null;
            }
        }
    }

    public void release(){
        // With no Context or a finishing Activity, dismiss is skipped and the references are only
        // dropped.
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            dialog = null;
            shownDialog = null;
        }
        if (shownDialog != null) {
            if (shownDialog.isShowing()) {
                shownDialog.dismiss();
            }
            shownDialog = null;
        }
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }
}
