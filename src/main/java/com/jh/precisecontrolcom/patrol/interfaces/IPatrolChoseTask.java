package com.jh.precisecontrolcom.patrol.interfaces;

import com.jh.precisecontrolcom.selfexamination.model.OptionClass;
import com.jh.precisecontrolinterface.model.OptionCheck;

import java.util.List;

/**
 * Choosing the check items of a store's patrol.
 */
public interface IPatrolChoseTask {

    interface IPatrolChoseTaskView {
        void showProgressDialg(String message);

        /** Empty (or failed, isNoNetWork) state shown or hidden. */
        void setViewState(boolean isEmpty, boolean isNoNetWork);

        void setPatorlTilteList(List<OptionClass> list);

        void setBtnSubmitClick(boolean enable);

        void finishAct();
    }

    interface IPatrolChoseTaskPresenter {
        void setParameData(String storeId);

        void getHttpData();

        void setSelectData(OptionCheck obj);

        void goToSubmite();
    }
}
