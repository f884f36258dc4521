/*
 * Groups the view and presenter contracts for food categories. The presenter method takes a code,
 * page index, page size and a center point. The view methods receive either the total size with
 * the page content, or an error with the isNoNetWork flag.
 */
package com.jh.live.interfaces;

import com.jh.live.tasks.dtos.results.ResFoodSortList;
import java.util.List;

/**
 * Food categories near the user: the view and its presenter.
 */
public interface IFoodSort {
    interface IFoodSortView {
        void setViewDataSuccess(int allsize, List<ResFoodSortList.MapAnnotationListBean> content);

        void setViewDataError(String msg, boolean isNoNetWork);
    }

    interface IFoodSortPersent {
        void getNetData(String code, int pageIndex, int pageSize, String centerLot, String centerLon);
    }
}
