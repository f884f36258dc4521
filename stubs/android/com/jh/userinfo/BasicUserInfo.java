/* Stand-in for the maker's framework: the signed-in user's basic info. */
package com.jh.userinfo;

public class BasicUserInfo {
    private String userId;
    private String account;
    private String name;
    private String headIcon;

    public BasicUserInfo() {
    }

    public BasicUserInfo(String userId, String account, String name, String headIcon) {
        this.userId = userId;
        this.account = account;
        this.name = name;
        this.headIcon = headIcon;
    }

    public String getUserId() {
        return userId;
    }

    public String getAccount() {
        return account;
    }

    public String getName() {
        return name;
    }

    public String getHeadIcon() {
        return headIcon;
    }
}
