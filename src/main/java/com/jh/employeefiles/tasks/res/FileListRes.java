/*
 * Holds one reply made of a success flag, a message, a Role flag, two text values TelTitle and
 * TelPeople, and a list of FileListModel rows. Each field is written by its own setter and read by
 * its own getter, and getIsSuccess and isIsSuccess read the same flag.
 */
package com.jh.employeefiles.tasks.res;

import com.jh.employeefiles.model.FileListModel;
import java.util.List;

/**
 * A store's staff list; Role: the user may edit it.
 */
public class FileListRes {
    private boolean IsSuccess;
    private String Message;
    /**
     * Role is false until setRole is called, so a reply that never sets it reads as false through
     * isRole.
     */
    private boolean Role;
    private String TelTitle;
    private String TelPeople;
    private List<FileListModel> List;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.IsSuccess = isSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        this.Message = message;
    }

    public void setRole(boolean role) {
        this.Role = role;
    }

    public String getTelTitle() {
        return TelTitle;
    }

    public void setTelTitle(String telTitle) {
        this.TelTitle = telTitle;
    }

    public String getTelPeople() {
        return TelPeople;
    }

    public void setTelPeople(String telPeople) {
        this.TelPeople = telPeople;
    }

    public List<FileListModel> getList() {
        return List;
    }

    public void setList(List<FileListModel> list) {
        this.List = list;
    }
    public boolean getIsSuccess() {
        return IsSuccess;
    }
    
    public boolean isRole() {
        return Role;
    }
}
