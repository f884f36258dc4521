/*
 * Holds one reply page of the notices the current user sent: a success flag, a message and a list
 * of RelaList entries. Each entry keeps every field as a String, including the codes and the
 * receipt counts. Code that compares the codes must therefore compare strings such as "1", and
 * must parse the counts before doing arithmetic with them.
 */
package com.jh.intelligentcommunicate.dto.result;

import java.util.List;

/**
 * One page of the notices the user sent.
 */
public class GetSenderNotifyListRes {
    private boolean IsSuccess;
    private String Message;
    /**
     * Not created here; it stays null until setRelaList is called.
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

    /**
     * One sent notice with its receipt counts. cutType "1" to stores, "2" to people; isBack "1" asks for a receipt; messageFlag "1" also sent by SMS.
     */
    public static class RelaList {
        /**
         * The notice id. NotifyReceiveListFragment loads a notice's receivers from a "releaseId"
         * argument that it hands to its presenter, and SubmitNewlyNoticeRes returns a releaseId
         * for a newly sent notice.
         */
        private String releaseId;
        private String title;
        private String content;
        /**
         * A date kept as the text received; no format is parsed or checked here.
         */
        private String subDate;
        /**
         * A String "1" or "2", while ChoosePeopleCommiuncateEventBusData keeps the
         * stores-or-people kind as an int noticeType. Moving a value between the two needs
         * String.valueOf or Integer.parseInt.
         */
        private String cutType;
        private String isBack;
        private String messageFlag;
        /**
         * The counts arrive as text. For example, totalTxt "10" and readyTxt "4" must each be
         * parsed to an int before they can be subtracted.
         */
        private String totalTxt;
        private String readyTxt;
        private String unTxt;
        private String unRead;

        public String getReleaseId() {
            return releaseId;
        }

        public void setReleaseId(String releaseIdValue) {
            this.releaseId = releaseIdValue;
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

        public String getSubDate() {
            return subDate;
        }

        public void setSubDate(String subDateValue) {
            this.subDate = subDateValue;
        }

        public String getCutType() {
            return cutType;
        }

        public void setCutType(String cutTypeValue) {
            this.cutType = cutTypeValue;
        }

        public String getIsBack() {
            return isBack;
        }

        public void setIsBack(String isBackValue) {
            this.isBack = isBackValue;
        }

        public String getMessageFlag() {
            return messageFlag;
        }

        public void setMessageFlag(String messageFlagValue) {
            this.messageFlag = messageFlagValue;
        }

        public String getTotalTxt() {
            return totalTxt;
        }

        public void setTotalTxt(String totalTxtValue) {
            this.totalTxt = totalTxtValue;
        }

        public String getReadyTxt() {
            return readyTxt;
        }

        public void setReadyTxt(String readyTxtValue) {
            this.readyTxt = readyTxtValue;
        }

        public String getUnTxt() {
            return unTxt;
        }

        public void setUnTxt(String unTxtValue) {
            this.unTxt = unTxtValue;
        }

        public String getUnRead() {
            return unRead;
        }

        public void setUnRead(String unReadValue) {
            this.unRead = unReadValue;
        }
    }
}
