/*
 * Carries one settle-in step as an id, a code, a name, a related layout id and a status, all set
 * and read through plain accessors with no validation.
 */
package com.jh.einfo.settledIn.entity;

/** One step of a store's settle-in; Status 1 = filled. */
public class StoreEnterStepDto {
    private String Id;
    private String Code;
    private String Name;
    private String CooperlayOutId;
    /**
     * A primitive int, so a new instance reads 0 until set, and the class limits it to no range of
     * values.
     */
    private int Status;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        this.Id = id;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        this.Code = code;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public String getCooperlayOutId() {
        return CooperlayOutId;
    }

    public void setCooperlayOutId(String cooperlayOutId) {
        this.CooperlayOutId = cooperlayOutId;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        this.Status = status;
    }

}
