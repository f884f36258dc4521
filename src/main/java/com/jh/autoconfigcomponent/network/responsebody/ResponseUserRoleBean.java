/*
 * Describes one user role: its identifier, name, a role type code and the form-work list attached
 * to the role. The getter for the role type converts the stored digit code into a letter, while
 * the other accessors pass values through unchanged.
 */
package com.jh.autoconfigcomponent.network.responsebody;

import android.text.TextUtils;

import java.util.List;

/**
 * 用户角色
 */

public class ResponseUserRoleBean {


    /**
     * Id : 123
     * Name : 管理员
     * RoleTypeClient : 2
     * FormWorkList : [{"FWID":"39f049db-270e-4fb1-8f7c-bc689a0beec1","RoleId":"37c37851-b9ab-4cf9-9dc4-2ef4cbe5119d","Code":"AUTOPATROL","Name":"智能巡检","Description":"包含智能巡场、智能候车、日常巡检、特殊天气巡检等功能","RoleType":"1","BizType":2,"BackGroundPicture":"//Release/js/JHAutoConfig/static/images/no_data.png","Icon":"//Release/js/JHAutoConfig/static/images/nlkts.png","Sorting":1,"IsDefault":true,"IsEnable":true}]
     */

    private String Id;
    private String Name;
    private String RoleTypeClient;
    /**
     * FormWorkList holds ResponseFormWork.DataBean entries. The sample shows one entry carrying
     * keys such as Code, Name, RoleType and IsDefault.
     */
    private List<ResponseFormWork.DataBean> FormWorkList;

    /**
     * Converts the stored code rather than returning it: "1" becomes "C", "2" becomes "B" and "3"
     * becomes "G", and null, empty or any other value gives "". For example, the sample code 2 is
     * returned as "B", while an already-lettered value such as "C" falls through to "". No
     * accessor returns the raw stored code.
     */
    public String getRoleTypeClient() {

        // TextUtils.isEmpty is true for both null and a zero-length string, so neither case
        // reaches the equals checks.
        if (TextUtils.isEmpty(RoleTypeClient)) {
            return "";
        }else if ("1".equals(RoleTypeClient)) {
            return "C";
        }else  if ("2".equals(RoleTypeClient)) {
            return "B";
        }else if ("3".equals(RoleTypeClient)) {
            return "G";
        }
        // This line is reached for any non-empty code other than "1", "2" or "3".
        return "";
    }

    public void setRoleTypeClient(String roleTypeClient) {
        RoleTypeClient = roleTypeClient;
    }

    public List<ResponseFormWork.DataBean> getFormWorkList() {
        return FormWorkList;
    }

    public void setFormWorkList(List<ResponseFormWork.DataBean> formWorkList) {
        FormWorkList = formWorkList;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }


}
