/*
 * Wraps a reply with a success flag, a message and a list of key and value pairs.
 */
package com.jh.einfo.settledIn.net.resp;

import java.util.List;

/** The communities of a street. */
public class GetCommunityByLocationIdRes {
    private boolean IsSuccess;
    private String Message;
    /**
     * A field may be named List beside the type java.util.List, because Java resolves type and
     * variable names by context; the getter and setter still use the list type.
     */
    private List<Community> List;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    /**
     * Another name for the flag that isIsSuccess reads.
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

    public List<Community> getList() {
        return List;
    }

    public void setList(List<Community> list) {
        this.List = list;
    }

    /** One community: Key is its code, Value its name. */
    public static class Community {
        private String Key;
        private String Value;

        public String getKey() {
            return Key;
        }

        public void setKey(String key) {
            this.Key = key;
        }

        public String getValue() {
            return Value;
        }

        public void setValue(String value) {
            this.Value = value;
        }

    }

}
