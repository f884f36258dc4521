/*
 * Shows letters for one store, chosen by the storeId extra, in three tabs of
 * UserLetterListFragmentNew for status codes 0, 2 and 1. Per-status counts from
 * UserLetterListActivityPresent go into the tab titles. fillData passes the store id to the
 * presenter and requests the counts, and getStoreTitleSuccess writes them into titleLists and the
 * tabs. A fragment's refreshData call or a LetterDetailOperateEvent of type 0 sets isRefresh, so
 * the next count response also makes every fragment reload. A header image opens
 * UserLetterTigActivity.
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
import com.jh.supervisecom.entity.resp.GetStoreTitleRes;
import com.jh.supervisecom.event.LetterDetailOperateEvent;
import com.jh.supervisecom.fragment.UserLetterListFragmentNew;
import com.jh.supervisecom.presenter.UserLetterListActivityPresent;
import com.jh.supervisecom.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 网友意见收件箱列表
 */
public class UserLetterListActivityNew extends JHFragmentActivity implements View.OnClickListener,
        UserLetterListActivityPresent.UserLetterListActivityViewCallBack, UserLetterListFragmentNew.OnRefreshListener {
    private TabLayout tabLayout;
    private ViewPager v4_main_viewpager;
    private ImageView iv_return, iv_zhanwei;
    private TextView tv_title;

    private ProgressDialog mProgressDialog;
    /**
     * Set by both refresh paths and never cleared here, so after the first refresh every later
     * count response reloads all fragments.
     */
    private boolean isRefresh;

    private Fragment_pager fragment_pager;
    /**
     * Parallel lists: index i is the title and fragment of tab i, and the same objects go to the
     * pager adapter.
     */
    private List<String> titleLists = new ArrayList<>();
    private List<Fragment> lists = new ArrayList<>();
    private int lastPos;
    private UserLetterListActivityPresent present;
    /**
     * Read from the intent in initData. It is null if the extra is absent, and it is passed as-is
     * to every fragment and to the presenter.
     */
    private String storeId;

    public static void startActivity(Context context, String storeAppId, String storeId, String shopAppId) {
        Intent intent = new Intent(context, UserLetterListActivityNew.class);
        intent.putExtra("storeAppId", storeAppId);
        intent.putExtra("storeId", storeId);
        intent.putExtra("shopAppId", shopAppId);
        context.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so the inflated TabLayout, which needs an
        // AppCompat theme, picks it up.
        setTheme(R.style.Base_Theme_AppCompat_Light);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_letter_list);
        // The registration lasts until onDestroy unregisters it.
        EventControler.getDefault().register(this);

        initView();
        initData();
        initEvent();
        fillData();
    }

    private void initView() {
        iv_return = (ImageView) findViewById(R.id.iv_return);
        tv_title = (TextView) findViewById(R.id.tv_title);
        iv_zhanwei = (ImageView) findViewById(R.id.iv_zhanwei);

        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        v4_main_viewpager = (ViewPager) findViewById(R.id.v4_main_viewpager);
        mProgressDialog = new ProgressDialog(this, getString(R.string.progress_is_loading), true);
    }

    private void initData() {
        storeId = getIntent().getStringExtra("storeId");
        present = new UserLetterListActivityPresent(this, this);

        tv_title.setText("公众监督");
        // The image is made visible here, and initEvent wires it to open UserLetterTigActivity.
        iv_zhanwei.setVisibility(View.VISIBLE);
        iv_zhanwei.setImageResource(R.drawable.user_letter_tig);


        // Tab order differs from code order: code 2 is the middle tab and code 1 the last.
        // getStoreTitleSuccess must map codes to these same indexes.
        lists.add(UserLetterListFragmentNew.newInstance("0", storeId, this));//未处理
        lists.add(UserLetterListFragmentNew.newInstance("2", storeId, this));//超期未查
        lists.add(UserLetterListFragmentNew.newInstance("1", storeId, this));//已处理
        titleLists.add("未处理");
        titleLists.add("超期未查");
        titleLists.add("已处理");

        fragment_pager = new Fragment_pager(getSupportFragmentManager(), titleLists, lists);
        v4_main_viewpager.setAdapter(fragment_pager);
        // Keeps all three pages created while they are off screen.
        v4_main_viewpager.setOffscreenPageLimit(titleLists.size());
        tabLayout.setupWithViewPager(v4_main_viewpager);
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public synchronized void onTabSelected(TabLayout.Tab tab) {
                // Relies on the TabLayout's internal hierarchy: child 0 is the tab strip, and the
                // text sits at child 1 of each tab view.
                LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);
                LinearLayout mTabView = (LinearLayout) mTabStrip.getChildAt(tab.getPosition());
                TextView mTextView = (TextView) mTabView.getChildAt(1);
                mTextView.setTextAppearance(UserLetterListActivityNew.this, R.style.TabLayoutTextSize);
            }

            @Override
            public synchronized void onTabUnselected(TabLayout.Tab tab) {
                LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);
                LinearLayout mTabView = (LinearLayout) mTabStrip.getChildAt(tab.getPosition());
                TextView mTextView = (TextView) mTabView.getChildAt(1);
                mTextView.setTextAppearance(UserLetterListActivityNew.this, R.style.TabLayoutTextSize_two);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // lastPos is never assigned in this class, so it stays 0. The width update
                // therefore runs only when a tab other than the first is reselected.
                int pos = tab.getPosition();
                if (lastPos != pos) {
                    ViewUtils.setTabWidth(UserLetterListActivityNew.this, tabLayout, 22, 14f,
                            16f, pos, lastPos);
                }
            }
        });
        // First width pass; getStoreTitleSuccess repeats it once the titles carry counts.
        ViewUtils.setTabWidth(tabLayout, 22, 14f, 16f);
    }
    private void initEvent() {
        iv_return.setOnClickListener(this);
        iv_zhanwei.setOnClickListener(this);
    }

    private void fillData() {
        mProgressDialog.show();
        // The store id must be set before GetStoreTitle so the request targets this store. The
        // dialog is dismissed only in getStoreTitleFail and hideProgress.
        present.setStoreId(storeId);
        present.GetStoreTitle();
    }

    //----------------------------------刷新处理
    /**
     * 评价列表刷新处理事件
     */
    public void onEventMainThread(LetterDetailOperateEvent even) {
        // Only type 0 triggers a reload here. The type 1 that LetterEvaluateActivity posts is
        // ignored by this screen.
        if (even.getType() == 0) {
            BaseToastV.getInstance(this).showToastShort("提交成功");
            isRefresh = true;
            fillData();
        }
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_return) {
            finish();
        } else if (view.getId() == R.id.iv_zhanwei) {
            UserLetterTigActivity.startActivity(this);
        }
    }

    @Override
    public void getStoreTitleSuccess(GetStoreTitleRes obj) {
        // A null or empty response keeps the plain titles. Type 2 with text 3 sets index 1, the
        // overdue tab, to its title followed by (3), while type 1 goes to index 2. Unknown codes
        // are skipped, and a repeated code overwrites the earlier one.
        if (obj != null && obj.getData() != null && obj.getData().size() > 0) {
            for (GetStoreTitleRes.DataBean dataBean : obj.getData()) {
                if ("0".equals(dataBean.getType())) {
                    titleLists.set(0, "未处理(" + dataBean.getText() + ")");
                } else if ("1".equals(dataBean.getType())) {
                    titleLists.set(2, "已处理(" + dataBean.getText() + ")");
                } else if ("2".equals(dataBean.getType())) {
                    titleLists.set(1, "超期未查(" + dataBean.getText() + ")");
                }
            }
        }
        ViewUtils.setTabWidth(tabLayout, 22, 14f, 16f);
        for (int i = 0; i < titleLists.size(); i++) {
            // Assumes the TabLayout has one tab per title.
            tabLayout.getTabAt(i).setText(titleLists.get(i));
        }
        // False on the first load, so the fragments load themselves. The cast requires every entry
        // to be a UserLetterListFragmentNew.
        if (isRefresh) {
            for (Fragment fragment:lists){
                ((UserLetterListFragmentNew)fragment).fillData();
            }
        }
    }

    @Override
    public void getStoreTitleFail(String msg) {
        // Only the dialog is closed; the titles are unchanged and msg is not shown.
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
        // Listener passed to each fragment in newInstance. The flag makes the next count response
        // reload all three lists.
        isRefresh = true;
        fillData();
    }

    @Override
    public void hideProgress() {
        mProgressDialog.dismiss();
    }
}
