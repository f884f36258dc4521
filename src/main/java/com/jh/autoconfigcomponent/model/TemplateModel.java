/*
 * Works out the logged-in user's client types (C, B, G), roles and stores through chained
 * asynchronous HTTP posts. It marks one role and one store as selected, stores the result as JSON
 * in shared preferences, and hands template section lists to an ITemplateModelListener. The
 * step-by-step chain starts at requestTemplateLayout: org user type, then role and store lookups,
 * then form work and section queries. The merged path starts at requestMergeRoleFormWork and gets
 * roles, stores and sections in one getUserRoleStores call. All callbacks share mUserInfo, so
 * getRoleInfo and getStoreInfo need it built first.
 */
package com.jh.autoconfigcomponent.model;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.jh.autoconfigcomponent.R;
import com.jh.autoconfigcomponent.base.ATemplateModel;
import com.jh.autoconfigcomponent.bean.UserInfoBean;
import com.jh.autoconfigcomponent.find.FindAuthorityPresenter;
import com.jh.autoconfigcomponent.interfaces.ITemplateModelListener;
import com.jh.autoconfigcomponent.network.requestbody.ReqStoreSelfList;
import com.jh.autoconfigcomponent.network.requestbody.ReqTemplateData;
import com.jh.autoconfigcomponent.network.requestbody.RequestFormWork;
import com.jh.autoconfigcomponent.network.requestbody.RequestFormWorkStyle;
import com.jh.autoconfigcomponent.network.requestbody.RequestOrgUserType;
import com.jh.autoconfigcomponent.network.requestbody.RequestRoleInfo;
import com.jh.autoconfigcomponent.network.requestbody.RequestSectionGet;
import com.jh.autoconfigcomponent.network.requestbody.RequestSign;
import com.jh.autoconfigcomponent.network.requestbody.RequestSignDto;
import com.jh.autoconfigcomponent.network.requestbody.RequestUserRoleStores;
import com.jh.autoconfigcomponent.network.requestbody.RequestVisitor;
import com.jh.autoconfigcomponent.network.responsebody.ResLevelInfo;
import com.jh.autoconfigcomponent.network.responsebody.ResLevelInfoData;
import com.jh.autoconfigcomponent.network.responsebody.ResponseFormWork;
import com.jh.autoconfigcomponent.network.responsebody.ResponseFormWorkStyle;
import com.jh.autoconfigcomponent.network.responsebody.ResponseRoleInfo;
import com.jh.autoconfigcomponent.network.responsebody.ResponseSectionGet;
import com.jh.autoconfigcomponent.network.responsebody.ResponseStore;
import com.jh.autoconfigcomponent.network.responsebody.ResponseTemplateData;
import com.jh.autoconfigcomponent.network.responsebody.ResponseUserRoleStores;
import com.jh.autoconfigcomponent.network.responsebody.ResponseVisitor;
import com.jh.autoconfigcomponent.network.responsebody.RoleBean;
import com.jh.autoconfigcomponent.network.urls.HttpUrls;
import com.jh.autoconfigcomponent.utils.SharedPreferencesUtil;
import com.jh.autoconfigcomponent.viewcontainer.utils.SaveStoreInfoUtil;
import com.jh.common.login.ILoginService;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.precisecontrolinterface.model.ResChangeStore;
import com.jh.system.application.AppSystem;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ATemplateModel's request methods. Every network call goes through
 * HttpRequestUtils.postHttpData, so results are only available inside the success and fail
 * callbacks, never as return values.
 */
public class TemplateModel extends ATemplateModel {
    /**
     * Shared user state. requestOrgUserType, getRoleInfo and getStoreInfo build it up,
     * getUserRoleStores replaces it with a new object, and requestFormWorkStyle reloads it from
     * the "user_info" preference when it is still null. Its JSON is what gets written under that
     * key.
     */
    private UserInfoBean mUserInfo;//全局的数据结构
    /**
     * When false, the sign-level, visitor and merged role/store callbacks still persist their data
     * but do not notify the listener. requestFormWorkStyle ignores this flag.
     */
    private boolean isAutoRendering;//是否自动渲染数据
    /**
     * Receives section lists, the resolved user type or role name, and mUserInfo, or sign-level
     * data, from the callbacks.
     */
    private ITemplateModelListener mItemplateListener;

    /**
     * Only stores the listener and the rendering flag. No request is sent until one of the request
     * methods is called.
     */
    public TemplateModel(ITemplateModelListener listener, boolean isRendering) {
        mItemplateListener = listener;
        isAutoRendering = isRendering;
    }

    /**
     * Starts the step-by-step chain. Layout data is requested only after the user type, roles and
     * stores resolve, ending in requestFormWork and then requestSectionGet.
     */
    @Override
    public void requestTemplateLayout() {
        requestOrgUserType();//渲染之前先请求数据
    }

    /**
     * Posts the given section id string to the section assembly property endpoint, together with
     * the login user id, the app id and the orgId read from the appId.xml asset.
     */
    @Override
    public void requestTemplateData(String sids) {
        ReqTemplateData reqTemplateDataBean = new ReqTemplateData();
        reqTemplateDataBean.setSIDs(sids);
        reqTemplateDataBean.setUserId(ILoginService.getIntance().getLoginUserId());
        reqTemplateDataBean.setAppId(AppSystem.getInstance().getAppId());
        reqTemplateDataBean.setOrgId(AppSystem.getInstance().readXMLFromAssets("appId.xml", "orgId"));
        HttpRequestUtils.postHttpData(reqTemplateDataBean, HttpUrls.GetSection_AssemblyProperty, new ICallBack<ResponseTemplateData>() {
            @Override
            public void success(ResponseTemplateData responseTemplateDataBean) {
                if (null != mItemplateListener) {
                }
            }

            @Override
            public void fail(String msg, boolean netWorkError) {

            }
        }, ResponseTemplateData.class);
    }

