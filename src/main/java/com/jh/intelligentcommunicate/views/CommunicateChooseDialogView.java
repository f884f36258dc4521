/*
 * Lays out a white column padded down by offset, with a two-tab TabLayout over a FrameLayout that
 * takes the rest of the height. Each page fragment is made on its first selection and then kept in
 * the activity's support FragmentManager, only hidden or shown afterwards, so its state survives
 * switching tabs. show does nothing until init has set the activity.
 */
package com.jh.intelligentcommunicate.views;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.jh.intelligentcommunicate.fragments.CommunicateChoosePeopleFragment;
import com.jh.intelligentcommunicate.fragments.CommunicateChooseStoreFragment;

/**
 * The panel that slides over the receiver choice: a tab to choose stores by conditions and a tab
 * to choose groups of people. init() builds it once, below the given offset.
 */
public class CommunicateChooseDialogView extends LinearLayout {
    private FragmentActivity activity;
    private FrameLayout container;
    private Fragment storeFragment;
    private Fragment peopleFragment;

    public CommunicateChooseDialogView(Context context) {
        this(context, null);
    }

    public CommunicateChooseDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFFFFFFF);
        // Takes the touches itself, so taps on the panel do not reach the views underneath it.
        setClickable(true);
    }

    /** Builds the tabs and pages; offset is the height (px) left free above the panel. */
    public void init(FragmentActivity activity, int offset) {
        this.activity = activity;
        setPadding(0, offset, 0, 0);
        TabLayout tabs = new TabLayout(getContext());
        tabs.addTab(tabs.newTab().setText("选择门店"));
        tabs.addTab(tabs.newTab().setText("选择人员"));
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        container = new FrameLayout(getContext());
        // A generated id lets the fragment transactions target this container; View.generateViewId
        // needs API 17 or later.
        container.setId(View.generateViewId());
        // A height of 0 with weight 1 makes the container fill the space left below the tabs.
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 is the store tab and 1 the people tab, matching how show reads page.
                show(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Adding the first tab already selected it before the listener was attached, so the first
        // page is shown directly here.
        show(0);
    }

    /** Shows the store choice (0) or the people choice (any other value). */
    public void show(int page) {
        if (activity == null) {
            return;
        }
        // A single transaction hides the other page and adds or shows this one, so both pages
        // never show at once.
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        if (page == 0) {
            if (peopleFragment != null) {
                transaction.hide(peopleFragment);
            }
            // Made only once, then reused on later switches.
            if (storeFragment == null) {
                storeFragment = CommunicateChooseStoreFragment.getInstance();
                // the pages load lazily once marked visible
                storeFragment.setUserVisibleHint(true);
                transaction.add(container.getId(), storeFragment);
            } else {
                transaction.show(storeFragment);
            }
        } else {
            if (storeFragment != null) {
                transaction.hide(storeFragment);
            }
            if (peopleFragment == null) {
                peopleFragment = CommunicateChoosePeopleFragment.getInstance();
                peopleFragment.setUserVisibleHint(true);
                transaction.add(container.getId(), peopleFragment);
            } else {
                transaction.show(peopleFragment);
            }
        }
        // Commits even after the activity has saved its state; the change is then lost if the
        // activity is restored.
        transaction.commitAllowingStateLoss();
    }
}
