/*
 * Links a user-facing fragment to a user-info model and to login and logout broadcasts. The base
 * constructor builds the model and casts the view. This constructor then subscribes to the event
 * bus and the login receiver, and onDestory undoes all of it. A login triggers a user-info reload,
 * whose outcome comes back through initUserInfoSuccess or initUserInfoError.
 */
package com.jh.autoconfigcomponent.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.jh.autoconfigcomponent.bean.ReqDto;
import com.jh.autoconfigcomponent.interfaces.IPBaseCallback;
import com.jh.autoconfigcomponent.interfaces.IPBaseFragment;
import com.jh.autoconfigcomponent.model.PBaseModel;
import com.jh.common.login.ILoginService;
import com.jh.common.login.callback.LoginCallback;
import com.jh.common.login.callback.LoginReceiver;
import com.jh.eventControler.EventControler;
import com.jh.userinfo.BasicUserInfo;

public class PBasePresenter extends BasePresenter implements IPBaseCallback {

    /**
     * This field is set by getViewCallback during the super constructor; an initializer here would
     * wipe it.
     */
    private IPBaseFragment mViewCallback;

    private PBaseModel mModel;

    private LoginCallback loginCallback;

    public PBasePresenter(Context mContext, IPBaseFragment mBaseViewCallback) {
        super(mContext, mBaseViewCallback);
        EventControler.getDefault().register(this);
        loginCallback = new LoginCallback() {
            @Override
            public void logout(String userId) {
                mViewCallback.logout(userId);
            }

            @Override
            public void login(String userId, boolean isAnon) {
                // User info is reloaded before the view is told about the login.
                mModel.initUserInfo();
                mViewCallback.login(userId, isAnon);
            }

            @Override
            public void loginCancel() {
            }
        };
        LoginReceiver.getInstance(mContext);
        LoginReceiver.registerCallBack(mContext, loginCallback);
    }

    /**
     * Clears the view and model before unsubscribing. After this the presenter must not be used,
     * since its model and view are null.
     */
    public void onDestory() {
        mViewCallback = null;
        mModel.onDestory();
        mModel = null;
        EventControler.getDefault().unregister(this);
        LoginReceiver.getInstance(mContext);
        LoginReceiver.unregisterCallBack(mContext, loginCallback);
        loginCallback = null;
    }

    public boolean isLogin() {
        return ILoginService.getIntance().isUserLogin();
    }


    public BasicUserInfo getUserInfo() {
        return mModel.getUserInfo();
    }


    @Override
    public void getViewCallback() {
        mViewCallback = (IPBaseFragment) mBaseViewCallback;
    }

    @Override
    public void getModel() {
        mModel = new PBaseModel(this);
    }

    public void initUserInfo() {
        mModel.initUserInfo();
    }

    public ReqDto getReqDto() {
        return mModel.getReqDto();
    }


    @Override
    public void initUserInfoSuccess() {
        mViewCallback.initUserInfoSuccess();
    }

    @Override
    public void initUserInfoError(String msg) {
        mViewCallback.initUserInfoError(msg);
    }


    /** 仅展示4位用户名*/
    public String getUserName(String useName) {
        // An empty name is replaced by the account only when a user is logged in, with every
        // character after the fourth masked. Any name over four characters is then cut to four
        // characters plus an ellipsis, so abcdefg becomes abcd*** and then abcd.... An empty name
        // when logged out is returned unchanged.
        if (TextUtils.isEmpty(useName) && ILoginService.getIntance().isUserLogin()) {
            useName = ILoginService.getIntance().getAccount();  /** 用户账号*/
            if (useName != null) {
                int len = useName.length();
                if (len > 4) {
                    String str = useName.substring(0, 4);
                    String mask = useName.replaceAll(".", "*");
                    useName = str + mask.substring(4);
                }
            }
        }

        /** 仅展示4位用户名*/
        if (useName != null && useName.length() > 4) {
            return useName.substring(0, 4) + "...";
        } else {
            return useName;
        }
    }

    public String getUserAccount() {
        String useAccount = "";
        useAccount = ILoginService.getIntance().getAccount();  /** 用户账号*/
        if (!TextUtils.isEmpty(useAccount)) {
            // An account over eleven characters keeps its first eleven plus an ellipsis; a null or
            // empty account is returned unchanged.
            if (useAccount.length() > 11) {
                useAccount = useAccount.substring(0, 11) + "...";
            }
        }
        return useAccount;
    }

}