    /**
     * 获取用户类型
     */
    private void requestOrgUserType() {
        RequestOrgUserType requestOrgUserType = new RequestOrgUserType();
        requestOrgUserType.setAppId(AppSystem.getInstance().getAppId());
        requestOrgUserType.setUserId(ILoginService.getIntance().getLoginUserId());
        // The response is read as a plain String of comma-separated client type codes. For
        // example, "B,G" marks a user with both B and G identities.
        HttpRequestUtils.postHttpData(requestOrgUserType, HttpUrls.requestOrgUserType, new ICallBack<String>() {
            @Override
            public void success(String orgUserType) {
                if (orgUserType != null) {
                    // Each comma-separated code becomes one list entry, so "B,G" gives [B, G] with
                    // size 2, which the branches below use to detect a mixed user.
                    String[] split = orgUserType.split(",");
                    ArrayList<String> mUserClient = new ArrayList<>();
                    for (int i = 0; i < split.length; i++) {
                        mUserClient.add(split[i]);
                    }
                    // A fresh UserInfoBean is created on every successful call, discarding any
                    // roles or stores gathered earlier by this instance.
                    mUserInfo = new UserInfoBean();
                    mUserInfo.setmUserClient(mUserClient);
                    if (mUserInfo.getmUserClient() != null) {//判断当前用户类型
                        // C takes priority. If "C" is present the user is treated as a consumer
                        // even when B or G also appear, and no role or store request is made.
                        if (mUserInfo.getmUserClient().contains("C")) {
                            //是c端直接确定角色为用户
                            RoleBean roleBean = new RoleBean();
                            // The role name "1" is later sent as the roleType by requestFormWork,
                            // with client code "1" for C.
                            roleBean.setName("1");
                            roleBean.setUserType("C");
                            roleBean.setSelect(true);
                            mUserInfo.getmRoleBean().add(roleBean);
                            saveUserInforequestFormWork("1", roleBean.getName(), 1);//保存用户信息
                        } else {
                            //是对b端用户，或者b端加g端用户，需要请求角色。
                            String orgId = AppSystem.getInstance().readXMLFromAssets("appId.xml", "orgId");
                            // Two or more codes without C, e.g. [B, G], start with the G role
                            // lookup; getRoleInfo then calls getStoreInfo, which asks for B roles
                            // of the first store. A lone "G" takes the same lookup, and a lone "B"
                            // goes straight to the store list. A single code that is neither G nor
                            // B triggers no further request.
                            if (mUserInfo.getmUserClient().size() > 1) {//g 加b
                                //当前是g端身份
                                getRoleInfo(orgId, "G", "");
                            } else if (mUserInfo.getmUserClient().contains("G")) {//  g端
                                //当前是g端身份
                                getRoleInfo(orgId, "G", "");
                            } else if (mUserInfo.getmUserClient().contains("B")) {
                                //当前用户b端用户
                                getStoreInfo();
                            }
                        }
                    }
                }
            }

            // On failure nothing further is requested and mUserInfo keeps its previous value.
            @Override
            public void fail(String s, boolean b) {
            }

        }, String.class);

    }

