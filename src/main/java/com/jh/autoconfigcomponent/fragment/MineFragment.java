/*
 * Fragment for the personal page, built from template sections by a TemplatePresenter. At creation
 * it renders cached section and user data through the presenter, or requests templates from the
 * network, choosing the member or visitor path by login state. The presenter reports back through
 * generateSIDs, which asks for template data, and generateViewCallback, which replaces llRoot's
 * child views. Login and logout broadcasts rebuild or reset the page, and EventControler events
 * handle role switches, progress-dialog visibility and scrolling after task approval. lastRoleBean
 * records the active role so a switch to the same role skips reloading, and the one progressDialog
 * is shown before requests and dismissed in the callbacks, often after a delay.
 */
package com.jh.autoconfigcomponent.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.gson.Gson;
import com.jh.autoconfigcomponent.R;
import com.jh.autoconfigcomponent.base.BaseView;
import com.jh.autoconfigcomponent.bean.TaskExtendEvent;
import com.jh.autoconfigcomponent.bean.UserInfoBean;
import com.jh.autoconfigcomponent.interfaces.APresenter;
import com.jh.autoconfigcomponent.network.responsebody.DialogShowBean;
import com.jh.autoconfigcomponent.network.responsebody.ResLevelInfoData;
import com.jh.autoconfigcomponent.network.responsebody.ResponseSectionGet;
import com.jh.autoconfigcomponent.network.responsebody.RoleBean;
import com.jh.autoconfigcomponent.presenter.TemplatePresenter;
import com.jh.autoconfigcomponent.tempfactory.CustomFactory;
import com.jh.autoconfigcomponent.utils.SharedPreferencesUtil;
import com.jh.autoconfigcomponent.view.ITemplateGenreView;
import com.jh.autoconfigcomponent.viewcontainer.customize_view.ExamineBacklogView;
import com.jh.autoconfigcomponent.viewcontainer.customize_view.MineInfoView;
import com.jh.autoconfigcomponent.viewcontainer.db.TableDataDbHelper;
import com.jh.common.collect.BaseCollectFragment;
import com.jh.common.dialog.ProgressDialog;
import com.jh.common.login.ILoginService;
import com.jh.common.login.callback.LoginCallback;
import com.jh.common.login.callback.LoginReceiver;
import com.jh.component.getImpl.ImplerControl;
import com.jh.eventControler.EventControler;
import com.jh.integralinterface.contants.IntegralContants;
import com.jh.integralinterface.interfaces.IIntegralInterface;
import com.jh.jhstyle.view.tkrefreshlayout.RefreshListenerAdapter;
import com.jh.jhstyle.view.tkrefreshlayout.TwinklingRefreshLayout;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;

import java.util.List;

/**
 * Describe： 描述
 */

public class MineFragment extends BaseCollectFragment implements ITemplateGenreView {

    private LinearLayout llRoot;
    private NestedScrollView mScrollView;
    private TwinklingRefreshLayout mRefresh;
    /**
     * Created in onCreateView and used by every later callback, so those callbacks assume
     * onCreateView has already run.
     */
    private APresenter mPresenter;
    private ProgressDialog progressDialog;
    private View rootView;

    /**
     * 记录上一个切换角色的数据
     */
    private RoleBean lastRoleBean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root layout's own layout parameters are not applied.
        rootView = inflater.inflate(R.layout.activity_template_container, null);
        llRoot = rootView.findViewById(R.id.ll_root);
        mRefresh = rootView.findViewById(R.id.mRefresh);
        mScrollView = rootView.findViewById(R.id.scrollview);
        // Pull-to-refresh is available only to logged-in users; the login callback toggles it
        // again later.
        if (ILoginService.getIntance().isUserLogin()) {
            mRefresh.setEnableRefresh(true);
        } else {
            mRefresh.setEnableRefresh(false);
        }
        // The page never pages, so load-more stays off for all users.
        mRefresh.setEnableLoadmore(false);
        progressDialog = ProgressDialogUtils.getDialog(getContext(), "加载中");
        // The factory receives this fragment, so the built views and the presenter's results come
        // back through the ITemplateGenreView callbacks below.
        mPresenter = new TemplatePresenter(new CustomFactory(getContext(), this), true);

        mRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                //下拉刷新
                if (ILoginService.getIntance().isUserLogin()) {
                    // A refresh asks for the merged role template again; the reply arrives in
                    // generateViewCallback, which stops the refresh animation.
                    mPresenter.requestMergeRoleFormWork();
                }
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {

            }
        });
        // The presenter writes these keys; logout clears them, which sends the next creation down
        // the network path.
        String cacheSettion = SharedPreferencesUtil.getInstance().getString("section_get");
        String cacheUserInfo = SharedPreferencesUtil.getInstance().getString("user_info");
        if (ILoginService.getIntance().isUserLogin()) {
            // If either cache is missing, the page is loaded from the network behind the progress
            // dialog instead of from partial data.
            if (TextUtils.isEmpty(cacheSettion) || TextUtils.isEmpty(cacheUserInfo)) {
                if (ILoginService.getIntance().isUserLogin()) {
                    if (!progressDialog.isShowing()) {
                        progressDialog.show();
                    }
                    mPresenter.requestMergeRoleFormWork();
                }
            } else {
                ResponseSectionGet response = new Gson().fromJson(cacheSettion, ResponseSectionGet.class);
                UserInfoBean userResponse = new Gson().fromJson(cacheUserInfo, UserInfoBean.class);
                if (userResponse.getmRoleBean() != null && userResponse.getmRoleBean().size() > 0) {
                    // Uses the first role marked as selected; if none is marked, lastRoleBean
                    // stays null and the next role event always reloads.
                    for (int i = 0; i < userResponse.getmRoleBean().size(); i++) {
                        if (userResponse.getmRoleBean().get(i).isSelect()) {
                            lastRoleBean = userResponse.getmRoleBean().get(i);
                            break;
                        }
                    }
                }

                // A cached response with no sections counts as a cache miss and triggers a network
                // request.
                if (response == null || response.getFormWorkSectionList() == null || response.getFormWorkSectionList().size() <= 0) {
                    if (ILoginService.getIntance().isUserLogin()) {
                        progressDialog.show();
                        mPresenter.requestMergeRoleFormWork();
                    }
                } else {
                    // Renders straight from the cache with no network call; the views still arrive
                    // through generateViewCallback.
                    mPresenter.nativeFormWork(response.getFormWorkSectionList(), userResponse);
                }
            }
        } else {
            // Visitors use only the section cache, and their templates are built with no user info
            // (null).
            if (TextUtils.isEmpty(cacheSettion)) {
                mPresenter.requestVisitorFormWork();
            } else {
                ResponseSectionGet response = new Gson().fromJson(cacheSettion, ResponseSectionGet.class);
                mPresenter.nativeFormWork(response.getFormWorkSectionList(), null);
            }
        }

        // Registered on every view creation so that later logins and logouts rebuild this page.
        initLoginListener();

        //清除审批相关的缓存数据
        TableDataDbHelper.getInstance().clearExamineDate();

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Enables the onEventMainThread handlers below; onDestroy unregisters them.
        EventControler.getDefault().register(this);

        if(ILoginService.getIntance().isUserLogin()){
            String cacheSign = SharedPreferencesUtil.getInstance().getString("sign_info");
            // Without cached sign info the level is requested, and the callback then shows the
            // reminder; with cached info the reminder is shown right away.
            if(TextUtils.isEmpty(cacheSign)){
                mPresenter.requestSignLevel();
            }else{
                showVIPRemindDialog(cacheSign);
            }
        }

    }

    private void initLoginListener() {
        //注册登录相关监听 留下回调 恢复刷新下拉控件的使用状态
        LoginReceiver.registerCallBack(getContext(), new LoginCallback() {
            @Override
            public void logout(String userId) {
                mRefresh.setEnableRefresh(false);//刷新关闭
                mRefresh.finishRefreshing();
                lastRoleBean = null;
                // Clears all stored preferences, not only this page's keys, so the next creation
                // cannot reuse the former user's sections or role.
                SharedPreferencesUtil.getInstance().clear();

            }

            @Override
            public void login(String userId, boolean isAnon) {
                // An anonymous login with no user id is treated as a visitor: the old views are
                // destroyed and the visitor template is requested.
                if (TextUtils.isEmpty(userId) && isAnon) {
                    //临时登录处理
                    mRefresh.setEnableRefresh(false);//刷新关闭
                    mRefresh.finishRefreshing();
                    if (llRoot != null && llRoot.getChildCount() > 0) {
                        // Walks backwards so that removeViewAt does not shift the children still
                        // to be visited; every child must be a BaseView, or the cast throws
                        // ClassCastException.
                        for (int i = llRoot.getChildCount() - 1; i >= 0; i--) {
                            BaseView baseView = (BaseView) llRoot.getChildAt(i);
                            baseView.onViewDestory();
                            llRoot.removeViewAt(i);
                        }
                    }
                    mPresenter.requestVisitorFormWork();
                } else {
                    if (ILoginService.getIntance().isUserLogin()) {
                        mRefresh.setEnableRefresh(true);//刷新开启
                        mRefresh.finishRefreshing();
                        if (llRoot != null && llRoot.getChildCount() > 0) {
                            for (int i = llRoot.getChildCount() - 1; i >= 0; i--) {
                                BaseView baseView = (BaseView) llRoot.getChildAt(i);
                                baseView.onViewDestory();
                                llRoot.removeViewAt(i);
                            }
                        }
                        // The template and the sign level are requested together, so the level-up
                        // reminder can appear for the new user.
                        mPresenter.requestMergeRoleFormWork();
                        mPresenter.requestSignLevel();
                    } else {
                        // Not anonymous but still not logged in: only the refresh control is
                        // reset, and the current views stay.
                        mRefresh.setEnableRefresh(false);//刷新关闭
                        mRefresh.finishRefreshing();
                    }
                    Log.i("aaaaa", "mine重新获取模板");
                }
            }

            @Override
            public void loginCancel() {

            }
        });
    }

    @Override
    public void generateViewCallback(List<BaseView> baseViews) {
        // Ends any pull-to-refresh, whether or not views arrived.
        mRefresh.finishRefreshing();
        if (baseViews != null && baseViews.size() > 0) {
            if (llRoot.getChildCount() > 0) {
                // Old views are given onViewDestory before removal so they release their
                // resources; unlike the login path, non-BaseView children are skipped, not cast.
                for (int i = 0; i < llRoot.getChildCount(); i++) {
                    if (llRoot.getChildAt(i) instanceof BaseView) {
                        BaseView tempBaseView = (BaseView) llRoot.getChildAt(i);
                        tempBaseView.onViewDestory();
                    }
                }
                llRoot.removeAllViews();
            }
            for (View view : baseViews) {
                llRoot.addView(view);
            }
        } else {
            // A null or empty list leaves the current views in place and shows a network message.
            Toast.makeText(getContext(), "网络尚未链接，请稍后再试", Toast.LENGTH_SHORT).show();
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            //延迟关闭dialog
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    progressDialog.dismiss();
                }
            }, 500);
        }
        //加载完成后，重新请求根据配置是否展示VIP
        mPresenter.requestSignLevel();
    }

    @Override
    public void generateSIDs(String sids) {
        // The presenter first reports section ids, and those ids are then used to fetch the
        // template content.
        mPresenter.requestTemplateData(sids);
    }

    /**
     * 积分获取回调
     *
     * @param resLevelInfoData
     */
    @Override
    public void onResLevelInfoCallback(ResLevelInfoData resLevelInfoData) {
        // Closes the dialog at once, unlike the delayed dismissals elsewhere.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //读取缓存的等级信息并提醒
                String cacheSign = SharedPreferencesUtil.getInstance().getString("sign_info");
                // Reads the cached sign info rather than the object passed in, and does so one
                // second later.
                showVIPRemindDialog(cacheSign);
            }
        }, 1000);
        if (llRoot != null) {
            if (llRoot.getChildCount() > 0) {
                for (int i = 0; i < llRoot.getChildCount(); i++) {
                    // Only the first MineInfoView found has its integral info refreshed.
                    if (llRoot.getChildAt(i) instanceof MineInfoView) {
                        MineInfoView infoView = (MineInfoView) llRoot.getChildAt(i);
                        infoView.setIntegralInfo();
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter mirrors the fragment's lifecycle, so it gets resume, pause and destroy in
        // step with it.
        mPresenter.onViewResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.onViewPause();
    }

    @Override
    public void onDestroy() {
        // Unregistered before the presenter is destroyed, so no event handler runs against a
        // destroyed presenter.
        EventControler.getDefault().unregister(this);
        mPresenter.onViewDestory();
        super.onDestroy();
    }


    //切换角色事件
    public void onEventMainThread(RoleBean bean) {
        // A role with no name cannot be compared, so it is ignored.
        if (bean == null || TextUtils.isEmpty(bean.getName())) {
            //当前点击的数据无效,直接返回
            return;
        }
        // The reload is skipped only for the same name and type G on both sides, or for type B on
        // both sides with the same store id; every other case reloads with
        // requestMergeFormWork(bean, 1). Example: last role {A, B, store s1} and new {A, B, s1}
        // only closes the dialog, while new {A, B, s2} reloads. The last role's store id must be
        // non-null when both roles are B.
        if (lastRoleBean != null && lastRoleBean.getName().equals(bean.getName()) && !TextUtils.isEmpty(lastRoleBean.getUserType())) {
            if ("G".equals(lastRoleBean.getUserType())) {
                if (lastRoleBean.getUserType().equals(bean.getUserType())) {
                    //同一个管理者 不刷新页面
                    lastRoleBean = bean;
                    // A dialog may already be showing from a DialogShowBean event, so it is closed
                    // after 500 ms even though nothing reloads.
                    dismissDialog(500);
                } else {
                    lastRoleBean = bean;
                    if (!progressDialog.isShowing()) {
                        progressDialog.show();
                    }
                    mPresenter.requestMergeFormWork(bean, 1);
                }
            } else if ("B".equals(lastRoleBean.getUserType())) {
                if (lastRoleBean.getUserType().equals(bean.getUserType())) {
                    if (lastRoleBean.getStoreId().equals(bean.getStoreId())) {
                        //同一个商户 不刷新页面
                        dismissDialog(500);
                    } else {
                        lastRoleBean = bean;
                        if (!progressDialog.isShowing()) {
                            progressDialog.show();
                        }
                        mPresenter.requestMergeFormWork(bean, 1);
                    }
                } else {
                    lastRoleBean = bean;
                    if (!progressDialog.isShowing()) {
                        progressDialog.show();
                    }
                    mPresenter.requestMergeFormWork(bean, 1);
                }
            } else {
                lastRoleBean = bean;
                if (!progressDialog.isShowing()) {
                    progressDialog.show();
                }
                mPresenter.requestMergeFormWork(bean, 1);
            }
        } else {
            lastRoleBean = bean;
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
            mPresenter.requestMergeFormWork(bean, 1);
        }

    }

    //模板数据获取结果 判断是否显示dialog
    public void onEventMainThread(DialogShowBean bean) {
        // Shows or hides the shared progress dialog on the presenter's request; a null event does
        // nothing.
        if (bean != null) {

            if (bean.isShow()) {
                if (!progressDialog.isShowing()) {
                    progressDialog.show();
                }
            } else {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Maps user types to role codes: C gives "1", B gives "2", G gives "3", and any other value,
     * including null, gives an empty string.
     */
    private String getRoleTyle(String userType) {
        String roleType = "";
        if ("C".equals(userType)) {
            roleType = "1";
        } else if ("B".equals(userType)) {
            roleType = "2";
        } else if ("G".equals(userType)) {
            roleType = "3";
        }
        return roleType;
    }

    /**
     * 提醒dialog
     */
    private void showVIPRemindDialog(String cacheSign) {
        // An empty cache does nothing; a reminder appears only when the stored level info has its
        // level-up flag set.
        if (!TextUtils.isEmpty(cacheSign)) {
            ResLevelInfoData resLevelInfoData = new Gson().fromJson(cacheSign, ResLevelInfoData.class);
            if (resLevelInfoData != null && resLevelInfoData.isLevelUp()) {
                // The integral implementation is looked up at runtime and may be missing, in which
                // case nothing is shown and the flag stays set for a later try.
                IIntegralInterface iIntegralInterface = (IIntegralInterface) ImplerControl.getInstance().getImpl(IntegralContants.INTEGRALCOMCONTANTS, "IIntegralInterface", null);
                if (iIntegralInterface != null) {
                    iIntegralInterface.showMemberDialog(getActivity()).showMemberView(resLevelInfoData.getLevelName(), resLevelInfoData.getIsLevelMessage(), resLevelInfoData.getLevelNumber(), null);
                    // After showing, the flag is cleared and written back to the cache, so each
                    // level-up shows its reminder once.
                    resLevelInfoData.setLevelUp(false);
                    String cache = new Gson().toJson(resLevelInfoData);
                    SharedPreferencesUtil.getInstance().putString("sign_info", cache);
                }
            }
        }
    }

    /**
     * Checks the dialog when the delay ends, not when it is scheduled, so a dialog already closed
     * by then is left alone.
     */
    private void dismissDialog(int delayTime) {
        //延迟关闭dialog
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        }, delayTime);
    }

    /**
     * 任务审批返回后，若最后一个view是待办审批view则滚动到底部
     *
     * @param event
     */
    public void onEventMainThread(TaskExtendEvent event) {
        //滚动到底部
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //判断 是否是待办审批的view
                if (llRoot.getChildAt(llRoot.getChildCount() - 1) instanceof ExamineBacklogView) {
                    mScrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
                }
            }
        }, 500);


    }

}
