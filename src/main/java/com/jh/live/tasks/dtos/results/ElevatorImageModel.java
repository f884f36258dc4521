/*
 * Carries two URL strings and one flag through plain accessors; nothing links the three values.
 */
package com.jh.live.tasks.dtos.results;

public class ElevatorImageModel {
    private String upLoadUrl;
    private String localUurl;
    /**
     * Starts false until setAdd is called; the accessors are isAdd and setAdd.
     */
    private boolean isAdd;

    public String getLocalUurl() {
        return localUurl;
    }

    public void setLocalUurl(String localUurl) {
        this.localUurl = localUurl;
    }

    public String getUpLoadUrl() {
        return upLoadUrl;
    }

    public void setUpLoadUrl(String upLoadUrl) {
        this.upLoadUrl = upLoadUrl;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }
}
