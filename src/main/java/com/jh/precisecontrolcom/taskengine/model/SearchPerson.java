/*
 * Holds a person's user ids, name, phone, community, role name and role ids, plus a selection flag
 * and a list of SearchStore entries, and can travel through a Parcel. The seven strings and the
 * flag are read and written in one fixed order. storeList is left out, so a copy rebuilt from a
 * Parcel starts with no stores and getStoreList then returns a fresh empty list.
 */
package com.jh.precisecontrolcom.taskengine.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店人员
 */
public class SearchPerson implements Parcelable {
    private String UserRealId;
    private String UserName;
    private String UserId;
    /**
     * Starts false and is carried through a Parcel as the final byte.
     */
    private boolean isChecked=false ;
    private String CommunityName;
    private String UserPhone;
    private String RoleName;
    private String RoleIds;

    /**
     * Stays null until getStoreList is first called or setStoreList passes a list.
     */
    private List<SearchStore> storeList;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * Creates and keeps an empty list on first use, so stores added to the returned list show up
     * on later calls. A null passed to setStoreList is replaced the same way.
     */
    public List<SearchStore> getStoreList() {
        if(storeList==null){
            storeList=new ArrayList<>();
        }
        return storeList;
    }

    public void setStoreList(List<SearchStore> storeList) {
        this.storeList = storeList;
    }


    public String getUserRealId() {
        return UserRealId;
    }

    public void setUserRealId(String userRealId) {
        UserRealId = userRealId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getCommunityName() {
        return CommunityName;
    }

    public void setCommunityName(String communityName) {
        CommunityName = communityName;
    }

    public String getUserPhone() {
        return UserPhone;
    }

    public void setUserPhone(String userPhone) {
        UserPhone = userPhone;
    }

    public String getRoleName() {
        return RoleName;
    }

    public void setRoleName(String roleName) {
        RoleName = roleName;
    }

    public String getRoleIds() {
        return RoleIds;
    }

    public void setRoleIds(String roleIds) {
        RoleIds = roleIds;
    }

    /**
     * This is the class's only constructor. It reads the strings in the order writeToParcel writes
     * them, then the flag byte, where non-zero means checked.
     */
    protected SearchPerson(Parcel in) {
        UserRealId = in.readString();
        UserName = in.readString();
        UserId = in.readString();
        CommunityName = in.readString();
        UserPhone = in.readString();
        RoleName = in.readString();
        RoleIds = in.readString();
        isChecked = in.readByte() != 0;
    }

    public static final Creator<SearchPerson> CREATOR = new Creator<SearchPerson>() {
        @Override
        public SearchPerson createFromParcel(Parcel in) {
            return new SearchPerson(in);
        }

        @Override
        public SearchPerson[] newArray(int size) {
            return new SearchPerson[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A new field must be written here and read in the Parcel constructor at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(UserRealId);
        dest.writeString(UserName);
        dest.writeString(UserId);
        dest.writeString(CommunityName);
        dest.writeString(UserPhone);
        dest.writeString(RoleName);
        dest.writeString(RoleIds);
        dest.writeByte((byte) (isChecked ? 1 : 0));
    }
}
