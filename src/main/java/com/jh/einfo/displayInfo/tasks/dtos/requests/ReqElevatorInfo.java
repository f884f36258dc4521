package com.jh.einfo.displayInfo.tasks.dtos.requests;

/** Asks for one elevator (or one page of a unit's staff) by id; the paging fields are sent only when set. */
public class ReqElevatorInfo {
    private String Id;
    private Integer PageIndex;
    private Integer PageSize;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        this.Id = id;
    }

    public void setPageIndex(int pageIndex) {
        this.PageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.PageSize = pageSize;
    }

}
