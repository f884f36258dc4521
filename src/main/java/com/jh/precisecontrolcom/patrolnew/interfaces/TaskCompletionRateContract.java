package com.jh.precisecontrolcom.patrolnew.interfaces;

import android.app.Activity;

import com.jh.precisecontrolcom.controlopinion.base.IBaseView;

/**
 * Task completion rate of a month, by department.
 */
public interface TaskCompletionRateContract {

    interface View<T> extends IBaseView {
        Activity getActivity();

        void frushViewUi(T data);

        void updateChoiceDate(String date);

        void onTitleFootPrintListClick();
    }

    interface Model {
        void loadData(String reportDate, String deptCode);
    }

    interface InteractionListener<T> {
        void onInteractionSuccess(T data);

        void onInteractionFail(int errorCode, String errorMsg, boolean isNoNetWork);
    }

    interface IOpinionClickBackListener {
        void powCancleClickCancle();

        void powSubmitClickBack();
    }
}
