/*
 * Shows the receiver lists for one released notification in three pager tabs and lets the user
 * send a reminder to the rows selected on the current tab. onCreate builds the views, then
 * initData gives three instances of the same list fragment the same release id and the state
 * values "2", "1" and "0", and binds them to the tab strip through the pager. Selection changes
 * reach the activity through selectAllData and loadComplete, which pass the chosen rows to the
 * presenter; the presenter also holds the release id and a people count. A confirmed reminder
 * calls againRelease, and the presenter's success or failure callback closes the progress dialog
 * and shows a toast.
 */
package com.jh.intelligentcommunicate.activitys;

import android.content.Context;
import android.content.DialogInterface;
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
import com.jh.common.dialog.CommonDialogBuilder;
import com.jh.common.dialog.ProgressDialog;
import com.jh.fragment.JHFragmentActivity;
import com.jh.intelligentcommunicate.R;
import com.jh.intelligentcommunicate.adapter.ReceiveListPageAdapter;
import com.jh.intelligentcommunicate.dto.result.GetNotifyReceiveListRes;
import com.jh.intelligentcommunicate.entity.BaseRequestRes;
import com.jh.intelligentcommunicate.fragments.NotifyReceiveListFragment;
import com.jh.intelligentcommunicate.interfaces.INotifyReleaseList;
import com.jh.intelligentcommunicate.presenter.NotifyReceiveListPresenter;
import com.jh.intelligentcommunicate.utils.ProgressDialogUtils;
import com.pelmedor.umeng.UmengConstant;
import com.pelmedor.umeng.UmengUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 通知接收列表界面
 *
 */
public class NotifyReceiveListActivity extends JHFragmentActivity implements View.OnClickListener, NotifyReceiveListFragment.onChangeSelectListener, INotifyReleaseList, ViewPager.OnPageChangeListener {
    private TextView tv_title, again_notify, tv_select_all, tv_all_people, tv_select_num;// 标题
    private ImageView iv_return, iv_selected, iv_unselected;// 返回键
    private ViewPager vPager;
    private TabLayout tl_receive_state;
    private ReceiveListPageAdapter adapter;
    private LinearLayout ll_select;
    /**
     * One fragment per tab, in pager order: fragment1 is page 0 (state "2"), fragment2 is page 1
     * (state "1") and fragment3 is page 2 (state "0"); the click and load handlers pick one by the
     * pager's current index.
     */
    private NotifyReceiveListFragment fragment1, fragment2, fragment3;
    /**
     * Unit word appended to the count labels, e.g. "共计5家"; initData replaces it with the cutType
     * extra.
     */
    private String titleName = "家";// 接收单位
    private ProgressDialog progressDialog;
    /**
     * Holds the copies built by selectAllData; it is cleared and refilled on every call, so it
     * only ever reflects the latest selection.
     */
    private List<GetNotifyReceiveListRes.RelaList> list;

    private NotifyReceiveListPresenter mPresenter;

