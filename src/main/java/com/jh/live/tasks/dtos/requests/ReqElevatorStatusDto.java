/*
 * Serializable request reporting a status for one item: stopId and id identify it, and state is an
 * int code. note and stopImageUrl carry free text and an image address. state defaults to 0 when
 * not set.
 */
package com.jh.live.tasks.dtos.requests;

import java.io.Serializable;

public class ReqElevatorStatusDto implements Serializable {
    private String stopId;
    private String id;
    private int state;
    private String note;
    private String stopImageUrl;

    public String getStopId() {
        return stopId;
    }

    public void setStopId(String stopId) {
        this.stopId = stopId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getStopImageUrl() {
        return stopImageUrl;
    }

    public void setStopImageUrl(String stopImageUrl) {
        this.stopImageUrl = stopImageUrl;
    }
}
