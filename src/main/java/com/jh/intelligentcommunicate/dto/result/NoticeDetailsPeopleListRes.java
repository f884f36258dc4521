/*
 * Holds one reply page of the people a notice went to: a success flag, a message, a total count
 * and the people on this page. LinkListBean adds a numeric state and a select flag that the list
 * screen toggles itself. The same objects therefore carry both the reply data and what the user
 * picked.
 */
package com.jh.intelligentcommunicate.dto.result;

import java.util.List;

/**
 * One page of the people a notice was sent to, of one receipt state.
 */
public class NoticeDetailsPeopleListRes {
    private boolean IsSuccess;
    private String Message;
    /**
     * Set separately from linkList; nothing here keeps it equal to linkList.size().
     */
    private int totalCount;
    private List<LinkListBean> linkList;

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

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCountValue) {
        this.totalCount = totalCountValue;
    }

    public List<LinkListBean> getLinkList() {
        return linkList;
    }

    public void setLinkList(List<LinkListBean> linkListValue) {
        this.linkList = linkListValue;
    }

    /**
     * One person: name, phone/account and receipt text; select is the screen's own mark.
     */
    public static class LinkListBean {
        private String linkId;
        private String linkName;
        private String linkTel;
        private String linkTxt;
        /**
         * Defaults to 0 when never set.
         */
        private int state;
        /**
         * Starts false on each new object, so a freshly loaded person is unticked; only setSelect
         * changes it.
         */
        private boolean select;

        public String getLinkId() {
            return linkId;
        }

        public void setLinkId(String linkIdValue) {
            this.linkId = linkIdValue;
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

        public String getLinkTxt() {
            return linkTxt;
        }

        public void setLinkTxt(String linkTxtValue) {
            this.linkTxt = linkTxtValue;
        }

        public int getState() {
            return state;
        }

        public void setState(int stateValue) {
            this.state = stateValue;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean selectValue) {
            this.select = selectValue;
        }
    }
}
