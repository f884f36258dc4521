/*
 * Holds the paging position of a list response as three ints, each 0 when unset.
 */
package com.jh.live.tasks.dtos.results;

/**
 * 分页信息：page从0开始
 */
public class ResEZiveDevicePageDto {

    private int page;
    /**
     * If total counts items, then size 20 and total 45 give pages 0 to 2, and the last page holds
     * 5.
     */
    private int size;
    private int total;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
