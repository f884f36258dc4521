/*
 * Forwards template requests from callers to a TemplateModel and hands the resulting section lists
 * and level data to the template factory held by APresenter. The constructor creates the model and
 * passes this presenter to it as its ITemplateModelListener, so results come back through the
 * onRes/onReq methods below. In both onReqTemplateListener and nativeFormWork, the factory's user
 * info is set before the factory builds the page. Lifecycle calls skip the model and go straight
 * to the factory.
 */
package com.jh.autoconfigcomponent.presenter;

import com.jh.autoconfigcomponent.base.ATemplateFactory;
import com.jh.autoconfigcomponent.base.ATemplateModel;
import com.jh.autoconfigcomponent.bean.UserInfoBean;
import com.jh.autoconfigcomponent.interfaces.APresenter;
import com.jh.autoconfigcomponent.interfaces.ITemplateModelListener;
import com.jh.autoconfigcomponent.model.TemplateModel;
import com.jh.autoconfigcomponent.network.responsebody.ResLevelInfoData;
import com.jh.autoconfigcomponent.network.responsebody.ResponseSectionGet;
import com.jh.autoconfigcomponent.network.responsebody.ResponseTemplateData;
import com.jh.autoconfigcomponent.network.responsebody.RoleBean;
import com.jh.autoconfigcomponent.parse.IParse;

import java.util.List;

public class TemplatePresenter extends APresenter implements ITemplateModelListener {
    private ATemplateModel mTeplateModel;

    public TemplatePresenter(ATemplateFactory mTemplateFactory, boolean isAutoRendering) {
        // With no parser given, null is passed on to the APresenter constructor.
        this(mTemplateFactory, null, isAutoRendering);

    }

    public TemplatePresenter(ATemplateFactory mTemplateFactory, IParse parse, boolean isAutoRendering) {
        super(mTemplateFactory, parse);
        // The model is created once per presenter. Every request method below delegates to this
        // same instance.
        mTeplateModel = new TemplateModel(this, isAutoRendering);
    }

    @Override
    public void requestTemplateView() {
        mTeplateModel.requestTemplateLayout();
    }

    @Override
    public void requestTemplateData(String sids) {
        mTeplateModel.requestTemplateData(sids);
    }

    @Override
    public void requestFormWork(String userType, String roleBean, int enable) {
        mTeplateModel.requestFormWork(userType, roleBean, enable);
    }

    @Override
    public void requestMergeRoleFormWork() {
        mTeplateModel.requestMergeRoleFormWork();
    }

    @Override
    public void requestMergeFormWork(RoleBean roleBean, int enable) {
        mTeplateModel.requestMergeFormWork(roleBean, enable);
    }

    @Override
    public void nativeFormWork(List<ResponseSectionGet.DataBean> temps, UserInfoBean userInfoBean) {
        // User info must be set before toGeneratePage, because the factory reads it while building
        // views. nativeFormWork lets a caller supply sections directly without a model request.
        getmTemplateFactory().setUserInfoBean(userInfoBean);
        getmTemplateFactory().toGeneratePage(temps);
    }

    @Override
    public void requestSignLevel() {
        mTeplateModel.requestSignLevel();
    }

    @Override
    public void requestVisitorFormWork() {
        mTeplateModel.requestVisitorFormWork();
    }

    @Override
    public void onViewResume() {
        getmTemplateFactory().onViewResume();
    }


    @Override
    public void onViewPause() {
        getmTemplateFactory().onViewPause();
    }

    @Override
    public void onViewDestory() {
        getmTemplateFactory().onViewDestory();
    }

    @Override
    public void onReqTemplateListener(List<ResponseSectionGet.DataBean> temps, String roleType, UserInfoBean userInfoBean) {
        getmTemplateFactory().setUserInfoBean(userInfoBean);
        getmTemplateFactory().toGeneratePage(temps);
    }

    @Override
    public void onReqTempDataListener(ResponseTemplateData responseTemplateData) {

    }

    @Override
    public void onResLevelInfoDataListener(ResLevelInfoData resLevelInfoData) {
        // The factory decides what to do with the level data. CustomFactory passes it to its genre
        // view, if it has one.
        getmTemplateFactory().toResLevelInfoData(resLevelInfoData);
    }
}
