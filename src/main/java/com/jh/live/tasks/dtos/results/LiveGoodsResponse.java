/*
 * Pairs a list of LiveGoodsBean items with an int total held separately, so this class does not
 * tie total to the list's size.
 */
package com.jh.live.tasks.dtos.results;

import java.util.List;

/**
 * 橱窗商品（分页）
 */
public class LiveGoodsResponse {

    private int total;
    private List<LiveGoodsBean> items;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<LiveGoodsBean> getItems() {
        return items;
    }

    public void setItems(List<LiveGoodsBean> items) {
        this.items = items;
    }
}
