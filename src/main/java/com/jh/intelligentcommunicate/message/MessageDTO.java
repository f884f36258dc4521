/*
 * Gson fills this plain bean from a pushed notice's JSON content by matching keys to these field
 * names. CommunicateMessageHandler keeps a push only when its parsed releaseId is non-empty, and
 * puts its title in the message-centre row it posts. Counts and states such as totalCount, isBtn
 * and btnState are strings, so callers compare them as text, not as numbers. AddressInfo and
 * AttachList are nested beans, one per place and per attachment. A field whose key is missing from
 * the JSON keeps its Java default: null for the strings and lists, 0.0 for the coordinates.
 */
package com.jh.intelligentcommunicate.message;

import java.util.List;

/**
 * A received notice as pushed and stored: who sent it, its text, attachments, places and links, and its receipt state (isBtn "1" asks for a confirmation; btnState "2" confirmed).
 */
public class MessageDTO {
    /**
     * CommunicateMessageHandler.parse returns null when this is empty, so every push it stores has
     * a notice id.
     */
    private String releaseId;
    private String userId;
    private String tip;
    /**
     * Becomes the message content of the message-centre row posted for each stored push, so a push
     * without a title gives a row with no text.
     */
    private String title;
    private String nickName;
    private String userImg;
    private String subDate;
    private String content;
    /**
     * Null when the JSON has no attachList key, so check it before iterating; an empty JSON array
     * gives an empty list instead.
     */
    private List<AttachList> attachList;
    private String isBtn;
    /**
     * Kept as the string it arrives as; parse it before doing any arithmetic with it.
     */
    private String totalCount;
    private String btnState;
    private String mesTime;
    private String roleName;
    /**
     * Null when the key is missing, like the other lists; each entry carries its own coordinates
     * and link.
     */
    private List<AddressInfo> addressInfo;
    private List<String> linkUrlInfo;

    public String getReleaseId() {
        return releaseId;
    }

    public void setReleaseId(String releaseIdValue) {
        this.releaseId = releaseIdValue;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userIdValue) {
        this.userId = userIdValue;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tipValue) {
        this.tip = tipValue;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String titleValue) {
        this.title = titleValue;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickNameValue) {
        this.nickName = nickNameValue;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImgValue) {
        this.userImg = userImgValue;
    }

    public String getSubDate() {
        return subDate;
    }

    public void setSubDate(String subDateValue) {
        this.subDate = subDateValue;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String contentValue) {
        this.content = contentValue;
    }

    public List<AttachList> getAttachList() {
        return attachList;
    }

    public void setAttachList(List<AttachList> attachListValue) {
        this.attachList = attachListValue;
    }

    public String getIsBtn() {
        return isBtn;
    }

    public void setIsBtn(String isBtnValue) {
        this.isBtn = isBtnValue;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCountValue) {
        this.totalCount = totalCountValue;
    }

    public String getBtnState() {
        return btnState;
    }

    public void setBtnState(String btnStateValue) {
        this.btnState = btnStateValue;
    }

    public String getMesTime() {
        return mesTime;
    }

    public void setMesTime(String mesTimeValue) {
        this.mesTime = mesTimeValue;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleNameValue) {
        this.roleName = roleNameValue;
    }

    public List<AddressInfo> getAddressInfo() {
        return addressInfo;
    }

    public void setAddressInfo(List<AddressInfo> addressInfoValue) {
        this.addressInfo = addressInfoValue;
    }

    public List<String> getLinkUrlInfo() {
        return linkUrlInfo;
    }

    public void setLinkUrlInfo(List<String> linkUrlInfoValue) {
        this.linkUrlInfo = linkUrlInfoValue;
    }

    public static class AddressInfo {
        private String address;
        /**
         * Stays 0.0 when the key is missing, so a missing latitude cannot be told apart from a
         * real zero.
         */
        private double latitude;
        private double longitude;
        private String addressUrl;

        public String getAddress() {
            return address;
        }

        public void setAddress(String addressValue) {
            this.address = addressValue;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitudeValue) {
            this.latitude = latitudeValue;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitudeValue) {
            this.longitude = longitudeValue;
        }

        public String getAddressUrl() {
            return addressUrl;
        }

        public void setAddressUrl(String addressUrlValue) {
            this.addressUrl = addressUrlValue;
        }
    }

    public static class AttachList {
        /**
         * FileUtils.getReleaseUrl joins a release id part and an attachment name with "_" to make
         * the local file name, turning '/' and '\' into '_'.
         */
        private String attachName;
        /**
         * AttachPreviewUtils.preview labels a download as a video when the type it gets is "3",
         * and as a file for any other value.
         */
        private String attachType;
        private String attachLink;
        private String attachCover;

        public String getAttachName() {
            return attachName;
        }

        public void setAttachName(String attachNameValue) {
            this.attachName = attachNameValue;
        }

        public String getAttachType() {
            return attachType;
        }

        public void setAttachType(String attachTypeValue) {
            this.attachType = attachTypeValue;
        }

        public String getAttachLink() {
            return attachLink;
        }

        public void setAttachLink(String attachLinkValue) {
            this.attachLink = attachLinkValue;
        }

        public String getAttachCover() {
            return attachCover;
        }

        public void setAttachCover(String attachCoverValue) {
            this.attachCover = attachCoverValue;
        }
    }
}
