/*
 * Stacks a content TextView over a toggle TextView. setText shows the text uncapped, then a
 * one-shot pre-draw listener counts its lines and, only when there are more than the collapsed
 * count, shows the toggle and applies the state saved for the current position. Toggle taps flip
 * that saved state and re-apply it. The position set by setText is the key both steps use, so a
 * recycled view restores the state of whichever entry it now shows.
 */
package com.jh.live.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 可展开的文字：超过COLLAPSED_LINES行时收起，下方显示“全文”/“收起”。
 * 用在列表里时按条目位置记住展开状态，复用的视图不会串状态。
 */
public class ExpandableTextViewListView extends LinearLayout {

    /** 收起时显示的行数 */
    private static final int COLLAPSED_LINES = 4;

    private final TextView mContent;
    private final TextView mToggle;
    /** 各条目的展开状态 */
    private final SparseBooleanArray mExpanded = new SparseBooleanArray();
    /** 当前显示的条目位置；不在列表里时为-1 */
    private int mPosition = -1;

    public ExpandableTextViewListView(Context context) {
        this(context, null);
    }

    public ExpandableTextViewListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mContent = new TextView(context);
        mContent.setTextColor(Color.parseColor("#333333"));
        mContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        addView(mContent, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mToggle = new TextView(context);
        mToggle.setTextColor(Color.parseColor("#5D8EDC"));
        mToggle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mToggle.setVisibility(GONE);
        addView(mToggle, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mToggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean expanded = !isExpanded();
                // Saved under the current position; every text set without a position shares the
                // key -1.
                mExpanded.put(mPosition, expanded);
                applyState(expanded);
            }
        });
    }

    public void setText(CharSequence text) {
        setText(text, -1);
    }

    /**
     * 设置文字；position为列表中的位置，用来记住该条的展开状态
     */
    public void setText(CharSequence text, int position) {
        mPosition = position;
        mContent.setText(text);
        // Lifts any earlier cap so the pre-draw check counts the full text, not the collapsed
        // lines left by a reused view.
        mContent.setMaxLines(Integer.MAX_VALUE);
        // Hidden until the pre-draw check decides the text is long enough to need it.
        mToggle.setVisibility(GONE);
        mContent.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removed on first call so the check runs once per setText, not on every frame.
                mContent.getViewTreeObserver().removeOnPreDrawListener(this);
                if (mContent.getLineCount() > COLLAPSED_LINES) {
                    mToggle.setVisibility(VISIBLE);
                    applyState(isExpanded());
                    // Returning false cancels this frame, so the uncapped text is not drawn before
                    // the new max lines take effect.
                    return false;
                }
                // Four lines or fewer: the toggle stays hidden and the text stays uncapped.
                return true;
            }
        });
    }

    /**
     * 以指定颜色设置文字
     */
    public void setText(CharSequence text, int textColor, int position) {
        mContent.setTextColor(textColor);
        setText(text, position);
    }

    public int getLineHeight() {
        return mContent.getLineHeight();
    }

    private boolean isExpanded() {
        // Positions never toggled read as false, so every entry starts collapsed.
        return mExpanded.get(mPosition, false);
    }

    private void applyState(boolean expanded) {
        mContent.setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        mToggle.setText(expanded ? "收起" : "全文");
    }
}
