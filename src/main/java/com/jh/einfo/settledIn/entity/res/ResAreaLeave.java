/*
 * Wraps an area reply as a success flag, a message and a list of AreaLevel entries; the setter
 * stores the list reference it is given.
 */
package com.jh.einfo.settledIn.entity.res;

import com.jh.einfo.settledIn.entity.AreaLevel;

import java.util.List;

/** The areas of one level below a parent area. */
public class ResAreaLeave {
    /**
     * Primitive, so a new instance reports false until set.
     */
    private boolean IsSuccess;
    private String Message;
    private List<AreaLevel> Content;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    /**
     * Reads the same field as isIsSuccess, so the two getters can never disagree.
     */
    public boolean isSuccess() {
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

    public List<AreaLevel> getContent() {
        return Content;
    }

    public void setContent(List<AreaLevel> content) {
        this.Content = content;
    }

}
