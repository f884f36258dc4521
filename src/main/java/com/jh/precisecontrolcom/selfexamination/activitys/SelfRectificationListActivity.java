/*
 * Shows the rectification list of one store, whose id comes from the "storeId" extra. It hosts one
 * SelfRectificationStateFragment in content_container and filters it through two drop-down bars,
 * source and state. Picking a condition in the shared popup updates that bar's label, passes the
 * condition id to the fragment, resets paging to 1 and reloads. The activity registers with
 * EventControler in onCreate and unregisters in onDestroy. While registered, events of reorganize
 * type 6 or 8 reload the fragment, and so does any RESULT_OK return. initListener builds a
 * four-tab pager variant whose page changes also reload that same fragment.
 */
package com.jh.precisecontrolcom.selfexamination.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.eventControler.EventControler;
import com.jh.precisecontrolcom.patrol.activitys.PatrolBasetTitleFragmentActivity;
import com.jh.precisecontrolcom.patrol.activitys.PatrolStartReformListActivity;
import com.jh.precisecontrolcom.patrol.utils.ViewUtils;
import com.jh.precisecontrolcom.selfexamination.adapter.TabViewPagerAdapter;
import com.jh.precisecontrolcom.selfexamination.fragments.SelfRectificationStateFragment;
import com.jh.precisecontrolcom.selfexamination.model.BaseConditionBean;
import com.jh.precisecontrolcom.selfexamination.model.SelfExamineImgEvent;
import com.jh.precisecontrolcom.selfexamination.utils.DeviceUtils;
import com.jh.precisecontrolcom.selfexamination.utils.SelfRectificationUtil;
import com.jh.precisecontrolcom.selfexamination.view.SelfRectificationPopu;

import java.util.ArrayList;
import java.util.List;

/**
 * 整改列表
 */
