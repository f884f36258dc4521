/*
 * Holds one page of comment results: a list of comments, a list of comment tags, paging counts, a
 * success flag and a message, each stored and returned as given. The paging values are Strings, so
 * a caller doing arithmetic must parse them and handle text that is not a number.
 */
package com.jh.live.tasks.dtos.results;

import com.jh.einfo.displayInfo.tasks.dtos.results.LiveStoreCommentDetailPlus;
import com.jh.live.tasks.dtos.BaseDto;
import com.jh.liveinterface.dto.LiveDetailCommentTag;

import java.util.List;

public class ResLiveCommentListDto extends BaseDto{

	private List<LiveStoreCommentDetailPlus> comments;
	
	private List<LiveDetailCommentTag> commentTags;
	
	private String totalCounts;
	
	private String pageNum;
	
	private String pageCounts;
	
	/**
	 * Because the getter is named isIsSuccess, the JavaBeans property is "isSuccess"; an unset
	 * flag reads false.
	 */
	private boolean IsSuccess;

	private String Message;
	
	public String getMessage() {
		return Message;
	}

	public void setMessage(String message) {
		Message = message;
	}

	public String getPageCounts() {
		return pageCounts;
	}

	public void setPageCounts(String pageCounts) {
		this.pageCounts = pageCounts;
	}

	public String getPageNum() {
		return pageNum;
	}

	public void setPageNum(String pageNum) {
		this.pageNum = pageNum;
	}

	public String getTotalCounts() {
		return totalCounts;
	}

	public void setTotalCounts(String totalCounts) {
		this.totalCounts = totalCounts;
	}

	public List<LiveStoreCommentDetailPlus> getComments() {
		return comments;
	}

	public void setComments(List<LiveStoreCommentDetailPlus> comments) {
		this.comments = comments;
	}

	public boolean isIsSuccess() {
		return IsSuccess;
	}

	public void setIsSuccess(boolean isSuccess) {
		IsSuccess = isSuccess;
	}

	public List<LiveDetailCommentTag> getCommentTags() {
		return commentTags;
	}

	public void setCommentTags(List<LiveDetailCommentTag> commentTags) {
		this.commentTags = commentTags;
	}

}
