/*
 * Holds a role-lookup response: a status part (message, success flag, code, data, detail) and a
 * nested Content with the role information. Content says whether the user has a role, gives a role
 * code and lists Datas entries, each with a role code, a role id and a numeric role enum. The
 * classes only get and set fields and contain no logic. The field names begin with capitals and
 * match the key names in the doc comments.
 */
package com.jh.autoconfigcomponent.find;

import java.util.List;

/**
 * Describe： 描述
 */
public class ResGetRole {

    /**
     * Content : {"HasRole":true,"RoleCode":"","Datas":[...]}
     * Message :
     * IsSuccess : true
     * Code : 0
     * Data :
     * Detail :
     */

    private Content Content;
    private String Message;
    /**
     * A primitive, so it reads false until set, and a response without this value counts as
     * unsuccessful.
     */
    private boolean IsSuccess;
    /**
     * Kept as a String although the sample shows a numeric 0, so callers compare text rather than
     * numbers.
     */
    private String Code;
    private String Data;
    private String Detail;

    public void setContent(Content Content) {
        this.Content = Content;
    }

    public Content getContent() {
        return Content;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public String getMessage() {
        return Message;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public boolean getIsSuccess() {
        return IsSuccess;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getCode() {
        return Code;
    }

    public void setData(String Data) {
        this.Data = Data;
    }

    public String getData() {
        return Data;
    }

    public void setDetail(String Detail) {
        this.Detail = Detail;
    }

    public String getDetail() {
        return Detail;
    }

    /**
     * Static, so it can be created without a ResGetRole instance, as an object mapper needs.
     */
    public static class Content {
        /**
         * HasRole : true
         * RoleCode :
         * Datas : [{"RoleCode":"master","RoleId":"...","RoleEnum":2}]
         */

        private boolean HasRole;
        private String RoleCode;
        /**
         * Stays null until set; callers should check it before iterating.
         */
        private List<Datas> Datas;

        public void setHasRole(boolean HasRole) {
            this.HasRole = HasRole;
        }

        public boolean getHasRole() {
            return HasRole;
        }

        public void setRoleCode(String RoleCode) {
            this.RoleCode = RoleCode;
        }

        public String getRoleCode() {
            return RoleCode;
        }

        public void setDatas(List<Datas> Datas) {
            this.Datas = Datas;
        }

        public List<Datas> getDatas() {
            return Datas;
        }
    }

    /**
     * A top-level nested type, although it only appears as the element type of Content's list.
     */
    public static class Datas {
        /**
         * RoleCode : master
         * RoleId :
         * RoleEnum : 2
         */

        private String RoleCode;
        private String RoleId;
        /**
         * A primitive int that defaults to 0 when not set; the sample value is 2.
         */
        private int RoleEnum;

        public void setRoleCode(String RoleCode) {
            this.RoleCode = RoleCode;
        }

        public String getRoleCode() {
            return RoleCode;
        }

        public void setRoleId(String RoleId) {
            this.RoleId = RoleId;
        }

        public String getRoleId() {
            return RoleId;
        }

        public void setRoleEnum(int RoleEnum) {
            this.RoleEnum = RoleEnum;
        }

        public int getRoleEnum() {
            return RoleEnum;
        }
    }
}
