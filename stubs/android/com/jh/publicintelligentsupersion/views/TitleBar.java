/* Stand-in for the maker's shared UI/util library: com.jh.publicintelligentsupersion.views.TitleBar */
package com.jh.publicintelligentsupersion.views;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Title bar built in code: a back arrow on the left, the title in the middle and an image or a
 * text on the right. Clicks on either side go to the OnViewClickListener.
 */
public class TitleBar extends RelativeLayout implements View.OnClickListener {

    private TextView leftView;
    private TextView titleView;
    private ImageView rightImg;
    private TextView rightText;
    private OnViewClickListener onViewClick;

    public TitleBar(Context context) {
        super(context);
        init(context);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private void init(Context context) {
        setMinimumHeight(dp(48));
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        leftView = new TextView(context);
        leftView.setText("\u2039");
        leftView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
        leftView.setTextColor(Color.parseColor("#333333"));
        leftView.setGravity(Gravity.CENTER);
        leftView.setPadding(dp(16), 0, dp(16), 0);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48));
        lp.addRule(ALIGN_PARENT_LEFT);
        lp.addRule(CENTER_VERTICAL);
        addView(leftView, lp);

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setMaxWidth(dp(220));
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        addView(titleView, lp);

        rightImg = new ImageView(context);
        rightImg.setPadding(dp(14), dp(12), dp(14), dp(12));
        rightImg.setVisibility(View.GONE);
        lp = new LayoutParams(dp(48), dp(48));
        lp.addRule(ALIGN_PARENT_RIGHT);
        lp.addRule(CENTER_VERTICAL);
        addView(rightImg, lp);

        rightText = new TextView(context);
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        rightText.setTextColor(Color.parseColor("#333333"));
        rightText.setGravity(Gravity.CENTER);
        rightText.setPadding(dp(14), 0, dp(14), 0);
        rightText.setVisibility(View.GONE);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48));
        lp.addRule(ALIGN_PARENT_RIGHT);
        lp.addRule(CENTER_VERTICAL);
        addView(rightText, lp);

        leftView.setOnClickListener(this);
        rightImg.setOnClickListener(this);
        rightText.setOnClickListener(this);
    }

    public void setTitle(String title) {
        titleView.setText(title == null ? "" : title);
    }

    public void setRightImg(int resId) {
        rightText.setVisibility(View.GONE);
        rightImg.setImageResource(resId);
        rightImg.setVisibility(View.VISIBLE);
    }

    public void setRightImgState(int visibility) {
        rightImg.setVisibility(visibility);
    }

    /** A text button on the right in the given colour; an empty text hides it. */
    public void setRightText(String text, int color) {
        rightImg.setVisibility(View.GONE);
        rightText.setText(text);
        rightText.setTextColor(color);
        rightText.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public void setOnViewClick(OnViewClickListener onViewClick) {
        this.onViewClick = onViewClick;
    }

    @Override
    public void onClick(View v) {
        if (onViewClick == null) {
            return;
        }
        if (v == leftView) {
            onViewClick.onLeftClick();
        } else if (v == rightImg || v == rightText) {
            onViewClick.onRightClick();
        }
    }

    public interface OnViewClickListener {
        void onLeftClick();

        void onRightClick();

        /** A click on the title; most screens ignore it. */
        default void onCenterClick() {
        }
    }
}