    /**
     * 获取用户拥有的权限
     *
     * @param orgId
     * @param userType  G或者B
     * @param storeName storeId 如果B要传
     */
    public void getRoleInfo(final String orgId, final String userType, final String storeName) {
        // Only the last user id is put into the request. orgId, userType and storeName are not
        // sent; they are stamped onto each returned role instead.
        RequestRoleInfo request = new RequestRoleInfo();
        //获取角色时使用lastusrid
        request.setUserId(ILoginService.getIntance().getLastUserId());
        // The callback reads mUserInfo.getmUserClient(), so mUserInfo must already hold the client
        // list built by requestOrgUserType.
        HttpRequestUtils.postHttpData(request, HttpUrls.GETROLEBYUSERIDANDORGID, new ICallBack<ResponseRoleInfo>() {
            @Override
            public void success(ResponseRoleInfo responseRoleInfo) {
                // With several client codes this method runs twice: first for G from
                // requestOrgUserType, then for B from getStoreInfo. Both results accumulate in the
                // same role list.
                if (mUserInfo.getmUserClient().size() > 1) {
                    //g b都有只有b端才需要给角色赋值(保存角色信息)
                    if (responseRoleInfo != null && responseRoleInfo.size() != 0 && responseRoleInfo.get(0) != null &&
                            responseRoleInfo.get(0).getListRole() != null && responseRoleInfo.get(0).getListRole().size() != 0) {
                        List<RoleBean> roleListBeans = responseRoleInfo.get(0).getListRole();
                        for (int i = 0; i < roleListBeans.size(); i++) {
                            // Tagging each role with the type, store id and org id it was
                            // requested for lets getUserRoleStores later send the right scope for
                            // the selected role.
                            roleListBeans.get(i).setUserType(userType);
                            roleListBeans.get(i).setStoreId(storeName);
                            roleListBeans.get(i).setOrgId(orgId);
                        }
                        mUserInfo.getmRoleBean().addAll(roleListBeans);//保存角色信息
                        // For G, the first role in the list (a G role, since the G lookup runs
                        // first) is selected and saved with client code "3". Stores are then
                        // fetched so B roles can be added.
                        if ("G".equals(userType)) {
                            mUserInfo.getmRoleBean().get(0).setSelect(true);
                            saveUserInforequestFormWork("3", mUserInfo.getmRoleBean().get(0).getName(), 1);//保存用户信息
                            getStoreInfo();
                        } else if ("B".equals(userType)) {
                            // Equal sizes mean the list was empty before this addAll, i.e. the G
                            // lookup returned no roles. Only then is the first B role selected and
                            // saved with code "2". Example: G gave 2 roles and B gives 3, so the
                            // list holds 5, which is not 3, and the G selection stands.
                            if (mUserInfo.getmRoleBean().size() == roleListBeans.size()) {
                                //首先把角色按照角色数据赋值
                                mUserInfo.getmRoleBean().get(0).setSelect(true);
                                saveUserInforequestFormWork("2", mUserInfo.getmRoleBean().get(0).getName(), 1);
                            }
                        }
                    } else {
                        //服务器请求回来为空
                        //g端没有角色信息，再请求门店信息
                        if ("G".equals(userType)) {
                            // An empty G answer still moves on to the store list so that B roles
                            // can be tried.
                            getStoreInfo();
                        } else if ("B".equals(userType)) {
                            // With neither G nor B roles, a default G role is built and saved with
                            // code "3". It is passed by name only and is not added to the role
                            // list.
                            if (mUserInfo.getmRoleBean().size() <= 0) {
                                //b端,没有角色就默认替换为系统用户
                                RoleBean roleBean = getDefaultRole("G", AppSystem.getInstance().readXMLFromAssets("appId.xml", "orgId"), "");
                                saveUserInforequestFormWork("3", roleBean.getName(), 1);
                            }
                        }
                    }
                } else {
                    // Single client type: every returned role is kept and the first one becomes
                    // the selected role.
                    if (responseRoleInfo != null && responseRoleInfo.size() != 0 && responseRoleInfo.get(0) != null &&
                            responseRoleInfo.get(0).getListRole() != null && responseRoleInfo.get(0).getListRole().size() != 0) {
                        List<RoleBean> roleListBeans = responseRoleInfo.get(0).getListRole();
                        for (int i = 0; i < roleListBeans.size(); i++) {
                            roleListBeans.get(i).setUserType(userType);
                            roleListBeans.get(i).setStoreId(storeName);
                            roleListBeans.get(i).setOrgId(orgId);
                            if (i == 0) {
                                roleListBeans.get(i).setSelect(true);
                            }
                        }
                        mUserInfo.getmRoleBean().addAll(roleListBeans);//保存角色信息
                        // The client code follows the requested type: "2" for B, "3" for G.
                        if ("B".equals(userType)) {
                            saveUserInforequestFormWork("2", roleListBeans.get(0).getName(), 1);//保存用户信息
                        } else if ("G".equals(userType)) {
                            saveUserInforequestFormWork("3", roleListBeans.get(0).getName(), 1);//保存用户信息
                        }
                    } else {
                        //没有角色就使用默认的系统用户
                        RoleBean roleBean = getDefaultRole(userType, orgId, storeName);
                        mUserInfo.getmRoleBean().add(roleBean);//保存角色信息
                        if ("B".equals(userType)) {
                            saveUserInforequestFormWork("2", roleBean.getName(), 1);//保存用户信息
                        } else if ("G".equals(userType)) {
                            saveUserInforequestFormWork("3", roleBean.getName(), 1);//保存用户信息
                        }
                    }
                }
            }

            @Override
            public void fail(String s, boolean b) {
            }

        }, ResponseRoleInfo.class);
    }

    /**
     * 获取用户拥有的所有门店
     */
    public void getStoreInfo() {
        ReqStoreSelfList req = new ReqStoreSelfList();
        // The appId here comes from the com.jh.common AppSystem, while the other requests in this
        // class use the com.jh.system AppSystem.
        req.setAppId(com.jh.common.app.application.AppSystem.getInstance().getAppId());
        req.setType(0);// StoreSelfList
        req.setUserAccount(ILoginService.getIntance().getAccount());
        // Like getRoleInfo, this uses the last user id rather than the login user id.
        req.setUserId(ILoginService.getIntance().getLastUserId());
        req.setEntry(1);
        HttpRequestUtils.postHttpData(req, HttpUrls.requestStore, new ICallBack<ResponseStore>() {
            @Override
            public void success(ResponseStore responseStore) {
                // A null or unsuccessful response ends the chain without saving any role.
                if (responseStore != null && responseStore.isSuccess()) {//判断当前用户类型
                    if (responseStore.getData() != null && responseStore.getData().size() > 0) {
                        responseStore.getData().get(0).setSelect(true);//将第一个设置为默认门店
                        // The whole returned store list becomes mDefStore, replacing any previous
                        // list object.
                        mUserInfo.setmDefStore(responseStore.getData());
                        ResChangeStore.DataBean dataBean = responseStore.getData().get(0);
                        // Only the first store is persisted through SaveStoreInfoUtil, with the
                        // same "0" argument used by the merged path.
                        SaveStoreInfoUtil storeInfoUtil = new SaveStoreInfoUtil();
                        //保存门店信息
                        storeInfoUtil.saveStroeData(dataBean, "0");
                        // B roles are requested for the first store's org and store id;
                        // getRoleInfo then decides whether one of them becomes the selected role.
                        getRoleInfo(dataBean.getOrgId(), "B", dataBean.getStoreId());
                    } else {
                        // No stores. With multiple client codes the G result stands, unless no
                        // role exists yet; in that case a default G role is saved by name without
                        // being added to the list.
                        if (mUserInfo.getmUserClient().size() > 1) {
                            //还有G端的用户，就走g端的接口
                            if (mUserInfo.getmRoleBean().size() <= 0) {
                                RoleBean roleBean = getDefaultRole("G", AppSystem.getInstance().readXMLFromAssets("appId.xml", "orgId"), "");
                                saveUserInforequestFormWork("3", roleBean.getName(), 1);
                            }
                        } else {
                            //没有门店就走角色的默认值
                            RoleBean roleBean = getDefaultRole("B", "", "");
                            // A pure B user with no stores gets a default B role with empty org
                            // and store ids. It is added to the list and saved with code "2".
                            mUserInfo.getmRoleBean().add(roleBean);//保存角色信息
                            saveUserInforequestFormWork("2", roleBean.getName(), 1);//保存用户信息
                        }
                    }
                }
            }

            @Override
            public void fail(String s, boolean b) {
            }

        }, ResponseStore.class);

    }

