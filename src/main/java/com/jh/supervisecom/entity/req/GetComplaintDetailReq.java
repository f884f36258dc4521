/*
 * Request carrying only the Id of the complaint to load in detail.
 */
package com.jh.supervisecom.entity.req;

public class GetComplaintDetailReq {
    private String Id;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        this.Id = id;
    }
}
