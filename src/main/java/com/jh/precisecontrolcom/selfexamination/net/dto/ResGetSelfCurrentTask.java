/*
 * Reply bean for a store's current self-inspection results. Each result names the inspector, the
 * item and the submit time, and carries a list of picture addresses whose getter never returns
 * null.
 */
package com.jh.precisecontrolcom.selfexamination.net.dto;

import java.util.List;

/**
 * Reply of a store's current self-inspection results: {IsSuccess, Message, Content:[result]}.
 */
public class ResGetSelfCurrentTask {
    private boolean IsSuccess;
    private String Message;
    /**
     * The field and its nested class are both named Content; used as a type, the bare name means
     * the nested class.
     */
    private List<Content> Content;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        IsSuccess = isSuccess;
    }

    /**
     * Reads the same field as isIsSuccess.
     */
    public boolean isSuccess() {
        return IsSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public List<Content> getContent() {
        return Content;
    }

    public void setContent(List<Content> content) {
        Content = content;
    }

    /** One check item's result: who inspected it, when, the item, and its pictures. */
    public static class Content {
        private String ExaminationName;
        private String HeadImageSrc;
        private String Text;
        private String InspectOptionText;
        /**
         * Submit time, kept as text and not parsed.
         */
        private String SubDate;
        private List<ImgList> ImgList;

        public String getExaminationName() {
            return ExaminationName;
        }

        public String getHeadImageSrc() {
            return HeadImageSrc;
        }

        public String getText() {
            return Text;
        }

        public String getInspectOptionText() {
            return InspectOptionText;
        }

        public String getSubDate() {
            return SubDate;
        }

        /** Never null. */
        public List<ImgList> getImgList() {
            // Builds a fresh empty list on each call when the field is null, so adding to that
            // result changes nothing stored here; for example, a result without pictures gives
            // size 0 instead of throwing NullPointerException.
            return ImgList == null ? new java.util.ArrayList<ImgList>() : ImgList;
        }
    }

    /**
     * One picture of a result, holding only its address string.
     */
    public static class ImgList {
        private String PictureSrc;

        public String getPictureSrc() {
            return PictureSrc;
        }
    }
}
