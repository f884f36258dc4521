/*
 * Holds the reply listing a store card's buttons: a success flag, a message and one Content per
 * button with its name, icon, target and type. Accessors pass values through unchanged.
 */
package com.jh.precisecontrolcom.common.model.res;

import java.util.List;

/**
 * The action buttons of a store's card: name, icon and the page each opens.
 */
public class ResSingleTabData {
    private boolean IsSuccess;
    private String Message;
    /**
     * Null until set; the setter keeps the given list rather than a copy.
     */
    private List<Content> Content;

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

    public List<Content> getContent() {
        return Content;
    }

    public void setContent(List<Content> content) {
        this.Content = content;
    }

    public static class Content {
        private String Name;
        private String Icon;
        private String Url;
        /**
         * Reads 0 when unset, and nothing here ties its values to Url.
         */
        private int Type;

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            this.Name = name;
        }

        public String getIcon() {
            return Icon;
        }

        public void setIcon(String icon) {
            this.Icon = icon;
        }

        public String getUrl() {
            return Url;
        }

        public void setUrl(String url) {
            this.Url = url;
        }

        public int getType() {
            return Type;
        }

        public void setType(int type) {
            this.Type = type;
        }
    }
}
