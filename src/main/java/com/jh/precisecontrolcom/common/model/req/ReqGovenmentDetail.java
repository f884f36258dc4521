package com.jh.precisecontrolcom.common.model.req;

/**
 * A reported city problem, by id.
 */
public class ReqGovenmentDetail {
    private String Id;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        this.Id = id;
    }
}
