/*
 * Restyles the tabs of a TabLayout in two ways: a full pass over every tab, or an update of just
 * the previously and newly selected tabs. Both entries find the tab strip as the TabLayout's first
 * child view and then run styleTab on each affected tab. styleTab replaces the tab's horizontal
 * padding with a computed margin and sets the text size of the first TextView found inside the
 * tab.
 */
package com.jh.precisecontrolcom.patrol.utils;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Tab styling of the check-list screens: every tab gets the same side margin (dp) and its title
 * the normal text size (sp); the selected tab's title is shown in the larger size.
 */
public class ViewUtils {

    /** Styles all tabs; the tab selected now gets the larger size. */
    public static void setTabWidth(final TabLayout tabLayout, final int marginDp, final int normalSp,
                                   final int selectedSp) {
        // Posted so that it runs after the current UI work, when tabs added in the same pass
        // already exist as child views of the strip.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup strip = tabStrip(tabLayout);
                if (strip == null) {
                    return;
                }
                // Is -1 when no tab is selected, in which case every tab gets normalSp.
                int selected = tabLayout.getSelectedTabPosition();
                for (int i = 0; i < strip.getChildCount(); i++) {
                    styleTab(tabLayout.getContext(), strip.getChildAt(i), marginDp, i == selected ? selectedSp : normalSp);
                }
            }
        });
    }

    /** Moves the larger size from the tab at lastPos to the tab at newPos. */
    public static void setTabWidth(Context context, TabLayout tabLayout, int marginDp, int normalSp, int selectedSp,
                                   int newPos, int lastPos) {
        ViewGroup strip = tabStrip(tabLayout);
        if (strip == null) {
            return;
        }
        // The bounds checks let callers pass -1 or a stale position (for example lastPos on the
        // first selection), which is then simply skipped.
        if (lastPos >= 0 && lastPos < strip.getChildCount()) {
            styleTab(context, strip.getChildAt(lastPos), marginDp, normalSp);
        }
        if (newPos >= 0 && newPos < strip.getChildCount()) {
            styleTab(context, strip.getChildAt(newPos), marginDp, selectedSp);
        }
    }

    private static ViewGroup tabStrip(TabLayout tabLayout) {
        // Returns null when the layout is missing, has no children, or its first child is not a
        // ViewGroup, and both callers then do nothing.
        if (tabLayout == null || tabLayout.getChildCount() == 0 || !(tabLayout.getChildAt(0) instanceof ViewGroup)) {
            return null;
        }
        return (ViewGroup) tabLayout.getChildAt(0);
    }

    private static void styleTab(Context context, View tab, int marginDp, int sp) {
        // Each side gets half of marginDp, converted to pixels and rounded, so two neighbouring
        // tabs are marginDp apart. For example, 20 dp at density 3 gives 20*3/2+0.5 = 30.5, which
        // becomes 30 px per side.
        int margin = (int) (marginDp * context.getResources().getDisplayMetrics().density / 2f + 0.5f);
        // Horizontal padding is cleared so that only the margin sets the spacing, while the
        // vertical padding is kept.
        tab.setPadding(0, tab.getPaddingTop(), 0, tab.getPaddingBottom());
        // The margin is applied only when the tab sits in LinearLayout params, and any other tab
        // keeps its spacing.
        if (tab.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tab.getLayoutParams();
            lp.leftMargin = margin;
            lp.rightMargin = margin;
            tab.setLayoutParams(lp);
        }
        TextView title = findText(tab);
        if (title != null) {
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        }
        tab.invalidate();
    }

    private static TextView findText(View view) {
        // A depth-first search that returns the first TextView found. A tab without one keeps its
        // text size.
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = findText(g.getChildAt(i));
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
