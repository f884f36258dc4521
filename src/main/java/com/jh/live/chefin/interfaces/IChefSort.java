/*
 * Contract between the chef ranking screen and its presenter: the screen asks getNetData for one
 * page, and the answer comes back as setViewDataSuccess or setViewDataError.
 */
package com.jh.live.chefin.interfaces;

import com.jh.live.chefin.net.res.ResChefSortList;

import java.util.List;

/**
 * 厨师排行：界面与展示层
 */
public interface IChefSort {

    interface IChefSortView {

        /** allsize 为全部条数，content 为这一页 */
        void setViewDataSuccess(int allsize, List<ResChefSortList.ContentBean> content);

        /**
         * isNoNetWork tells a missing network apart from other failures, so the screen can word
         * the two cases differently.
         */
        void setViewDataError(String msg, boolean isNoNetWork);
    }

    interface IChefSortPersent {

        /** 按城市编码与位置取第 index 页，每页 all 条 */
        void getNetData(String code, int index, int all, String lat, String lng);
    }
}