    /**
     * Persists mUserInfo as JSON under "user_info" before the form work request, so the stored
     * copy holds the roles and stores chosen so far. Arguments pass straight through: client code
     * ("1" C, "2" B, "3" G), role name, enable flag.
     */
    public void saveUserInforequestFormWork(String roleTypeCilent, String roleType, int enable) {
        SharedPreferencesUtil.getInstance().putString("user_info", new Gson().toJson(mUserInfo));
        requestFormWork(roleTypeCilent, roleType, enable);
    }

    @Override
    public void requestFormWork(String roleTypeCilent, final String roleType, final int enable) {
        // Sends the role name as RoleType and the numeric client code as RoleTypeCilent, with the
        // org from appId.xml and the login user id.
        RequestFormWork requestFormWork = new RequestFormWork();
        requestFormWork.setAppId(AppSystem.getInstance().getAppId());
        requestFormWork.setIsEnable(enable);
        requestFormWork.setRoleType(roleType);
        requestFormWork.setRoleTypeCilent(roleTypeCilent);
        requestFormWork.setOrgId(AppSystem.getInstance().readXMLFromAssets("appId.xml", "orgId"));
        requestFormWork.setUserId(ILoginService.getIntance().getLoginUserId());
        HttpRequestUtils.postHttpData(requestFormWork, HttpUrls.requestFormWork, new ICallBack<ResponseFormWork>() {
            @Override
            public void success(ResponseFormWork responseFormWork) {
                // Only the first form work entry is used. Its isOpen goes into mUserInfo and the
                // request_formWork_open preference, and its FWID drives requestSectionGet with the
                // same role name and enable flag.
                if (responseFormWork.isIsSuccess()) {
                    if (responseFormWork.getData() != null && responseFormWork.getData().size() > 0) {
                        mUserInfo.setIsOpen(responseFormWork.getData().get(0).getIsOpen());
                        requestSectionGet(responseFormWork.getData().get(0).getFWID(), roleType, enable);
                        SharedPreferencesUtil.getInstance().putInt("request_formWork_open", responseFormWork.getData().get(0).getIsOpen());
                    }
                }
            }

            @Override
            public void fail(String s, boolean b) {
            }

        }, ResponseFormWork.class);
    }

    /***********************************************************************
     * 以下为合并的接口
     ***********************************************************************/
    @Override
    public void requestMergeRoleFormWork() {
        // Uses the first role marked selected in the persisted "user_info". When the preference is
        // empty, has no roles or none is selected, an empty RoleBean is sent instead.
        RoleBean requestRoleBean = null;
        String jsonInfo = SharedPreferencesUtil.getInstance().getString("user_info");
        if (!TextUtils.isEmpty(jsonInfo)) {
            UserInfoBean userResponse = new Gson().fromJson(jsonInfo, UserInfoBean.class);
            if (userResponse.getmRoleBean() != null && userResponse.getmRoleBean().size() > 0) {
                for (int i = 0; i < userResponse.getmRoleBean().size(); i++) {
                    if (userResponse.getmRoleBean().get(i).isSelect()) {
                        requestRoleBean = userResponse.getmRoleBean().get(i);
                        break;
                    }
                }
            }
            if (requestRoleBean != null) {
                getUserRoleStores(requestRoleBean);
            } else {
                // An empty RoleBean maps to client code "", which makes isFirstGetModelData return
                // true, so the server's first role and first store become the defaults.
                RoleBean mRoleCurrent = new RoleBean();
                getUserRoleStores(mRoleCurrent);
            }
        } else {
            // Nothing persisted yet, so the same empty-role fallback is used.
            RoleBean mRoleCurrent = new RoleBean();
            getUserRoleStores(mRoleCurrent);
        }

    }

    @Override
    public void requestMergeFormWork(RoleBean roleBean, int enable) {
        // Delegates to requestFormWorkStyle, which fetches the sections for the given role without
        // rebuilding the role or store lists.
        requestFormWorkStyle(roleBean, enable);
    }

    /**
     * 签到级别
     */
    @Override
    public void requestSignLevel() {
        RequestSign requestSign = new RequestSign();
        // The app and login user ids are wrapped in a nested dto that forms the request body.
        RequestSignDto requestSignDto = new RequestSignDto();
        requestSignDto.setAppId(AppSystem.getInstance().getAppId());
        requestSignDto.setUserId(ILoginService.getIntance().getLoginUserId());
        requestSign.setRequestDto(requestSignDto);
        HttpRequestUtils.postHttpData(requestSign, HttpUrls.requestSignLevel, new ICallBack<ResLevelInfo>() {
            @Override
            public void success(ResLevelInfo levelInfo) {
                if (levelInfo != null && levelInfo.isSuccess()) {
                    if (levelInfo.getData() != null) {
                        ResLevelInfoData levelInfoData = levelInfo.getData();
                        // Sign data is persisted under "sign_info" even when auto rendering is
                        // off. The listener gets it only when both the flag and the listener are
                        // set.
                        SharedPreferencesUtil.getInstance().putString("sign_info", new Gson().toJson(levelInfoData));
                        if (isAutoRendering && mItemplateListener != null) {
                            mItemplateListener.onResLevelInfoDataListener(levelInfoData);
                        }
                    }
                }
            }

            @Override
            public void fail(String s, boolean b) {

            }
        }, ResLevelInfo.class);
    }

