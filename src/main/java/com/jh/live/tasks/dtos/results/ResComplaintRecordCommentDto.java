package com.jh.live.tasks.dtos.results;

import java.io.Serializable;
import java.util.List;

public class ResComplaintRecordCommentDto implements Serializable {
    private String userIcon;
    private String userName;
    private String commentDate;
    private String avgScoreNum;
    private String content;
    private String commentTags;
    private List<?> images;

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

    public String getAvgScoreNum() {
        return avgScoreNum;
    }

    public void setAvgScoreNum(String avgScoreNum) {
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

    public List<?> getImages() {
        return images;
    }

    public void setImages(List<?> images) {
        this.images = images;
    }
}
