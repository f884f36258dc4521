/*
 * Reaches into the TabLayout's first child, the strip of tab views, and for each tab clears its
 * padding, sets equal left and right margins and sets its text size, larger for the selected tab.
 * Both public methods end in applyAll: the first posts it so it runs after the strip exists, and
 * the second runs it at once.
 */
package com.jh.supervisecom.util;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Tab helpers of the letter lists: tabs as wide as their text plus a margin, the selected tab's
 * text larger.
 */
public class ViewUtils {

    /** Sets each tab's margins (dp) and text sizes (sp) once the tab strip is laid out. */
    public static void setTabWidth(final TabLayout tabLayout, final int marginDp, final float normalSp,
                                   final float selectedSp) {
        // Posting waits for the layout pass, when the tabs exist and getSelectedTabPosition is
        // known; if it returns -1, every tab gets normalSp.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                int selected = tabLayout.getSelectedTabPosition();
                applyAll(tabLayout, marginDp, normalSp, selectedSp, selected);
            }
        });
    }

    /** Moves the larger text from the tab at lastPos to the tab at pos. */
    public static void setTabWidth(Context context, TabLayout tabLayout, int marginDp, float normalSp,
                                   float selectedSp, int pos, int lastPos) {
        // Every tab is redone with pos as the selected one, so the tab at lastPos falls back to
        // normalSp along with the rest.
        applyAll(tabLayout, marginDp, normalSp, selectedSp, pos);
    }

    private static void applyAll(TabLayout tabLayout, int marginDp, float normalSp, float selectedSp, int selected) {
        if (tabLayout.getChildCount() == 0 || !(tabLayout.getChildAt(0) instanceof LinearLayout)) {
            return;
        }
        LinearLayout strip = (LinearLayout) tabLayout.getChildAt(0);
        // Half the gap goes on each side: 20 dp at density 2 is 40 px, so 20 px left and right and
        // 40 px between two tabs. The cast comes before the halving, so 15 dp at density 1.5 gives
        // 22, then 11.
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, marginDp,
                tabLayout.getResources().getDisplayMetrics()) / 2;
        for (int i = 0; i < strip.getChildCount(); i++) {
            View tab = strip.getChildAt(i);
            // Zero padding makes each tab as wide as its content plus the margins.
            tab.setPadding(0, 0, 0, 0);
            ViewGroup.LayoutParams lp = tab.getLayoutParams();
            if (lp instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) lp;
                params.leftMargin = margin;
                params.rightMargin = margin;
                tab.setLayoutParams(params);
            }
            TextView text = findText(tab);
            if (text != null) {
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, i == selected ? selectedSp : normalSp);
            }
        }
        tabLayout.invalidate();
    }

    /**
     * Searches depth-first and returns the first TextView found, or null when there is none.
     */
    private static TextView findText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView t = findText(group.getChildAt(i));
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
