package com.jh.einfo.settledIn.net.req;

/** Asks for one page of a dictionary of elevator values (types, brands, uses) by its code. */
public class ReqElevatorTypeBean {
    private String Code;
    private int PageIndex;
    private int PageSize;

    public ReqElevatorTypeBean(String code, int pageIndex, int pageSize) {
        this.Code = code;
        this.PageIndex = pageIndex;
        this.PageSize = pageSize;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        this.Code = code;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.PageIndex = pageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        this.PageSize = pageSize;
    }

}
