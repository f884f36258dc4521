/*
 * Builds the profile header of a "mine" page: avatar, name, level and points, the selected role,
 * the selected store, and that store's points and index rows, with popups for switching role and
 * store. PBasePresenter supplies login state and cached user info, while MineInfoPresenter fetches
 * store sign info and the roles for a store, answering through the InfoNetView callbacks below.
 * Picking another store, from the popup or from an event on the bus, posts DialogShowBean(true)
 * and requests that store's roles. onRoleSuccess then rewrites the shared userInfoBean,
 * lastStoreBean and lastRoleBean, saves the bean as JSON under "user_info", and posts the first
 * role. The view registers with EventControler in initView and unregisters in onViewDestory.
 */
package com.jh.autoconfigcomponent.viewcontainer.customize_view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jh.app.util.BaseToast;
import com.jh.app.util.BaseToastV;
import com.jh.autoconfigcomponent.R;
import com.jh.autoconfigcomponent.base.BaseView;
import com.jh.autoconfigcomponent.bean.UserInfoBean;
import com.jh.autoconfigcomponent.interfaces.IPBaseFragment;
import com.jh.autoconfigcomponent.network.bean.StoreSignInfo;
import com.jh.autoconfigcomponent.network.responsebody.DialogShowBean;
import com.jh.autoconfigcomponent.network.responsebody.ResLevelInfoData;
import com.jh.autoconfigcomponent.network.responsebody.ResponseRoleInfoByOrgId;
import com.jh.autoconfigcomponent.network.responsebody.ResponseSectionGet;
import com.jh.autoconfigcomponent.network.responsebody.ResponseStore;
import com.jh.autoconfigcomponent.network.responsebody.ResponseStoreSignInfo;
import com.jh.autoconfigcomponent.network.responsebody.RoleBean;
import com.jh.autoconfigcomponent.network.urls.HttpUrls;
import com.jh.autoconfigcomponent.popu.MineOrgPopu;
import com.jh.autoconfigcomponent.popu.MineRolePopu;
import com.jh.autoconfigcomponent.presenter.MineInfoPresenter;
import com.jh.autoconfigcomponent.presenter.PBasePresenter;
import com.jh.autoconfigcomponent.utils.SharedPreferencesUtil;
import com.jh.autoconfigcomponent.view.InfoNetView;
import com.jh.autoconfigcomponent.viewcontainer.utils.SaveStoreInfoUtil;
import com.jh.autoconfigcomponent.weight.CircleImageView;
import com.jh.common.app.application.AppSystem;
import com.jh.common.image.ImageLoader;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.common.login.ZSHVerificationLoginActivity;
import com.jh.component.getImpl.ImplerControl;
import com.jh.eventControler.EventControler;
import com.jh.integralinterface.contants.IntegralContants;
import com.jh.integralinterface.interfaces.IIntegralInterface;
import com.jh.precisecontrolinterface.model.ResChangeStore;
import com.jh.settingcomponentinterface.constants.SettingConstants;
import com.jh.settingcomponentinterface.interfac.ISettingInterface;
import com.jh.userinfo.BasicUserInfo;
import com.jh.utils.BusinessUtil;
import com.jh.webmessagecomponent.utils.JHWebReflection;
import com.jh.webviewinterface.dto.JHWebViewData;
import com.jh.webviewinterface.interfaces.IStartJHWebViewActivity;
import com.jh.webviewinterface.jhwebviewconstants.JHWebviewConstants;

import java.util.List;

public class MineInfoView extends BaseView implements View.OnClickListener, IPBaseFragment,InfoNetView {
    private LinearLayout infoContainer;
    private CircleImageView userIconView;
    private TextView levelView;
    private RelativeLayout userNameContainer;
    private TextView userNameView;
    private LinearLayout identityContainer;
    private ImageView identityChangeView;
    private TextView identityView;
    private LinearLayout integralContainer;
    private TextView integralView;
    private LinearLayout storeContainer;
    private LinearLayout storeContainerDefault;
    private TextView storeNameView;
    private TextView storeChangeView;
    private TextView storeIntegralView;
    private TextView storeIndexView;
    private TextView tvIdentity;
    private LinearLayout llSign;
    private MineTitleView titleView;
    /**
     * Gives login state and the cached BasicUserInfo; the result of initUserInfo comes back
     * through initUserInfoSuccess or initUserInfoError.
     */
    private PBasePresenter mPresenter;
    /**
     * Holds the role list and the default store list. onRoleSuccess edits it in place, and it is
     * serialised to "user_info" after each role change.
     */
    private UserInfoBean userInfoBean;
    /**
     * Sends the sign-info and role requests; results arrive in onSignSuccess/onSigntFail and
     * onRoleSuccess/onRoletFail.
     */
    private MineInfoPresenter infoPresenter;
    /**
     * Both popups are built on first use and reused; later calls only replace their adapter lists.
     */
    private MineRolePopu mineRolePopu;
    private MineOrgPopu mineOrgPopu;
    /**
     * Last sign info received; null until onSignSuccess gets data, and the store index click does
     * nothing while it is null.
     */
    private StoreSignInfo storeSignInfo;
    /**
     * Store now shown. Requests are compared with it by storeId, so choosing the same store again
     * sends no request.
     */
    private ResChangeStore.DataBean lastStoreBean;
    /**
     * Role now selected; its storeId and orgId are the keys setViewData sends for sign info.
     */
    private RoleBean lastRoleBean;