    /**
     * The views must exist before initData, because initData binds the pager and tab strip found
     * in initViews; an analytics event is recorded once the page is set up.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.Base_Theme_AppCompat_Light);
        setContentView(R.layout.activity_notify_releaselist);
        initViews();
        initData();
        // 通知接收列表页面
        UmengUtils.onEvent(this, UmengConstant.intelligent_communicate_task,
                UmengConstant.intelligent_communicate_receive_notify);
    }

    private void initViews() {
        list = new ArrayList<>();
        mPresenter = new NotifyReceiveListPresenter(this);
        tv_title = (TextView) findViewById(R.id.tv_title);
        iv_return = (ImageView) findViewById(R.id.iv_return);
        again_notify = (TextView) findViewById(R.id.again_notify);
        tl_receive_state = (TabLayout) findViewById(R.id.tl_receive_state);
        vPager = (ViewPager) findViewById(R.id.vp_notify_list);
        iv_selected = (ImageView) findViewById(R.id.iv_selected);
        iv_unselected = (ImageView) findViewById(R.id.iv_unselected);
        tv_select_all = (TextView) findViewById(R.id.tv_select_all);
        tv_all_people = (TextView) findViewById(R.id.tv_all_people);
        tv_select_num = (TextView) findViewById(R.id.tv_select_num);
        ll_select = (LinearLayout) findViewById(R.id.ll_select);

        tv_title.setText("通知接收列表");

        again_notify.setOnClickListener(this);
        iv_return.setOnClickListener(this);
        iv_selected.setOnClickListener(this);
        iv_unselected.setOnClickListener(this);
        tv_select_all.setOnClickListener(this);

        // The reminder button starts hidden because the pager opens on page 0, and onPageSelected
        // only shows it on pages 1 and 2.
        again_notify.setVisibility(View.GONE);
    }

    private void initData() {
        String releaseId = getIntent().getStringExtra("releaseId");
        // The two extras read here are the ones written by the static startActivity helper below.
        titleName = getIntent().getStringExtra("cutType");
        mPresenter.setReleaseId(releaseId);

        // The three fragments differ only in the state argument, so each tab loads the same
        // release filtered by a different state.
        List<Fragment> fragments = new ArrayList<>();
        fragment1 = new NotifyReceiveListFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("releaseId", releaseId);
        bundle1.putString("state", "2");
        fragment1.setArguments(bundle1);
        fragments.add(fragment1);
        fragment2 = new NotifyReceiveListFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("releaseId", releaseId);
        bundle2.putString("state", "1");
        fragment2.setArguments(bundle2);
        fragments.add(fragment2);
        fragment3 = new NotifyReceiveListFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putString("releaseId", releaseId);
        bundle3.putString("state", "0");
        fragment3.setArguments(bundle3);
        fragments.add(fragment3);

        adapter = new ReceiveListPageAdapter(getSupportFragmentManager(), fragments);
        vPager.setAdapter(adapter);
        // reflex only posts a task, so it runs after the tabs that setupWithViewPager creates on
        // the next line have been added.
        reflex(tl_receive_state);
        tl_receive_state.setupWithViewPager(vPager);

        // A limit of 3 is more than the two neighbours three pages can have, so all three
        // fragments stay alive and fragment1 to fragment3 keep their data while the user switches
        // tabs.
        vPager.setOffscreenPageLimit(3);
        vPager.addOnPageChangeListener(this);
    }

    /**
     * Convenience launcher; the extra keys must match the ones initData reads.
     */
    public static void startActivity(Context context, String releaseId, String cutType) {
        Intent intent = new Intent(context, NotifyReceiveListActivity.class);
        intent.putExtra("releaseId", releaseId);
        intent.putExtra("cutType", cutType);
        context.startActivity(intent);
    }

