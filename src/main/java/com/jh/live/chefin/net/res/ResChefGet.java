/*
 * Response wrapper around a single CheckGet content object, with a success flag, code, message,
 * detail and total count. CheckGet pairs PositionId and GradeId with their display names.
 * ResChefInfo.ChefInfo instead carries only the names, plus counts and a like flag.
 */
package com.jh.live.chefin.net.res;

public class ResChefGet {

    /**
     * A single object, not a list, and null until it is set.
     */
    private CheckGet Content;
    private String Message;
    /**
     * Read through isIsSuccess, a getter named after the field IsSuccess.
     */
    private boolean IsSuccess;
    private String Code;
    private String Detail;

    /**
     * A plain int, so it reads 0 when never set.
     */
    private int TotalCount;

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    public CheckGet getContent() {
        return Content;
    }

    public void setContent(CheckGet Content) {
        this.Content = Content;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getDetail() {
        return Detail;
    }

    public void setDetail(String Detail) {
        this.Detail = Detail;
    }

    /**
     * Static nested, so it can be created without an outer ResChefGet instance.
     */
    public static class CheckGet {

        /**
         * These names are display text. The matching ids are in GradeId and PositionId, which
         * ReqChefAdd also carries.
         */
        private String PositionName;
        private String GradeName;
        private String GradeId;
        private String PositionId;
        private String ArchivesId;
        private String UserIcon;

        private String UserName;
        /**
         * The same Abstract field name appears in ReqChefAdd and in the list response types.
         */
        private String Abstract;


        public String getPositionName() {
            return PositionName;
        }

        public void setPositionName(String positionName) {
            PositionName = positionName;
        }

        public String getGradeName() {
            return GradeName;
        }

        public void setGradeName(String gradeName) {
            GradeName = gradeName;
        }


        public String getArchivesId() {
            return ArchivesId;
        }

        public void setArchivesId(String ArchivesId) {
            this.ArchivesId = ArchivesId;
        }

        public String getUserIcon() {
            return UserIcon;
        }

        public void setUserIcon(String UserIcon) {
            this.UserIcon = UserIcon;
        }

        public String getPositionId() {
            return PositionId;
        }

        public void setPositionId(String PositionId) {
            this.PositionId = PositionId;
        }

        public String getGradeId() {
            return GradeId;
        }

        public void setGradeId(String GradeId) {
            this.GradeId = GradeId;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getAbstract() {
            return Abstract;
        }

        public void setAbstract(String Abstract) {
            this.Abstract = Abstract;
        }

    }
}
