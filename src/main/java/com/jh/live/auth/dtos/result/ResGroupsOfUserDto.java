/*
 * Holds the GetGroupsOfUser reply: whether it succeeded, its message, and the groups as
 * ContentBean entries. LiveAuthUtils compares each group's Id, ignoring case, with the
 * comma-separated ids a live is opened to, and never reads Name.
 */
package com.jh.live.auth.dtos.result;

import java.io.Serializable;
import java.util.List;

/**
 * The role groups the signed-in user belongs to; a live may open itself to some groups.
 */
public class ResGroupsOfUserDto implements Serializable {
    private boolean IsSuccess;
    private String Message;
    /**
     * May be null. LiveAuthUtils stores an empty list instead, so that a null cache always means
     * the groups were not fetched.
     */
    private List<ContentBean> Content;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        IsSuccess = isSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public List<ContentBean> getContent() {
        return Content;
    }

    public void setContent(List<ContentBean> content) {
        Content = content;
    }

    public static class ContentBean implements Serializable {
        private String Id;
        private String Name;

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }
    }
}
