/*
 * A response listing form-work sections. It holds a success flag, a message and a list of nested
 * DataBean entries. Each entry carries its ids, role type, handle type and icon, and can embed a
 * StyleLibrariesDetail typed as ResponseTemplateData.DataBean. That embedding ties a section to
 * the same section, component and style tree that ResponseTemplateData returns, so changing that
 * class also changes the shape read here.
 */
package com.jh.autoconfigcomponent.network.responsebody;

import java.util.List;

public class ResponseSectionGet {


    /**
     * IsSuccess : true
     * Message : 成功!
     * FormWorkSectionList : [{"FAName":"首页","SID":"437a601b-00c7-4057-a081-6bd3472ccbe3","FWSID":"e53eae69-d6cf-497d-80ac-293e0301fb46","SCode":"","StyleLibrariesDetail":null,"RoleType":"B","HandleType":"","IconUrl":""},{"FAName":"我的","SID":"805b3023-465b-4251-a65a-ac6575adf162","FWSID":"fbe423c2-72bb-4001-8d6f-39c800ad3947","SCode":"","StyleLibrariesDetail":null,"RoleType":"B","HandleType":"","IconUrl":"www"}]
     */

    private boolean IsSuccess;
    private String Message;
    /**
     * FormWorkSectionList stays null until set, and its order follows the payload.
     */
    private List<DataBean> FormWorkSectionList;

    /**
     * The getter name isIsSuccess doubles the Is prefix of the field name.
     */
    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public List<DataBean> getFormWorkSectionList() {
        return FormWorkSectionList;
    }

    public void setFormWorkSectionList(List<DataBean> FormWorkSectionList) {
        this.FormWorkSectionList = FormWorkSectionList;
    }

    /**
     * This class is static and nested, so it can be created without an outer ResponseSectionGet
     * instance.
     */
    public static class DataBean {
        /**
         * FAName : 首页
         * SID : 437a601b-00c7-4057-a081-6bd3472ccbe3
         * FWSID : e53eae69-d6cf-497d-80ac-293e0301fb46
         * SCode :
         * StyleLibrariesDetail : null
         * RoleType : B
         * HandleType :
         * IconUrl :
         */

        private String FAName;
        /**
         * The first sample SID equals the SID of the first section in ResponseTemplateData's
         * sample, which is the value that links a section to its template detail.
         */
        private String SID;
        private String FWSID;
        /**
         * SCode is an empty string in both samples, so callers should expect "" as well as null.
         */
        private String SCode;
        /**
         * This field is null in the sample. When present, it carries a whole template section,
         * including its component and style lists.
         */
        private ResponseTemplateData.DataBean StyleLibrariesDetail;
        /**
         * RoleType holds a letter such as "B", the same letter form that
         * ResponseUserRoleBean.getRoleTypeClient produces.
         */
        private String RoleType;
        /**
         * HandleType is an empty string in both samples.
         */
        private String HandleType;
        /**
         * IconUrl is "" in one sample and a bare word in the other, so it is not always a full
         * address.
         */
        private String IconUrl;

        public String getFAName() {
            return FAName;
        }

        public void setFAName(String FAName) {
            this.FAName = FAName;
        }

        public String getSID() {
            return SID;
        }

        public void setSID(String SID) {
            this.SID = SID;
        }

        public String getFWSID() {
            return FWSID;
        }

        public void setFWSID(String FWSID) {
            this.FWSID = FWSID;
        }

        public String getSCode() {
            return SCode;
        }

        public void setSCode(String SCode) {
            this.SCode = SCode;
        }

        public ResponseTemplateData.DataBean getStyleLibrariesDetail() {
            return StyleLibrariesDetail;
        }

        public void setStyleLibrariesDetail(ResponseTemplateData.DataBean styleLibrariesDetail) {
            StyleLibrariesDetail = styleLibrariesDetail;
        }

        public String getRoleType() {
            return RoleType;
        }

        public void setRoleType(String RoleType) {
            this.RoleType = RoleType;
        }

        public String getHandleType() {
            return HandleType;
        }

        public void setHandleType(String HandleType) {
            this.HandleType = HandleType;
        }

        public String getIconUrl() {
            return IconUrl;
        }

        public void setIconUrl(String IconUrl) {
            this.IconUrl = IconUrl;
        }
    }
}
