/*
 * Holds one store's identifiers and paging position, and sends comment-list, praise, reply,
 * featured and praise-status requests, reporting each outcome to the ILiveCommentListCallback. The
 * app id, store id, shop app id and comment type must be set before a request, because they are
 * copied from fields when it is built. getCommentList restarts at page 1 and loadMoreCommentList
 * moves to the next page; a failed list request steps the page back. After a successful praise or
 * reply, setItemPraiseData and setItemReplyData patch the matching list item locally instead of
 * reloading it.
 */
package com.jh.live.models;

import android.text.TextUtils;

import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.live.bases.BaseModel;
import com.jh.live.bases.IBasePresenterCallback;
import com.jh.live.personals.callbacks.ILiveCommentListCallback;
import com.jh.einfo.displayInfo.tasks.dtos.requests.ReqCommentPraiseStatusDto;
import com.jh.einfo.displayInfo.tasks.dtos.requests.ReqCommentPraiseStatusSubDto;
import com.jh.einfo.displayInfo.tasks.dtos.requests.ReqLiveCommentLisSubtDto;
import com.jh.einfo.displayInfo.tasks.dtos.requests.ReqLiveCommentListDto;
import com.jh.einfo.displayInfo.tasks.dtos.requests.ReqLiveCommentReplyDto;
import com.jh.einfo.displayInfo.tasks.dtos.requests.ReqLiveCommentReplySubDto;
import com.jh.einfo.displayInfo.tasks.dtos.requests.ReqLiveCommentTopDto;
import com.jh.einfo.displayInfo.tasks.dtos.requests.ReqLiveCommentTopSubDto;
import com.jh.einfo.displayInfo.tasks.dtos.requests.ReqLiveStoreCommentPraise;
import com.jh.einfo.displayInfo.tasks.dtos.requests.ReqLiveStoreCommentPraiseSub;
import com.jh.einfo.displayInfo.tasks.dtos.results.LiveStoreCommentDetailPlus;
import com.jh.live.tasks.dtos.results.ResCommentPraiseStatusDto;
import com.jh.live.tasks.dtos.results.ResLiveCommentListDto;
import com.jh.live.tasks.dtos.results.ResulLivePraiseDto;
import com.jh.live.utils.DisplayUtils;
import com.jh.live.utils.HttpUtils;
import com.jh.liveinterface.dto.LiveDetailCommentTag;
import com.jh.liveinterface.dto.LiveStoreCommentDetail;
import com.jh.userinfo.BasicUserInfo;
import com.jh.userinfo.UserInfoController;

import java.util.List;

public class LiveCommentListModel extends BaseModel {

	private String appId;
	private String mStoreId;
	private String mShopAppId;
	private String mCommentType;
	/**
	 * Stays 0 until getCommentList sets it to 1; it then counts up with each load-more and steps
	 * back when a list request fails.
	 */
	private int mPageIndex;
	/**
	 * Sent as a string, so with page 2 the request carries "2" and "10".
	 */
	private int mPageSize=10;
	private ILiveCommentListCallback mCallback;
	private List<LiveDetailCommentTag> mCommentTags;
	private String mStoreName;
	private String mStorePic;
	/**
	 * 该门店是否首次设置过标签
	 */
	private boolean mFristSetTag;
	public LiveCommentListModel(IBasePresenterCallback pCallback) {
		super(pCallback);
	}

	/**
	 * The cast throws ClassCastException if the presenter callback given to the constructor does
	 * not implement ILiveCommentListCallback.
	 */
	@Override
	public void getPresenterCallback() {
		this.mCallback=(ILiveCommentListCallback) mBasePresenterCallback;
	}

