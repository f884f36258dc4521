/*
 * Maps one comment shown in a complaint record: the author's icon and name, a date, an average
 * score, the text, its tags and a list of images. Gson reads each field from its lower or upper
 * camel case key.
 */
package com.jh.live.tasks.dtos.results;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class ResComplaintRecordCommentDto implements Serializable {
    @SerializedName(value = "userIcon", alternate = {"UserIcon"})
    private String userIcon;
    @SerializedName(value = "userName", alternate = {"UserName"})
    private String userName;
    @SerializedName(value = "commentDate", alternate = {"CommentDate"})
    private String commentDate;
    /**
     * A float, so a missing key gives 0.0, and a number sent as a quoted string is still parsed
     * into it.
     */
    @SerializedName(value = "avgScoreNum", alternate = {"AvgScoreNum"})
    private float avgScoreNum;
    @SerializedName(value = "content", alternate = {"Content"})
    private String content;
    /**
     * One string rather than a list, so splitting it into separate tags is left to the caller.
     */
    @SerializedName(value = "commentTags", alternate = {"CommentTags"})
    private String commentTags;
    /**
     * Null when the key is absent; an empty JSON array gives an empty list instead.
     */
    @SerializedName(value = "images", alternate = {"Images"})
    private List<String> images;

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

    public float getAvgScoreNum() {
        return avgScoreNum;
    }

    public void setAvgScoreNum(float avgScoreNum) {
        this.avgScoreNum = avgScoreNum;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCommentTags() {
        return commentTags;
    }

    public void setCommentTags(String commentTags) {
        this.commentTags = commentTags;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
}