    @Override
    public void requestVisitorFormWork() {
        RequestVisitor requestVisitor = new RequestVisitor();
        requestVisitor.setAppId(AppSystem.getInstance().getAppId());
        // Uses a fixed role type literal instead of a user's role, and sends no user or org id.
        requestVisitor.setRoleType("游客");
        HttpRequestUtils.postHttpData(requestVisitor, HttpUrls.getVisitorFormWork, new ICallBack<ResponseVisitor>() {
            @Override
            public void success(ResponseVisitor responseVisitor) {
                if (responseVisitor != null && responseVisitor.isSuccess()) {
                    if (responseVisitor.getData() != null && responseVisitor.getData().size() != 0) {
                        List<ResponseSectionGet.DataBean> roleListBeans = responseVisitor.getData();
                        // The visitor sections are wrapped in a ResponseSectionGet marked
                        // successful, so they are stored under "section_get" in the same shape as
                        // the other paths.
                        ResponseSectionGet responseSectionGet = new ResponseSectionGet();
                        responseSectionGet.setIsSuccess(true);
                        responseSectionGet.setFormWorkSectionList(roleListBeans);
                        SharedPreferencesUtil.getInstance().putString("section_get", new Gson().toJson(responseSectionGet));
                        if (mItemplateListener != null && isAutoRendering) {
                            // Visitor templates pass an empty user type and null user info.
                            mItemplateListener.onReqTemplateListener(roleListBeans, "", null);
                        }
                    }
                }
            }

            @Override
            public void fail(String s, boolean b) {
                // Failure reports a null section list, an empty user type and null user info.
                mItemplateListener.onReqTemplateListener(null, "", null);
            }

        }, ResponseVisitor.class);
    }

    /**
     * 查询角色模板信息
     */
    private void requestSectionGet(final String FWID, final String userType, final int type) {
        // userType carries the role name that requestFormWork passes in and is sent as RoleType;
        // type is the enable flag.
        RequestSectionGet requestSectionGet = new RequestSectionGet();
        requestSectionGet.setAppId(AppSystem.getInstance().getAppId());
        requestSectionGet.setFWIDs(FWID);
        requestSectionGet.setIsEnable(type);
        requestSectionGet.setRoleType(userType);
        requestSectionGet.setUserId(ILoginService.getIntance().getLoginUserId());
        requestSectionGet.setOrgId(AppSystem.getInstance().readXMLFromAssets("appId.xml", "orgId"));
        HttpRequestUtils.postHttpData(requestSectionGet, HttpUrls.requestSectionGet, new ICallBack<ResponseSectionGet>() {
            @Override
            public void success(ResponseSectionGet result) {
                // On success only the FWID is recorded on mUserInfo, and only when a listener is
                // set.
                if (mItemplateListener != null) {
                    mUserInfo.setFwid(FWID);
                }
            }

            @Override
            public void fail(String s, boolean b) {
            }

        }, ResponseSectionGet.class);

    }


    /**
     * 当请求中无角色信息时，创建默认系统用户角色信息
     */
    private RoleBean getDefaultRole(String userType, String orgId, String storesId) {
        // The returned role is already selected. Callers decide whether to add it to mUserInfo's
        // role list.
        RoleBean roleBean = new RoleBean();
        // Fixed default name, which saveUserInforequestFormWork then sends as the role type.
        roleBean.setName("系统用户");
        roleBean.setSelect(true);
        roleBean.setUserType(userType);
        roleBean.setOrgId(orgId);
        roleBean.setStoreId(storesId);
        return roleBean;
    }