	/**
	 * isManageList picks the endpoint: "0" uses the public comment list and "1" the manager list.
	 * Any other value leaves url as the empty string while the flag is still sent in the request.
	 */
	public void getLiveCommentList(final boolean isLoadMore,String isManageList) {
		String url = "";
		if("0".equals(isManageList)){
			url = HttpUtils.LiveStoreCommentListUrl();
		}else if("1".equals(isManageList)){
			url = HttpUtils.LiveStoreCommentManagerListUrl();
		}

		ReqLiveCommentListDto commentListDto = new ReqLiveCommentListDto();
		ReqLiveCommentLisSubtDto getCommentListDto = new ReqLiveCommentLisSubtDto();
		getCommentListDto.setAppId(this.appId);
		getCommentListDto.setCommentType(this.mCommentType);
		getCommentListDto.setPageIndex(""+this.mPageIndex);
		getCommentListDto.setPageSize(""+this.mPageSize);
		getCommentListDto.setShopAppId(this.mShopAppId);
		getCommentListDto.setStoreId(this.mStoreId);
		getCommentListDto.setUserId(ContextDTO.getCurrentUserId());
		getCommentListDto.setIsManageList(isManageList);
		commentListDto.setGetCommentListDto(getCommentListDto);
		
		HttpRequestUtils.postHttpData(commentListDto,url,new ICallBack<ResLiveCommentListDto>() {
			
			@Override
			public void success(ResLiveCommentListDto obj) {
				// A first-page result with a null response or null comments is reported as null. A
				// load-more result is passed on exactly as received, including null.
				if(!isLoadMore){
					if(mCallback!=null){
						if(obj!=null&&obj.getComments()!=null){
							mCallback.getLiveCommentSuccessed(obj);
						}else{
							mCallback.getLiveCommentSuccessed(null);
						}
						
					}

				}else{
					if(mCallback!=null){
						mCallback.loadMoreCommentSuccessed(obj);
					}

				}
				
			}
			
			@Override
			public void fail(String errMsg, boolean isNoNetWork) {
				// Undoes the increment made by loadMoreCommentList. For example, if loading page 3
				// fails the index returns to 2, so the next load-more asks for page 3 again. A
				// failed first page stays at 1.
				if(mPageIndex>1){
					mPageIndex--;
				}
				mCallback.getLiveCommentFailed(errMsg, isNoNetWork);
			}
		}, ResLiveCommentListDto.class);
	}
	
	public void setAppId(String appId){
		this.appId=appId;
	}
	public String getAppId(){
		return appId;
	}
	
	public void setStoreId(String mStoreId){
		this.mStoreId=mStoreId;
	}
	
	public void setShopAppId(String shopAppId){
		this.mShopAppId=shopAppId;
	}
	
	public void setCommentType(String commentType){
		this.mCommentType=commentType;
	}
	public void setCommentTags(List<LiveDetailCommentTag> commentTags){
		this.mCommentTags=commentTags;
	}
	public List<LiveDetailCommentTag> getCommentTags(){
		return this.mCommentTags;
	}
	public String getCommentTpe(){
		return this.mCommentType;
	}
	/**
	 * 获取评论列表
	 */
	public void getCommentList(String isManageList){
		this.mPageIndex=1;
		getLiveCommentList(false,isManageList);
	}
	
	/**
	 * 加载更多评论列表
	 */
	public void loadMoreCommentList(String isManageList){
		this.mPageIndex++;
		getLiveCommentList(true,isManageList);
	}
	
