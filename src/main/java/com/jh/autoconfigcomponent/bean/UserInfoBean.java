/*
 * Holds the current user's clients, roles, default stores, an id list, an open flag and the
 * template id of the located store. The getters for roles, default stores and ids create and keep
 * an empty list when the field is null, so callers can add to the result without a null check.
 * mUserClient has no such guard and can return null.
 */
package com.jh.autoconfigcomponent.bean;

import com.jh.autoconfigcomponent.network.responsebody.RoleBean;
import com.jh.precisecontrolinterface.model.ResChangeStore;

import java.util.ArrayList;
import java.util.List;

public class UserInfoBean {

    private ArrayList<String> mUserClient;
    private ArrayList<RoleBean> mRoleBean;
    private List<ResChangeStore.DataBean> mDefStore;
    private List<String> oriIds;
    private int isOpen;
    private String fwid;//当前定位店铺的模板id

    public UserInfoBean() {
    }

    /**
     * Stores the lists as given and leaves isOpen at 0 and fwid null; null lists are accepted,
     * since three of the getters replace null on first read.
     */
    public UserInfoBean(ArrayList<String> mUserClient, ArrayList<RoleBean> mRoleBean, List<String> oriIds, List<ResChangeStore.DataBean> mDefStore) {
        this.mUserClient = mUserClient;
        this.mRoleBean = mRoleBean;
        this.oriIds = oriIds;
        this.mDefStore = mDefStore;
    }

    public ArrayList<String> getmUserClient() {
        return mUserClient;
    }

    public void setmUserClient(ArrayList<String> mUserClient) {
        this.mUserClient = mUserClient;
    }

    public ArrayList<RoleBean> getmRoleBean() {
        // A set to null followed by a get yields a new empty list rather than null, and later gets
        // return that same list.
        if (mRoleBean == null) {
            mRoleBean = new ArrayList<>();
        }
        return mRoleBean;
    }

    public void setmRoleBean(ArrayList<RoleBean> mRoleBean) {
        this.mRoleBean = mRoleBean;
    }

    public List<ResChangeStore.DataBean> getmDefStore() {
        if (mDefStore == null) {
            mDefStore = new ArrayList<>();
        }
        return mDefStore;
    }

    public void setmDefStore(List<ResChangeStore.DataBean> mDefStore) {
        this.mDefStore = mDefStore;
    }

    public List<String> getOriIds() {
        if (oriIds == null) {
            oriIds = new ArrayList<>();
        }
        return oriIds;
    }

    public void setOriIds(List<String> oriIds) {
        this.oriIds = oriIds;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    /**
     * Letter codes C, B, G and digit codes 1, 2, 3 pair up for the same three roles: clerk, store
     * manager and area manager.
     */
    public static final String USERTYPEC = "C";//店员
    public static final String USERTYPEB = "B";//店长
    public static final String USERTYPEG = "G";//区域经理
    public static final String USERTYPEC1 = "1";//店员
    public static final String USERTYPEB1 = "2";//店长
    public static final String USERTYPEG1 = "3";//区域经理

    public String getFwid() {
        return fwid;
    }

    public void setFwid(String fwid) {
        this.fwid = fwid;
    }
}
