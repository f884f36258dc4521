/*
 * Shows a rectification management screen with a title chosen by the handleType argument, two
 * filter drop-downs (case and state), a two-tab pager of in-progress and finished fragments, and
 * one list fragment that receives every filter change. onCreateView reads the arguments before
 * initView, so all child fragments get the same handleType and isShowPatrol values; onViewCreated
 * then creates the presenter and asks for the per-state counts. When the counts arrive,
 * refromNumSuccess rebuilds the state options with a count in parentheses. Picking an option in
 * the shared popup updates JustMe or currentStateId, pushes it to the list fragment, resets that
 * fragment to page 1 and reloads it. The list fragment's refresh callback asks for the counts
 * again.
 */
package com.jh.precisecontrolcom.selfexamination.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.common.dialog.ProgressDialog;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.precisecontrolcom.selfexamination.adapter.RectificationFragmentAdapter;
import com.jh.precisecontrolcom.selfexamination.interfaces.RefromNumView;
import com.jh.precisecontrolcom.selfexamination.model.BaseConditionBean;
import com.jh.precisecontrolcom.selfexamination.model.res.ResRefromNum;
import com.jh.precisecontrolcom.selfexamination.presenter.RefromNumPresenter;
import com.jh.precisecontrolcom.selfexamination.utils.DeviceUtils;
import com.jh.precisecontrolcom.selfexamination.utils.IndicatorLineUtil;
import com.jh.precisecontrolcom.selfexamination.utils.SelfRectificationUtil;
import com.jh.precisecontrolcom.selfexamination.view.SelfRectificationPopu;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;
import com.jh.publicintelligentsupersion.views.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 整改管理
 */
public class SelfExamineManagerFragment extends PatrolBaseTitleFragment implements RefromNumView, View.OnClickListener, RectificationFragment.OnRectificationListener {
    /**
     * Left click finishes the host activity; right and center clicks do nothing, and the right
     * image set in initView is hidden again in onCreateView.
     */
    private TitleBar titleBarView;
    /**
     * 筛选条件容器
     */
    private LinearLayout conditionContaienr;
    /**
     * 判例
     */
    private LinearLayout examineContaienr;
    /**
     * 状态
     */
    private LinearLayout stateContaienr;
    /**
     * 显示判例
     */
    private TextView examineView;
    /**
     * 显示状态
     */
    private TextView stateView;
    /**
     * 分割线
     */
    private View lineView;



    private TabLayout tabManger;
    private ViewPager vpManger;
    private List<String> tabs;
    private RectificationingFragment rectificationingFragment;
    private RectificationedFragment rectificationedFragment;
    private View v;
    //请求参数
    private String HandleType;
    /**
     * The list fragment held under the tag "rectification_list" in the child manager; after
     * recreation the restored instance is reused instead of a second one being added.
     */
    private RectificationFragment fragment;
    private RefromNumPresenter refromNumPresenter;
    private ProgressDialog progressDialog;
    private SelfRectificationPopu selfRectificationPopu;
    private boolean isLoadData = false;
    //筛选条件
    private boolean JustMe = false;
    /**
     * Starts as "0", the id of the one state option that never gets a count; it is replaced by the
     * id picked in the popup and decides which option is marked selected when the options are
     * rebuilt.
     */
    private String currentStateId = "0";
    /**
     * 判例条件
     */
    private List<BaseConditionBean> conditionExamine;
    /**
     * 状态条件
     */
    private List<BaseConditionBean> conditionStates;