    /**
     * Plain factory that only calls the constructor.
     */
    public static MineInfoView getInstance(Context context, UserInfoBean userInfoBean) {
        return new MineInfoView(context,userInfoBean);
    }

    /**
     * setData runs straight after super(context) and dereferences views bound in initView, so
     * those views must already be bound when the super constructor returns.
     */
    public MineInfoView(@NonNull Context context,UserInfoBean userInfoBean) {
        super(context);
        this.userInfoBean = userInfoBean;
        setData();
    }

    @Override
    public void initView() {
        // Inflated with a null parent, so the layout_ attributes on the root of mine_info_view are
        // not applied; the view is attached by addView below.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.mine_info_view,null);
        infoContainer = (LinearLayout) view.findViewById(R.id.user_info_container);
        userIconView = (CircleImageView) view.findViewById(R.id.user_icon_view);
        levelView = (TextView) view.findViewById(R.id.level_view);
        userNameContainer = (RelativeLayout)view.findViewById(R.id.user_name_container);
        userNameView = (TextView) view.findViewById(R.id.user_name_view);
        identityContainer = (LinearLayout) view.findViewById(R.id.identity_container);
        identityChangeView = (ImageView)view.findViewById(R.id.identity_change_view);
        identityView = (TextView) view.findViewById(R.id.identity_view);
        integralContainer = (LinearLayout) view.findViewById(R.id.integral_container);
        integralView = (TextView) view.findViewById(R.id.integral_view);
        storeContainer = (LinearLayout) view.findViewById(R.id.store_container);
        storeNameView = (TextView) view.findViewById(R.id.store_name_view);
        storeChangeView = (TextView) view.findViewById(R.id.store_change_view);
        storeIntegralView = (TextView) view.findViewById(R.id.store_integral_view);
        storeIndexView = (TextView) view.findViewById(R.id.store_index_view);
        tvIdentity = (TextView) view.findViewById(R.id.tv_identity);
        llSign = (LinearLayout) view.findViewById(R.id.ll_sign);
        storeContainerDefault = (LinearLayout) view.findViewById(R.id.default_store_container);
        // Only these views get a click listener here. identityContainer gets one in setData when
        // there are several roles, and storeContainer gets one in onStoreSuccess when several
        // stores come back.
        userIconView.setOnClickListener(this);
        integralContainer.setOnClickListener(this);
        storeChangeView.setOnClickListener(this);
        storeIntegralView.setOnClickListener(this);
        storeIndexView.setOnClickListener(this);
        llSign.setOnClickListener(this);
        // Added before the inflated content, so the title is the first child.
        titleView = MineTitleView.getInstance(mContext);
        addView(titleView);
        addView(view);
        mPresenter = new PBasePresenter(mContext,this);
        infoPresenter = new MineInfoPresenter(mContext,this);
        // Needed for onEventMainThread to receive store-change beans; it is paired with the
        // unregister in onViewDestory.
        EventControler.getDefault().register(this);
    }

    @Override
    public void initData() {
        // Nothing is shown for a guest. For a user who is logged in, the cached info is shown at
        // once, and initUserInfo refreshes it later through initUserInfoSuccess.
        if(mPresenter.isLogin()){
            mPresenter.initUserInfo();
            showUserInfo();
        }
    }

