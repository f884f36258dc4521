package com.jh.precisecontrolcom.patrolnew.interfaces;

import android.app.Activity;

import com.jh.precisecontrolcom.controlopinion.base.IBaseView;

/**
 * Problem resolve rate of a month, by department.
 */
public interface TaskResolveRateContract {

    interface View<T> extends IBaseView {
        Activity getActivity();

        void frushViewUi(T data);

        void onChoiceDate(String date);
    }

    interface Model {
        void loadData(String reportDate);
    }

    interface InteractionListener<T> {
        void onInteractionSuccess(T data);

        void onInteractionFail(int errorCode, String errorMsg, boolean isNoNetWork);
    }
}
