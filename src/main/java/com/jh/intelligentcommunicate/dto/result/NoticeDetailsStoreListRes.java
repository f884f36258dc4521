/*
 * Holds one reply page of the stores a notice went to: a success flag, a message, a total count
 * and the stores on this page. Each RelaListBean store nests its own LinkListBean people and adds
 * extend and select flags. That nested LinkListBean is a different class from
 * NoticeDetailsPeopleListRes.LinkListBean and has no state or select field. Code that moves people
 * between the two lists must copy the fields; a cast will not work.
 */
package com.jh.intelligentcommunicate.dto.result;

import java.util.List;

/**
 * One page of the stores a notice was sent to, of one receipt state.
 */
public class NoticeDetailsStoreListRes {
    private boolean IsSuccess;
    private String Message;
    /**
     * Set separately from relaList; nothing here keeps the two equal.
     */
    private int totalCount;
    private List<RelaListBean> relaList;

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

    public List<RelaListBean> getRelaList() {
        return relaList;
    }

    public void setRelaList(List<RelaListBean> relaListValue) {
        this.relaList = relaListValue;
    }

    /**
     * One store with the people reached there; extend and select are the screen's own marks.
     */
    public static class RelaListBean {
        private String storeId;
        private String storeName;
        /**
         * Defaults to 0 when never set.
         */
        private int state;
        /**
         * May be null; no empty list is created here.
         */
        private List<LinkListBean> linkList;
        /**
         * Both extend and select start false on each new store, and only their setters change
         * them.
         */
        private boolean extend;
        private boolean select;

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeIdValue) {
            this.storeId = storeIdValue;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeNameValue) {
            this.storeName = storeNameValue;
        }

        public int getState() {
            return state;
        }

        public void setState(int stateValue) {
            this.state = stateValue;
        }

        public List<LinkListBean> getLinkList() {
            return linkList;
        }

        public void setLinkList(List<LinkListBean> linkListValue) {
            this.linkList = linkListValue;
        }

        public boolean isExtend() {
            return extend;
        }

        public void setExtend(boolean extendValue) {
            this.extend = extendValue;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean selectValue) {
            this.select = selectValue;
        }

        /**
         * The people reached at one store: id, name, phone or account text, and receipt text.
         * Unlike the people list's LinkListBean it has no select field, so on this list only the
         * store carries a tick.
         */
        public static class LinkListBean {
            private String linkId;
            private String linkName;
            private String linkTel;
            private String linkTxt;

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
        }
    }
}
