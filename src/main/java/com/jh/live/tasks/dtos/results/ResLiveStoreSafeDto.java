/*
 * Holds one reply: a success flag with its message, plus a title, a name and an image list to
 * show. It is plain fields with getters and setters and no logic, and getImagList hands back the
 * stored list itself, so edits made through it change this object.
 */
package com.jh.live.tasks.dtos.results;

import java.util.List;

/**
 * 门店证照、食品安全公示：标题、名称与图片
 */
public class ResLiveStoreSafeDto {
    private boolean IsSuccess;
    private String Message;
    private String Title;
    private String Name;
    private List<String> ImagList;

    public boolean getIsSuccess() {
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

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        this.Title = title;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public List<String> getImagList() {
        return ImagList;
    }

    public void setImagList(List<String> imagList) {
        this.ImagList = imagList;
    }
}
