package com.jh.precisecontrolcom.patrolnew.interfaces;

import android.app.Activity;

import com.jh.precisecontrolcom.controlopinion.base.IBaseView;

/**
 * A person's footprints of one day on the map.
 */
public interface FootPrintContract {

    interface View<T> extends IBaseView {
        Activity getActivity();

        void frushViewUi(T data);

        void updateChoiceDate(String date);

        void onTitleFootPrintListClick();
    }

    interface Model {
        void loadOpinionData(String reportDate, String userId);
    }

    interface InteractionListener<T> {
        void onInteractionSuccess(T data);

        void onInteractionFail(int errorCode, String errorMsg);
    }

    interface IOpinionClickBackListener {
        void powCancleClickCancle();

        void powSubmitClickBack();
    }

    interface ControlOpinionClickListener {
        void onOpinionClick(String content);
    }
}
