/*
 * Abstract base that holds the current user's info and declares three hooks that subclasses
 * implement to turn section lists and level data into a page. It also takes on the view life
 * listener contract. The user bean is stored as given and read back unchanged, and nothing here
 * calls the hooks or reads the bean.
 */
package com.jh.autoconfigcomponent.base;

import com.jh.autoconfigcomponent.bean.UserInfoBean;
import com.jh.autoconfigcomponent.network.responsebody.ResLevelInfoData;
import com.jh.autoconfigcomponent.network.responsebody.ResponseSectionGet;
import com.jh.autoconfiginterface.interfaces.IViewLifeListener;

import java.util.List;

public abstract class ATemplateFactory implements IViewLifeListener{
    /**
     * It stays null until setUserInfoBean is called.
     */
    private UserInfoBean userInfoBean;
    //view生命周期状态标记
    public final int VIEWRESUME = 0;
    /**
     * These markers are instance constants rather than static, so they are read through an object
     * of a subclass.
     */
    public final int VIEWPAUSE = 1;
    public final int VIEWDESTORY = 2;

    /**
     * Stores the reference the caller passes, so later changes the caller makes to that bean show
     * here; passing null puts it back to the unset state.
     */
    public void setUserInfoBean(UserInfoBean userInfoBean) {
        this.userInfoBean = userInfoBean;
    }

    public UserInfoBean getUserInfoBean() {
        return userInfoBean;
    }

    /**
     *对第一步返回的数据进行处理
     */
    public abstract void toGeneratePage(List<ResponseSectionGet.DataBean> list);

    /**
     * 生成首页数据
     */
    public abstract void toGeneratePageData(List<ResponseSectionGet.DataBean> list);

    /**
     * 处理后台返回的层级信息
     */
    public abstract void toResLevelInfoData(ResLevelInfoData data);


}
