/*
 * A reply to one comment: its text, the comment id, the app, shop app and store the comment
 * belongs to, and the replying user's id, name and icon. It is carried by ReqLiveCommentReplyDto,
 * and each field stays null until set.
 */
package com.jh.einfo.displayInfo.tasks.dtos.requests;

/** A reply to a comment. */
public class ReqLiveCommentReplySubDto {
    /**
     * Reply text, stored as given with no length or empty check.
     */
    private String AnswerContent;
    private String AppId;
    private String CommentId;
    private String ShopAppId;
    private String StoreId;
    private String UserId;
    /**
     * Name and icon of the replying user are carried with the reply, beside the user id.
     */
    private String UserName;
    private String UserIcon;

    public String getAnswerContent() {
        return AnswerContent;
    }

    public void setAnswerContent(String answerContent) {
        this.AnswerContent = answerContent;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        this.AppId = appId;
    }

    public String getCommentId() {
        return CommentId;
    }

    public void setCommentId(String commentId) {
        this.CommentId = commentId;
    }

    public String getShopAppId() {
        return ShopAppId;
    }

    public void setShopAppId(String shopAppId) {
        this.ShopAppId = shopAppId;
    }

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        this.StoreId = storeId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        this.UserId = userId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        this.UserName = userName;
    }

    public String getUserIcon() {
        return UserIcon;
    }

    public void setUserIcon(String userIcon) {
        this.UserIcon = userIcon;
    }

}
