/*
 * Carries one server reply for a notice's receivers: a success flag, a message and a list of
 * receivers, each with its contacts and a selected flag. NotifyReceiveListFragment copies relaList
 * into its own list, shows each storeName with the joined linkName values, and flips selected when
 * a row is tapped.
 */
package com.jh.intelligentcommunicate.dto.result;

import java.util.List;

/**
 * One page of a notice's receivers (stores with their contact links), of one receipt state.
 */
public class GetNotifyReceiveListRes {
    /**
     * The field keeps its capital letter, so the boolean accessors are named isIsSuccess and
     * setIsSuccess.
     */
    private boolean IsSuccess;
    private String Message;
    /**
     * May be null; the fragment then treats the reply as an empty page and shows its empty text.
     */
    private List<RelaList> relaList;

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

    public List<RelaList> getRelaList() {
        return relaList;
    }

    public void setRelaList(List<RelaList> relaListValue) {
        this.relaList = relaListValue;
    }

    public static class RelaList {
        private String storeId;
        private String storeName;
        /**
         * May be null. The fragment joins only the non-empty linkName values with "、", so names
         * "A", "" and "B" show as "A、B".
         */
        private List<LinkList> linkList;
        /**
         * The fragment sets it from a row tap or from selectAllData; on the "2" state
         * selectAllData stores select && false, so it ends false.
         */
        private boolean selected;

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

        public List<LinkList> getLinkList() {
            return linkList;
        }

        public void setLinkList(List<LinkList> linkListValue) {
            this.linkList = linkListValue;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selectedValue) {
            this.selected = selectedValue;
        }

        /**
         * One way a receiver was reached (conveyId) by one contact (linkId, linkType).
         */
        public static class LinkList {
            private String conveyId;
            private String linkId;
            private String linkType;
            private String linkName;

            public String getConveyId() {
                return conveyId;
            }

            public void setConveyId(String conveyIdValue) {
                this.conveyId = conveyIdValue;
            }

            public String getLinkId() {
                return linkId;
            }

            public void setLinkId(String linkIdValue) {
                this.linkId = linkIdValue;
            }

            public String getLinkType() {
                return linkType;
            }

            public void setLinkType(String linkTypeValue) {
                this.linkType = linkTypeValue;
            }

            public String getLinkName() {
                return linkName;
            }

            public void setLinkName(String linkNameValue) {
                this.linkName = linkNameValue;
            }
        }
    }
}
