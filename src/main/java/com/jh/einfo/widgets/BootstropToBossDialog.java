/*
 * Full-screen guide dialog built on demand: showBootstrop inflates the guide layout, sizes the
 * window to the display's pixel width and height, shows it, turns off cancelling and then wires
 * the single dismiss button. That button closes the dialog and then forwards the click to the
 * listener passed in, which may be null. Each call inflates a fresh layout and replaces the
 * content.
 */
package com.jh.einfo.widgets;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.jh.einfo.R;

/**
 * 引导dialog
 */
public class BootstropToBossDialog extends Dialog{


    private Context context;
    private DisplayMetrics display;

    private View btnDismiss;

    private Button exitBtn,rigesterBtn;
    private TextView noSpeakBtn ;

    public BootstropToBossDialog(Context context, boolean cancelable,
                                 DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    public BootstropToBossDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    public BootstropToBossDialog(Context context) {
        // The one-argument form uses the full-screen guide theme.
        this(context, R.style.Dialog_Fullscreen_toBoss);
    }

    public void showBootstrop(final View.OnClickListener onclick) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.entitystore_bootstrop_toboss_layout, null);
        setContentView(v);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window w = getWindow();
        // Copying the window's current attributes keeps the theme's settings, so only width and
        // height change when they are applied after show().
        lp.copyFrom(w.getAttributes());
        display = context.getResources().getDisplayMetrics();
        lp.width = display.widthPixels;
        lp.height = display.heightPixels;
        show();
        w.setAttributes(lp);
        // Set after show, this stops the back key and outside taps from closing the guide, so it
        // is closed through the dismiss button.
        setCancelable(false);
        initDialogView(v);
        initDialogListener(onclick);
    }

    private void initDialogView(View v) {
        btnDismiss = v.findViewById(R.id.btn_dismiss);
    }

    private void initDialogListener(final View.OnClickListener onclick) {
        btnDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the listener runs with the guide already closed, and it
                // receives the dismiss button as its view.
                dismissDialog();
                if(onclick!=null)
                onclick.onClick(v);
            }
        });
    }

    private void dismissDialog() {
        dismiss();
    }
}
