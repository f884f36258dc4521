/*
 * Reply listing modules as code/name pairs, with a success flag and a message.
 */
package com.jh.live.storeenter.dto.resp;

import java.util.List;

/**
 * 设备模块信息
 */
public class GetModuleInfoRes {

    private boolean IsSuccess;
    private String Message;
    /**
     * The list field name is lower-case, while the other fields are capitalised.
     */
    private List<InfoList> list;

    /**
     * The other replies here read their flag with isIsSuccess, but this one uses getIsSuccess.
     */
    public boolean getIsSuccess() {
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

    public List<InfoList> getList() {
        return list;
    }

    public void setList(List<InfoList> list) {
        this.list = list;
    }

    /**
     * 一项模块信息
     */
    public static class InfoList {

        /**
         * Has the same name and type as the ModuleCode field on GetLiveListReq and
         * SubmitAddLiveListReq.
         */
        private String ModuleCode;
        private String ModuleName;

        public String getModuleCode() {
            return ModuleCode;
        }

        public void setModuleCode(String ModuleCode) {
            this.ModuleCode = ModuleCode;
        }

        public String getModuleName() {
            return ModuleName;
        }

        public void setModuleName(String ModuleName) {
            this.ModuleName = ModuleName;
        }
    }
}
