package com.jh.einfo.displayInfo.tasks.dtos.requests;

/** Asks for one elevator (or one unit's staff) by id. */
public class ReqElevatorInfo {
    private String Id;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        this.Id = id;
    }

}
