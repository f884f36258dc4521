/*
 * Plain holder of one transcoder device's details, filled and read through getters and setters
 * that store and return values without any checks.
 */
package com.pelmedor.guardian.transcoder.entity;

/** The transcoder device a login reached: serial number, account, type, link type and channels. */
public class DeviceInfo {
    private String uid;
    private String username;
    private String password;
    private String devtype;
    private String linktype;
    /**
     * Number of channels; it stays 0 until set, while the text fields stay null.
     */
    private int channum;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getDevtype() {
        return devtype;
    }

    public void setDevtype(String devtype) {
        this.devtype = devtype;
    }

    public String getLinktype() {
        return linktype;
    }

    public void setLinktype(String linktype) {
        this.linktype = linktype;
    }

    public int getChannum() {
        return channum;
    }

    public void setChannum(int channum) {
        this.channum = channum;
    }
}
