/*
 * Holds a list of TypeItemBean entries together with two int layout values, LINE and COLUMN. Both
 * layout values are set through their own setters and read back unchanged.
 */
package com.jh.autoconfigcomponent.network.responsebody;

import com.jh.autoconfigcomponent.bean.TypeItemBean;

import java.util.List;

public class ResponseTypeData {
    /**
     * LINE starts at 2 and COLUMN at 4 on a new instance, so an object whose setters are never
     * called reports 2 and 4 rather than 0.
     */
    private int LINE = 2;
    private int COLUMN = 4;
    private List<TypeItemBean> list;

    public List<TypeItemBean> getList() {
        return list;
    }

    public void setList(List<TypeItemBean> list) {
        this.list = list;
    }

    public int getLINE() {
        return LINE;
    }

    public void setLINE(int LINE) {
        this.LINE = LINE;
    }


    public int getCOLUMN() {
        return COLUMN;
    }

    public void setCOLUMN(int COLUMN) {
        this.COLUMN = COLUMN;
    }
}
