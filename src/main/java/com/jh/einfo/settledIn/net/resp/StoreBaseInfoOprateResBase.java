/*
 * Holds one operate type as an id and a display name, both strings that stay null until set.
 */
package com.jh.einfo.settledIn.net.resp;

/** One operate type (business kind). */
public class StoreBaseInfoOprateResBase {
    private String OperateTypeId;
    private String OperateTypeName;

    public String getOperateTypeId() {
        return OperateTypeId;
    }

    public void setOperateTypeId(String operateTypeId) {
        this.OperateTypeId = operateTypeId;
    }

    public String getOperateTypeName() {
        return OperateTypeName;
    }

    public void setOperateTypeName(String operateTypeName) {
        this.OperateTypeName = operateTypeName;
    }

}
