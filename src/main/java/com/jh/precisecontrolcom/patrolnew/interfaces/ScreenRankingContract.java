package com.jh.precisecontrolcom.patrolnew.interfaces;

import com.jh.precisecontrolcom.controlopinion.base.IBaseView;

import java.util.List;

/**
 * The filter header of the statistics screens: department, role, order, month and completion
 * status lists, and what the user picked.
 */
public interface ScreenRankingContract {

    interface View<T> extends IBaseView {
        void frushListView(List<T> list);
    }

    interface Model {
        void loadDeptListData(String param, boolean isShowPow);

        void loadRoleListData(String param, boolean isShowPow);

        void loadRankingListData(String param, boolean isShowPow);

        void loadCompleteStatusData(String param, boolean isShowPow);

        void loadMonthListData(String param, boolean isShowPow, int year, int month);
    }

    interface InteractionListener<T> {
        void onInteractionSuccess(List<T> list);

        void onInteractionShowSuccess(List<T> list);

        void onInteractionDeptSuccess(T data);

        void onInteractionRoleSuccess(T data);

        void onInteractionRankingSuccess(T data);

        void onInteractionMonthSuccess(T data);

        void onInteractionFail(int errorCode, String errorMsg);
    }

    interface OnDeptClickBackListener<T> {
        void onDeptChoiced(T bean, boolean isFirst);
    }

    interface OnRoleClickBackListener<T> {
        void onRoleChoiced(T bean, boolean isFirst);
    }

    interface OnRankingClickBackListener<T> {
        void onRankingChoiced(T bean, boolean isFirst);
    }

    interface OnMonthClickBackListener<T> {
        void onMonthChoiced(T bean, boolean isFirst);
    }

    interface OnCompleteStatusClickBackListener<T> {
        void onCompleteStatusChoiced(T bean, boolean isFirst);
    }
}