    /**
     * Merged request. One call returns the user's client types, roles with their form work and
     * sections, and stores. The callback rebuilds mUserInfo from it, chooses the selected role and
     * store, persists sections and user info, and notifies the listener.
     */
    private void getUserRoleStores(RoleBean requestRoleBean) {
        // Start time for the elapsed-millisecond log written after the response is processed.
        final long start_ALL = System.currentTimeMillis();
        final RequestUserRoleStores requestUserRoleStores = new RequestUserRoleStores();
        requestUserRoleStores.setEntry(1);
        requestUserRoleStores.setIsEnable(1);
        requestUserRoleStores.setType(1);
        requestUserRoleStores.setUserAccount(ILoginService.getIntance().getAccount());
        requestUserRoleStores.setAppId(AppSystem.getInstance().getAppId());
        requestUserRoleStores.setUserId(ILoginService.getIntance().getLoginUserId());
        requestUserRoleStores.setOrgId(AppSystem.getInstance().readXMLFromAssets("appId.xml", "orgId"));
        // Maps the requested role's C, B or G letter to the server code; an unknown or null letter
        // gives "".
        final String roleTypeClient = getRoleTyle(requestRoleBean.getRoleTypeClient());//1C、2B、3G
        requestUserRoleStores.setRoleTypeClient(roleTypeClient);//1C、2B、3G
        requestUserRoleStores.setRoleName(requestRoleBean.getName());
        requestUserRoleStores.setSelectedOrgId(requestRoleBean.getOrgId());
        requestUserRoleStores.setOperId(requestRoleBean.getOperateId());
        // A null store id on the requested role is sent as an empty string.
        String storeId = "";
        if (requestRoleBean.getStoreId() != null) {
            storeId = requestRoleBean.getStoreId();
        }
        requestUserRoleStores.setStoreId(storeId);
        requestUserRoleStores.setIsBiggerThan25("1");
        HttpRequestUtils.postHttpData(requestUserRoleStores, HttpUrls.getUserAndRole, new ICallBack<ResponseUserRoleStores>() {
            @Override
            public void success(ResponseUserRoleStores responseUserRoleStores) {
                if (responseUserRoleStores != null && responseUserRoleStores.isSuccess()) {
                    if (responseUserRoleStores.getData() != null) {
                        // mUserInfo is rebuilt from scratch, so roles and stores from earlier
                        // calls are dropped. requestRoleBean still carries the previous choice
                        // used for matching below.
                        mUserInfo = new UserInfoBean();//重新赋值
                        //角色信息赋值
                        ResponseFormWork.DataBean dataBean = null;
                        if (!TextUtils.isEmpty(responseUserRoleStores.getData().getOrgUserType())) {//判断当前用户类型
                            // The comma-separated client codes are parsed the same way as in
                            // requestOrgUserType.
                            String userTypes = responseUserRoleStores.getData().getOrgUserType();
                            String[] split = userTypes.split(",");
                            ArrayList<String> mUserClient = new ArrayList<>();
                            for (int i = 0; i < split.length; i++) {
                                mUserClient.add(split[i]);
                            }
                            mUserInfo.setmUserClient(mUserClient);
                            // A G user also triggers an authority fetch through
                            // FindAuthorityPresenter, built with the app context and a null second
                            // argument. Its result is not awaited here.
                            if(mUserClient.contains("G")){
                                FindAuthorityPresenter findAuthorityPresenter=new FindAuthorityPresenter(com.jh.common.app.application.AppSystem.getInstance().getContext(),null);
                                findAuthorityPresenter.getAuthority();
                            }
                        }
                        boolean isHasSelectRole = false;//判断是否有默认选中值
                        if (responseUserRoleStores.getData().getUserRoleList() != null && responseUserRoleStores.getData().getUserRoleList().size() > 0) {
                            List<RoleBean> roleListBeans = responseUserRoleStores.getData().getUserRoleList();
                            for (int i = 0; i < roleListBeans.size(); i++) {
                                RoleBean curRoleBean = roleListBeans.get(i);
                                //判断是不是第一次拿数据
                                if (isFirstGetModelData(roleTypeClient, requestRoleBean.getStoreId(), responseUserRoleStores.getData().getUserStoreList())) {
                                    if (mUserInfo.getmUserClient() != null && mUserInfo.getmUserClient().size() > 0) {
                                        // Type priority is G, then C, then B, decided by the
                                        // user's client codes and applied to every role alike.
                                        if (mUserInfo.getmUserClient().contains("G")) {//拥有g端身份
                                            curRoleBean.setUserType("G");
                                            curRoleBean.setRoleTypeClient("G");
                                        } else if (mUserInfo.getmUserClient().contains("C")) {
                                            curRoleBean.setUserType("C");
                                            curRoleBean.setRoleTypeClient("C");
                                        } else {
                                            //只有b端
                                            curRoleBean.setUserType("B");
                                            curRoleBean.setRoleTypeClient("B");
                                        }
                                        // Roles are tied to the first returned store's org. A
                                        // blank store id is stored as "" together with a blank
                                        // operate id.
                                        if (responseUserRoleStores.getData().getUserStoreList() != null && responseUserRoleStores.getData().getUserStoreList().size() > 0) {
                                            ResChangeStore.DataBean dataBean2 = responseUserRoleStores.getData().getUserStoreList().get(0);
                                            curRoleBean.setOrgId(dataBean2.getOrgId());
                                            if (!TextUtils.isEmpty(dataBean2.getStoreId())) {
                                                curRoleBean.setStoreId(dataBean2.getStoreId());
                                                curRoleBean.setOperateId(dataBean2.getOperateId());
                                            } else {
                                                curRoleBean.setStoreId("");
                                                curRoleBean.setOperateId("");
                                            }
                                        }
                                    }
                                    // On a first fetch the server's first role becomes the
                                    // selected one.
                                    if (i == 0) {
                                        //显示第一个
                                        curRoleBean.setSelect(true);
                                        isHasSelectRole = true;
                                    }
                                } else {
                                    //不是第一次拿数据
                                    //切换角色需要重新赋值
                                    if (mUserInfo.getmUserClient().contains(requestRoleBean.getUserType())) {
                                        if ("3".equals(roleTypeClient)) {
                                            curRoleBean.setUserType("G");
                                            curRoleBean.setRoleTypeClient("G");
                                            curRoleBean.setStoreId("");
                                            curRoleBean.setOperateId("");
                                        } else if ("2".equals(roleTypeClient)) {
                                            curRoleBean.setUserType("B");
                                            curRoleBean.setRoleTypeClient("B");
                                            curRoleBean.setStoreId(requestRoleBean.getStoreId());
                                            curRoleBean.setOperateId(requestRoleBean.getOperateId());
                                        } else if ("1".equals(roleTypeClient)) {
                                            curRoleBean.setUserType("C");
                                            curRoleBean.setRoleTypeClient("C");
                                            curRoleBean.setStoreId("");
                                            curRoleBean.setOperateId("");
                                        }
                                        curRoleBean.setOrgId(requestRoleBean.getOrgId());
                                        // Only a role whose name equals the requested name is
                                        // selected; if none matches, the fallback after the loop
                                        // applies.
                                        if (curRoleBean.getName().equals(requestRoleBean.getName())) {
                                            curRoleBean.setSelect(true);
                                            isHasSelectRole = true;
                                        }
                                    } else {
                                        // The requested type is not among the user's current
                                        // types, so the first-fetch defaults are applied and the
                                        // first role is selected.
                                        if (mUserInfo.getmUserClient() != null && mUserInfo.getmUserClient().size() > 0) {
                                            if (mUserInfo.getmUserClient().contains("G")) {//拥有g端身份
                                                curRoleBean.setUserType("G");
                                                curRoleBean.setRoleTypeClient("G");
                                            } else if (mUserInfo.getmUserClient().contains("C")) {
                                                curRoleBean.setUserType("C");
                                                curRoleBean.setRoleTypeClient("C");
                                            } else {
                                                //只有b端
                                                curRoleBean.setUserType("B");
                                                curRoleBean.setRoleTypeClient("B");
                                            }
                                            if (responseUserRoleStores.getData().getUserStoreList() != null && responseUserRoleStores.getData().getUserStoreList().size() > 0) {
                                                ResChangeStore.DataBean dataBean2 = responseUserRoleStores.getData().getUserStoreList().get(0);
                                                curRoleBean.setOrgId(dataBean2.getOrgId());
                                                if (!TextUtils.isEmpty(dataBean2.getStoreId())) {
                                                    curRoleBean.setStoreId(dataBean2.getStoreId());
                                                    curRoleBean.setOperateId(dataBean2.getOperateId());
                                                } else {
                                                    curRoleBean.setStoreId("");
                                                    curRoleBean.setOperateId("");
                                                }
                                            }
                                        }
                                        //显示第一个
                                        if (i == 0) {
                                            curRoleBean.setSelect(true);
                                            isHasSelectRole = true;
                                        }
                                    }
                                }
                                // Every role is added in server order, selected or not.
                                mUserInfo.getmRoleBean().add(curRoleBean);
                            }
                        }
                        // Fallback: if no role was selected, the first one is, so a non-empty role
                        // list always has at least one selected role.
                        if (!isHasSelectRole) {
                            if (mUserInfo.getmRoleBean().size() > 0) {
                                mUserInfo.getmRoleBean().get(0).setSelect(true);
                            }
                        }
                        if (responseUserRoleStores.getData().getUserRoleList() != null && responseUserRoleStores.getData().getUserRoleList().size() > 0) {
                            List<RoleBean> roleListBeans = responseUserRoleStores.getData().getUserRoleList();
                            // The form work comes from the first role that has any form work list,
                            // whichever role is selected. Its first entry supplies FWID, isOpen
                            // and the sections saved under "section_get".
                            for (int i = 0; i < roleListBeans.size(); i++) {
                                if (roleListBeans.get(i).getFormWorkList() != null && roleListBeans.get(i).getFormWorkList().size() > 0) {
                                    dataBean = roleListBeans.get(i).getFormWorkList().get(0);
                                    break;
                                }
                            }
                            if (dataBean != null) {
                                mUserInfo.setFwid(dataBean.getFWID());
                                mUserInfo.setIsOpen(dataBean.getIsOpen());
                                ResponseSectionGet responseSectionGet = new ResponseSectionGet();
                                responseSectionGet.setIsSuccess(true);
                                responseSectionGet.setFormWorkSectionList(dataBean.getFormWorkSectionList());
                                SharedPreferencesUtil.getInstance().putString("section_get", new Gson().toJson(responseSectionGet));
                            }
                        }
                        boolean isHasSelectStore = false;//判断是否有默认选中值
                        if (responseUserRoleStores.getData().getUserStoreList() != null && responseUserRoleStores.getData().getUserStoreList().size() > 0) {
                            List<ResChangeStore.DataBean> storeList = responseUserRoleStores.getData().getUserStoreList();
                            for (int i = 0; i < storeList.size(); i++) {
                                ResChangeStore.DataBean dataBean1 = storeList.get(i);
                                // Blank store ids are normalized to "" and given the app name as
                                // store name. This also keeps the equals comparison below from
                                // receiving null.
                                if (TextUtils.isEmpty(dataBean1.getStoreId())) {
                                    dataBean1.setStoreId("");
                                    dataBean1.setStoreName(com.jh.common.app.application.AppSystem.getInstance().getContext().getResources().getString(R.string.app_name));
                                }
                                // Same first-time test as for roles, computed again for each
                                // store.
                                boolean isFirstGetStroe = isFirstGetModelData(roleTypeClient, requestRoleBean.getStoreId(), responseUserRoleStores.getData().getUserStoreList());
                                if (isFirstGetStroe) {
                                    // First fetch: the first store is selected. It is persisted
                                    // through SaveStoreInfoUtil only when it has a non-empty store
                                    // id.
                                    if (i == 0) {
                                        dataBean1.setSelect(true);
                                        isHasSelectStore = true;
                                        //保存门店信息
                                        if (!TextUtils.isEmpty(dataBean1.getStoreId())) {
                                            //保存服务器获取的data
                                            SaveStoreInfoUtil storeInfoUtil = new SaveStoreInfoUtil();
                                            storeInfoUtil.saveStroeData(dataBean1, "0");
                                        }
                                    }
                                } else {
                                    // Otherwise the store whose id matches the requested one is
                                    // selected and persisted. This branch runs only when that id
                                    // is present in the list, as isFirstGetModelData checked.
                                    if (dataBean1.getStoreId().equals(requestRoleBean.getStoreId())) {
                                        dataBean1.setSelect(true);
                                        isHasSelectStore = true;
                                        //保存门店信息
                                        if (!TextUtils.isEmpty(dataBean1.getStoreId())) {
                                            SaveStoreInfoUtil storeInfoUtil = new SaveStoreInfoUtil();
                                            storeInfoUtil.saveStroeData(dataBean1, "0");
                                        }
                                    }
                                }
                                mUserInfo.getmDefStore().add(dataBean1);
                            }
                        }
                        // If no store was selected, the first one is marked, but unlike the
                        // branches above it is not saved through SaveStoreInfoUtil.
                        if (!isHasSelectStore) {
                            if (mUserInfo.getmDefStore().size() > 0) {
                                mUserInfo.getmDefStore().get(0).setSelect(true);
                            }
                        }
                        // The rebuilt user info is persisted before the listener call, so a later
                        // requestMergeRoleFormWork can read the selected role.
                        SharedPreferencesUtil.getInstance().putString("user_info", new Gson().toJson(mUserInfo));
                        long end_ALL = System.currentTimeMillis();
                        Log.i("aaaaa服务器获取模板时间", String.valueOf(end_ALL - start_ALL) + "毫秒");
                        if (mItemplateListener != null && isAutoRendering) {
                            if (dataBean != null && dataBean.getFormWorkSectionList() != null && dataBean.getFormWorkSectionList().size() > 0) {
                                if (mUserInfo.getmRoleBean() != null && mUserInfo.getmRoleBean().size() > 0) {
                                    // The listener gets the user type of the first role in the
                                    // list, which need not be the selected one.
                                    mItemplateListener.onReqTemplateListener(dataBean.getFormWorkSectionList(), mUserInfo.getmRoleBean().get(0).getUserType(), mUserInfo);
                                } else {
                                    // Sections exist but no roles: a null list and empty type are
                                    // sent, still with the user info.
                                    mItemplateListener.onReqTemplateListener(null, "", mUserInfo);
                                }
                            } else {
                                mItemplateListener.onReqTemplateListener(null, "", mUserInfo);
                            }
                        }
                    }
                }
            }

            @Override
            public void fail(String s, boolean b) {
                // On failure mUserInfo is left as it was and the listener receives nulls.
                mItemplateListener.onReqTemplateListener(null, "", null);
            }

        }, ResponseUserRoleStores.class);
    }

