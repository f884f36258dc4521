/*
 * Builds and shows a non-cancelable dialog anchored to the bottom of the screen for one store. It
 * offers three actions: arrange a patrol, relieve the alarm, or cancel. The first two call the
 * given listener with the store's values. All three close the dialog, which is returned so the
 * caller can also close it.
 */
package com.jh.precisecontrolcom.selfexamination.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.jh.common.dialog.CommonDialogBuilder;
import com.jh.commonlib.precisecontrolcom.R;

public class ArrangementPatrolDialog {

    /**
     * When storeName is null, the title keeps the layout's own text. When the listener is null,
     * the two action buttons only dismiss the dialog.
     */
    public static Dialog showArrangementPatrol(Context mContext,String storeName,String storeId,final OnArrangmentClick onArrangmentClick) {
        CommonDialogBuilder builder = new CommonDialogBuilder(mContext);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View v = inflater.inflate(R.layout.layout_self_examine_store_dialog, null);
        TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
        if(storeName!=null){
            tvTitle.setText(storeName);
        }
        TextView tvArrangmentPatrol = (TextView) v.findViewById(R.id.tv_arrangment_patrol);
        TextView tvRelieveAlarm = (TextView) v.findViewById(R.id.tv_relieve_alarm);
        TextView tvCancle = (TextView) v.findViewById(R.id.tv_cancle);
        final Dialog dialog = builder.create();
        // Back presses and outside touches do not close the dialog, so only the three buttons or
        // the caller's dismiss can remove it.
        dialog.setCancelable(false);
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The window is moved to the bottom and its content is replaced with the inflated view
        // only after the first show, directly on the dialog window.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setAttributes(lp);
        dialog.getWindow().setContentView(v);
        tvArrangmentPatrol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onArrangmentClick!=null){
                    // The listener is called before dismiss, so it runs while the dialog is still
                    // showing.
                    onArrangmentClick.arrangmentPatrol(storeName,storeId);
                }
                dialog.dismiss();
            }
        });

        tvRelieveAlarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onArrangmentClick!=null){
                    onArrangmentClick.relieveRisk(storeId);
                }
                dialog.dismiss();
            }
        });
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        return dialog;
    }

    /**
     * Receives the chosen action: arranging a patrol gets both the store name and id, while
     * relieving the risk gets only the id.
     */
    public interface OnArrangmentClick{
        void arrangmentPatrol(String storeName,String storeId);
        void relieveRisk(String storeId);
    }


}
