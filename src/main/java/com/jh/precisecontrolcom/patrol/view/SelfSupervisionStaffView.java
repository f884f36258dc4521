/*
 * Lists a store's inspection tasks as one tab and one ExamineItemsFragment page per task. The
 * constructors inflate a tab bar, a pager and a divider line. requestNetwork posts the app, org,
 * client, store and user ids to the inspect task list service, and a successful, non-empty reply
 * builds the fragments, the pager adapter and the tab titles. Fragments are rebuilt on each load,
 * so a second call first discards the whole inflated layout and inflates a fresh one. The context
 * must be a FragmentActivity, whose support fragment manager backs the pager.
 */
package com.jh.precisecontrolcom.patrol.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.common.app.application.AppSystem;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.precisecontrolcom.patrol.adapter.ExaminePager;
import com.jh.precisecontrolcom.patrol.fragments.ExamineItemsFragment;
import com.jh.precisecontrolcom.patrol.model.req.ReqExamineItem;
import com.jh.precisecontrolcom.patrol.model.res.ResExamineItem;
import com.jh.precisecontrolcom.patrol.utils.HttpUtils;
import com.jh.precisecontrolcom.selfexamination.net.params.ParamUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 自检巡查 中 员工界面 的自定义view
 */
public class SelfSupervisionStaffView extends FrameLayout {

    /**
     * 标识
     */
    private boolean isRefresh = false;

    private Context mContext;
    private List<Fragment> mFragments;
    private ExaminePager mExaminePager;
    private String mStoreId; //门店ID

    private View v, line;
    private TabLayout tabs;
    private CustomeViewPager vpExamineItem;

    public SelfSupervisionStaffView(@NonNull Context context) {
        this(context, null);
    }

    public SelfSupervisionStaffView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelfSupervisionStaffView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * 初始化
     *
     * @param context
     */
    private void init(Context context) {
        this.mContext = context;
        // Inflated without a parent and then added, so the root gets FrameLayout's default
        // match-parent params rather than those from the XML.
        v = LayoutInflater.from(mContext).inflate(R.layout.view_self_supervision_staff, null);
        tabs = v.findViewById(R.id.tab);
        vpExamineItem = v.findViewById(R.id.vp_examine_item);
        line = v.findViewById(R.id.v_line);
        // Shared with the pager adapter; replaced by a new empty list whenever requestNetwork
        // reinflates.
        mFragments = new ArrayList<>();
        addView(v);
    }

    /**
     * 初始化
     *
     * @param results
     */
    private void init(List<ResExamineItem.ContentBean> results) {
        if (mFragments.size() > 0) {
            mFragments.clear();
        }

        List<String> titles = new ArrayList<>();
        for (int i = 0; i < results.size(); i++) {
            ResExamineItem.ContentBean result = results.get(i);
            // The cast needs getTaskItems to return an ArrayList at runtime; any other list type
            // throws ClassCastException.
            ExamineItemsFragment examineFragment = ExamineItemsFragment.getInstance(
                    (ArrayList<ResExamineItem.ContentBean.TaskItemsBean>) result.getTaskItems(),
                    mStoreId,
                    result.getTaskId());
            mFragments.add(examineFragment);
            tabs.addTab(tabs.newTab());
            titles.add(result.getTaskName());
        }

        // Needs the context to be a FragmentActivity, whose support fragment manager hosts the
        // task pages.
        mExaminePager = new ExaminePager(((FragmentActivity) mContext).getSupportFragmentManager(), mFragments);
        vpExamineItem.setAdapter(mExaminePager);
        // setupWithViewPager rebuilds the tabs from the pager adapter's page count, so the titles
        // are applied afterwards by position, title i going to tab i.
        tabs.setupWithViewPager(vpExamineItem);
        for (int i = 0; i < titles.size(); i++) {
            tabs.getTabAt(i).setText(titles.get(i));
        }
        // Marks that tabs and fragments now exist, so the next requestNetwork rebuilds the view
        // before loading.
        isRefresh = true;
        setTabWidth(tabs, 35);
    }

    /**
     * 请求网络
     *
     * @param storeId
     */
    public void requestNetwork(String storeId) {

        // Drops the views bound to the old fragments and reruns the constructor's inflate, giving
        // fresh tab, pager and line references before the reply arrives.
        if (isRefresh) {
            removeAllViews();
            init(mContext);
        }
        // Stored before the request so the fragments built in the callback receive this store.
        this.mStoreId = storeId;
        ReqExamineItem reqExamineItem = new ReqExamineItem();
        reqExamineItem.setAppId(AppSystem.getInstance().getAppId());
        reqExamineItem.setOrgId(ParamUtils.getOrgId());
        reqExamineItem.setClientType(ParamUtils.getClientType());
        reqExamineItem.setStoreId(storeId);
        reqExamineItem.setUserId(ParamUtils.getUserId());

        HttpRequestUtils.postHttpData(reqExamineItem, HttpUtils.getComInspectTaskList(), new ICallBack<ResExamineItem>() {
            @Override
            public void success(ResExamineItem obj) {
                // Anything short of a successful reply with at least one task hides the divider
                // and builds no tabs; a failure changes nothing.
                if (obj != null && obj.isIsSuccess() &&
                        obj.getContent() != null && obj.getContent().size() > 0) {
                    line.setVisibility(VISIBLE);
                    init(obj.getContent());
                } else {
                    line.setVisibility(View.GONE);
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
            }
        }, ResExamineItem.class);
    }

    /**
     * 改变TabLayout宽度
     * <p>
     * param tabLayout 控件
     * param padding   间距
     */
    public void setTabWidth(TabLayout tabLayout, int padding) {
        // Posted to the tab layout's queue so it runs after the new tabs exist and have layout
        // params.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // The TabLayout's first child is the strip holding one view per tab.
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);
                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);
                        //拿到tabView的mTextView字段
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        // If the tab view class has no mTextView field, NoSuchFieldException ends
                        // the loop and the remaining tabs keep their default size.
                        mTextViewField.setAccessible(true);
                        TextView mTextView = (TextView) mTextViewField.get(tabView);

                        mTextView.setMaxLines(1);

                        tabView.setPadding(0, 0, 0, 0);

                        //因为我想要的效果是   字多宽线就多宽，所以测量mTextView的宽度
                        int width = 0;
                        // measure(0, 0) passes UNSPECIFIED specs, so the result is the natural
                        // width of the single-line text.
                        mTextView.measure(0, 0);
                        width = mTextView.getMeasuredWidth();

                        //设置tab左右间距 注意这里不能使用Padding 因为源码中线的宽度是根据 tabView的宽度来设置的
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // Example: a title measuring 120 px with padding 35 gives a 120 px tab
                        // plus 35 px on each side, 190 px of strip in all. Padding is taken as raw
                        // pixels.
                        params.width = width;
                        params.leftMargin = padding;
                        params.rightMargin = padding;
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

}
