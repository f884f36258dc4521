/* Stand-in for the maker's framework: the title bar with a left button (slot 1), a title (slot 0) and a right button (slot -1), built in code. */
package com.jh.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jh.ui.interfaces.IWidget;

public class JHTopTitle extends RelativeLayout {
    public static final int LEFT = 1;
    public static final int TITLE = 0;
    public static final int RIGHT = -1;

    private final TextView left;
    private final TextView title;
    private final TextView right;

    public JHTopTitle(Context context) {
        this(context, null);
    }

    public JHTopTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        setMinimumHeight(height);
        left = slot(context, "‹", ALIGN_PARENT_LEFT);
        title = slot(context, "", CENTER_IN_PARENT);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        right = slot(context, "", ALIGN_PARENT_RIGHT);
        left.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        left.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
    }

    /** A wrap_content bar is as high as its minimum height (its slots fill the bar's height). */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(getMinimumHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private TextView slot(Context context, String text, int rule) {
        TextView v = new TextView(context);
        v.setText(text);
        v.setTextColor(Color.DKGRAY);
        v.setGravity(Gravity.CENTER);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        v.setPadding(pad, 0, pad, 0);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(rule);
        if (rule != CENTER_IN_PARENT) {
            lp.addRule(CENTER_VERTICAL);
        }
        addView(v, lp);
        return v;
    }

    private TextView view(int position) {
        return position > 0 ? left : position < 0 ? right : title;
    }

    /** Sets the text of slot position (1 left, 0 title, -1 right). */
    public void setText(int position, String text) {
        view(position).setText(text);
    }

    /** The slot position (1 left, 0 title, -1 right). */
    public IWidget getWidget(int position) {
        final TextView v = view(position);
        final boolean isLeft = position > 0;
        return new IWidget() {
            @Override
            public void setVisible(int visibility) {
                v.setVisibility(visibility);
            }

            @Override
            public void setOnJHClickListener(OnClickListener listener) {
                v.setOnClickListener(listener);
            }

            @Override
            public void setOnDefaultClickListener(int visibility) {
                if (isLeft) {
                    v.setText(visibility == View.VISIBLE ? "‹" : "");
                }
            }
        };
    }
}
