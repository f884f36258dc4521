/*
 * Holds the unit's EntityId for a building lookup. The only constructor requires it, so an
 * instance cannot be made without one.
 */
package com.jh.einfo.settledIn.net.req;

/** Asks for the buildings of a unit. */
public class ReqGetBuildListBean {
    private String EntityId;

    public ReqGetBuildListBean(String entityId) {
        this.EntityId = entityId;
    }

    public String getEntityId() {
        return EntityId;
    }

    public void setEntityId(String entityId) {
        this.EntityId = entityId;
    }

}
