/*
 * Builds the URL of an H5 help page from the wap base address and a page code, and opens it in
 * LiveDetailH5Activity under the title "帮助". It is not itself an activity; it is used only through
 * its static method.
 */
package com.jh.live.activitys;

import android.content.Context;
import android.content.Intent;

import com.jh.live.utils.HttpUtils;

/**
 * 门店入驻的帮助说明（H5页面），pageCode 选哪一页，如 "page_obtain_key"（如何取得萤石的 appKey）
 */
public class StoreApplyHelpActivity {

    /**
     * The private constructor keeps callers on the static method.
     */
    private StoreApplyHelpActivity() {
    }

    public static void startActiviy(Context context, String pageCode) {
        // The code is appended as it is, e.g. "page_obtain_key" gives the base address followed by
        // "Areas/AStroeH5/views/storeApplyHelp.html?page=page_obtain_key".
        String url = HttpUtils.getWapBaseAddress() + "Areas/AStroeH5/views/storeApplyHelp.html?page=" + pageCode;
        LiveDetailH5Activity.startActivity(context, "帮助", url);
    }
}
