/* Stand-in for the maker's framework: com.jh.jhtool.baseapi.JHBaseTitleActivity, a base screen with a title bar above its content. */
package com.jh.jhtool.baseapi;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Lays out a title bar above the view from getContentView(), then calls initActView() and
 * initActData(). Taps on the bar's back arrow, title and right end go to onLeftClick,
 * onCenterClick and onRightClick.
 */
public abstract class JHBaseTitleActivity extends JHBaseActivity {
    private TitleView titleBar;

    protected abstract View getContentView();

    protected abstract void initActView();

    protected abstract void initActData();

    public abstract void onLeftClick();

    public abstract void onRightClick();

    public abstract void onCenterClick();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        titleBar = new TitleView(this);
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                dp(48)));
        View content = getContentView();
        if (content != null) {
            root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        }
        setContentView(root);
        initActView();
        initActData();
    }

    public TitleView getTitleView() {
        return titleBar;
    }

    /** findViewById under the content. */
    public View findView(int id) {
        return findViewById(id);
    }

    private int dp(int v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    /** The title bar: back arrow, centred title, right end. */
    public class TitleView extends RelativeLayout {
        private final TextView title;
        private final TextView right;

        TitleView(Context context) {
            super(context);
            setBackgroundColor(Color.WHITE);
            TextView back = new TextView(context);
            back.setText("\u2039");
            back.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
            back.setGravity(Gravity.CENTER);
            back.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onLeftClick();
                }
            });
            LayoutParams lp = new LayoutParams(dp(48), ViewGroup.LayoutParams.MATCH_PARENT);
            lp.addRule(ALIGN_PARENT_LEFT);
            addView(back, lp);

            title = new TextView(context);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            title.setTextColor(Color.BLACK);
            title.setGravity(Gravity.CENTER);
            title.setSingleLine(true);
            title.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCenterClick();
                }
            });
            LayoutParams tp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            tp.addRule(CENTER_IN_PARENT);
            addView(title, tp);

            right = new TextView(context);
            right.setGravity(Gravity.CENTER);
            right.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRightClick();
                }
            });
            LayoutParams rp = new LayoutParams(dp(48), ViewGroup.LayoutParams.MATCH_PARENT);
            rp.addRule(ALIGN_PARENT_RIGHT);
            addView(right, rp);
        }

        public void setTitleText(String text) {
            title.setText(text == null ? "" : text);
        }
    }
}
