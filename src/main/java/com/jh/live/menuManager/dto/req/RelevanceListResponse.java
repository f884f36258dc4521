/*
 * Holds the list of related commodity entries returned by the relevance list query, through a
 * plain getter and setter.
 */
package com.jh.live.menuManager.dto.req;

import java.util.List;

/**
 * 关联列表返回PO类
 */

public class RelevanceListResponse {
    private List<RelevanceBean> CommodityList;

    public List<RelevanceBean> getCommodityList() {
        return CommodityList;
    }

    public void setCommodityList(List<RelevanceBean> commodityList) {
        CommodityList = commodityList;
    }
}
