/*
 * Builds a tab in code: the name fills the height above a 2 dp underline. setData fills text,
 * spacing and starting selection, setSelected switches color and underline, and a tap reports this
 * view, its category and its position to the IOnLiveTabClick listener without changing selection
 * itself.
 */
package com.jh.live.views;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.live.interfaces.IOnLiveTabClick;
import com.jh.live.tasks.dtos.results.ResCategoryDto;

/**
 * One category tab of the live list: the category name, underlined while selected.
 */
public class LiveListTabView extends LinearLayout implements View.OnClickListener {

    private static final int SELECTED_COLOR = Color.parseColor("#599199");

    private final TextView tvName;
    private final View underline;
    private ResCategoryDto mData;
    private int mPosition;
    /**
     * Unselected text color; setData replaces it so deselecting restores the caller's color.
     */
    private int mTextColor = Color.parseColor("#2F3856");
    private IOnLiveTabClick mListener;

    public LiveListTabView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        tvName = new TextView(context);
        tvName.setGravity(Gravity.CENTER);
        // Zero height with weight 1 gives the name all the height the underline does not use.
        addView(tvName, new LayoutParams(LayoutParams.WRAP_CONTENT, 0, 1));
        underline = new View(context);
        underline.setBackgroundColor(SELECTED_COLOR);
        // INVISIBLE rather than GONE keeps the underline's 2 dp reserved, so the name does not
        // shift when selection changes.
        underline.setVisibility(INVISIBLE);
        addView(underline, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (2 * getResources().getDisplayMetrics().density)));
        setOnClickListener(this);
    }

    public void setData(ResCategoryDto data, float interval, int position, float textSize, int textColor,
                        float leftMargin, float rightMargin) {
        setData(data, interval, position, textSize, textColor, leftMargin, rightMargin, false);
    }

    /**
     * @param interval    space between two tabs (px), split on both sides of the name
     * @param leftMargin  extra space before the first tab (px)
     * @param rightMargin extra space after the last tab (px)
     * @param selected    whether the tab starts selected
     */
    public void setData(ResCategoryDto data, float interval, int position, float textSize, int textColor,
                        float leftMargin, float rightMargin, boolean selected) {
        mData = data;
        mPosition = position;
        mTextColor = textColor;
        tvName.setText(data == null ? "" : data.getCategoryName());
        tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        // Half the interval goes on each side, so neighboring tabs are a full interval apart: with
        // interval 30, leftMargin 15 and rightMargin 0, padding is 30 on the left and 15 on the
        // right.
        int half = (int) (interval / 2);
        setPadding((int) leftMargin + half, 0, (int) rightMargin + half, 0);
        // Replaces any existing params: wrap the name's width, fill the strip's height.
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        setSelected(selected);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        tvName.setTextColor(selected ? SELECTED_COLOR : mTextColor);
        underline.setVisibility(selected ? VISIBLE : INVISIBLE);
    }

    public void setOnTabClickListener(IOnLiveTabClick listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (mListener != null) {
            // Selection is left to the listener, which can call setSelected on this tab and the
            // others.
            mListener.onTabClick(this, mData, mPosition);
        }
    }
}
