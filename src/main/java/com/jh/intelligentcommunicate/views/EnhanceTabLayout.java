package com.jh.intelligentcommunicate.views;

import android.content.Context;
import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.intelligentcommunicate.R;

/**
 * Tabs with two lines: a title (tab_item_text) and a value under it (tab_item_text_info). The tabs
 * are added by the caller and kept when a ViewPager is attached; tab and page follow each other.
 */
public class EnhanceTabLayout extends FrameLayout {
    private final TabLayout tabLayout;

    public EnhanceTabLayout(Context context) {
        this(context, null);
    }

    public EnhanceTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabLayout = new TabLayout(context);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        addView(tabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }

    /** Adds a tab showing title and, under it, info. */
    public void addTab(String title, String info) {
        LinearLayout custom = new LinearLayout(getContext());
        custom.setOrientation(LinearLayout.VERTICAL);
        custom.setGravity(Gravity.CENTER);
        TextView titleView = new TextView(getContext());
        titleView.setId(R.id.tab_item_text);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        titleView.setText(title);
        TextView infoView = new TextView(getContext());
        infoView.setId(R.id.tab_item_text_info);
        infoView.setGravity(Gravity.CENTER);
        infoView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        infoView.setTextColor(Color.GRAY);
        infoView.setText(info);
        custom.addView(titleView);
        custom.addView(infoView);
        tabLayout.addTab(tabLayout.newTab().setCustomView(custom));
    }

    /** Keeps the tabs added; a tap on a tab shows its page, a page change selects its tab. */
    public void setupWithViewPager(final ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }

    public void addOnTabSelectedListener(TabLayout.OnTabSelectedListener listener) {
        tabLayout.addOnTabSelectedListener(listener);
    }
}