    /**
     * Read from the "isShowPatrol" argument only to be forwarded to the child fragments.
     */
    private boolean isShowPatrol;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set on the host activity here, before onCreateView inflates the layout.
        getActivity().setTheme(R.style.JH_Base_Theme_AppCompat);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.fragment_selfexamine_manager, container, false);
        // Arguments must be read before initView, because initView copies HandleType and
        // isShowPatrol into the child bundles; without arguments they stay null and false.
        if (getArguments() != null) {
            HandleType = getArguments().getString("handleType");
            isShowPatrol = getArguments().getBoolean("isShowPatrol");
        }
        initView();
        // "2" gives the AI examine manager title; "1", any other value and null all give the same
        // default title.
        if ("1".equals(HandleType)) {
            titleBarView.setTitle(getResources().getString(R.string.refrom_fragment_title_1));
        } else if ("2".equals(HandleType)) {
            titleBarView.setTitle(getResources().getString(R.string.ai_examine_manager_title));
        } else {
            titleBarView.setTitle(getResources().getString(R.string.refrom_fragment_title_1));
        }
        titleBarView.setRightImgState(View.GONE);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is created after initView has built progressDialog, since both presenter
        // callbacks dismiss it; the first request uses the initial JustMe of false.
        refromNumPresenter = new RefromNumPresenter(getContext(), this);
        refromNumPresenter.requestRefromNum(JustMe, HandleType);
    }

    /**
     * 初始化
     */
    private void initAdapter() {
        // The same two titles go to the manual tabs and to the adapter; setupWithViewPager at the
        // end repopulates the TabLayout from the adapter.
        tabs = new ArrayList<>();
        tabs.add("整改中");
        tabs.add("已整改");
        tabManger.addTab(tabManger.newTab().setText(tabs.get(0)));
        tabManger.addTab(tabManger.newTab().setText(tabs.get(1)));
        // Posted so the indicator is adjusted only after the TabLayout has been laid out.
        tabManger.post(new Runnable() {
            @Override
            public void run() {
                IndicatorLineUtil.setIndicator(tabManger, 10, 10);
            }
        });
        // The list order must match the tab order: index 0 is the in-progress page and index 1 is
        // the finished page.
        List<Fragment> list = new ArrayList<>();
        list.add(rectificationingFragment);
        list.add(rectificationedFragment);
        RectificationFragmentAdapter adapter = new RectificationFragmentAdapter(getChildFragmentManager(), list, tabs);
        vpManger.setAdapter(adapter);
        tabManger.setupWithViewPager(vpManger);
    }

    private void initView() {
        titleBarView = (TitleBar) v.findViewById(R.id.title_bar_view);
        titleBarView.setOnViewClick(new TitleBar.OnViewClickListener() {
            @Override
            public void onLeftClick() {
                getActivity().finish();
            }

            @Override
            public void onRightClick() {

            }

            @Override
            public void onCenterClick() {

            }
        });
        titleBarView.setRightImg(R.drawable.ic_task_manager_screening);

        tabManger = (TabLayout) v.findViewById(R.id.tab_manager);
        vpManger = (ViewPager) v.findViewById(R.id.vp_manager);
        // Created once here and dismissed by both refromNumSuccess and refromNumError.
        progressDialog = ProgressDialogUtils.getDialog(getContext(), getString(R.string.wm_loading));
        rectificationingFragment = new RectificationingFragment();
        rectificationedFragment = new RectificationedFragment();
        // A single bundle is built; the tab fragments get their own copies through new
        // Bundle(bundle), while the list fragment gets this instance itself.
        Bundle bundle = new Bundle();
        bundle.putString("handleType", HandleType);
        bundle.putBoolean("isShowPatrol", isShowPatrol);
        rectificationingFragment.setArguments(new Bundle(bundle));
        rectificationedFragment.setArguments(new Bundle(bundle));

        conditionContaienr = (LinearLayout) v.findViewById(R.id.condition_contaienr);
        examineContaienr = (LinearLayout) v.findViewById(R.id.examine_contaienr);
        stateContaienr = (LinearLayout) v.findViewById(R.id.state_contaienr);
        examineView = (TextView) v.findViewById(R.id.examine_view);
        stateView = (TextView) v.findViewById(R.id.state_view);
        lineView = v.findViewById(R.id.condition_line_view);
        // Both containers route to onClick; the state list stays null until the first count
        // response, so a tap on state before then is ignored.
        examineContaienr.setOnClickListener(this);
        stateContaienr.setOnClickListener(this);
        /**
         * 获取判例信息
         */
        conditionExamine = SelfRectificationUtil.getConditionExamine(getContext());
        // On recreation the child manager restores the list fragment with its arguments, so only
        // the listener needs to be attached again; a plain new fragment here would add a second
        // one.
        Fragment existing = getChildFragmentManager().findFragmentByTag("rectification_list");
        if (existing instanceof RectificationFragment) {
            fragment = (RectificationFragment) existing;
            fragment.setOnRectificationListener(this);
        } else {
            fragment = new RectificationFragment();
            fragment.setOnRectificationListener(this);
            fragment.setArguments(bundle);
            // The list fragment is added to this fragment's child manager in content_container, so
            // it goes with this fragment. Every filter change below is sent to this one instance.
            getChildFragmentManager().beginTransaction().add(R.id.content_container, fragment, "rectification_list").commit();
        }
        // Must run after both tab fragments are created above, because it puts them into the
        // adapter list.
        initAdapter();


    }


    @Override
    public void refromNumSuccess(ResRefromNum result) {
        progressDialog.dismiss();
        // The state options are rebuilt on every count response, so selection flags and counts go
        // onto fresh beans each time. currentStateId holds the last picked state, so that option
        // is the selected one.
        conditionStates = SelfRectificationUtil.getConditionState(getContext());
        if (conditionStates == null) {
            return;
        }
        // Per option: id "0" only gets its selection flag; "1" shows unReform, "3" overdue, and
        // "2" and "4" both show reformed. For example, reformed = 5 gives "(5)" on both; any other
        // id gets "()". An option with an empty type ends the loop, so later options keep their
        // defaults.
        for (int i = 0; i < conditionStates.size(); i++) {
            BaseConditionBean conditionBean = conditionStates.get(i);
            if (TextUtils.isEmpty(conditionBean.getType())) {
                return;
            }
            if (currentStateId.equals(conditionBean.getId())) {
                conditionBean.setSelecte(true);
            } else {
                conditionBean.setSelecte(false);
            }
            if ("0".equals(conditionBean.getId())) {
                continue;
            }
            StringBuffer buffer = new StringBuffer();
            buffer.append("(");
            if ("1".equals(conditionBean.getId())) {
                buffer.append(result.getContent().getUnReform());
            } else if ("3".equals(conditionBean.getId())) {
                buffer.append(result.getContent().getOverdue());
            } else if ("2".equals(conditionBean.getId()) || "4".equals(conditionBean.getId())) {
                buffer.append(result.getContent().getReformed());
            }
            buffer.append(")");
            conditionBean.setDescContent(buffer.toString());
        }
    }

    @Override
    public void refromNumError(String errMsg) {
        // On error the state options are not rebuilt, so the previous list (or null before any
        // success) stays in place.
        progressDialog.dismiss();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && !isLoadData) {

        }
    }

    @Override
    public void onClick(View v) {
        // Each tap marks its container as selected; the popup's item click or dismiss clears the
        // mark again. Both filters share one popup and only swap its data.
        int id = v.getId();
        if (id == R.id.examine_contaienr) {
            if (conditionExamine == null || conditionExamine.size() <= 0) {
                return;
            }
            /**
             * 弹出判例选择框
             */
            examineContaienr.setSelected(true);
            showPopu(getContext(), conditionExamine);
        } else if (id == R.id.state_contaienr) {
            if (conditionStates == null || conditionStates.size() <= 0) {
                return;
            }
            /**
             * 弹出状态选择框
             */
            stateContaienr.setSelected(true);
            showPopu(getContext(), conditionStates);
        }
    }

    /**
     * 显示筛选弹出框
     *
     * @param context
     * @param list
     */
    private void showPopu(Context context, List<BaseConditionBean> list) {
        // Built once with the first call's context. Its listener branches on bean type:
        // "examine_condition" sets JustMe (true only for id "1") and asks for new counts, while
        // any other type sets the state id. Both paths then reload the list from page 1 with
        // HandleType.
        if (selfRectificationPopu == null) {
            selfRectificationPopu = new SelfRectificationPopu(context, new SelfRectificationPopu.IListener() {
                @Override
                public void onItemClicked(BaseConditionBean conditionBean) {
                    if ("examine_condition".equals(conditionBean.getType())) {
                        examineContaienr.setSelected(false);
                        examineView.setText(conditionBean.getTitle());
                        JustMe = "1".equals(conditionBean.getId());
                        fragment.setJustMe(JustMe);
                        // Counts are requested again only for this filter; a state change leaves
                        // the counts as they are.
                        refromNumPresenter.requestRefromNum(JustMe, HandleType);
                    } else {
                        stateContaienr.setSelected(false);
                        stateView.setText(conditionBean.getTitle());
                        currentStateId = conditionBean.getId();
                        fragment.setState(conditionBean.getId());
                    }
                    //重新加载数据
                    fragment.showProgressDialog();
                    fragment.setRefreshBehavior(1);
                    // Paging restarts at 1 so the reload replaces the list from its first page
                    // instead of appending to it.
                    fragment.setmPageIndex(1);
                    fragment.loadData(HandleType);
                }

                @Override
                public void dismiss() {
                    examineContaienr.setSelected(false);
                    stateContaienr.setSelected(false);
                }
            });
        }
        // The popup is anchored to lineView at the examine container's screen y plus 40dp plus
        // 1px; for a container at y = 300 where dip2px returns 80, the offset is 381.
        int[] location = new int[2];
        examineContaienr.getLocationOnScreen(location);
        int locationY = location[1];
        selfRectificationPopu.setData(list);
        selfRectificationPopu.show(lineView, locationY + DeviceUtils.dip2px(context, 40.0f) + 1);
    }

    @Override
    public void refresh() {
        refromNumPresenter.requestRefromNum(JustMe, HandleType);
    }

    @Override
    public void loadMore() {

    }
}
