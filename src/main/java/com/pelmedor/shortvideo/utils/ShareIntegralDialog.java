/*
 * Full-screen dialog announcing points earned from sharing. showBootstrop inflates the layout,
 * fills in the title and points text, shows the dialog and makes it non-cancelable. After that,
 * only a tap on iv_shared closes it and notifies the listener.
 */
package com.pelmedor.shortvideo.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelmedor.shortvideo.R;

public class ShareIntegralDialog extends Dialog{

    /**
     * Kept because showBootstrop inflates its layout and reads the display metrics from it.
     */
    private Context context;
    private DisplayMetrics display;
    private OnShareIntegralListener listener;

    public ShareIntegralDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context=context;
    }

    public ShareIntegralDialog(Context context, int theme) {
        super(context, theme);
        this.context=context;
    }

    public ShareIntegralDialog(Context context) {
        // The default constructor uses the full-screen share theme.
        this(context,R.style.Dialog_Fullscreen_toShare);
    }

    public void showBootstrop(String title,String num,final OnShareIntegralListener listener){
        LayoutInflater inflate = LayoutInflater.from(context);//获得容器
        View view = inflate.inflate(R.layout.layout_share_dialog, null);//获取页面
        TextView textView= (TextView) view.findViewById(R.id.text_des);
        textView.setText(title);
        TextView jf= (TextView) view.findViewById(R.id.text_jf);
        jf.setText("恭喜获得 "+num+" 积分");

        setContentView(view);//添加布局
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = getWindow();
        // Copies the current window attributes, then widens them to the screen's pixel size; they
        // are applied only after show().
        lp.copyFrom(window.getAttributes());
		display = context.getResources().getDisplayMetrics();
        lp.width = display.widthPixels;
        lp.height = display.heightPixels;
        this.show();
        window.setAttributes(lp);
        // The back key and touches outside the dialog no longer dismiss it.
        setCancelable(false);

        view.findViewById(R.id.iv_shared).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismissDialog();
                // Notifies the listener passed to showBootstrop, which shadows the field set by
                // setOnShareIntegralListener.
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        });
    }

    private void dismissDialog(){
        dismiss();

    }


    public void setOnShareIntegralListener(final OnShareIntegralListener listener){
        this.listener = listener;
    }

    public interface OnShareIntegralListener {
        void onDismiss();
    }
}
