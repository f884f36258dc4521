package com.jh.precisecontrolcom.common.model;

/**
 * A picture of the store-state form: local file url, uploaded url, or the add button (isAdd).
 */
public class StoreStataeImageModel {
    private String LocalUurl;
    private String UpLoadUrl;
    private boolean Add;

    public String getLocalUurl() {
        return LocalUurl;
    }

    public void setLocalUurl(String localUurl) {
        this.LocalUurl = localUurl;
    }

    public String getUpLoadUrl() {
        return UpLoadUrl;
    }

    public void setUpLoadUrl(String upLoadUrl) {
        this.UpLoadUrl = upLoadUrl;
    }

    public boolean isAdd() {
        return Add;
    }

    public void setAdd(boolean add) {
        this.Add = add;
    }
}
