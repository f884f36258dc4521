/*
 * Abstract base for presenters that hold a template factory and, when given, a parser. Subclasses
 * reach both through the getters and must implement the template, form-work, visitor, role-merge,
 * native-build and sign-level requests declared here.
 */
package com.jh.autoconfigcomponent.interfaces;

import com.jh.autoconfigcomponent.base.ATemplateFactory;
import com.jh.autoconfigcomponent.bean.UserInfoBean;
import com.jh.autoconfigcomponent.network.responsebody.ResponseSectionGet;
import com.jh.autoconfigcomponent.network.responsebody.RoleBean;
import com.jh.autoconfigcomponent.parse.IParse;
import com.jh.autoconfiginterface.interfaces.IViewLifeListener;

import java.util.List;

public abstract class APresenter implements IViewLifeListener {

    private ATemplateFactory mTemplateFactory;
    private IParse mParse;

    /**
     * Built this way mParse stays null, and no setter is declared, so getmParse returns null for
     * the life of such a presenter.
     */
    public APresenter(ATemplateFactory templateFactory) {
        this.mTemplateFactory = templateFactory;
    }

    public APresenter(ATemplateFactory templateFactory, IParse parse) {
        this.mTemplateFactory = templateFactory;
        this.mParse = parse;
    }

    public ATemplateFactory getmTemplateFactory() {
        return mTemplateFactory;
    }

    public IParse getmParse() {
        return mParse;
    }

    public abstract void requestTemplateData(String tid);

    public abstract void requestTemplateView();

    /**
     * requestCount is passed along with the template name and project id, so an implementation can
     * tell how many times the request has been made.
     */
    public abstract void requestFormWork(final String templateName, final String projectId, final int requestCount);

    public abstract void requestVisitorFormWork();

    public abstract void requestMergeFormWork(final RoleBean item, final int count);

    public abstract void requestMergeRoleFormWork();

    public abstract void nativeFormWork(final List<ResponseSectionGet.DataBean> dataList, final UserInfoBean user);

    public abstract void requestSignLevel();

}
