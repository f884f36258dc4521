package com.jh.einfo.settledIn.net.req;

/** Asks for the sub-types of an elevator type. */
public class ReqgetSecondTypesByCodeBean {
    private String ParentId;

    public ReqgetSecondTypesByCodeBean(String parentId) {
        this.ParentId = parentId;
    }

    public String getParentId() {
        return ParentId;
    }

    public void setParentId(String parentId) {
        this.ParentId = parentId;
    }

}
