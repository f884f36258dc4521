/*
 * Hosts three tab fragments in one container and switches between them from a bottom bar. onCreate
 * applies the theme and layout, binds the views, and then runs initFragment, which discards
 * fragments restored into the container and shows the task query fragment; initEvents then wires
 * the tab clicks and a role callback. showFragment hides the current fragment and adds or shows
 * the target, using lastPosition for the slide direction, while onClick pairs each switch with
 * setStyle to recolour the tabs. Window focus changes are forwarded to the current fragment when
 * it implements IOnFocusListenable.
 */
package com.jh.precisecontrolcom.patrolnew.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.fragment.JHFragmentActivity;
import com.jh.precisecontrolcom.patrolnew.fragment.TaskManagerFragment;
import com.jh.precisecontrolcom.patrolnew.fragment.TaskQueryManagerFragment;
import com.jh.precisecontrolcom.patrolnew.interfaces.IOnFocusListenable;
import com.jh.precisecontrolcom.selfexamination.fragments.SelfExamineManagerFragment;

public class PatrolTaskManagerActivity extends JHFragmentActivity implements View.OnClickListener{

    private LinearLayout patrol_ll_one;
    private LinearLayout patrol_ll_two;
    private LinearLayout rectificationManagementTab;
    private LinearLayout patrol_ll_bottom;
    private TextView patrol_tv_one;
    private TextView patrol_tv_two;
    private TextView rectificationManagementTitle;
    private ImageView patrol_iv_one;
    private ImageView patrol_iv_two;
    private ImageView rectificationManagementLogo;



    private TaskQueryManagerFragment taskQueryManagerFragment;
    private SelfExamineManagerFragment mSelfExamineManager;
    private TaskManagerFragment taskManagerFragment;


    /**
     * Support fragment manager, set in initFragment; every transaction in showFragment goes
     * through it.
     */
    private FragmentManager manager;
    /**
     * 当前Fragment
     */
    private Fragment currentFragment;
    /**
     * 上次点击的位置，用于判断切换动画方向及避免重复切换
     */
    private int lastPosition = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView so the layout is inflated with this theme.
        setTheme(R.style.JH_Base_Theme_AppCompat);
        setContentView(R.layout.patrol_activity_task_manager);

