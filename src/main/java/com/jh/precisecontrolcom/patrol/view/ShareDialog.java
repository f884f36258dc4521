package com.jh.precisecontrolcom.patrol.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.jh.component.getImpl.ImplerControl;
import com.jh.publicshareinterface.callback.cancleButton;
import com.jh.publicshareinterface.interfaces.IGetView;
import com.jh.publicshareinterface.interfaces.IShareResult;
import com.jh.publicshareinterface.interfaces.IshareView;

/**
 * Bottom dialog holding the share panel of the "share" component (IGetView). Without a share
 * component the dialog stays empty and checkSupportShare answers false.
 */
public class ShareDialog extends Dialog {
    private IshareView shareView;

    public ShareDialog(Context context) {
        super(context);
        Object impl = ImplerControl.getInstance().getImpl("share", "IGetView", null);
        if (impl instanceof IGetView) {
            shareView = ((IGetView) impl).getShareViewNew(context);
        }
        if (shareView != null) {
            shareView.setHideCancel();
            shareView.setCancleButton(new cancleButton() {
                @Override
                public void click() {
                    ShareDialog.this.dismiss();
                }
            });
            shareView.setGridView(3, 10);
            if (shareView instanceof View) {
                GradientDrawable bg = new GradientDrawable();
                bg.setColor(Color.WHITE);
                float r = 8 * context.getResources().getDisplayMetrics().density;
                bg.setCornerRadii(new float[]{r, r, r, r, 0, 0, 0, 0});
                ((View) shareView).setBackground(bg);
                setContentView((View) shareView);
            }
        }
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    public IshareView getShareView() {
        return shareView;
    }

    /** Sets what is shared: link, title, text, picture, message, app name and the result listener. */
    public void setShareContent(String shareWebPageUrl, String shareTitle, String shareContent, String shareImageUrl,
                                String shareMessage, String shareAppName, IShareResult result) {
        if (shareView != null) {
            shareView.setShareContent(shareWebPageUrl, shareTitle, shareContent, shareImageUrl, shareMessage,
                    shareAppName, result, 3, 4);
        }
    }

    /** False when there is no share panel or it supports no target. */
    public boolean checkSupportShare() {
        return shareView != null && shareView.checkSupportShare();
    }

    /** Sets how the text for a chat target is built from the short link. */
    public void setGetShortUrlContent(IshareView.IShareShortUrlContent getShortUrlContent) {
        if (shareView != null) {
            shareView.setGetShortUrlContent(getShortUrlContent);
        }
    }
}
