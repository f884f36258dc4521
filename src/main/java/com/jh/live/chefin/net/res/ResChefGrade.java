/*
 * Reply bean whose Content is a list of key and text pairs. It holds data only, with no checks, so
 * an unsuccessful reply may still carry a null or empty list.
 */
package com.jh.live.chefin.net.res;

import java.util.List;

/**
 * 厨师档案字典的回复：Content 为字典项
 */
public class ResChefGrade {
    private boolean IsSuccess;
    private String Message;
    private List<ContentBean> Content;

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

    /**
     * Returns the stored list as is; it is null until set.
     */
    public List<ContentBean> getContent() {
        return Content;
    }

    public void setContent(List<ContentBean> content) {
        this.Content = content;
    }

    /**
     * One dictionary entry: KeyId is the key and ValueTxt the text shown for it.
     */
    public static class ContentBean {
        private String KeyId;
        private String ValueTxt;

        public String getKeyId() {
            return KeyId;
        }

        public void setKeyId(String keyId) {
            this.KeyId = keyId;
        }

        public String getValueTxt() {
            return ValueTxt;
        }

        public void setValueTxt(String valueTxt) {
            this.ValueTxt = valueTxt;
        }
        /**
         * The no-argument constructor lets a reflection-based parser create an entry before
         * filling its fields; the two-argument one lets code build an entry directly.
         */
        public ContentBean() {
        }

        public ContentBean(String keyId, String valueTxt) {
            this.KeyId = keyId;
            this.ValueTxt = valueTxt;
        }
    }
}
