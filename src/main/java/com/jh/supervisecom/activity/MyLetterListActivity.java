/*
 * Shows the user's own letters in three tabs, one MyLetterListFragment for each status code, and
 * puts per-status counts from MyLetterListActivityPresent into the tab titles. fillData shows a
 * progress dialog and asks the presenter for the counts, and getUserTitleResSuccess rewrites the
 * titles. A reload starts either from a fragment through refreshData or from a
 * LetterDetailOperateEvent of type 1 on the event bus. Both paths set isRefresh, so the count
 * response that follows also makes every fragment reload. The activity stays registered on the bus
 * from onCreate until onDestroy.
 */
package com.jh.supervisecom.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.app.util.BaseToastV;
import com.jh.common.dialog.ProgressDialog;
import com.jh.eventControler.EventControler;
import com.jh.fragment.JHFragmentActivity;
import com.jh.supervisecom.R;
import com.jh.supervisecom.adapter.Fragment_pager;
import com.jh.supervisecom.entity.resp.GetUserTitleRes;
import com.jh.supervisecom.event.LetterDetailOperateEvent;
import com.jh.supervisecom.fragment.MyLetterListFragment;
import com.jh.supervisecom.presenter.MyLetterListActivityPresent;
import com.jh.supervisecom.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 类名：我的信件列表
 */
public class MyLetterListActivity extends JHFragmentActivity implements View.OnClickListener, MyLetterListActivityPresent.MyLetterListActivityViewCallBack, MyLetterListFragment.OnRefreshListener {
    private TabLayout tabLayout;
    private ViewPager v4_main_viewpager;
    private ImageView iv_return;
    private TextView tv_title;

    private ProgressDialog mProgressDialog;
    /**
     * Set by both refresh paths and never cleared here. After the first refresh, every later count
     * response also reloads all fragments.
     */
    private boolean isRefresh;

    private Fragment_pager fragment_pager;
    /**
     * titleLists and lists are parallel: index i holds the title and the fragment of tab i. The
     * same list objects are handed to the pager adapter.
     */
    private List<String> titleLists = new ArrayList<>();
    private List<Fragment> lists = new ArrayList<>();
    /**
     * Index of the previously selected tab, starting at 0. The width update uses it as the old
     * position.
     */
    private int lastPos;
    private MyLetterListActivityPresent present;

    public static void startActivity(Context context, String storeAppId, String storeId, String shopAppId) {
        Intent intent = new Intent(context, MyLetterListActivity.class);
        intent.putExtra("storeAppId", storeAppId);
        intent.putExtra("storeId", storeId);
        intent.putExtra("shopAppId", shopAppId);
        context.startActivity(intent);
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, MyLetterListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView so the inflated views use it,
        // including the design-library TabLayout, which needs an AppCompat theme.
        setTheme(R.style.Base_Theme_AppCompat_Light);
        super.onCreate(savedInstanceState);
        EventControler.getDefault().register(this);

        // initData uses the views found by initView and creates present, which fillData then
        // calls, so this order is required.
        setContentView(R.layout.activity_my_letter_list);
        initView();
        initData();
        initEvent();
        fillData();
    }

    private void initView() {
        iv_return = (ImageView) findViewById(R.id.iv_return);
        tv_title = (TextView) findViewById(R.id.tv_title);

        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        v4_main_viewpager = (ViewPager) findViewById(R.id.v4_main_viewpager);
        mProgressDialog = new ProgressDialog(this, getString(R.string.progress_is_loading), true);
    }

