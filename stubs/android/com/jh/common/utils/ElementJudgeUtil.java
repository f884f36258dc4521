/* Stand-in for the maker's framework: checks whether an optional element of the app (the share component) is present. */
package com.jh.common.utils;

import com.jh.component.getImpl.ImplerControl;

public class ElementJudgeUtil {
    public static final int ERROR_NOT_PRESENT = -1;

    public interface IElementJudgeBack {
        void success();

        void faild(int errorCode, String message);
    }

    /** success() when a share view ("share"/"IGetView") is registered, else faild(ERROR_NOT_PRESENT, ...). */
    public static void shareElement(IElementJudgeBack back) {
        if (back == null) {
            return;
        }
        Object impl = ImplerControl.getInstance().getImpl("share", "IGetView", null);
        if (impl != null) {
            back.success();
        } else {
            back.faild(ERROR_NOT_PRESENT, "分享功能不可用");
        }
    }
}
