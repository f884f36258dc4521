/* Stand-in for another component's implementation: the share component's panel in a bottom dialog. */
package com.jh.publicshareinterface.interfaces;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.jh.publicshareinterface.callback.cancleButton;

/** A dialog at the bottom of the screen holding a ShareView; cancel closes it. */
public class ShareDialogImpl extends Dialog implements IShareDialog {
    private final ShareView shareView;

    public ShareDialogImpl(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        shareView = new ShareView(context);
        shareView.setCancleButton(new cancleButton() {
            @Override
            public void click() {
                dismiss();
            }
        });
        setContentView(shareView);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    @Override
    public IshareView getShareView() {
        return shareView;
    }
}
