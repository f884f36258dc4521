/*
 * Holds one page of live comments with the viewing user's id, the time of the last comment and the
 * total comment count, each stored as set with no link between them.
 */
package com.jh.einfo.displayInfo.tasks.dtos.results;

import com.jh.einfo.displayInfo.tasks.dtos.BaseDto;

import java.util.Date;
import java.util.List;

/**
 * 获取直播评论内容（上方的内容）
 * @Title: ResultLiveCommentContentDto
 */
public class ResultLiveCommentContentDto extends BaseDto {


    /**
     * 评论集合
     */
    private List<ResultLiveCommentItemDto> CommentLists;

    /**
     * 当前用户ID
     */
    private String CurrentUserId;
    /**
     * 最后一条评论时间
     */
    private Date LastCommentTime;
    /**
     * 评论总条数
     */
    private int TotalCount;
    /**
     * 评论集合
     * @return
     */
    public List<ResultLiveCommentItemDto> getCommentLists() {
        // Returns the list itself, not a copy; it is null until setCommentLists is called.
        return CommentLists;
    }
    /**
     * 评论集合
     * @param commentLists
     */
    public void setCommentLists(List<ResultLiveCommentItemDto> commentLists) {
        CommentLists = commentLists;
    }
    /**
     * 当前用户ID
     * @return
     */
    public String getCurrentUserId() {
        return CurrentUserId;
    }

    /**
     * 当前用户ID
     * @param currentUserId
     */
    public void setCurrentUserId(String currentUserId) {
        CurrentUserId = currentUserId;
    }

    /**
     * 最后一条评论时间
     * @return
     */
    public Date getLastCommentTime() {
        // The same Date object is handed back, so a caller mutating it changes this DTO's value
        // too.
        return LastCommentTime;
    }

    /**
     * 最后一条评论时间
     * @param lastCommentTime
     */
    public void setLastCommentTime(Date lastCommentTime) {
        LastCommentTime = lastCommentTime;
    }

    /**
     * 评论总条数
     * @return
     */
    public int getTotalCount() {
        // Kept apart from CommentLists, so it can differ from the list's size.
        return TotalCount;
    }

    /**
     * 评论总条数
     * @param totalCount
     */
    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }
}
