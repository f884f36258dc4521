/*
 * Holds the reply with earlier inspection results: a success flag, a code, a message and a list of
 * CheckBean entries. Each entry pairs the chosen option, an InspectControlBean.CurrBean, with its
 * photos. Each PhotoBean gives a name, an address, an attachment id and two flags that tell an
 * image from a video.
 */
package com.jh.autoconfigcomponent.network.responsebody;

import com.jh.autoconfigcomponent.bean.InspectControlBean;
import java.util.List;

/**
 * The earlier inspection results (photos and chosen option) shown by the rectification sub-items.
 */
public class ResCheckControl {
    private boolean IsSuccess;
    private int Code;
    private String Message;
    /**
     * Stays null until set.
     */
    private List<CheckBean> Check;

    public static class CheckBean {
        /**
         * curr reuses the type from InspectControlBean, so the chosen option has the same shape
         * here as there.
         */
        private InspectControlBean.CurrBean curr;
        private List<PhotoBean> photo;

        public static class PhotoBean {
            private String name;
            private String url;
            private String attachmentId;
            /**
             * isImage and isVideo are independent booleans that are false unless set; nothing here
             * stops both, or neither, from being true.
             */
            private boolean isImage;
            private boolean isVideo;

            public String getName() {
                return name;
            }

            public void setName(String nameValue) {
                this.name = nameValue;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String urlValue) {
                this.url = urlValue;
            }

            public String getAttachmentId() {
                return attachmentId;
            }

            public void setAttachmentId(String attachmentIdValue) {
                this.attachmentId = attachmentIdValue;
            }

            public boolean isIsImage() {
                return isImage;
            }

            public void setIsImage(boolean isImageValue) {
                this.isImage = isImageValue;
            }

            public boolean isIsVideo() {
                return isVideo;
            }

            public void setIsVideo(boolean isVideoValue) {
                this.isVideo = isVideoValue;
            }
        }

        public InspectControlBean.CurrBean getCurr() {
            return curr;
        }

        public void setCurr(InspectControlBean.CurrBean currValue) {
            this.curr = currValue;
        }

        public List<PhotoBean> getPhoto() {
            return photo;
        }

        public void setPhoto(List<PhotoBean> photoValue) {
            this.photo = photoValue;
        }
    }

    /**
     * isIsSuccess and isSuccess both return IsSuccess, so the two always agree.
     */
    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.IsSuccess = isSuccess;
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int code) {
        this.Code = code;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        this.Message = message;
    }

    public List<CheckBean> getCheck() {
        return Check;
    }

    public void setCheck(List<CheckBean> check) {
        this.Check = check;
    }
    public boolean isSuccess() {
        return IsSuccess;
    }
}
