/*
 * Routes store-entry, comment, picture and report requests to their screens, either directly or
 * through an entity-information component found at run time. The entry screen is looked up by
 * component and interface name on every call, and a missing component makes the call do nothing.
 * The class also acts as the callback for a business reply-list request: success and fail use the
 * context and progress dialog held in fields. For those callbacks to have a context,
 * startStoreApplyActivity must have stored one before a response arrives.
 */
package com.jh.live.impl;

import android.app.Activity;
import android.content.Context;

import com.jh.app.util.BaseToastV;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.dialog.ProgressDialog;
import com.jh.component.getImpl.ImplerControl;
import com.jh.einforinterface.interfaces.IEntityInformationInterface;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.live.activitys.CommentDetailActivity;
import com.jh.live.activitys.LiveStoreCommentListActivity;
import com.jh.live.activitys.LiveStorePicListActivity;
import com.jh.live.activitys.LiveStorePicSubListActivity;
import com.jh.live.activitys.PublishCommentActivity;
import com.jh.live.activitys.ReportDetailActivity;
import com.jh.live.tasks.dtos.requests.ReqBusinessReplyLists;
import com.jh.einfo.settledIn.net.resp.ResBusinessReplyLists;
import com.jh.live.utils.HttpUtils;
import com.jh.liveinterface.dto.LiveDetailCommentTag;
import com.jh.liveinterface.dto.LiveStoreCommentDetail;
import com.jh.liveinterface.interfaces.IStartStoreApplyInterface;

import java.util.List;

public class StartStoreApplyImpl implements IStartStoreApplyInterface,ICallBack<ResBusinessReplyLists>{
	private Context mContext;
	private ProgressDialog mProgressDialog;

	@Override
	public void startStoreApplyActivity(Context mActivity) {
		// Saving the context lets the HTTP callbacks later reuse it to reopen the entry screen or
		// show a toast.
		this.mContext = mActivity;
		toStoreEnterEntrancesActivity(mContext);
	}

	private void toStoreEnterEntrancesActivity(Context mActivity){
		// ImplerControl resolves the component by the names "EntityInformationCom" and
		// "IEntityInformationInterface"; a null result means that component is not present, and
		// the request is then ignored.
		IEntityInformationInterface storeInformationInterface =  (IEntityInformationInterface) ImplerControl.getInstance().getImpl("EntityInformationCom", "IEntityInformationInterface", null);
		if(storeInformationInterface != null){
			storeInformationInterface.toStoreEnterEntrancesActivity(mActivity);
		}
	}

	@Override
	public void startSupplierBusinessInfoActivity(Context context, String storeId, int storeStatus) {
		// The lookup is repeated rather than cached, so each call reflects whichever component is
		// registered at that moment.
		IEntityInformationInterface storeInformationInterface =  (IEntityInformationInterface) ImplerControl.getInstance().getImpl("EntityInformationCom", "IEntityInformationInterface", null);
		if(storeInformationInterface != null){
			storeInformationInterface.toSupplierBusinessInfoActivity(context, storeId, storeStatus);
		}
		
	}

	@Override
	public void startLiveStorePicListActivity(Context mContext, String picPublishId) {
		LiveStorePicListActivity.toStartActivity(mContext,picPublishId);
	}
	
	@Override
	public void startLiveStorePicSubListActivity(Context mContext, String brandId,String storeId) {
		LiveStorePicSubListActivity.startActivity(mContext, brandId,storeId);
	}

	@Override
	public void startLiveStoreCommentListActivity(Context context, String storeId, String shopId, String title,
			String pic, String title1, String coommentIsLabel, List<LiveDetailCommentTag> tags, int whereFrom,
			boolean permissionComment, boolean permissionReply) {
		LiveStoreCommentListActivity.startActivity(context, storeId, shopId, title, pic, title1, coommentIsLabel,
				tags, whereFrom,permissionComment,permissionReply);
	}

	@Override
	public void startCommentDetailActivity(Activity context, String title, String title1, LiveStoreCommentDetail detail,
			int whereForm) {
		CommentDetailActivity.startCommentDetailActivity(context, title, title1, detail, whereForm);
	}

	@Override
	public void startPublishCommentActivity(Context context, String storeClass, String title, String storeName,
			String shopPic, int whereFrom) {
		PublishCommentActivity.startPublishCommentActivity(context, storeClass, title, storeName, shopPic, whereFrom);
	}

	@Override
	public void startReportDetailActivity(Context context,String storeId, String shopId, String reportId, boolean isStoreMaster) {
		ReportDetailActivity.toStartReportDetailActivity(context,storeId,shopId,reportId,isStoreMaster);
	}

	private void getApplyList(Context context){
		ReqBusinessReplyLists req = new ReqBusinessReplyLists();
		req.setAppId(AppSystem.getInstance().getAppId());
		req.setUserId(ContextDTO.getCurrentUserId());
		// Posts the request with this object as callback, so the reply lands in success or fail
		// below.
		HttpRequestUtils.postHttpData(req, HttpUtils.BusinessReplyUrl(), this, ResBusinessReplyLists.class);
	}
	@Override
	public void success(ResBusinessReplyLists obj) {
		mProgressDialog.dismiss();
		// The entry screen opens when the server reports failure, the list is null, or it is
		// empty. For example, a success flag of true with zero entries still opens it. The null
		// check comes before size(), so a missing list cannot throw.
		if(!obj.isIsSuccess() || obj.getBusReplyListsRes() ==null || obj.getBusReplyListsRes().size() <=0){
			toStoreEnterEntrancesActivity(mContext);
		}
	}
	@Override
	public void fail(String error, boolean isNetworkError) {
		mProgressDialog.dismiss();
		// The server or network error text is shown as a short toast, using the context saved by
		// startStoreApplyActivity.
		BaseToastV.getInstance(mContext).showToastShort(error);
	}



}