        initViews();
        initFragment();
        initEvents();
    }

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, PatrolTaskManagerActivity.class));
    }

    private void initViews() {

        patrol_ll_one = findViewById(R.id.patrol_ll_one);
        patrol_ll_two = findViewById(R.id.patrol_ll_two);
        rectificationManagementTab = findViewById(R.id.rectification_management_tab);
        patrol_ll_bottom = findViewById(R.id.patrol_ll_bottom);



        patrol_tv_one = findViewById(R.id.patrol_tv_one);
        patrol_tv_two = findViewById(R.id.patrol_tv_two);
        rectificationManagementTitle = findViewById(R.id.rectification_management_title);

        patrol_iv_one = findViewById(R.id.patrol_iv_one);
        patrol_iv_two = findViewById(R.id.patrol_iv_two);
        rectificationManagementLogo = findViewById(R.id.rectification_management_logo);

    }

    private void initFragment() {
        manager = getSupportFragmentManager();
        // Drop fragments restored into the container so only the instances created below exist.
        if (manager.getFragments() != null) {
            FragmentTransaction restoredFt = manager.beginTransaction();
            for (Fragment restored : manager.getFragments()) {
                if (restored != null && restored.getId() == R.id.patrol_fl_container) {
                    restoredFt.remove(restored);
                }
            }
            // Removal is committed in its own transaction, before the new fragment instances are
            // added.
            restoredFt.commit();
        }
        taskQueryManagerFragment = new TaskQueryManagerFragment();
        taskManagerFragment = new TaskManagerFragment();
        mSelfExamineManager = new SelfExamineManagerFragment();
        // Passing -1 skips the animation and leaves lastPosition at -1. As a result, the first tap
        // on tab one does not match its position 0, so it re-shows this fragment and slides it in
        // from the right.
        showFragment(taskQueryManagerFragment, lastPosition);
    }

    private void initEvents() {
        patrol_ll_one.setOnClickListener(this);
        patrol_ll_two.setOnClickListener(this);
        rectificationManagementTab.setOnClickListener(this);

        // Once the query fragment reports a role, the bottom bar appears. The task manager tab is
        // shown only for role "1" or "2", and the self-examine fragment gets handleType "4" and
        // isShowPatrol false. A null roleCode would throw at equals.
        taskQueryManagerFragment.setOnStateChangeListener(new TaskQueryManagerFragment.OnOnStateChangeListener() {
            @Override
            public void setButtonByRoleCode(String roleCode) {
                patrol_ll_bottom.setVisibility(View.VISIBLE);
                Bundle bundle = new Bundle();
                if (roleCode.equals("1") || roleCode.equals("2")){
                    patrol_ll_two.setVisibility(View.VISIBLE);
                } else {
                    patrol_ll_two.setVisibility(View.GONE);
                }
                if (mSelfExamineManager != null) {
                    bundle.putString("handleType", "4");
                    bundle.putBoolean("isShowPatrol",false);
                    mSelfExamineManager.setArguments(bundle);
                }
            }
        });
    }


    /**
     * 切换Fragment
     *
     * @param fragment
     * @param currentPosition 当前Fragment的下标
     */
    private void showFragment(Fragment fragment, int currentPosition) {
        // Slide direction comes from comparing positions: going from 0 to 2 uses
        // right-in/left-out, and going from 2 to 1 uses left-in/right-out.
        FragmentTransaction ft = manager.beginTransaction();
        //首次显示时不设置切换动画
        if (currentPosition != -1) {
            if (currentPosition > lastPosition) {//从右到左的切换
                ft.setCustomAnimations(R.anim.patrol_tab_rigth_in, R.anim.patrol_tab_left_out);
            } else {//从左到右的切换
                ft.setCustomAnimations(R.anim.patrol_tab_left_in, R.anim.patrol_tab_rigth_out);
            }
        }
        // Recorded before the commit so that onClick's same-tab checks and the next direction
        // comparison see the new tab.
        lastPosition = currentPosition;
        if (currentFragment != null) {
            // Fragments are hidden rather than removed, so each tab keeps its state between
            // switches.
            ft.hide(currentFragment);
        }
        currentFragment = fragment;
        //判断Fragment是否已经添加过了
        if (!fragment.isAdded()) {
            ft.add(R.id.patrol_fl_container, fragment).show(fragment).commit();
        } else {
            ft.show(fragment).commit();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Only the visible fragment receives focus changes; hidden tabs do not.
        if(currentFragment instanceof IOnFocusListenable){
            ((IOnFocusListenable) currentFragment).onWindowFocusChanged(hasFocus);
        }
    }
    @Override
    public void onClick(View v) {

        int id = v.getId();

        // Tab positions are 0 for tab one, 1 for rectification and 2 for task manager; this order
        // sets the slide direction. Tapping the current tab returns early, so no transaction runs.
        if (id == R.id.patrol_ll_one) {
            if (lastPosition == 0) {
                return;
            }
            showFragment(taskQueryManagerFragment, 0);
            setStyle(true, false, false);
        } else if (id == R.id.rectification_management_tab) {
            if (lastPosition == 1) {
                return;
            }
            showFragment(mSelfExamineManager, 1);
            setStyle(false, true, false);
        } else if (id == R.id.patrol_ll_two) {
            if (lastPosition == 2) {
                return;
            }
            showFragment(taskManagerFragment, 2);
            setStyle(false, false, true);
        }
    }

    /**
     * Exactly one flag is true in every call from onClick. The selected tab gets its check icon
     * and green #2CD773 text, and the others get their normal icon and #5E637B text.
     */
    private void setStyle(boolean myTaskSelected, boolean rectificationSelected, boolean taskManagerSelected) {
        if (myTaskSelected) {
            patrol_iv_one.setImageResource(R.drawable.patrol_my_task_check);
            patrol_tv_one.setTextColor(Color.parseColor("#2CD773"));
        } else {
            patrol_iv_one.setImageResource(R.drawable.patrol_my_task_normal);
            patrol_tv_one.setTextColor(Color.parseColor("#5E637B"));
        }

        if (rectificationSelected) {
            rectificationManagementLogo.setImageResource(R.drawable.ic_selfexamine_update_manager_select);
            rectificationManagementTitle.setTextColor(Color.parseColor("#2CD773"));
        } else {
            rectificationManagementLogo.setImageResource(R.drawable.ic_selfexamine_update_manager);
            rectificationManagementTitle.setTextColor(Color.parseColor("#5E637B"));
        }

        if (taskManagerSelected) {
            patrol_iv_two.setImageResource(R.drawable.patrol_task_manager_check);
            patrol_tv_two.setTextColor(Color.parseColor("#2CD773"));
        } else {
            patrol_iv_two.setImageResource(R.drawable.patrol_task_manager_normal);
            patrol_tv_two.setTextColor(Color.parseColor("#5E637B"));
        }
    }
}
