/*
 * A plain data holder for an inspection sub-item's value. It has the chosen option, the list of
 * all options, and the photos or videos taken. The fields are set and read only through the
 * accessors, with no checks, and lists are stored as given.
 */
package com.jh.autoconfigcomponent.bean;

import java.util.List;

/**
 * The value of an inspection sub-item: the chosen option, all options and the photos taken.
 */
public class InspectControlBean {
    /**
     * The option currently chosen; it may be null while nothing is chosen.
     */
    private CurrBean curr;
    /**
     * Every option the sub-item offers, as key/name pairs.
     */
    private List<CurrBean> allOps;
    private List<PhotoBean> photo;

    /**
     * An option as a key with its display name.
     */
    public static class CurrBean {
        private String key;
        private String name;

        public String getKey() {
            return key;
        }

        public void setKey(String keyValue) {
            this.key = keyValue;
        }

        public String getName() {
            return name;
        }

        public void setName(String nameValue) {
            this.name = nameValue;
        }
    }

    /**
     * A photo or video attachment, with the same fields as TableImgBean.
     */
    public static class PhotoBean {
        private String name;
        private String url;
        private String attachmentId;
        /**
         * isImage and isVideo are independent flags, both false by default.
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

        public boolean isImage() {
            return isImage;
        }

        /**
         * The setter pairs with isImage() as the bean property "image".
         */
        public void setImage(boolean isImageValue) {
            this.isImage = isImageValue;
        }

        public boolean isVideo() {
            return isVideo;
        }

        public void setVideo(boolean isVideoValue) {
            this.isVideo = isVideoValue;
        }
    }

    public CurrBean getCurr() {
        return curr;
    }

    public void setCurr(CurrBean currValue) {
        this.curr = currValue;
    }

    public List<CurrBean> getAllOps() {
        return allOps;
    }

    public void setAllOps(List<CurrBean> allOpsValue) {
        this.allOps = allOpsValue;
    }

    public List<PhotoBean> getPhoto() {
        return photo;
    }

    public void setPhoto(List<PhotoBean> photoValue) {
        this.photo = photoValue;
    }
}
