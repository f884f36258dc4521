/*
 * Holds comment tags, comment details, score details, a success flag, a total and a description
 * text; each setter stores its argument and each getter returns it without copying or checking.
 */
package com.jh.live.tasks.dtos.results;

import com.jh.live.tasks.dtos.BaseDto;
import com.jh.liveinterface.dto.LiveDetailCommentTag;
import com.jh.liveinterface.dto.LiveStoreCommentDetail;

import java.util.List;

public class ResLiveDetailCommentDto extends BaseDto{

	private  List<LiveDetailCommentTag>  commentTags;
	private List<LiveStoreCommentDetail> commentDetails;
	
	private List<LiveDetailCommentScore> scoreDetail;
	
	private boolean IsSuccess;
	/**
	 * totalNum is a String, so any counting logic must parse it first.
	 */
	private String totalNum;
	private String resultDesc;
	
	public String getTotalNum() {
		return totalNum;
	}

	public void setTotalNum(String totalNum) {
		this.totalNum = totalNum;
	}

	public String getResultDesc() {
		return resultDesc;
	}

	public void setResultDesc(String resultDesc) {
		this.resultDesc = resultDesc;
	}

	public List<LiveDetailCommentTag> getCommentTags() {
		return commentTags;
	}

	public void setCommentTags(List<LiveDetailCommentTag> commentTags) {
		this.commentTags = commentTags;
	}

	/**
	 * The accessor uses a lower-case "d", so the JavaBeans property is "commentdetails" while the
	 * field is "commentDetails"; code that matches by property name must use the accessor's
	 * spelling.
	 */
	public List<LiveStoreCommentDetail> getCommentdetails() {
		return commentDetails;
	}

	public void setCommentdetails(List<LiveStoreCommentDetail> commentdetails) {
		this.commentDetails = commentdetails;
	}

	public List<LiveDetailCommentScore> getScoreDetail() {
		return scoreDetail;
	}

	public void setScoreDetail(List<LiveDetailCommentScore> scoreDetail) {
		this.scoreDetail = scoreDetail;
	}

	public boolean isIsSuccess() {
		return IsSuccess;
	}

	public void setIsSuccess(boolean isSuccess) {
		IsSuccess = isSuccess;
	}

}
