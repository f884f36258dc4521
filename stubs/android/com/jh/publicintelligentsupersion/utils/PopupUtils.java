/* Stand-in for the maker's shared UI/util library: com.jh.publicintelligentsupersion.utils.PopupUtils */
package com.jh.publicintelligentsupersion.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;

import com.jh.publicintelligentsupersion.popupwindow.CommonPopupWindow;

/**
 * Shows side or bottom popups.
 */
public class PopupUtils {

    /**
     * Shows a popup of layoutResId at gravity (e.g. Gravity.RIGHT for a side panel) with the
     * activity behind dimmed to bgAlpha. The popup passed in is shown again if there is one;
     * otherwise a new one is made (fullHeight: it spans the screen's height, else its width).
     */
    public static CommonPopupWindow showAllPopup(Activity activity, CommonPopupWindow popup, int layoutResId,
                                                 CommonPopupWindow.ViewInterface viewInterface, boolean fullHeight,
                                                 float bgAlpha, int gravity) {
        if (activity == null || activity.isFinishing()) {
            return popup;
        }
        if (popup == null) {
            int w = fullHeight ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
            int h = fullHeight ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
            popup = new CommonPopupWindow(activity, layoutResId, w, h, viewInterface, bgAlpha);
        }
        if (!popup.isShowing()) {
            popup.showAtGravity(gravity == 0 ? Gravity.BOTTOM : gravity);
        }
        return popup;
    }
}