public class SelfRectificationListActivity extends PatrolBasetTitleFragmentActivity
        implements View.OnClickListener {

    /**
     * Looked up in initView; tabs and pages are added to them only by initListener and
     * initFragmentAndViewPager.
     */
    private TabLayout tablayout_holder;
    private ViewPager reform_vp;
    /**
     * Filled in matching order: four titles here and four fragments below, positions 0 to 3.
     */
    private List<String> tabs = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private TabViewPagerAdapter mAdapter;

    private LinearLayout sourceContaienr;
    private LinearLayout stateContaienr;
    private TextView sourceView;
    private TextView stateView;
    private View lineView;
    /**
     * Created on the first showPopu call and reused for both condition lists.
     */
    private SelfRectificationPopu selfRectificationPopu;
    /**
     * Every reload path goes through getNowFragment, which always returns this instance.
     */
    private SelfRectificationStateFragment stateFragment;
    /**
     * While a list is null or empty, taps on its bar do nothing.
     */
    private List<BaseConditionBean> conditionSources;
    private List<BaseConditionBean> conditionStates;
    /**
     * Overwritten in onCreate by the extra, which is null if the caller passed none; the checks
     * below use TextUtils.isEmpty, which covers both cases.
     */
    private String storeId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so that the inflated layout resolves its
        // attributes against it.
        setTheme(R.style.JH_Base_Theme_AppCompat);
        // Paired with unregister in onDestroy; onEventMainThread receives SelfExamineImgEvent
        // while registered.
        EventControler.getDefault().register(this);
        setContentView(R.layout.activity_rectification_self_manager);
        getSysNum(this);
        // Read before initView, because initView puts storeId into the fragment's arguments.
        this.storeId = getIntent().getStringExtra("storeId");
        initView();
        // Loaded after initView; they are read only when a bar is tapped.
        conditionStates = SelfRectificationUtil.getConditionState(this);
        conditionSources = SelfRectificationUtil.getConditionSource(this);
    }

    /**
     * Uses plain startActivity, so this screen returns no result to the caller.
     */
    public static void startSelfRectificationListActivity(Context mContext, String storeId) {
        Intent tent = new Intent(mContext, SelfRectificationListActivity.class);
        tent.putExtra("storeId", storeId);
        mContext.startActivity(tent);
    }

    private void initView() {

        tablayout_holder = (TabLayout) findViewById(R.id.reform_tb);
        reform_vp = (ViewPager) findViewById(R.id.reform_vp);
        initTitle(true, false, "整改", 0, R.drawable.icon_inspect_self_fanhui, R.drawable.self_rectification_reform);

        backImage.setOnClickListener(this);
        patrol_title_rightimg.setOnClickListener(this);

        self_base_title.setBackgroundColor(ContextCompat.getColor(this,R.color.self_inspect_FCFCFC));

        sourceContaienr = (LinearLayout) findViewById(R.id.source_contaienr);
        stateContaienr = (LinearLayout) findViewById(R.id.state_contaienr);
        sourceView = (TextView) findViewById(R.id.source_view);
        stateView = (TextView) findViewById(R.id.state_view);
        lineView = findViewById(R.id.condition_line_view);
        sourceContaienr.setOnClickListener(this);
        stateContaienr.setOnClickListener(this);

        // The fragment starts with flag "0", the given store and an empty source; the popup later
        // replaces the flag and source through setters.
        stateFragment = new SelfRectificationStateFragment();
        Bundle bundle = new Bundle();
        bundle.putString("fragmentFlag", "0");
        bundle.putString("storeId", storeId);
        bundle.putString("source", "");
        stateFragment.setArguments(bundle);
        // commit() is asynchronous, so the fragment is attached when the transaction executes, not
        // on this line.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.content_container, stateFragment).commit(); //添加
    }


    /**
     * Adds four tabs and styles the selected label, then builds the pager. The tab order matches
     * the page indexes 0–3 created in initFragmentAndViewPager.
     */
    private void initListener() {
        tabs.add("全部整改");

        tabs.add("已整改");

        tabs.add("已超期");


        tabs.add("待整改");


        for (String tabtitle : tabs) {
            tablayout_holder.addTab(tablayout_holder.newTab().setText(tabtitle));
        }

        tablayout_holder.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public synchronized void onTabSelected(TabLayout.Tab tab) {
                // Reaches the label through TabLayout's internal view tree. The casts assume child
                // 0 is the tab strip, each tab is a LinearLayout, and its child 1 is the TextView.
                LinearLayout tabLayout = ((LinearLayout) tablayout_holder.getChildAt(0));
                LinearLayout tabView = (LinearLayout) tabLayout.getChildAt(tab.getPosition());
                TextView txt_title = (TextView) tabView.getChildAt(1);

                // setTextSize(float) uses sp: 16 for the selected tab and 14 for unselected ones.
                txt_title.setTextSize(16);

                txt_title.setTextAppearance(SelfRectificationListActivity.this, R.style.TabLayoutTextStyle);
                txt_title.setTextAppearance(SelfRectificationListActivity.this, 0);
            }

            @Override
            public synchronized void onTabUnselected(TabLayout.Tab tab) {
                LinearLayout tabLayout = ((LinearLayout) tablayout_holder.getChildAt(0));
                LinearLayout tabView = (LinearLayout) tabLayout.getChildAt(tab.getPosition());
                TextView txt_title = (TextView) tabView.getChildAt(1);

                txt_title.setTextSize(14);

                txt_title.setTextAppearance(SelfRectificationListActivity.this, R.style.TabLayoutTextStyle);
                txt_title.setTextAppearance(SelfRectificationListActivity.this, 0);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                LinearLayout tabLayout = ((LinearLayout) tablayout_holder.getChildAt(0));
                LinearLayout tabView = (LinearLayout) tabLayout.getChildAt(tab.getPosition());
                TextView txt_title = (TextView) tabView.getChildAt(1);
                txt_title.setTextSize(16);

                txt_title.setTextAppearance(SelfRectificationListActivity.this, R.style.TabLayoutTextStyle);
                txt_title.setTextAppearance(SelfRectificationListActivity.this, 0);

            }
        });

        ViewUtils.setTabWidth(tablayout_holder, 25, 14, 16);

        initFragmentAndViewPager();


    }

    public void initFragmentAndViewPager() {
        // Pages are created in the same order as the titles: all, rectified, overdue, pending.
        fragments.add(SelfRectificationStateFragment.getInstance(0, true, storeId));
        fragments.add(SelfRectificationStateFragment.getInstance(1, true, storeId));
        fragments.add(SelfRectificationStateFragment.getInstance(2, true, storeId));

        fragments.add(SelfRectificationStateFragment.getInstance(3, true, storeId));

        mAdapter = new TabViewPagerAdapter(getSupportFragmentManager(), tabs, fragments);
        reform_vp.setAdapter(mAdapter);
        reform_vp.setCurrentItem(0);
        tablayout_holder.setupWithViewPager(reform_vp);
        tablayout_holder.setTabsFromPagerAdapter(mAdapter);
        //添加滚动监听器
        reform_vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                System.out.print(position);
            }

            @Override
            public void onPageSelected(int position) {

                // Reloads the single stateFragment from getNowFragment, not the pager page at
                // position, then syncs the tab selection.
                if (getNowFragment() != null) {

                    getNowFragment().loadData(true, false);

                    selectTable(position);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                System.out.print(state);
            }
        });
        //选中第一个
        selectTable(0);

    }


    /**
     * The bounds check keeps getTabAt from returning null; with 4 tabs, position 4 is ignored.
     */
    private void selectTable(int position) {
        if (position < tablayout_holder.getTabCount()) {
            tablayout_holder.getTabAt(position).select();
        }
    }


    private SelfRectificationStateFragment getNowFragment() {
        return stateFragment;
    }

    /**
     * Only reorganize types 6 and 8 trigger a reload; other event types are ignored.
     */
    public void
    onEventMainThread(SelfExamineImgEvent examineImgEvent) {
        if (examineImgEvent.getReorganizeType() == 8
                || examineImgEvent.getReorganizeType() == 6) {
            if (getNowFragment() != null) {

                getNowFragment().loadData(true, false);

            }
        }

    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id. Cancel finishes; the right image opens the store's reform list
        // only when a store id is present. Each bar stays marked selected and opens the popup with
        // its own list until a pick or dismiss clears it.
        int i = v.getId();
        if (i == R.id.patrol_title_cancel) {
            finish();

        } else if (i == R.id.patrol_title_rightimg) {
            if (!TextUtils.isEmpty(storeId)) {
                PatrolStartReformListActivity.turnToPatrolStoreReformListActivity(this, storeId);
            }
        } else if (i == R.id.source_contaienr) {
            if (conditionSources != null && conditionSources.size() > 0) {
                sourceContaienr.setSelected(true);
                showPopu(this, conditionSources);
            }
        } else if (i == R.id.state_contaienr) {
            if (conditionStates != null && conditionStates.size() > 0) {
                stateContaienr.setSelected(true);
                showPopu(this, conditionStates);

            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventControler.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any launched screen that returns RESULT_OK triggers a reload, whatever the requestCode.
        if (resultCode == Activity.RESULT_OK) {

            if (getNowFragment() != null) {

                getNowFragment().loadData(true, false);

            }
        }
    }


    /**
     * The popup and its listener are created once, with the first context; later calls only swap
     * the data. The listener treats a bean typed "source_condition" as a source pick and any other
     * type as a state pick.
     */
    private void showPopu(Context context, List<BaseConditionBean> data) {
        if (selfRectificationPopu == null) {
            selfRectificationPopu = new SelfRectificationPopu(context, new SelfRectificationPopu.IListener() {
                @Override
                public void onItemClicked(BaseConditionBean baseConditionBean) {
                    if ("source_condition".equals(baseConditionBean.getType())) {
                        sourceContaienr.setSelected(false);
                        sourceView.setText(baseConditionBean.getTitle());
                        stateFragment.setSource(baseConditionBean.getId());
                    } else {
                        stateContaienr.setSelected(false);
                        stateView.setText(baseConditionBean.getTitle());
                        stateFragment.setmFragmetnFlag(baseConditionBean.getId());
                    }
                    // Every pick restarts paging at 1 before reloading.
                    stateFragment.setPagerIndex(1);
                    stateFragment.loadData(true, false);
                }

                @Override
                public void dismiss() {
                    // Dismissal clears both bars, whichever one opened the popup.
                    sourceContaienr.setSelected(false);
                    stateContaienr.setSelected(false);
                }
            });
        }

        // Only the source bar's vertical screen position is used, for both bars. For example, if
        // y0 is 300 and dip2px(41) returns 123, show receives 423.
        int[] mLocations = new int[2];
        sourceContaienr.getLocationOnScreen(mLocations);

        int x0 = mLocations[0];
        int y0 = mLocations[1];
        int statusBarHalf = DeviceUtils.getStatusBar(context) / 2;
        DeviceUtils.dip2px(context, 40);
        selfRectificationPopu.setData(data);
        selfRectificationPopu.show(lineView, DeviceUtils.dip2px(context, 41) + y0);
    }
}