    private void requestFormWorkStyle(RoleBean requestRoleBean, int type) {
        // Fetches sections for an already chosen role. Org, operate id, role name, mapped client
        // code and store id all come from requestRoleBean, and the client type is fixed at "2".
        RequestFormWorkStyle requestFormWorkStyle = new RequestFormWorkStyle();
        requestFormWorkStyle.setIsEnable(type);
        requestFormWorkStyle.setAppId(AppSystem.getInstance().getAppId());
        requestFormWorkStyle.setUserId(ILoginService.getIntance().getLoginUserId());
        requestFormWorkStyle.setOrgId(requestRoleBean.getOrgId());//拿默认角色的orgId
        requestFormWorkStyle.setOperId(requestRoleBean.getOperateId());//拿默认角色的OperId
        requestFormWorkStyle.setRoleType(requestRoleBean.getName());//拿默认角色的角色名称
        requestFormWorkStyle.setClientType("2");
        requestFormWorkStyle.setRoleTypeCilent(getRoleTyle(requestRoleBean.getRoleTypeClient()));//拿默认角色的roleTypeCilent
        requestFormWorkStyle.setIsBiggerThan25("1");
        String storeId = "";
        if (requestRoleBean.getStoreId() != null) {
            storeId = requestRoleBean.getStoreId();
        }
        requestFormWorkStyle.setStoreId(storeId);//拿默认角色的StoreId
        HttpRequestUtils.postHttpData(requestFormWorkStyle, HttpUrls.getFormWorkStyle, new ICallBack<ResponseFormWorkStyle>() {
            @Override
            public void success(ResponseFormWorkStyle responseFormWorkStyle) {
                // Only the first entry of the response is used, for both the stored sections and
                // the FWID.
                if (responseFormWorkStyle != null && responseFormWorkStyle.getData() != null && responseFormWorkStyle.getData().size() != 0) {
                    ResponseSectionGet responseSectionGet = new ResponseSectionGet();
                    responseSectionGet.setIsSuccess(true);
                    responseSectionGet.setFormWorkSectionList(responseFormWorkStyle.getData().get(0).getFormWorkSectionList());
                    SharedPreferencesUtil.getInstance().putString("section_get", new Gson().toJson(responseSectionGet));
                    // If this instance never built mUserInfo, for example a new TemplateModel used
                    // only for requestMergeFormWork, the persisted "user_info" is loaded so FWID
                    // and isOpen can be written back.
                    if (mUserInfo == null) {
                        String jsonInfo = SharedPreferencesUtil.getInstance().getString("user_info");
                        mUserInfo = new Gson().fromJson(jsonInfo, UserInfoBean.class);
                    }
                    mUserInfo.setFwid(responseFormWorkStyle.getData().get(0).getFWID());
                    mUserInfo.setIsOpen(responseFormWorkStyle.getData().get(0).getIsOpen());
                    SharedPreferencesUtil.getInstance().putString("user_info", new Gson().toJson(mUserInfo));
                    if (mItemplateListener != null) {
                        // Unlike getUserRoleStores, this passes the role name rather than the user
                        // type and ignores isAutoRendering.
                        mItemplateListener.onReqTemplateListener(responseFormWorkStyle.getData().get(0).getFormWorkSectionList(), requestRoleBean.getName(), mUserInfo);
                    }
                }
            }

            @Override
            public void fail(String s, boolean b) {
                if (mItemplateListener != null) {
                    mItemplateListener.onReqTemplateListener(null, "", null);
                }
            }

        }, ResponseFormWorkStyle.class);
    }

