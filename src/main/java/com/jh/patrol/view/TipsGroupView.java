package com.jh.patrol.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.patrol.interfaces.OnTipsGroupItemClick;

import java.util.List;

/**
 * A group of tags (e.g. filter choices) laid out in rows that wrap at the given width. Checked
 * tags take the checked background and text colour (setLoadBgAndColor) when colouring is on. A tap
 * reports the tag's position and data item to the OnTipsGroupItemClick (onClick1 for a group
 * built as the second kind).
 */
public class TipsGroupView<T> extends LinearLayout {
    private boolean isLoadBgAndColor;
    private int checkedBg;
    private int uncheckedBg;
    private int checkedColor = 0xFF70AB29;
    private int uncheckedColor = 0xFF454545;
    private int textSizeRes;

    public TipsGroupView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public TipsGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setIsLoadBgAndColor(boolean isLoadBgAndColor) {
        this.isLoadBgAndColor = isLoadBgAndColor;
    }

    /** Backgrounds and text colours of checked and unchecked tags, and the text size (a dimen). */
    public void setLoadBgAndColor(int checkedBg, int uncheckedBg, int checkedColor, int uncheckedColor, int textSizeRes) {
        this.checkedBg = checkedBg;
        this.uncheckedBg = uncheckedBg;
        this.checkedColor = checkedColor;
        this.uncheckedColor = uncheckedColor;
        this.textSizeRes = textSizeRes;
    }

    /**
     * Shows one tag a name; checks gives each tag's state and datas the item handed to the click.
     * width is the room of a row (the screen width when 0).
     */
    public void initViews(List<String> names, List<Boolean> checks, final List<T> datas, final OnTipsGroupItemClick click, final boolean isSecond, int width) {
        removeAllViews();
        if (names == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        int room = width > 0 ? width : getResources().getDisplayMetrics().widthPixels;
        int margin = (int) (8 * density);
        int padH = (int) (12 * density);
        int padV = (int) (5 * density);
        LinearLayout row = null;
        int used = 0;
        for (int i = 0; i < names.size(); i++) {
            final int position = i;
            TextView tag = new TextView(getContext());
            tag.setText(names.get(i));
            tag.setGravity(Gravity.CENTER);
            tag.setPadding(padH, padV, padH, padV);
            if (textSizeRes != 0) {
                tag.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(textSizeRes));
            }
            boolean checked = checks != null && i < checks.size() && Boolean.TRUE.equals(checks.get(i));
            tag.setSelected(checked);
            if (isLoadBgAndColor) {
                tag.setTextColor(checked ? checkedColor : uncheckedColor);
                int bg = checked ? checkedBg : uncheckedBg;
                if (bg != 0) {
                    tag.setBackgroundResource(bg);
                }
            }
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (click == null) {
                        return;
                    }
                    Object item = datas != null && position < datas.size() ? datas.get(position) : null;
                    if (isSecond) {
                        click.onClick1(position, item);
                    } else {
                        click.onClick(position, item);
                    }
                }
            });
            Paint paint = tag.getPaint();
            int tagWidth = (int) paint.measureText(names.get(i) == null ? "" : names.get(i)) + padH * 2 + margin;
            if (row == null || (used + tagWidth > room && used > 0)) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                used = 0;
            }
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.setMargins(0, margin / 2, margin, margin / 2);
            row.addView(tag, params);
            used += tagWidth;
        }
    }
}
