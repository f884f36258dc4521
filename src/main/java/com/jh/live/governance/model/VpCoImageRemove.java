/*
 * Pairs a list position with an audit picture id, the same kind of id CoImage carries; the
 * no-argument constructor leaves position at 0 and the id null.
 */
package com.jh.live.governance.model;

public class VpCoImageRemove {
    private int position;
    private String AuditPicId;

    public VpCoImageRemove() {
    }

    public VpCoImageRemove(int position, String auditPicId) {
        this.position = position;
        AuditPicId = auditPicId;
    }

    public String getAuditPicId() {
        return AuditPicId;
    }

    public void setAuditPicId(String auditPicId) {
        this.AuditPicId = auditPicId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