	/**
	 * 点赞、取消点赞
	 */
	public void liveStoreCommentPraise(final String commentId,final boolean isCancelPraise){
		String url=HttpUtils.LiveStoreCommentPraise();
		ReqLiveStoreCommentPraise commentPraise=new ReqLiveStoreCommentPraise();
		ReqLiveStoreCommentPraiseSub greateOperateDTO=new ReqLiveStoreCommentPraiseSub();
		greateOperateDTO.setAppId(this.appId);
		greateOperateDTO.setCommentId(commentId);
		// Cancelling sends operate type "0" and praising sends "1".
		greateOperateDTO.setOperateType(""+(isCancelPraise?0:1));
		greateOperateDTO.setShopAppId(this.mShopAppId);
		greateOperateDTO.setStoreId(this.mStoreId);
		greateOperateDTO.setUserId(ContextDTO.getCurrentUserId());
		commentPraise.setGreateOperateDTO(greateOperateDTO);
		HttpRequestUtils.postHttpData(commentPraise, url, new ICallBack<ResulLivePraiseDto>() {
			
			@Override
			public void success(ResulLivePraiseDto obj) {
				if(obj.isIsSuccess()){
					// Reports the new praise state, so a successful cancel passes false.
					mCallback.praiseSuccessed(!isCancelPraise, commentId);
				}else{
					mCallback.praiseFailed(obj.getMessage(), false);
				}
				
			}
			
			@Override
			public void fail(String errMsg, boolean isNoNetWork) {
				// The server's error text is dropped: the message shown depends only on whether
				// the network is missing and on whether this was a cancel or a praise.
				String failedMsg=isNoNetWork?"无网络":(isCancelPraise?"取消赞失败":"赞失败");
				mCallback.praiseFailed(failedMsg, isNoNetWork);
			}
		},ResulLivePraiseDto.class);
		
	}
	
	
	/**
	 * 回复评论
	 */
	public void liveStoreCommentReply(final String commentId,final String replyContent,String userName){
		String url=HttpUtils.LiveStoreCommentReply();
		// The current user's info is read on every call but used only when no userName is given.
		BasicUserInfo userInfo = UserInfoController.getDefault().getBasicUserInfo();
		ReqLiveCommentReplyDto replyDto=new ReqLiveCommentReplyDto();
		ReqLiveCommentReplySubDto answerDTO=new ReqLiveCommentReplySubDto();
		answerDTO.setAnswerContent(replyContent);
		answerDTO.setAppId(AppSystem.getInstance().getAppId());
		answerDTO.setCommentId(commentId);
		answerDTO.setShopAppId(this.mShopAppId);
		answerDTO.setStoreId(this.mStoreId);
		answerDTO.setUserId(ContextDTO.getCurrentUserId());
		// With no userName, the reply goes out under the current user's name and head icon.
		// Otherwise it uses the given name with the stored store picture as the icon.
		if(TextUtils.isEmpty(userName)){
			answerDTO.setUserName(userInfo.getName());
			answerDTO.setUserIcon(userInfo.getHeadIcon());
		}else {
			answerDTO.setUserName(userName);
			answerDTO.setUserIcon(this.mStorePic);
		}
		replyDto.setAnswerDTO(answerDTO);
		HttpRequestUtils.postHttpData(replyDto, url, new ICallBack<ResulLivePraiseDto>() {
			
			@Override
			public void success(ResulLivePraiseDto obj) {
				// The server's success flag is passed through, together with commentId and
				// replyContent, so the callback can update the right item.
				mCallback.commentSuccessed(obj.isIsSuccess(), commentId, replyContent);
				
			}
			
			@Override
			public void fail(String errMsg, boolean isNoNetWork) {
				mCallback.commentFailed(errMsg, isNoNetWork);
			}
		},ResulLivePraiseDto.class);
		
	}
	
	/**
	 * 评论回复成功后覆盖列表该条数据
	 * @param item
	 * @param replyContent
	 * @param userName
	 */
	public LiveStoreCommentDetailPlus setItemReplyData(LiveStoreCommentDetailPlus item, String replyContent,String userName){
		item.setAnswerNum(""+(item.getAnswerNum()+1));
		// Builds a local reply entry named the same way liveStoreCommentReply names the sender,
		// and appends it to the item's first-level comments so the reply shows without reloading.
		LiveStoreCommentDetail object = new LiveStoreCommentDetail();
		BasicUserInfo userInfo = UserInfoController.getDefault().getBasicUserInfo();
		if(TextUtils.isEmpty(userName)){
			object.setUserName(userInfo.getName());
		}else {
			object.setUserName(userName);
		}

		object.setContent(replyContent);
		item.getFirstLevelComments().add(object);
		return item;
		
	}
	
