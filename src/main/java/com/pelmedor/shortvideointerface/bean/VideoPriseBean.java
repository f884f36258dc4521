package com.pelmedor.shortvideointerface.bean;

/**
 * Like and share state for one video. Unset counts read as 0 and IsLike as false.
 */
public class VideoPriseBean {

    private int type;
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
    private String videoId;
    //视频ID
    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    //是否赞过
    private boolean IsLike;
    public boolean isLike() {
        return IsLike;
    }
    public void setLike(boolean like) {
        IsLike = like;
    }

    //点赞数
    private int LikeCounts;
    public int getLikeCounts() {
        return LikeCounts;
    }
    public void setLikeCounts(int likeCounts) {
        LikeCounts = likeCounts;
    }

    //评论数
    private int CommentCounts;
    public int getCommentCounts() {
        return CommentCounts;
    }
    public void setCommentCounts(int commentCounts) {
        CommentCounts = commentCounts;
    }

    //转发数
    private int ForwardCounts;
    public int getForwardCounts() {
        return ForwardCounts;
    }
    public void setForwardCounts(int forwardCounts) {
        ForwardCounts = forwardCounts;
    }
}