    /**
     * Handles the back arrow, the reminder button and the select-all toggle; the toggle has three
     * clickable views that all take the same branch.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_return) {
            finish();
        } else if (v.getId() == R.id.again_notify) {
            // The confirmation is shown only when the presenter holds at least one selected row;
            // with none, the tap does nothing.
            if (mPresenter.getRelaList() != null && mPresenter.getRelaList().size() > 0) {
                CommonDialogBuilder normalDialog = new CommonDialogBuilder(this);
                normalDialog.setMessage("提醒未接收的人接收此通知");
                normalDialog.setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                                showDialogProgress();
                                // The progress dialog is shown before the request and is closed
                                // again by submitAgainReleaseSuccess or submitAgainReleaseFail.
                                mPresenter.againRelease();
                            }
                        });
                normalDialog.setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                            }
                        });
                // 显示
                normalDialog.show();
            }
        } else if (v.getId() == R.id.tv_select_all || v.getId() == R.id.iv_selected || v.getId() == R.id.iv_unselected) {
            int currentItem = vPager.getCurrentItem();
            // The count is reset first, so the presenter starts from zero before it is given the
            // new list.
            mPresenter.setPeopleNum(0);
            // Which icon is visible stores the toggle state: a visible iv_selected means
            // everything is selected now, so the tap clears the selection; otherwise the tap
            // selects all.
            if (iv_selected.getVisibility() == View.VISIBLE) {
                iv_selected.setVisibility(View.GONE);
                iv_unselected.setVisibility(View.VISIBLE);
                changeNoticeBtn(false);
                if (currentItem == 0) {
                    fragment1.selectAllData(false);
                } else if (currentItem == 1) {
                    fragment2.selectAllData(false);
                } else if (currentItem == 2) {
                    fragment3.selectAllData(false);
                }
                tv_select_num.setText("");
                // With everything cleared, the presenter gets null rather than an empty list, so
                // the reminder confirmation in onClick will not open.
                mPresenter.setReleaList(null);
            } else {
                iv_selected.setVisibility(View.VISIBLE);
                iv_unselected.setVisibility(View.GONE);
                changeNoticeBtn(true);
                // A new local list that hides the field of the same name; it collects every row of
                // the current tab, e.g. four rows on page 1 give "已选中4" plus the unit word.
                List<GetNotifyReceiveListRes.RelaList> list = new ArrayList<>();
                if (currentItem == 0) {
                    fragment1.selectAllData(true);
                    list.addAll(fragment1.getAllData());
                } else if (currentItem == 1) {
                    fragment2.selectAllData(true);
                    list.addAll(fragment2.getAllData());
                } else if (currentItem == 2) {
                    fragment3.selectAllData(true);
                    list.addAll(fragment3.getAllData());
                }
                mPresenter.setReleaList(list);
                tv_select_num
                        .setText("已选中" + (mPresenter.getRelaList() != null ? mPresenter.getRelaList().size() : 0) + titleName);
            }
        }
    }

    /**
     * 反射修改TabLayout的tabLayout
     *
     * @param tabLayout TabLayout
     */
    public static void reflex(TabLayout tabLayout) {
        // Runs after the next layout pass, when the tab views have usually been measured, and
        // reads TabLayout's private tab strip and each tab's text view by reflection to make each
        // tab exactly as wide as its text.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // If the field name is not present in the TabLayout class at runtime,
                    // NoSuchFieldException is caught below and the tabs keep their default sizes.
                    Field mTabStripField = tabLayout.getClass().getDeclaredField("mTabStrip");
                    mTabStripField.setAccessible(true);

                    LinearLayout mTabStrip = (LinearLayout) mTabStripField.get(tabLayout);

                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);

                        //拿到tabView的mTextView属性
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        mTextViewField.setAccessible(true);

                        TextView mTextView = (TextView) mTextViewField.get(tabView);
                        // Padding is removed so that the tab width set below equals the text width
                        // alone.
                        tabView.setPadding(0, 0, 0, 0);

                        //测量mTextView的宽度，作为tab的宽度
                        int width = mTextView.getWidth();
                        // A width of 0 means the text view has not been laid out yet; measure(0,
                        // 0) passes UNSPECIFIED specs, so getMeasuredWidth returns the text's
                        // natural width.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }

