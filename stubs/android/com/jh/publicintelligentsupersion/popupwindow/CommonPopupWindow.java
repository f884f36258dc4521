/* Stand-in for the maker's shared UI/util library: com.jh.publicintelligentsupersion.popupwindow.CommonPopupWindow */
package com.jh.publicintelligentsupersion.popupwindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Popup holding one inflated layout. The ViewInterface binds the layout's views once, when the
 * popup is made. While it shows, the activity behind is dimmed to bgAlpha.
 */
public class CommonPopupWindow extends PopupWindow {

    private final Activity activity;
    private final float bgAlpha;

    public CommonPopupWindow(Activity activity, int layoutResId, int width, int height, ViewInterface viewInterface,
                             float bgAlpha) {
        super(LayoutInflater.from(activity).inflate(layoutResId, null), width, height, true);
        this.activity = activity;
        this.bgAlpha = bgAlpha;
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        if (viewInterface != null) {
            viewInterface.getChildView(getContentView(), layoutResId);
        }
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                dim(1f);
            }
        });
    }

    /** Shows the popup at gravity over the activity's window and dims what is behind it. */
    public void showAtGravity(int gravity) {
        View root = activity.getWindow().getDecorView();
        showAtLocation(root, gravity, 0, 0);
        dim(bgAlpha);
    }

    private void dim(float alpha) {
        if (activity.isFinishing()) {
            return;
        }
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    public interface ViewInterface {
        void getChildView(View view, int layoutResId);
    }
}