    private void initData() {
        present = new MyLetterListActivityPresent(this, this);
        tv_title.setText("我的监督");

        // Status codes 0, 1 and 4 go to tabs 0, 1 and 2. getUserTitleResSuccess maps the counts
        // back by the same codes.
        lists.add(MyLetterListFragment.newInstance("0", this));
        lists.add(MyLetterListFragment.newInstance("1", this));
        lists.add(MyLetterListFragment.newInstance("4", this));
        titleLists.add("未处理");
        titleLists.add("已处理");
        titleLists.add("已评价");

        fragment_pager = new Fragment_pager(getSupportFragmentManager(), titleLists, lists);
        v4_main_viewpager.setAdapter(fragment_pager);
        // The limit equals the tab count, so all three pages stay created instead of being torn
        // down when off screen.
        v4_main_viewpager.setOffscreenPageLimit(titleLists.size());
        tabLayout.setupWithViewPager(v4_main_viewpager);
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public synchronized void onTabSelected(TabLayout.Tab tab) {
                // Relies on the TabLayout's internal hierarchy: child 0 is the tab strip, and each
                // tab view holds its text at child 1. A different layout would break these casts.
                LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);
                LinearLayout mTabView = (LinearLayout) mTabStrip.getChildAt(tab.getPosition());
                TextView mTextView = (TextView) mTabView.getChildAt(1);
                mTextView.setTextAppearance(MyLetterListActivity.this, R.style.TabLayoutTextSize);
                int pos = tab.getPosition();
                // Widths are recomputed only when the position really changes. For example, moving
                // from tab 0 to tab 2 passes pos 2 and lastPos 0.
                if (lastPos != pos) {
                    ViewUtils.setTabWidth(MyLetterListActivity.this, tabLayout, 22, 14f,
                            16f, pos, lastPos);
                }
                lastPos = pos;
            }

            @Override
            public synchronized void onTabUnselected(TabLayout.Tab tab) {
                LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);
                LinearLayout mTabView = (LinearLayout) mTabStrip.getChildAt(tab.getPosition());
                TextView mTextView = (TextView) mTabView.getChildAt(1);
                mTextView.setTextAppearance(MyLetterListActivity.this, R.style.TabLayoutTextSize_two);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // First width pass after the tabs exist. The count response repeats it because the titles
        // then change length.
        ViewUtils.setTabWidth(tabLayout, 22, 14f, 16f);
    }

    private void initEvent() {
        iv_return.setOnClickListener(this);
    }

    private void fillData() {
        // The dialog is dismissed only in getUserTitleResFail and hideProgress.
        mProgressDialog.show();
        present.getUserTitle();//GetUserTitle
    }

    /**
     * 评价列表刷新处理事件
     */
    public void onEventMainThread(LetterDetailOperateEvent even) {
        // Type 1 is what LetterEvaluateActivity posts after a successful comment; other types are
        // ignored.
        if (1 == even.getType()) {//提交成功
            BaseToastV.getInstance(this).showToastShort("提交成功");
            isRefresh=true;
            fillData();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_return) {
            finish();
        }
    }

    @Override
    public void getUserTitleResSuccess(GetUserTitleRes obj) {
        // A null or empty response keeps the plain titles. Each entry updates the tab for its
        // code: type 1 with text 5 sets tab 1 to its title followed by (5). Unknown codes are
        // skipped, and a repeated code overwrites the earlier one.
        if (obj != null && obj.getData() != null && obj.getData().size() > 0) {
            for (GetUserTitleRes.DataBean dataBean : obj.getData()) {
                if ("0".equals(dataBean.getType())) {
                    titleLists.set(0, "未处理(" + dataBean.getText() + ")");
                } else if ("1".equals(dataBean.getType())) {
                    titleLists.set(1, "已处理(" + dataBean.getText() + ")");
                } else if ("4".equals(dataBean.getType())) {
                    titleLists.set(2, "已评价(" + dataBean.getText() + ")");
                }
            }
        }
        ViewUtils.setTabWidth(tabLayout, 22, 14f, 16f);
        // getTabAt assumes the TabLayout has one tab per title.
        for (int i = 0; i < titleLists.size(); i++) {
            tabLayout.getTabAt(i).setText(titleLists.get(i));
        }
        // On the first load isRefresh is false, so the fragments are not reloaded here. The cast
        // requires every entry in lists to be a MyLetterListFragment.
        if(isRefresh){
            for (Fragment fragment:lists){
                ((MyLetterListFragment)fragment).fillData();
            }
        }

    }

    @Override
    public void getUserTitleResFail(String msg) {
        // Only the dialog is closed; the titles stay as they were and msg is not shown.
        mProgressDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so events stop reaching a destroyed activity.
        EventControler.getDefault().unregister(this);
    }

    @Override
    public void refreshData() {
        // This listener was handed to each fragment in newInstance. The flag makes the coming
        // count response reload all three lists.
        isRefresh=true;
        fillData();
    }

    @Override
    public void hideProgress() {
        mProgressDialog.dismiss();
    }
}
