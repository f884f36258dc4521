/*
 * One comment entry: complaint state, id, user icon, user name, date and text, all kept as strings
 * with no parsing or checks.
 */
package com.jh.live.tasks.dtos.results;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class ResStoreCommentReplayListDto implements Serializable {
    @SerializedName(value = "complaintState", alternate = {"ComplaintState"})
    private String complaintState;
    @SerializedName(value = "commentId", alternate = {"CommentId"})
    private String commentId;
    @SerializedName(value = "userIcon", alternate = {"UserIcon"})
    private String userIcon;
    @SerializedName(value = "userName", alternate = {"UserName"})
    private String userName;
    /**
     * Also accepts createTime, so JSON that names the date that way fills the same field. If
     * several of these keys appear, Gson keeps the value that comes last in the JSON, and it
     * always writes commentDate.
     */
    @SerializedName(value = "commentDate", alternate = {"CommentDate", "createTime"})
    private String commentDate;
    /**
     * Content or AnswerContent fill this field as well, so one class reads replies that use any of
     * these keys. The same last-key-wins rule applies.
     */
    @SerializedName(value = "content", alternate = {"Content", "AnswerContent"})
    private String content;

    public String getComplaintState() {
        return complaintState;
    }

    public void setComplaintState(String complaintState) {
        this.complaintState = complaintState;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCommentDate() {
        return commentDate;
    }

    public void setCommentDate(String commentDate) {
        this.commentDate = commentDate;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
