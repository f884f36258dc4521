package com.jh.supervisecom.entity.req;

/**
 * The author's evaluation of how a complaint (ExId) was handled: a score of 1 to 5 and a text.
 */
public class SubCommentReq {
    private String ExId;
    private String Content;
    private int Score;

    public String getExId() {
        return ExId;
    }

    public void setExId(String exId) {
        this.ExId = exId;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        this.Content = content;
    }

    public int getScore() {
        return Score;
    }

    public void setScore(int score) {
        this.Score = score;
    }
}