                        //        设置tab的margin
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        params.width = width;
                        // The margins are raw pixel values, not dp, so the visible spacing changes
                        // with screen density.
                        params.leftMargin = 34;
                        params.rightMargin = 34;
                        tabView.setLayoutParams(params);
                        tabView.invalidate();
                    }
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Called when a tab's data has loaded. Page 0 hides the select bar and passes its rows to the
     * presenter as they are, while pages 1 and 2 select every row first and pass those rows on.
     */
    @Override
    public void loadComplete(int receiveCount) {
        int currentItem = vPager.getCurrentItem();
        mPresenter.setPeopleNum(0);
        if (currentItem == 0) {
            ll_select.setVisibility(View.GONE);
            mPresenter.setReleaList(fragment1.getAllData());
        } else if (currentItem == 1) {
            ll_select.setVisibility(View.VISIBLE);
            fragment2.selectAllData(true);
            mPresenter.setReleaList(fragment2.getAllData());
            // The selected icon is shown only when the presenter reports a positive count after
            // taking the list; otherwise the icons stay as they were.
            if (mPresenter.getPeopleNum() > 0) {
                iv_selected.setVisibility(View.VISIBLE);
                iv_unselected.setVisibility(View.GONE);
            }
        } else if (currentItem == 2) {
            ll_select.setVisibility(View.VISIBLE);
            fragment3.selectAllData(true);
            mPresenter.setReleaList(fragment3.getAllData());
            if (mPresenter.getPeopleNum() > 0) {
                iv_selected.setVisibility(View.VISIBLE);
                iv_unselected.setVisibility(View.GONE);
            }
        }
        if (mPresenter.getPeopleNum() > 0) {
            tv_select_num.setVisibility(View.VISIBLE);
            // This label uses receiveCount, not the size of the list, so with receiveCount 5 and
            // unit "家" it reads "已选中5家".
            tv_select_num.setText("已选中" + receiveCount + titleName);
        } else {
            tv_select_num.setVisibility(View.GONE);
        }
        tv_all_people.setText("共计" + receiveCount + titleName);
        // The reminder button is enabled by the loaded total; e.g. receiveCount 0 greys it out
        // even on pages 1 and 2.
        if (receiveCount > 0) {
            changeNoticeBtn(true);
        } else {
            changeNoticeBtn(false);
        }
    }

    /**
     * Called with all rows of a tab after the user changes the selection; it copies only the
     * selected rows into the shared list and updates the icons, the button and the label.
     */
    @Override
    public void selectAllData(List<GetNotifyReceiveListRes.RelaList> mdata) {
        mPresenter.setPeopleNum(0);
        list.clear();
        GetNotifyReceiveListRes.RelaList selectedRow;
        for (int i = 0; i < mdata.size(); i++) {
            if (mdata.get(i).isSelected()) {
                // Each selected row is copied into a new object carrying only its links, store id,
                // store name and the selected flag, so later changes to the fragment's rows do not
                // change the copy.
                selectedRow = new GetNotifyReceiveListRes.RelaList();
                selectedRow.setLinkList(mdata.get(i).getLinkList());
                selectedRow.setSelected(true);
                selectedRow.setStoreId(mdata.get(i).getStoreId());
                selectedRow.setStoreName(mdata.get(i).getStoreName());
                list.add(selectedRow);
            }
        }
        // Equal sizes mean every row is selected, which also holds for an empty tab (0 == 0), so
        // the select-all icon then shows as checked.
        if (mdata.size() == list.size()) {
            iv_selected.setVisibility(View.VISIBLE);
            iv_unselected.setVisibility(View.GONE);
            changeNoticeBtn(false);
        } else {
            iv_selected.setVisibility(View.GONE);
            iv_unselected.setVisibility(View.VISIBLE);
            changeNoticeBtn(true);
        }
        mPresenter.setReleaList(list);
        // The button state is decided again after setReleaList, so the presenter's people count,
        // not the icon branch above, sets the final enabled state.
        if (mPresenter.getPeopleNum() == 0) {
            changeNoticeBtn(false);
        } else {
            changeNoticeBtn(true);
        }
        tv_select_num
                .setText("已选中" + (mPresenter.getRelaList() != null ? mPresenter.getRelaList().size() : 0) + titleName);
    }

    /**
     * The dialog is created once and reused, so repeated reminders never stack dialogs.
     */
    public void showDialogProgress() {
        if (progressDialog == null) {
            progressDialog = ProgressDialogUtils.getDialog(this, "加载中...");
        }
        progressDialog.show();
    }

    /**
     * Safe to call before any dialog was shown; it then does nothing.
     */
    public void disMissDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void getReleaseListSuccessed(GetNotifyReceiveListRes res) {

    }

    @Override
    public void getReleaseListFailed(String errorMsg, boolean isNetWorkError) {

    }

    @Override
    public void submitAgainReleaseSuccess(BaseRequestRes res) {
        // Both outcomes close the progress dialog opened in onClick before showing the message.
        disMissDialog();
        BaseToastV.getInstance(this).showToastShort(res.getMessage());
    }

    @Override
    public void submitAgainReleaseFail(String errorMsg, boolean isNetWorkError) {
        disMissDialog();
        BaseToastV.getInstance(this).showToastShort(errorMsg);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Page 0 is the state "2" tab, where no reminder is offered; every other page shows the
        // button.
        if (position == 0) {
            again_notify.setVisibility(View.GONE);
        } else {
            again_notify.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Sets the text colour and the enabled flag together, so a greyed button also ignores taps.
     */
    private void changeNoticeBtn(boolean isEanble) {
        if (isEanble) {
            again_notify.setTextColor(getResources().getColor(R.color.base_black));
            again_notify.setEnabled(isEanble);
        } else {
            again_notify.setTextColor(getResources().getColor(R.color.communicate_un_renotice_color));
            again_notify.setEnabled(isEanble);
        }
    }
}
