/*
 * Holds one page of comment results: paging counts, the comment entries, the comment tags, and a
 * message with a success flag. The paging values are Strings, so any arithmetic on them needs
 * parsing first. Integer.parseInt would throw on a blank or non-numeric value.
 */
package com.jh.einfo.displayInfo.tasks.dtos.results;

import com.jh.einfo.displayInfo.tasks.dtos.BaseDto;
import com.jh.liveinterface.dto.LiveDetailCommentTag;

import java.util.List;

public class ResLiveCommentListDto extends BaseDto {
	private String Message;
	private String pageCounts;
	private String pageNum;
	private String totalCounts;
	/**
	 * LiveStoreCommentDetailPlus is used without an import, so it resolves to a class in this
	 * package.
	 */
	private List<LiveStoreCommentDetailPlus> comments;
	private List<LiveDetailCommentTag> commentTags;
	private boolean IsSuccess;

	public String getMessage() {
		return Message;
	}

	public void setMessage(String message) {
		this.Message = message;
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

	/**
	 * The parameter is lowercase while the field is capitalized, so the bare assignment reaches
	 * the field without needing this.
	 */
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
