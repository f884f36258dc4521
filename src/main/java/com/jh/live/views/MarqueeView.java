/*
 * Wraps one single-line TextView whose text scrolls sideways as a marquee when it does not fit;
 * the marquee runs only while the text view is selected, which continueRoll and stopRoll switch.
 */
package com.jh.live.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 单行滚动的文字（放不下时左右滚动）
 */
public class MarqueeView extends LinearLayout {

    private final TextView textView;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        textView = new TextView(context);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 makes the marquee repeat without end.
        textView.setMarqueeRepeatLimit(-1);
        // TextView runs a marquee only when selected or focused, so the text view is made
        // focusable.
        textView.setFocusable(true);
        textView.setFocusableInTouchMode(true);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setContent(String content) {
        textView.setText(content);
    }

    public CharSequence getContent() {
        return textView.getText();
    }

    /** 开始（继续）滚动 */
    public void continueRoll() {
        // Selection starts the marquee even when the view lacks focus.
        textView.setSelected(true);
    }

    public void stopRoll() {
        textView.setSelected(false);
    }

    /** 字号（sp） */
    public void setTextSize(float sp) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    /** 文字颜色，参数是颜色资源id */
    public void setTextColor(int colorRes) {
        // Takes a colour resource id, not a colour value, and resolves it through the view's
        // resources.
        textView.setTextColor(getResources().getColor(colorRes));
    }
}
