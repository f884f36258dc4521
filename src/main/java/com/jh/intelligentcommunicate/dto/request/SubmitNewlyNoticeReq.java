/*
 * Gathers everything a new notice submission sends in one flat bean: the sender's app, org and
 * user details; the receiver choice fields (condition blocks, area code, people groups, role
 * names); the text, cycle settings and yes/no flags held as strings; and attachments, receiver
 * entities, links and places. The receiver fields reuse result types,
 * ChooseConditionRes.BookBlockList and ChoosePeopleListRes.DataBean, so selections made from those
 * results can be placed here without conversion. All fields start null except noticeType, which
 * starts at 0, and no setter validates its input, so the caller decides which groups are filled.
 */
package com.jh.intelligentcommunicate.dto.request;

import com.jh.intelligentcommunicate.dto.result.ChooseConditionRes;
import com.jh.intelligentcommunicate.dto.result.ChoosePeopleListRes;
import com.jh.intelligentcommunicate.entity.AttachList;
import java.util.List;

/**
 * A new notice: its text and attachments, who sends it, and to whom (stores by conditions, or groups / people).
 */
public class SubmitNewlyNoticeReq {
    private String appId;
    private String orgId;
    private String appelName;
    /**
     * userAccount, userId, userName and userImg describe the sender; they are independent strings,
     * so nothing keeps them consistent with each other.
     */
    private String userAccount;
    private String userId;
    private String userName;
    private String userImg;
    /**
     * noticeType is the only primitive field, so it reads 0 rather than null when the caller never
     * sets it.
     */
    private int noticeType;
    /**
     * personType holds whole ChoosePeopleListRes.DataBean objects, including their count and
     * select mark, not just group ids.
     */
    private List<ChoosePeopleListRes.DataBean> personType;
    /**
     * roleNames is a separate list of names; nothing ties its order or length to personType.
     */
    private List<String> roleNames;
    private String areaCode;
    /**
     * list carries the condition blocks as ChooseConditionRes.BookBlockList, each with its labels
     * and its showType and extend flags, so the display flags travel with the labels.
     */
    private List<ChooseConditionRes.BookBlockList> list;
    /**
     * isSms and isCheckAll are yes/no switches stored as strings; this class accepts any text and
     * does not check for allowed values.
     */
    private String isSms;
    private String isCheckAll;
    private String storeName;
    private String title;
    private String content;
    /**
     * cycleNum and cycleTime are strings, so any count or time they hold must be parsed by the
     * reader; cycleContent is a separate list of strings, not checked against cycleNum.
     */
    private String cycleNum;
    private String cycleTime;
    private List<String> cycleContent;
    /**
     * isAgain and isBack are likewise string flags with no fixed value set here.
     */
    private String isAgain;
    private String isBack;
    private List<AttachList> attachList;
    /**
     * entity lists the individual receivers; store rows and person rows share the Entity class,
     * and any field a row does not set stays null.
     */
    private List<Entity> entity;
    /**
     * linkUrlInfo is a plain list of strings, while addressInfo keeps each place as an AddressInfo
     * with coordinates.
     */
    private List<String> linkUrlInfo;
    private List<AddressInfo> addressInfo;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appIdValue) {
        this.appId = appIdValue;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgIdValue) {
        this.orgId = orgIdValue;
    }

    public String getAppelName() {
        return appelName;
    }

    public void setAppelName(String appelNameValue) {
        this.appelName = appelNameValue;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccountValue) {
        this.userAccount = userAccountValue;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userIdValue) {
        this.userId = userIdValue;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userNameValue) {
        this.userName = userNameValue;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImgValue) {
        this.userImg = userImgValue;
    }

    public int getNoticeType() {
        return noticeType;
    }

    public void setNoticeType(int noticeTypeValue) {
        this.noticeType = noticeTypeValue;
    }

    /**
     * The getter returns the stored list itself, so changing that list changes this request; the
     * same holds for every list getter in this class.
     */
    public List<ChoosePeopleListRes.DataBean> getPersonType() {
        return personType;
    }

    public void setPersonType(List<ChoosePeopleListRes.DataBean> personTypeValue) {
        this.personType = personTypeValue;
    }

    public List<String> getRoleNames() {
        return roleNames;
    }

    public void setRoleNames(List<String> roleNamesValue) {
        this.roleNames = roleNamesValue;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCodeValue) {
        this.areaCode = areaCodeValue;
    }

    public List<ChooseConditionRes.BookBlockList> getList() {
        return list;
    }

    public void setList(List<ChooseConditionRes.BookBlockList> listValue) {
        this.list = listValue;
    }

    public String getIsSms() {
        return isSms;
    }

    public void setIsSms(String isSmsValue) {
        this.isSms = isSmsValue;
    }

    public String getIsCheckAll() {
        return isCheckAll;
    }

    public void setIsCheckAll(String isCheckAllValue) {
        this.isCheckAll = isCheckAllValue;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeNameValue) {
        this.storeName = storeNameValue;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String titleValue) {
        this.title = titleValue;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String contentValue) {
        this.content = contentValue;
    }

    public String getCycleNum() {
        return cycleNum;
    }

    public void setCycleNum(String cycleNumValue) {
        this.cycleNum = cycleNumValue;
    }

    public String getCycleTime() {
        return cycleTime;
    }

    public void setCycleTime(String cycleTimeValue) {
        this.cycleTime = cycleTimeValue;
    }

    public List<String> getCycleContent() {
        return cycleContent;
    }

    public void setCycleContent(List<String> cycleContentValue) {
        this.cycleContent = cycleContentValue;
    }

    public String getIsAgain() {
        return isAgain;
    }

    public void setIsAgain(String isAgainValue) {
        this.isAgain = isAgainValue;
    }

    public String getIsBack() {
        return isBack;
    }

    public void setIsBack(String isBackValue) {
        this.isBack = isBackValue;
    }

    public List<AttachList> getAttachList() {
        return attachList;
    }

    public void setAttachList(List<AttachList> attachListValue) {
        this.attachList = attachListValue;
    }

    public List<Entity> getEntity() {
        return entity;
    }

    public void setEntity(List<Entity> entityValue) {
        this.entity = entityValue;
    }

    public List<String> getLinkUrlInfo() {
        return linkUrlInfo;
    }

    public void setLinkUrlInfo(List<String> linkUrlInfoValue) {
        this.linkUrlInfo = linkUrlInfoValue;
    }

    public List<AddressInfo> getAddressInfo() {
        return addressInfo;
    }

    public void setAddressInfo(List<AddressInfo> addressInfoValue) {
        this.addressInfo = addressInfoValue;
    }

    /**
     * A place shown with the notice: its address, position and map picture.
     */
    public static class AddressInfo {
        private String address;
        /**
         * latitude and longitude are doubles that default to 0.0 when unset, and 0.0 is a real
         * position, so these fields alone cannot tell a missing place from one at 0, 0.
         */
        private double latitude;
        private double longitude;
        /**
         * addressUrl is kept as text; nothing here fetches or validates it.
         */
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

    /**
     * One chosen receiver: a store (storeId, companyName) or a person (userId, linkName, linkTel).
     */
    public static class Entity {
        /**
         * Every id is an independent nullable string; the class does not require storeId or
         * userId, so a row with neither is still accepted.
         */
        private String storeId;
        private String orgId;
        private String userId;
        private String companyName;
        private String companyNameType;
        private String linkName;
        private String linkTel;
        /**
         * linkType is free text, the same field name that the LinkList row in SubmitAgainNotifyReq
         * uses.
         */
        private String linkType;

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeIdValue) {
            this.storeId = storeIdValue;
        }

        public String getOrgId() {
            return orgId;
        }

        public void setOrgId(String orgIdValue) {
            this.orgId = orgIdValue;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userIdValue) {
            this.userId = userIdValue;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyNameValue) {
            this.companyName = companyNameValue;
        }

        public String getCompanyNameType() {
            return companyNameType;
        }

        public void setCompanyNameType(String companyNameTypeValue) {
            this.companyNameType = companyNameTypeValue;
        }

        public String getLinkName() {
            return linkName;
        }

        public void setLinkName(String linkNameValue) {
            this.linkName = linkNameValue;
        }

        public String getLinkTel() {
            return linkTel;
        }

        public void setLinkTel(String linkTelValue) {
            this.linkTel = linkTelValue;
        }

        public String getLinkType() {
            return linkType;
        }

        public void setLinkType(String linkTypeValue) {
            this.linkType = linkTypeValue;
        }
    }
}