    /**
     * 获取角色权限的获取 1C、2B、3G
     */
    private String getRoleTyle(String roleTypeClient) {
        // Example: "B" gives "2". A null, lowercase or any other value gives "", which
        // isFirstGetModelData treats as a first fetch.
        String roleTypeCilent = "";
        if ("C".equals(roleTypeClient)) {
            roleTypeCilent = "1";
        } else if ("B".equals(roleTypeClient)) {
            roleTypeCilent = "2";
        } else if ("G".equals(roleTypeClient)) {
            roleTypeCilent = "3";
        }
        return roleTypeCilent;
    }

    /**
     * 是否第一次获取模板数据，请求的门店在门店列表中时不是第一次
     *
     * @param roleTypeClient 角色（1C、2B、3G）
     * @param storeId        门店
     * @param curDatas       门店列表
     * @return
     */
    private boolean isFirstGetModelData(String roleTypeClient, String storeId, List<ResChangeStore.DataBean> curDatas) {
        // Returns false only when a client code and a non-empty store id are given and that id
        // appears in curDatas. Example: ("2", "S1", [S0, S1]) gives false; ("2", "", list) or ("",
        // "S1", list) gives true.
        boolean isFirst = true;
        if (!TextUtils.isEmpty(roleTypeClient) && !TextUtils.isEmpty(roleTypeClient) && !TextUtils.isEmpty(roleTypeClient)) {
            if (storeId != null && storeId.length() > 0) {
                if (curDatas != null && curDatas.size() > 0) {
                    for (int i = 0; i < curDatas.size(); i++) {
                        ResChangeStore.DataBean dataBean = curDatas.get(i);
                        // The comparison is case-sensitive, and the loop stops at the first match.
                        if (storeId.equals(dataBean.getStoreId())) {
                            return !isFirst;
                        }
                    }
                }
            }
        }
        return isFirst;
    }

}