	/**
	 * 赞、取消赞成功后覆盖列表该条数据
	 * @param isPraise
	 * @param item
	 */
	public LiveStoreCommentDetailPlus setItemPraiseData(boolean isPraise, LiveStoreCommentDetailPlus item){
		
		// A praise adds one; a cancel subtracts one but never goes below zero.
		int num=item.getGreateNum();
		if(isPraise){
			num=num+1;
		}else{
			if(num>0){
				num=num-1;
			}
		}
		// hasGreated uses "1" and "0" for the same states as the operate type sent in
		// liveStoreCommentPraise.
		item.setHasGreated(isPraise?"1":"0");
		item.setSelect(isPraise);
		// A count of zero shows the fixed praise label instead of a number. For example,
		// cancelling the only praise turns 1 into 0, so the label text is stored. Other counts are
		// formatted by DisplayUtils.getBigNum.
		String praiseNum=num==0?"赞":DisplayUtils.getBigNum(num)+"";
		item.setGreateNum(praiseNum);
		return item;
		
	}
	
	public String getShoppAppId(){
		return this.mShopAppId;
	}
	
	public String getStoreId(){
		return this.mStoreId;
	}

	public void setStoreName(String storeName){
		this.mStoreName=storeName;
	}

	public void setStorePic(String storePic){
		this.mStorePic=storePic;
	}

	public String getStoreName(){
		return this.mStoreName;
	}

	public String getStorePic(){
		return this.mStorePic;
	}
	/**
	 * 设置评论为精选
	 * @param commentId
	 */
	public void liveStoreCommentTop(String commentId,String operateType){
		String url=HttpUtils.LiveStoreCommentTop();
		ReqLiveCommentTopDto topDto=new ReqLiveCommentTopDto();
		ReqLiveCommentTopSubDto topSubDto=new ReqLiveCommentTopSubDto();
		topSubDto.setAppId(AppSystem.getInstance().getAppId());
		topSubDto.setCommentId(commentId);
		topSubDto.setShopAppId(this.mShopAppId);
		topSubDto.setStoreId(this.mStoreId);
		topSubDto.setOperateType(operateType);
		topDto.setSetCommentTopDTO(topSubDto);
		HttpRequestUtils.postHttpData(topDto, url, new ICallBack<ResulLivePraiseDto>() {
			
			@Override
			public void success(ResulLivePraiseDto obj) {
				// A server reply is always reported with isNoNetWork false. Only the fail path can
				// report a missing network.
				mCallback.setCommentTopState(obj.isIsSuccess(),obj.getMessage(), false);
			}
			
			@Override
			public void fail(String errMsg, boolean isNoNetWork) {
				mCallback.setCommentTopState(false,errMsg, isNoNetWork);
			}
		},ResulLivePraiseDto.class);
	}

	public boolean isFristSetTags() {
		return mFristSetTag;
	}

	public void setFristSetTags(boolean b) {
		mFristSetTag=b;
	}
	/**
	 * Asks which of the given comment ids the current user has praised. The answer counts as
	 * success only when the server flags success and returns a non-null greate-comments list.
	 */
	public void getCommentPraiseStatus(List<String> commentIds) {
		ReqCommentPraiseStatusSubDto sub = new ReqCommentPraiseStatusSubDto();
		sub.setAppId(AppSystem.getInstance().getAppId());
		sub.setShopAppId(mShopAppId);
		sub.setStoreId(mStoreId);
		sub.setUserId(ContextDTO.getCurrentUserId());
		sub.setCommentIds(commentIds);
		ReqCommentPraiseStatusDto req = new ReqCommentPraiseStatusDto();
		req.setGreateStoreCommentDTO(sub);
		HttpRequestUtils.postHttpData(req,HttpUtils.getGreateStatusStoreCommentUrl(),new ICallBack<ResCommentPraiseStatusDto>() {
            @Override
            public void success(ResCommentPraiseStatusDto obj) {
                if(obj.isIsSuccess()&&obj.getGreateComments()!=null){
                	 if(mCallback!=null){
                		 mCallback.getPraiseStatusSuccessed(obj);
                	 }
                }else{
                	if(mCallback!=null){
                		// A server reply that is not a success, or that has no comment list, is
                		// reported as a failure with the server's message and isNoNetWork false.
                		mCallback.getPraiseStatusFailed(obj.getMessage(), false);
                	}
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if(mCallback!=null){
                	mCallback.getPraiseStatusFailed(errMsg, isNoNetWork);
                }
            }
        },ResCommentPraiseStatusDto.class);
    }
}
