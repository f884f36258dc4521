/*
 * Serializable holder of request fields: app, user, organization and store ids, SID, SLID, FWID
 * and FWSID, an int MidType, a user type, a name, a list of RequestManagerItemSave entries, and a
 * MenuDto. Each has a plain getter and setter.
 */
package com.jh.autoconfigcomponent.network.requestbody;

import com.jh.authoritycomponentinterface.dto.MenuDto;

import java.io.Serializable;
import java.util.List;

/**
 * 模块位置更换
 *
 */
public class RequestManagerSave implements Serializable {
    private String APPID;
    private String SID;
    private String USERID;
    private String FWID;
    private String FWSID;
    /**
     * OrgId, userType and StoreId start as empty strings, so an unset value reads as "" rather
     * than the null that the other string fields return.
     */
    private String OrgId = "";
    private String SLID;
    private int MidType;
    /**
     * Null until set. The setter stores the caller's list reference, so later changes to that list
     * are visible through the getter.
     */
    private List<RequestManagerItemSave> AssemblyList;
    private String userType = "";
    private String StoreId = "";
    private String name;//场景的名字
    private MenuDto menuDto = null;//被点击的item

    public String getFWID() {
        return FWID;
    }

    public void setFWID(String FWID) {
        this.FWID = FWID;
    }

    public String getFWSID() {
        return FWSID;
    }

    public void setFWSID(String FWSID) {
        this.FWSID = FWSID;
    }

    public String getSID() {
        return SID;
    }

    public void setSID(String SID) {
        this.SID = SID;
    }

    public String getSLID() {
        return SLID;
    }

    public void setSLID(String SLID) {
        this.SLID = SLID;
    }

    public String getOrgId() {
        return OrgId;
    }

    public void setOrgId(String orgId) {
        OrgId = orgId;
    }

    public String getAPPID() {
        return APPID;
    }

    /**
     * The setter is named setAppId while the getter is getAPPID. Bean tools that pair accessors by
     * name treat them as two different properties; setUserId and getUSERID differ the same way.
     */
    public void setAppId(String APPID) {
        this.APPID = APPID;
    }

    public String getUSERID() {
        return USERID;
    }

    public void setUserId(String USERID) {
        this.USERID = USERID;
    }

    public int getMidType() {
        return MidType;
    }

    public void setMidType(int midType) {
        MidType = midType;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public List<RequestManagerItemSave> getAssemblyList() {
        return AssemblyList;
    }

    public void setAssemblyList(List<RequestManagerItemSave> assemblyList) {
        AssemblyList = assemblyList;
    }

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        StoreId = storeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public MenuDto getMenuDto() {
        return menuDto;
    }

    public void setMenuDto(MenuDto menuDto) {
        this.menuDto = menuDto;
    }

}
