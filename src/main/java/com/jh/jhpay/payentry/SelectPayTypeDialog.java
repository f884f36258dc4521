/*
 * Bottom sheet style dialog with two pay options and a cancel button; subclasses receive the
 * choice through selectPayType. It fills the screen width, anchors to the bottom and can be
 * cancelled by touching outside. Clicking either option reports a number and then dismisses.
 * Cancel, the back key and onStop only dismiss.
 */
package com.jh.jhpay.payentry;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmedor.commonlib.R;

public abstract class SelectPayTypeDialog extends Dialog implements View.OnClickListener {


    private LinearLayout ll_ali_pay,ll_wechat_pay;
    private TextView tv_cancel;
    private Context context ;

    public SelectPayTypeDialog(@NonNull Context context) {
        super(context, R.style.WheelDialogStyle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.lay_choose_paytype);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        // Window attributes are set after setContentView so the inflated layout spans the full
        // width at the bottom.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        // initView must run before initListener, which sets listeners on the views it finds.
        initView();
        initListener();

    }

    private void initListener() {
        ll_ali_pay.setOnClickListener(this);
        ll_wechat_pay.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
    }

    private void initView() {
        ll_ali_pay = (LinearLayout) findViewById(R.id.ll_ali_pay);
        ll_wechat_pay = (LinearLayout) findViewById(R.id.ll_wechat_pay);
        tv_cancel = (TextView)findViewById(R.id.tv_cancel);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (R.id.tv_cancel == id){
            dismiss();
        }else if (R.id.ll_ali_pay == id){
            // The view with id ll_ali_pay reports 2, which PayEntryUtil maps to pay mode 20. The
            // ll_wechat_pay view reports 1, which maps to mode 10.
            selectPayType(2);
            // selectPayType runs before dismiss, so the subclass callback runs while the dialog is
            // still showing.
            dismiss();
        }else if (R.id.ll_wechat_pay == id) {
            selectPayType(1);
            dismiss();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismisses a dialog still showing when it stops.
        if (isShowing()) {
            dismiss();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK && isShowing()) {
            dismiss();
        }
        // Returns false even after dismissing on back, so the key event is not reported as
        // handled.
        return false;
    }
    /**
     * Receives 1 or 2 from onClick.
     */
    public abstract void selectPayType(int payType);
}
