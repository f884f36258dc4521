package com.jh.precisecontrolcom.patrolnew.interfaces;

import android.app.Activity;

import com.jh.precisecontrolcom.controlopinion.base.IBaseView;

import java.util.List;

/**
 * Ranking of the patrol staff, one page at a time.
 */
public interface TaskRankingListContract {

    interface View<T> extends IBaseView {
        Activity getActivity();

        void frushViewUi(List<T> data);
    }

    interface Model {
        void loadData(String queryDate, String deptCode, String isAes, int pagerIndex);

        void loadData(String queryDate, String deptCode, String isAes, int pagerIndex, String searchFiled,
                      String statisStatus);
    }

    interface InteractionListener<T> {
        void onInteractionSuccess(List<T> data);

        void onInteractionFail(int errorCode, String errorMsg, boolean isNoNetWork);
    }
}
