/*
 * A spinner and a text whose look follows a single status value. setStatus sets the spinner's
 * visibility and the text together, and the constructor starts in the loading state.
 */
package com.jh.goodslisttemplate.common.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** The list's last row: loading more (0), nothing more (1) or loading failed (2). */
public class FooterView extends LinearLayout {
    public static final int STATUS_LOADING = 0;
    public static final int STATUS_END = 1;
    public static final int STATUS_FAIL = 2;

    private final ProgressBar progress;
    private final TextView text;
    private int status;

    public FooterView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        progress = new ProgressBar(context);
        addView(progress);
        text = new TextView(context);
        addView(text);
        setStatus(STATUS_LOADING);
    }

    /**
     * The value is stored as given, so getStatus returns even a value outside the three constants.
     */
    public void setStatus(int status) {
        this.status = status;
        progress.setVisibility(status == STATUS_LOADING ? VISIBLE : GONE);
        // Any status other than loading or end, such as 5, shows the failure text with the spinner
        // hidden.
        text.setText(status == STATUS_LOADING ? "\u52a0\u8f7d\u4e2d..." : status == STATUS_END
                ? "\u6ca1\u6709\u66f4\u591a\u4e86" : "\u52a0\u8f7d\u5931\u8d25");
    }

    public int getStatus() {
        return status;
    }
}