    /**
     * Applies userInfoBean to the identity and store rows; a null bean leaves the layout as
     * inflated.
     */
    private void setData(){
        if(userInfoBean != null){
            if(userInfoBean.getmRoleBean() != null && userInfoBean.getmRoleBean().size() > 0){
                // The first role flagged as selected wins and the loop stops there. getRoleName
                // blanks the label for "1" and for a sole placeholder role.
                for (int i = 0; i < userInfoBean.getmRoleBean().size(); i++) {
                    RoleBean temRoleBean = userInfoBean.getmRoleBean().get(i);
                    if(temRoleBean.isSelect()){
                        lastRoleBean = temRoleBean;
                        identityView.setText(getRoleName(temRoleBean.getName(),userInfoBean.getmRoleBean().size()));
                        if(temRoleBean.getPositionName() != null && temRoleBean.getPositionName().length() > 0){
                            tvIdentity.setVisibility(VISIBLE);
                            tvIdentity.setText(temRoleBean.getPositionName());
                        }else {
                            tvIdentity.setVisibility(GONE);
                        }
                        break;
                    }
                }
                // Several roles show the switch arrow and make the row open the role popup. With
                // one role, the row stays only if its label is not blank, so a sole role named
                // "系统用户" hides it.
                if(userInfoBean.getmRoleBean().size() > 1){
                    identityContainer.setVisibility(VISIBLE);
                    identityChangeView.setVisibility(VISIBLE);
                    identityContainer.setOnClickListener(this);
                }else {
                    if(!TextUtils.isEmpty(identityView.getText().toString().trim())){
                        identityContainer.setVisibility(VISIBLE);
                    }else {
                        identityContainer.setVisibility(GONE);
                    }
                    identityChangeView.setVisibility(GONE);
                    identityContainer.setOnClickListener(null);
                }
                // The store section needs a selected role whose name is not "1"; with no selected
                // role, or with "1", the identity row and both store layouts are hidden.
                if(lastRoleBean != null && !"1".equals(lastRoleBean.getName()) ){
                    storeContainer.setVisibility(VISIBLE);
                    storeContainerDefault.setVisibility(GONE);
                    if(userInfoBean.getmDefStore() != null && userInfoBean.getmDefStore().size() > 0 ){
                        // There is no break here, so if several stores are flagged as selected,
                        // the last one is kept.
                        for (int i = 0; i < userInfoBean.getmDefStore().size(); i++) {
                            if(userInfoBean.getmDefStore().get(i).isSelect()){
                                lastStoreBean = userInfoBean.getmDefStore().get(i);
                                // A store with an empty storeId is shown under the app name.
                                if(!TextUtils.isEmpty(lastStoreBean.getStoreId())){
                                    storeNameView.setText(lastStoreBean.getStoreName());
                                }else {
                                    storeNameView.setText(getResources().getString(R.string.app_name));
                                }
                            }
                        }
                        // The change button shows when there is more than one store. With one
                        // store it is GONE if the name is longer than 10 chars, freeing its width
                        // (an 11-character name hits this), and otherwise INVISIBLE, keeping its
                        // space.
                        if(userInfoBean.getmDefStore().size() > 1){
                            storeChangeView.setVisibility(VISIBLE);
                        }else {
                            if(lastStoreBean != null && !TextUtils.isEmpty(lastStoreBean.getStoreName()) &&
                                    lastStoreBean.getStoreName().length() > 10){
                                storeChangeView.setVisibility(GONE);
                            }else {
                                storeChangeView.setVisibility(INVISIBLE);
                            }
                        }
                    }else {
                        // No default stores: the default store layout replaces the store row.
                        storeContainer.setVisibility(GONE);
                        storeContainerDefault.setVisibility(VISIBLE);
                    }
                }else {
                    identityContainer.setVisibility(GONE);
                    storeContainer.setVisibility(GONE);
                    storeContainerDefault.setVisibility(GONE);
                }
            }else {
                // Without roles, only the identity row is hidden; the store layouts keep their
                // inflated visibility.
                identityContainer.setVisibility(GONE);
            }
            // The title gets the role list even when it is null or empty.
            titleView.setRoleType(userInfoBean.getmRoleBean());
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Opens the user's points page if the integral component is present.
        if (id == R.id.level_view) {
            IIntegralInterface integralInterface = (IIntegralInterface)ImplerControl.getInstance().
                    getImpl(IntegralContants.INTEGRALCOMCONTANTS, "IIntegralInterface", null);
            if(integralInterface != null){
                integralInterface.startMyIntegralNewActivity(mContext);
            }

        } else if (id == R.id.store_change_view) {
            // The store popup needs at least one default store.
            if(userInfoBean != null && userInfoBean.getmDefStore() != null && userInfoBean.getmDefStore().size() > 0){
                showOrgPopu(userInfoBean.getmDefStore());
            }
        } else if (id == R.id.store_integral_view) {
            IIntegralInterface integralInterface = (IIntegralInterface)ImplerControl.getInstance().
                    getImpl(IntegralContants.INTEGRALCOMCONTANTS, "IIntegralInterface", null);
            // Needs a current store, whose app, org and store ids go to the store points page.
            if(integralInterface != null && lastStoreBean != null){
                integralInterface.startStoreIntegralNewActivity(mContext,AppSystem.getInstance().getAppId(),
                        lastStoreBean.getStoreAppId(),lastStoreBean.getOrgId(),lastStoreBean.getStoreId());
            }
        } else if (id == R.id.store_index_view) {
            // Any skip type other than "0" takes the web view route. The native route loads a
            // class named by getIndexSkipAndLink, while the web route reads getIndexSkipLink.
            if(storeSignInfo != null && !TextUtils.isEmpty(storeSignInfo.getIndexSkipType())){
                //0：原生，1：url
                if("0".equals(storeSignInfo.getIndexSkipType())){
                    // A missing class, or a null link that trim() cannot handle, is caught and
                    // only logged, so the click does nothing.
                    try {
                        Class mClass = Class.forName(storeSignInfo.getIndexSkipAndLink().trim());
                        if(mClass != null){
                            Intent intent = new Intent(mContext, mClass);
                            mContext.startActivity(intent);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }else {
                    JHWebViewData jHWebViewData = new JHWebViewData();
                    jHWebViewData.setUrl(storeSignInfo.getIndexSkipLink());
                    IStartJHWebViewActivity mStartJHWebViewActivity = (IStartJHWebViewActivity) ImplerControl.getInstance()
                            .getImpl(JHWebviewConstants.COMPONENTNAME, "IStartJHWebViewActivity", null);
                    if (mStartJHWebViewActivity != null) {
                        mStartJHWebViewActivity.startJHWebViewActivity(mContext, jHWebViewData,false);
                    }
                }
            }
        } else if (id == R.id.user_icon_view) {
            // When logged in but without cached info, a reload is started and a toast shown; a
            // second tap after it arrives opens the personal page.
            if (mPresenter.isLogin()){
                BasicUserInfo userInfo = mPresenter.getUserInfo();
                if(userInfo == null){
                    mPresenter.initUserInfo();
                    BaseToastV.getInstance(mContext).showToastShort(mContext.getResources().
                            getString(R.string.process_get_user_info));
                }else {
                    gotoUserDetail();
                }
            }else {
                // Guests get the ZSH login screen or the standard one, depending on
                // BusinessUtil.isZSHPro().
                if(BusinessUtil.isZSHPro()){
                    ZSHVerificationLoginActivity.startLogin(mContext);
                }else {
                    LoginActivity.startLogin(mContext, false);
                }
            }
        } else if (id == R.id.integral_container) {
            // This check uses ILoginService, not the presenter, and sends guests to the standard
            // login only.
            if (ILoginService.getIntance().isUserLogin()) {
                IIntegralInterface integralInterface = (IIntegralInterface) ImplerControl.getInstance().
                        getImpl(IntegralContants.INTEGRALCOMCONTANTS, "IIntegralInterface", null);
                if (integralInterface != null) {
                    integralInterface.startMyIntegralNewActivity(mContext);
                }
            }else {
                LoginActivity.startLogin(mContext);
            }
        } else if (id == R.id.identity_container) {
            if(userInfoBean != null && userInfoBean.getmRoleBean() != null && userInfoBean.getmRoleBean().size() > 0){
                showRolePopu(userInfoBean.getmRoleBean());
            }
        }else if(id == R.id.ll_sign){
            // The query is appended straight after HttpUrls.getSignInUrl with no separator added,
            // so that base must already end where a parameter can follow.
            String signInUrl = HttpUrls.getSignInUrl;
            String url = signInUrl + "ahidjhnavigation=1&needLogin=1&jhWebView=1&jhFragment=1&jhParams=[appId|userId|sessionId|account|orgId|changeOrg|curChangeOrg]" +
                    "&navbarcolor=0xFF3083F5&isIndex=1&hideTitle=1";
            JHWebViewData jhWebViewData = new JHWebViewData();
            jhWebViewData.setUrl(url);
            JHWebReflection.startJHWebview(mContext,jhWebViewData);
        }
    }

    @Override
    public void setViewData(ResponseSectionGet.DataBean tempData) {
        // Sign info is asked for only when the selected role carries a storeId; FWSID from the
        // section data goes along, and the answer lands in onSignSuccess or onSigntFail.
        if(tempData != null){
            String FWSID = tempData.getFWSID();
            if(lastRoleBean != null && !TextUtils.isEmpty(lastRoleBean.getStoreId())){
                infoPresenter.getStoreSignInfo(lastRoleBean.getStoreId(),lastRoleBean.getOrgId(),FWSID);
            }
        }
    }

    @Override
    public void onViewResume() {
    }

    @Override
    public void onViewPause() {
    }

    @Override
    public void onViewDestory() {
        // Stops event delivery; after this the view no longer reacts to store changes.
        EventControler.getDefault().unregister(this);
    }


    @Override
    public void initUserInfoSuccess() {
        // Login is checked again, since the state may have changed while the info loaded.
        displayUserInfosData();
    }

    @Override
    public void initUserInfoError(String msg) {
        BaseToastV.getInstance(mContext).showToastShort(msg);
    }

    @Override
    public void logout(String userId) {
        showNotLoggedView();
    }

    @Override
    public void login(String userId, boolean isAnon) {
        showUserInfo();
    }

    private void showNotLoggedView(){
        userNameContainer.setVisibility(GONE);
        showNullUserInfoView();
    }

    /**
     * Callers must pass a non-null user. An empty head icon uses the default drawable, which is
     * also given to ImageLoader as the fallback image.
     */
    private void showUserInfoView(BasicUserInfo user){
        userNameContainer.setVisibility(VISIBLE);
        String headIcon = user.getHeadIcon();
        if(!TextUtils.isEmpty(headIcon)){
            ImageLoader.load(mContext, userIconView, headIcon, R.drawable.ic_head_non_login);
        }else {
            userIconView.setImageResource(R.drawable.ic_head_non_login);
        }
        userNameView.setText(user.getName());
        setIntegralInfo();
    }
    /**
     * Chooses the full profile or the guest view from the current login state.
     */
    private void displayUserInfosData() {
        if(mPresenter.isLogin()){
            showUserInfo();
        }else {
            showNotLoggedView();
        }
    }
    private void showUserInfo() {
        // A null user only blanks the avatar and name and leaves the rest as it was.
        BasicUserInfo user = mPresenter.getUserInfo();
        if (user == null) {
            showNullUserInfoView();
        } else {
            infoContainer.setVisibility(VISIBLE);
            showUserInfoView(user);
        }
    }

    /**
     * Leaves the level, points and store rows untouched.
     */
    private void showNullUserInfoView() {
        userIconView.setImageResource(R.drawable.ic_head_non_login);
        userNameView.setText("");
    }
    private void gotoUserDetail() {
        // The settings component may be absent, and then a not-supported toast is shown instead.
        ISettingInterface iSetting = (ISettingInterface)ImplerControl.getInstance().
                getImpl(SettingConstants.COMPONENTNAME, "ISettingInterface", null);
        if(iSetting != null){
            iSetting.gotoPersonalInfo(mContext);
        }else {
            BaseToast.getInstance(mContext, R.string.new_personal_not_support).show();
        }
    }

    /**
     * Events whose storeId is null or empty, or equal to the current store's, are dropped. Others
     * start the same role lookup as a pick in the store popup.
     */
    public void onEventMainThread(ResChangeStore.DataBean storeBean) {
        if(storeBean != null && !TextUtils.isEmpty(storeBean.getStoreId())) {
            if(lastStoreBean == null
                    || ! storeBean.getStoreId().equals(lastStoreBean.getStoreId())){
                // This DialogShowBean(true) is matched by DialogShowBean(false) in onRoletFail.
                EventControler.getDefault().post(new DialogShowBean(true));
                String positionType = "";
                if ( ! TextUtils.isEmpty(storeBean.getStoreId())) {
                    positionType = "2";
                } else {
                    positionType = "3";
                }
                // The store bean goes along with the request and comes back as changeStore in
                // onRoleSuccess.
                infoPresenter.getRoleInfo(positionType, storeBean.getOperateId(), storeBean.getOrgId(),storeBean);
            }
        }
    }

    @Override
    public void onStoreSuccess(ResponseStore storeInfo) {
        // The first returned store is posted on the bus. The store row becomes clickable only when
        // more than one store comes back, and an empty list clears its listener.
        if (storeInfo != null && storeInfo.isSuccess()) {
            if(storeInfo.getData() != null && storeInfo.getData().size() > 0) {
                EventControler.getDefault().post(storeInfo.getData().get(0));
                if (storeInfo.getData().size() > 1) {
                    storeContainer.setOnClickListener(this);
                } else{
                    storeContainer.setOnClickListener(null);
                }
            }else {
                storeContainer.setOnClickListener(null);
            }
        }
    }

    @Override
    public void onStoreFail(boolean isNetWork, String desc) {

    }

    @Override
    public void onSignSuccess(ResponseStoreSignInfo signInfo) {
        // Data present: each row shows or hides by its own use flag. Any failure or missing data
        // hides both rows, because isUse false sets them GONE.
        if (signInfo != null && signInfo.isSuccess()) {
            storeSignInfo = signInfo.getData();
            if (storeSignInfo != null) {
                setStoreIntegralInfo(storeSignInfo.getIntegralName(),
                        storeSignInfo.getIntegralScore(),storeSignInfo.getIndexIntegralIsUse());
                setStoreIndexInfo(storeSignInfo.getIndexName(), storeSignInfo.getIndexScore(),storeSignInfo.getIndexIsUse());
            } else {
                setStoreIntegralInfo("", "",false);
                setStoreIndexInfo("", "", false);
            }
        } else {
            setStoreIntegralInfo("", "",false);
            setStoreIndexInfo("", "", false);
        }
    }

    @Override
    public void onSigntFail(boolean isNetWork, String desc) {
        setStoreIntegralInfo("", "", false);
        setStoreIndexInfo("", "", false);
    }

    /**
     * changeStore must have a non-null storeId, as it is dereferenced in the check below.
     */
    @Override
    public void onRoleSuccess(ResponseRoleInfoByOrgId roleByOrgId, final ResChangeStore.DataBean changeStore) {
        if (roleByOrgId != null &&  roleByOrgId.isSuccess() && roleByOrgId.getData() != null) {
            // A response for the store already current is dropped, so two lookups for the same
            // store are applied once.
            if(lastStoreBean == null
                    || ! changeStore.getStoreId().equals(lastStoreBean.getStoreId())){
                lastStoreBean = changeStore;
                if(!TextUtils.isEmpty(lastStoreBean.getStoreId())) {
                    // Only stores with an id are saved, with the "0" flag.
                    new SaveStoreInfoUtil().saveStroeData(lastStoreBean,"0");
                }
                if(!TextUtils.isEmpty(lastStoreBean.getStoreId())){
                    storeNameView.setText(lastStoreBean.getStoreName());
                }else {
                    storeNameView.setText(getResources().getString(R.string.app_name));
                }
                // Both store rows are hidden until sign info for the new store arrives.
                setStoreIntegralInfo("", "", false);
                setStoreIndexInfo("", "", false);
                if(userInfoBean == null){
                    userInfoBean = new UserInfoBean();
                }
                // The default store list keeps exactly the entries whose storeId matches the new
                // store flagged as selected.
                if(userInfoBean.getmDefStore() != null){
                    for (int i = 0; i < userInfoBean.getmDefStore().size(); i++) {
                        if( lastStoreBean.getStoreId().equals(userInfoBean.getmDefStore().get(i).getStoreId())){
                            userInfoBean.getmDefStore().get(i).setSelect(true);
                        }else {
                            userInfoBean.getmDefStore().get(i).setSelect(false);
                        }
                    }
                }

                // Roles are replaced, not merged. The addAll below assumes getmRoleBean() returns
                // a list, not null.
                if(userInfoBean.getmRoleBean() != null){
                    userInfoBean.getmRoleBean().clear();
                }

                List<RoleBean> roleBeans = roleByOrgId.getData();
                // An empty role list saves the bean with no roles and posts nothing; lastRoleBean
                // and the identity label keep their old values.
                if(roleBeans.size() == 0){
                    SharedPreferencesUtil.getInstance().putString("user_info", new Gson().toJson(userInfoBean));
                }else {
                    // With more than one role, a single "系统用户" entry is removed, scanning from the
                    // end: [A, 系统用户, B] becomes [A, B]. A sole "系统用户" is kept, and getRoleName
                    // blanks it.
                    if(roleBeans.size() > 1){
                        for (int i = roleBeans.size()-1; i >= 0 ; i--) {
                            if("系统用户".equals(roleBeans.get(i).getName())){
                                roleBeans.remove(i);
                                break;
                            }
                        }
                    }
                    boolean isSetSelected = false;
                    for (int i = 0; i < roleBeans.size(); i++) {
                        RoleBean curRoleBean = roleBeans.get(i);
                        // A store with an id marks every role as type "B", and one without marks
                        // it "G".
                        if (!TextUtils.isEmpty(lastStoreBean.getStoreId())){
                            curRoleBean.setUserType("B");
                            curRoleBean.setRoleTypeClient("B");
                        }else {
                            curRoleBean.setUserType("G");
                            curRoleBean.setRoleTypeClient("G");
                        }
                        // Each role is stamped with the store's ids, which setViewData later reads
                        // from lastRoleBean.
                        curRoleBean.setStoreId(lastStoreBean.getStoreId());
                        curRoleBean.setOrgId(lastStoreBean.getOrgId());
                        curRoleBean.setOperateId(lastStoreBean.getOperateId());

                        // The first role with isShow true becomes selected and labelled, with the
                        // size taken after the removal. If none is shown, lastRoleBean and the
                        // label stay as before.
                        if(!isSetSelected && curRoleBean.isShow()){
                            isSetSelected = true;
                            curRoleBean.setSelect(true);
                            lastRoleBean = curRoleBean;
                            identityView.setText(getRoleName(curRoleBean.getName(),roleBeans.size()));
                        }
                    }
                    userInfoBean.getmRoleBean().addAll(roleBeans);
                    titleView.setRoleType(userInfoBean.getmRoleBean());
                    SharedPreferencesUtil.getInstance().putString("user_info", new Gson().toJson(userInfoBean));

                    // This posts the first role in the list, which is not the selected one when
                    // the first role has isShow false.
                    EventControler.getDefault().post(roleBeans.get(0));
                }
            }
        }
    }

    @Override
    public void onRoletFail(boolean isNetWork, String desc) {
        // Matches the DialogShowBean(true) posted before the role request.
        EventControler.getDefault().post(new DialogShowBean(false));
    }

    /**
     * Joins the role names with " | " and colours each separator.
     */
    private void setIdentityInfo(List<RoleBean>  list){
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            RoleBean roleBean = list.get(i);
            buffer.append(roleBean.getName());
            if(i != list.size()-1){
                buffer.append(" | ");
            }
        }
        SpannableString ss = new SpannableString(buffer.toString());
        int start = 0;
        int end = 0;
        for (int i = 0; i < list.size(); i++) {
            if(i != list.size()-1){
                RoleBean roleBean = list.get(i);
                // Offsets use trimmed name lengths. For ["Ab","Cde","F"] the text "Ab | Cde | F"
                // gets spans 2..5 and 8..11, but names with outer spaces shift the spans off the
                // separators.
                start = end + roleBean.getName().trim().length();
                end = start + 3;
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#477C84"));
                ss.setSpan(foregroundColorSpan, start, end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }else {
                break;
            }
        }
        identityView.setText(ss);
    }

    /**
     * The list passed on the first call builds the popup; every call then sets the list on the
     * adapter before showing.
     */
    private void showRolePopu(List<RoleBean>  list){
        if (mineRolePopu == null) {
            mineRolePopu = new MineRolePopu(mContext, list, new MineRolePopu.IListener() {
                @Override
                public void onItemClicked(RoleBean roleBean, int pos) {
                    // The label gets the raw name, without getRoleName blanking. The bean saved is
                    // userInfoBean, so its selection flags are whatever the list holds.
                    lastRoleBean = roleBean;
                    identityView.setText(roleBean.getName());
                    SharedPreferencesUtil.getInstance().putString("user_info", new Gson().toJson(userInfoBean));
                    EventControler.getDefault().post(roleBean);
                }
            });
        }
        // Selection is matched by role name, so roles that share a name are all marked selected.
        if(list != null && list.size() > 0 && lastRoleBean != null && lastRoleBean.getName() != null){
            for (int i = 0; i < list.size(); i++) {
                if(lastRoleBean.getName().equals(list.get(i).getName())){
                    list.get(i).setSelect(true);
                }else {
                    list.get(i).setSelect(false);
                }
            }
        }
        mineRolePopu.getAdapter().setList(list);
        mineRolePopu.show();
    }
    private void showOrgPopu(List<ResChangeStore.DataBean> list){
        if (mineOrgPopu == null) {
            mineOrgPopu = new MineOrgPopu(mContext, list, new MineOrgPopu.IListener() {
                @Override
                public void onItemClicked(ResChangeStore.DataBean storeBean, int pos) {
                    // Same as onEventMainThread, except that a null or empty storeId is not
                    // filtered here, and a null one fails on equals when a store is current.
                    if(storeBean != null && (lastStoreBean == null ||  ! storeBean.getStoreId().equals(lastStoreBean.getStoreId()))){
                        EventControler.getDefault().post(new DialogShowBean(true));
                        String positionType = "";
                        if ( ! TextUtils.isEmpty(storeBean.getStoreId())) {
                            positionType = "2";
                        } else {
                            positionType = "3";
                        }
                        infoPresenter.getRoleInfo(positionType, storeBean.getOperateId(), storeBean.getOrgId(),storeBean);
                    }
                }
            });
        }
        // Selection is matched by storeId against the current store.
        if(list != null && list.size() > 0 && lastStoreBean != null && lastStoreBean.getStoreId() != null){
            for (int i = 0; i < list.size(); i++) {
                if(lastStoreBean.getStoreId().equals(list.get(i).getStoreId())){
                    list.get(i).setSelect(true);
                }else {
                    list.get(i).setSelect(false);
                }
            }
        }
        mineOrgPopu.getAdapter().setList(list);
        mineOrgPopu.show();
    }

    /**
     * Shows the layout without points, identity or store row, with the default store layout and
     * the default avatar.
     */
    public void setDefaultLayout(){
        integralContainer.setVisibility(GONE);
        infoContainer.setVisibility(VISIBLE);
        storeContainer.setVisibility(GONE);
        identityContainer.setVisibility(GONE);
        storeContainerDefault.setVisibility(VISIBLE);
        userIconView.setImageResource(R.drawable.ic_head_non_login);
    }

    /**
     * "1" always gives a blank label. "系统用户" and "默认模板" are blank only when they are the sole
     * role, so with two roles "系统用户" is shown.
     */
    private String getRoleName(String name, int  size){
        if("1".equals(name)){
            return "";
        }else {
            if(size == 1 && "系统用户".equals(name)){
                return "";
            }else if(size == 1 && "默认模板".equals(name)){
                return "";
            }
            return name;
        }
    }
    public void setIntegralInfo() {
        // new Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one; the read happens 100 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Reads the level data saved as JSON under "sign_info". With no data, or data Gson
                // cannot map, the level is hidden and the points show "0".
                String signInfoJson = SharedPreferencesUtil.getInstance().getString("sign_info");
                if (!TextUtils.isEmpty(signInfoJson)) {
                    ResLevelInfoData resLevelInfoData = new Gson().fromJson(signInfoJson, ResLevelInfoData.class);
                    if (resLevelInfoData != null) {

                        if(!TextUtils.isEmpty(resLevelInfoData.getLevelName())){
                            levelView.setVisibility(View.VISIBLE);
                            levelView.setText(resLevelInfoData.getLevelName());
                        }else {
                            levelView.setVisibility(View.GONE);
                        }
                        integralView.setText(String.valueOf(resLevelInfoData.getCurrentScore()));
                    }else {
                        levelView.setVisibility(View.GONE);
                        integralView.setText("0");
                    }
                }else {
                    levelView.setVisibility(View.GONE);
                    integralView.setText("0");
                }
            }
        },100);
    }

