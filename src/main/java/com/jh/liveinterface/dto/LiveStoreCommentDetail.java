/*
 * Serializable store comment. Its text can come from three JSON key spellings. The praise and
 * reply counts can be set from ints or from numeric text. The praise flag is stored as a string
 * and read as a boolean through isHasGreated.
 */
package com.jh.liveinterface.dto;

import java.io.Serializable;
import java.util.List;

/**
 * 一条门店评论
 */
public class LiveStoreCommentDetail implements Serializable {

    private String commentId;
    private String userName;
    private String userIcon;
    /**
     * Gson reads this field from any of the keys content, Content or contentTxt, and writes it
     * back under content.
     */
    @com.google.gson.annotations.SerializedName(value = "content", alternate = {"Content", "contentTxt"})
    private String content;
    private String commentDate;
    private String avgScoreNum;
    private String commentTags; // 逗号分隔
    private List<String> images;
    /**
     * Both counts default to 0 until one of their setter overloads runs.
     */
    private int greateNum;
    private int answerNum;
    private String hasGreated; // "1"已点赞

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public int getGreateNum() {
        return greateNum;
    }

    public int getAnswerNum() {
        return answerNum;
    }

    /**
     * Returns the raw text; use isHasGreated for the yes/no reading.
     */
    public String getHasGreated() {
        return hasGreated;
    }

    /** True when the user has praised this comment (hasGreated "1"). */
    public boolean isHasGreated() {
        // Accepts "1", or "true" in any letter case. null, "0" or anything else gives false.
        // Calling equals on the constants keeps a null field from throwing.
        return "1".equals(hasGreated) || "true".equalsIgnoreCase(hasGreated);
    }

    public void setHasGreated(String hasGreated) {
        this.hasGreated = hasGreated;
    }

    public void setGreateNum(int greateNum) {
        this.greateNum = greateNum;
    }

    /** 数字文本，空或不是数字时为0 */
    public void setGreateNum(String greateNum) {
        // Parses through toInt. For example, " 12 " is trimmed and becomes 12, while "abc" becomes
        // 0.
        this.greateNum = toInt(greateNum);
    }

    public void setAnswerNum(int answerNum) {
        this.answerNum = answerNum;
    }

    /** 数字文本，空或不是数字时为0 */
    public void setAnswerNum(String answerNum) {
        this.answerNum = toInt(answerNum);
    }

    /**
     * Shared by both String setters. It turns any bad input into 0 instead of letting an exception
     * escape.
     */
    private static int toInt(String s) {
        try {
            // null returns 0 before any parsing. Text past the int range, such as "3000000000",
            // also throws NumberFormatException and so also ends up as 0.
            return s == null ? 0 : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
