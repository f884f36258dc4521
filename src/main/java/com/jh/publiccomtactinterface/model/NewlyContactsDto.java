/*
 * Stores one row of the signed-in user's recent-contact list as a serializable bean with plain
 * getters and setters and no logic. Its counts and flags start at 0 and false until set.
 */
package com.jh.publiccomtactinterface.model;

import java.io.Serializable;
import java.util.Date;

/**
 * One recent contact of the signed-in user: who it is (id, name, head picture), which app and
 * scene the conversation belongs to, the last message, when it happened and whether it was read.
 * userStatus 0 is a person, other values special accounts.
 */
public class NewlyContactsDto implements Serializable {
    /**
     * Java serialization compares this value, so changing it makes rows serialized earlier
     * unreadable.
     */
    private static final long serialVersionUID = 1L;

    private String loginUserId;
    private String othersideuserid;
    private String name;
    private String headsculpture;
    private String userAppId;
    private String sceneType;
    private String squareId;
    private String lastMessage;
    /**
     * Defaults to 0, the person case, until set.
     */
    private int userStatus;
    /**
     * Kept apart from read. Nothing in this class updates one when the other changes, so a row can
     * have a count above 0 while read is true.
     */
    private int unreadCount;
    /**
     * setDate keeps the given Date object itself and getDate hands that same object out, so
     * changing that Date elsewhere also changes this row's time.
     */
    private Date date;
    private boolean read;

    public String getLoginUserId() {
        return loginUserId;
    }

    public void setLoginUserId(String value) {
        this.loginUserId = value;
    }

    public String getOthersideuserid() {
        return othersideuserid;
    }

    public void setOthersideuserid(String value) {
        this.othersideuserid = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getHeadsculpture() {
        return headsculpture;
    }

    public void setHeadsculpture(String value) {
        this.headsculpture = value;
    }

    public String getUserAppId() {
        return userAppId;
    }

    public void setUserAppId(String value) {
        this.userAppId = value;
    }

    public String getSceneType() {
        return sceneType;
    }

    public void setSceneType(String value) {
        this.sceneType = value;
    }

    public String getSquareId() {
        return squareId;
    }

    public void setSquareId(String value) {
        this.squareId = value;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(String value) {
        this.lastMessage = value;
    }

    public int getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(int value) {
        this.userStatus = value;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int value) {
        this.unreadCount = value;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date value) {
        this.date = value;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean value) {
        this.read = value;
    }
}