    /**
     * Builds "label：value" with a full-width colon and colours only the value. For "Pts" and "12"
     * the text is "Pts：12" with the span at 4..6; an empty label colours all of it from 0.
     */
    private void setStoreIntegralInfo(String text,String content,boolean isUse) {
        if(isUse){
            storeIntegralView.setVisibility(VISIBLE);
            int start = 0;
            SpannableStringBuilder builder = new SpannableStringBuilder();
            if (!TextUtils.isEmpty(text)) {
                builder.append(text).append("：");
                start = text.length() + 1;
            }
            builder.append(content);
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FC871F"));
            // INCLUSIVE_EXCLUSIVE differs from the index row's flag only for text inserted later
            // at the span start, and the builder is not edited after this.
            builder.setSpan(span, start, builder.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            storeIntegralView.setText(builder);
        }else {
            storeIntegralView.setVisibility(GONE);
        }
    }

    /**
     * Same layout and colour as setStoreIntegralInfo, applied to the index row.
     */
    private void setStoreIndexInfo(String text,String content,boolean isUse) {
        if(isUse){
            storeIndexView.setVisibility(VISIBLE);
            int start = 0;
            SpannableStringBuilder builder = new SpannableStringBuilder();
            if (!TextUtils.isEmpty(text)) {
                builder.append(text).append("：");
                start = text.length() + 1;
            }
            builder.append(content);
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FC871F"));
            builder.setSpan(span, start, builder.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            storeIndexView.setText(builder);
        }else {
            storeIndexView.setVisibility(GONE);
        }
    }
}
