/*
 * Carries a list response of certificate records. The envelope holds a success flag, a message, a
 * total count and loosely typed Content, Code and Detail values. Each DataBean record holds a
 * user's identity, organisation and role, a certificate type name, start, end and validity dates
 * in both raw and text forms, a state, and a list of certificate images. The classes only store
 * and return values, with no conversion between the raw and text date forms.
 */
package com.jh.live.tasks.dtos.results;

import java.util.List;

/**
 * @PackageName com.jh.live.tasks.dtos.results
 * @ClassName ResPharmacistCerts
 */
public class ResPharmacistCerts {

    /**
     * Content, Code and Detail are typed Object, so they accept any shape, and a reader must cast
     * or inspect them before use.
     */
    private Object Content;
    private String Message;
    private boolean IsSuccess;
    private Object Code;
    private Object Detail;
    /**
     * A primitive int, so it reads 0 until set and cannot signal absence.
     */
    private int TotalCount;
    /**
     * Null until set, so an unset list and an empty list are different states.
     */
    private List<DataBean> Data;

    public Object getContent() {
        return Content;
    }

    public void setContent(Object Content) {
        this.Content = Content;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    /**
     * The getter is named isIsSuccess, so accessor-based mapping sees the property as "isSuccess".
     */
    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public Object getCode() {
        return Code;
    }

    public void setCode(Object Code) {
        this.Code = Code;
    }

    public Object getDetail() {
        return Detail;
    }

    public void setDetail(Object Detail) {
        this.Detail = Detail;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * One certificate record. Its date fields come in pairs, such as StartProfileDate and
     * StartProfileDateStr, that are set separately, so the two can disagree and nothing here keeps
     * them in sync.
     */
    public static class DataBean {

        private String IconPath;
        private String CertifTypeName;
        private String StartProfileDate;
        private String EndProfileDate;
        /**
         * A separate validity date with no link in this class to the start and end dates.
         */
        private String ValidityDate;
        private String OrgId;
        private String UserId;
        private String UserName;
        private String RoleName;

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String userId) {
            UserId = userId;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String userName) {
            UserName = userName;
        }

        public String getOrgId() {
            return OrgId;
        }

        public void setOrgId(String orgId) {
            OrgId = orgId;
        }

        public String getRoleName() {
            return RoleName;
        }

        public void setRoleName(String roleName) {
            RoleName = roleName;
        }

        /**
         * Declared after some accessors. Field order in the class does not affect how the fields
         * are read or set.
         */
        private String State;
        /**
         * The images attached to this record, null until set.
         */
        private List<CertImgListBean> CertImgList;
        private String StartProfileDateStr;
        private String EndProfileDateStr;

        public String getCertifTypeName() {
            return CertifTypeName;
        }

        public void setCertifTypeName(String certifTypeName) {
            CertifTypeName = certifTypeName;
        }

        public String getIconPath() {
            return IconPath;
        }

        public void setIconPath(String IconPath) {
            this.IconPath = IconPath;
        }

        public String getStartProfileDate() {
            return StartProfileDate;
        }

        public void setStartProfileDate(String StartProfileDate) {
            this.StartProfileDate = StartProfileDate;
        }

        public String getStartProfileDateStr() {
            return StartProfileDateStr;
        }

        public void setStartProfileDateStr(String startProfileDateStr) {
            StartProfileDateStr = startProfileDateStr;
        }

        public String getEndProfileDate() {
            return EndProfileDate;
        }

        public void setEndProfileDate(String EndProfileDate) {
            this.EndProfileDate = EndProfileDate;
        }

        public String getEndProfileDateStr() {
            return EndProfileDateStr;
        }

        public void setEndProfileDateStr(String endProfileDateStr) {
            EndProfileDateStr = endProfileDateStr;
        }

        public String getValidityDate() {
            return ValidityDate;
        }

        public void setValidityDate(String ValidityDate) {
            this.ValidityDate = ValidityDate;
        }

        public String getState() {
            return State;
        }

        public void setState(String State) {
            this.State = State;
        }

        public List<CertImgListBean> getCertImgList() {
            return CertImgList;
        }

        public void setCertImgList(List<CertImgListBean> CertImgList) {
            this.CertImgList = CertImgList;
        }

        /**
         * One certificate image: a type name with its image URL.
         */
        public static class CertImgListBean {

            /**
             * Repeats the type name at image level, separate from the record's own CertifTypeName,
             * so the two values are independent.
             */
            private String CertifTypeName;
            private String CertImgUrl;

            public String getCertifTypeName() {
                return CertifTypeName;
            }

            public void setCertifTypeName(String CertifTypeName) {
                this.CertifTypeName = CertifTypeName;
            }

            public String getCertImgUrl() {
                return CertImgUrl;
            }

            public void setCertImgUrl(String CertImgUrl) {
                this.CertImgUrl = CertImgUrl;
            }
        }
    }
}
