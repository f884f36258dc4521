/*
 * Request linking several elevators, named by their ids in Guids, to the maintenance unit named by
 * MainteId.
 */
package com.jh.einfo.displayInfo.tasks.dtos.requests;

import java.util.List;

/** Links elevators to a maintenance unit. */
public class ReqRelatElevator {
    /**
     * The setter keeps the caller's list object, not a copy.
     */
    private List<String> Guids;
    private String MainteId;

    public List<String> getGuids() {
        return Guids;
    }

    public void setGuids(List<String> guids) {
        this.Guids = guids;
    }

    public String getMainteId() {
        return MainteId;
    }

    public void setMainteId(String mainteId) {
        this.MainteId = mainteId;
    }

}
