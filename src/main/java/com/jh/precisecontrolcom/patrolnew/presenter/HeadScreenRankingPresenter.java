/*
 * Connects a screen-ranking view to HeadScreenRankingModel. Each load method passes its parameter
 * string and show flag to the matching model loader, and the model calls back into the
 * InteractionListener methods. onInteractionShowSuccess is the only callback that passes data on,
 * handing the list to frushListView. The other success callbacks only hide the loading indicator,
 * and a failure shows its message and then hides it.
 */
package com.jh.precisecontrolcom.patrolnew.presenter;

import com.jh.precisecontrolcom.controlopinion.base.BasePresenter;
import com.jh.precisecontrolcom.patrolnew.interfaces.ScreenRankingContract;
import com.jh.precisecontrolcom.patrolnew.model.HeadScreenRankingModel;
import com.jh.precisecontrolcom.patrolnew.net.ScreenRankingBean;

import java.util.List;

public class HeadScreenRankingPresenter extends BasePresenter<ScreenRankingContract.View>
        implements ScreenRankingContract.InteractionListener<ScreenRankingBean> {

    /**
     * Created with this as listener by the one-argument constructor; when it is null (no-argument
     * constructor) the load methods do nothing.
     */
    HeadScreenRankingModel opinionModel;
    ScreenRankingContract.View view;

    public HeadScreenRankingPresenter() {
    }

    public HeadScreenRankingPresenter(ScreenRankingContract.View rootView) {
        opinionModel = new HeadScreenRankingModel(this);
        view = rootView;
    }

    /**
     * Only shows the loading indicator and starts no request, so a later model callback is what
     * hides it.
     */
    public void loadData(String ReportDate, final String userId) {
        view.showLoading();
    }

    @Override
    public void onInteractionSuccess(List<ScreenRankingBean> screenRankingBean) {
        view.hideLoading();
    }

    @Override
    public void onInteractionShowSuccess(List<ScreenRankingBean> t) {
        view.frushListView(t);
    }

    @Override
    public void onInteractionDeptSuccess(ScreenRankingBean dataBean) {
        view.hideLoading();
    }

    @Override
    public void onInteractionRoleSuccess(ScreenRankingBean dataBean) {
        view.hideLoading();
    }

    @Override
    public void onInteractionRankingSuccess(ScreenRankingBean dataBean) {
        view.hideLoading();
    }

    @Override
    public void onInteractionMonthSuccess(ScreenRankingBean dataBean) {
        view.hideLoading();
    }

    @Override
    public void onInteractionFail(int errorCode, String errorMsg) {
        view.showMessage(errorMsg);
        view.hideLoading();
    }

    /**
     * isShowPow is forwarded unchanged; what it does is decided in the model.
     */
    public void loadDeptList(String param, boolean isShowPow) {
        if (opinionModel != null) {
            opinionModel.loadDeptListData(param, isShowPow);
        }
    }

    public void loadRoleList(String param, boolean isShowPow) {
        if (opinionModel != null) {
            opinionModel.loadRoleListData(param, isShowPow);
        }
    }

    public void loadRankList(String param, boolean isShowPow) {
        if (opinionModel != null) {
            opinionModel.loadRankingListData(param, isShowPow);
        }
    }

    public void loadMonthList(String param, boolean isShowPow, int year, int month) {
        if (opinionModel != null) {
            opinionModel.loadMonthListData(param, isShowPow, year, month);
        }
    }

    public void loadCompleteStatus(String param, boolean isShowPow) {
        if (opinionModel != null) {
            opinionModel.loadCompleteStatusData(param, isShowPow);
        }
    }
}
