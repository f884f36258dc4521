/*
 * Shows a store's comment section inside the store-detail page. The constructor takes the store id
 * from the model, styles the container for one of two layouts chosen by isNew, and starts a
 * comment request. Every outcome, whether success, failure or an unsuccessful reply, ends in
 * setData, so the comment view is always given the store details, with null comments when loading
 * fails. The running request is kept so onViewDestory can cancel it, and refrushData starts a new
 * one.
 */
package com.jh.live.livegroup.singleview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.jh.jhtool.netwok.CommonHttpTask;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.live.livegroup.impl.ALiveStoreView;
import com.jh.live.models.LiveStoreDetailModel;
import com.jh.live.tasks.dtos.results.ResLiveDetailCommentDto;
import com.jh.live.utils.DisplayUtils;
import com.jh.live.utils.HttpUtil;
import com.jh.live.utils.HttpUtils;
import com.jh.live.views.LiveStoreDetailCommentView;
import com.pelmedor.commonlib.R;

public class LiveStoreDiscussView extends ALiveStoreView  {
	private RelativeLayout lsd_evaluate_rl;
	private Context context;
	private String storeId;
	private LiveStoreDetailCommentView lsd_evaluateview;
	private LiveStoreDetailModel mModel;
	private RelativeLayout lsd_iv_evaluate_rl;
	/**
	 * Chooses the styling in initView: true gives a white background with tighter margins and
	 * inner padding; false gives the drawable background, 15dp top and bottom margins and no
	 * padding.
	 */
	private boolean isNew ;
	public LiveStoreDiscussView(Context context) {
		super(context);
		this.context = context;
	}

	/**
	 * isNew must be set before initView runs, since initView reads it.
	 */
	public LiveStoreDiscussView(Context context, LiveStoreDetailModel mModel, int height, int type,boolean isNew) {
		this(context);
		storeId = mModel.getStoreId();
		this.hight = height;
		this.type = type;
		this.mModel = mModel;
		this.isNew = isNew;
		initView();
		getData();
	}

	@SuppressLint("ResourceType")
	private void initView() {
		LayoutInflater.from(context).inflate(R.layout.livestore_discussview, this, true);
		lsd_evaluate_rl = (RelativeLayout) findViewById(R.id.lsd_evaluate_rl);
		lsd_iv_evaluate_rl = (RelativeLayout) findViewById(R.id.lsd_iv_evaluate_rl);
		lsd_evaluateview = (LiveStoreDetailCommentView) findViewById(R.id.lsd_evaluateview);

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
										RelativeLayout.LayoutParams.WRAP_CONTENT);

		// New style: margins of 10dp above and 5dp below, 12dp padding below the outer block and
		// 12dp above the inner one.
		if(isNew){
			params.setMargins(0, DisplayUtils.dip2px(context, 10), 0, DisplayUtils.dip2px(context, 5));
			lsd_evaluate_rl.setLayoutParams(params);
			lsd_evaluate_rl.setPadding(0, 0, 0,DisplayUtils.dip2px(context, 12));
			lsd_iv_evaluate_rl.setPadding(0, DisplayUtils.dip2px(context, 12), 0, 0);
			
			lsd_evaluate_rl.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
		}else{
			params.setMargins(DisplayUtils.dip2px(context, 0), DisplayUtils.dip2px(context, 15), DisplayUtils.dip2px(context, 0), DisplayUtils.dip2px(context, 15));
			lsd_evaluate_rl.setLayoutParams(params);
			lsd_evaluate_rl.setPadding(0, 0, 0, 0);
			lsd_iv_evaluate_rl.setPadding(0, 0, 0, 0);
			lsd_evaluate_rl.setBackgroundResource(R.drawable.shape_live_detail_bg);
		}
	}

	@Override
	public void onViewCreate() {

	}

	@Override
	public void onViewResume() {

	}

	@Override
	public void onViewStop() {

	}

	@Override
	public void onViewDestory() {
		// Cancels only the most recent request, since each getData call replaces task.
		if (task != null) {
			task.cancleTask();
		}
	}

	private CommonHttpTask task;

	public void getData() {
		// Each call overwrites task, so a request started earlier is no longer tracked for
		// cancellation.
		task = HttpUtil.getHttpDatas(new HttpUtil.Requst(storeId), HttpUtils.getLiveStoreDiscuss(), new ICallBack<ResLiveDetailCommentDto>() {

			@Override
			public void success(ResLiveDetailCommentDto obj) {
				if (obj != null && obj.isIsSuccess()) {
					setData(obj);
				} else {
					// An unsuccessful reply is treated like a failure, and the comment view gets
					// null.
					setData(null);
				}
			}

			@Override
			public void fail(String errMsg, boolean isNoNetWork) {
				setData(null);
			}
		}, ResLiveDetailCommentDto.class);
	}

	public void setData(ResLiveDetailCommentDto obj){
		// The store details are passed on every call, null data included, so the comment view
		// always knows which store it belongs to.
		lsd_evaluateview.setData(mModel.getAppId(), mModel.getStoreId(), mModel.getShopAppId(),mModel.getStoreName(), mModel.getStoreIcon());
		lsd_evaluateview.getLiveCommentSuccessed(obj);
	}

	@Override
	public void refrushData() {
		// Runs the base refresh first, then reloads comments through getData, which starts a new
		// tracked request.
		super.refrushData();
		getData();
	}

}
