/*
 * Shows only a store's introduction text, in a section the user can expand and collapse. The data
 * comes from the same store-information request as the older information view. The whole view
 * hides itself if the request fails, returns isIsSuccess false, or has no description. The arrow
 * image flips isShowDes and setDesShow applies the new state; the section starts collapsed.
 */
package com.jh.live.livegroup.singleview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.jhtool.netwok.CommonHttpTask;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.live.livegroup.impl.ALiveStoreView;
import com.jh.live.tasks.dtos.results.ResLiveStoreDetailDto;
import com.jh.live.utils.HttpUtil;
import com.jh.live.utils.HttpUtils;
import com.pelmedor.commonlib.R;

public class LiveStoreInformationViewNew extends ALiveStoreView  {
	private String alias;

	private TextView lsd_tv_introduction;
	private LinearLayout lsd_view_introduction;
	private ImageView img_introduction;
	private Context context;
	private CommonHttpTask task;
	private String storeId;
	private TextView tv_title;

	/**
	 * false means collapsed; the value is read only by setDesShow.
	 */
	private boolean isShowDes = false;

	public LiveStoreInformationViewNew(Context context) {
		super(context);
		this.context=context;
	}

	private void initView() {
		LayoutInflater.from(context).inflate(
				R.layout.livestore_information_new, this, true);

		lsd_tv_introduction=(TextView) findViewById(R.id.lsd_tv_introduction);
		tv_title=(TextView) findViewById(R.id.tv_title);
		lsd_view_introduction = (LinearLayout) findViewById(R.id.lsd_view_introduction);
		img_introduction=(ImageView) findViewById(R.id.img_introduction);
		// alias is set in the constructor before initView, so a non-empty alias replaces the
		// layout's title.
		if(!TextUtils.isEmpty(alias)){
			tv_title.setText(alias);
		}

		img_introduction.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				// Each tap flips the state, so taps alternate between expanded and collapsed.
				isShowDes = !isShowDes;
				setDesShow();
			}
		});

		// Applying the state once at build time hides the text and shows the down arrow before the
		// user's first tap.
		setDesShow();
	}


	public LiveStoreInformationViewNew(Context context, String storeId, int hight, int type,String alias) {
		this(context);
		this.storeId = storeId;
		this.hight = hight;
		this.type=type;
		this.alias=alias;
		initView();
		getData();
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
		if(task!=null){
			task.cancleTask();
		}
	}

	/**
	 * 読み込みデータ
	 */
	public void getData(){
		String url=HttpUtils.getLiveStoreInformation();
		HttpUtil.Requst requst=new HttpUtil.Requst(storeId);
		// Unlike the older view, no map type is ever set on this request.
		task = HttpUtil.getHttpDatas(requst, url, new ICallBack<ResLiveStoreDetailDto>() {
			@Override
			public void success(ResLiveStoreDetailDto obj) {
				if(obj!=null && obj.isIsSuccess()){
					setData(obj);
				}else{
					setErrorView();
				}
			}

			@Override
			public void fail(String errMsg, boolean isNoNetWork) {
				setErrorView();
			}
		},ResLiveStoreDetailDto.class);
	}


	/**
	 * 詳細がない場合
	 */
	private void setErrorView(){
		// The whole view is hidden, not only its content, so the module takes no space when there
		// is nothing to show.
		setVisibility(View.GONE);
	}



	/**
	 * データ反映
	 */
	public void setData(ResLiveStoreDetailDto data) {

		String storeDes = data.getStoreDes();
		if (TextUtils.isEmpty(storeDes)) {
			setErrorView();
		}else{
			// A description switches the view back to VISIBLE, and the text goes into
			// lsd_tv_introduction whether or not the section is currently expanded.
			setVisibility(View.VISIBLE);
			lsd_tv_introduction.setText(storeDes);
		}
	}

	/**
	 * 介绍是否要展开
	 */
	private void setDesShow(){
		// When expanded, the text container is visible and the up arrow is shown; when collapsed,
		// the container is GONE and the down arrow is shown.
		if(isShowDes){
			lsd_view_introduction.setVisibility(VISIBLE);
			img_introduction.setImageResource(R.drawable.detail_item_arrow_up);
		}else{
			lsd_view_introduction.setVisibility(GONE);
			img_introduction.setImageResource(R.drawable.detail_item_arrow_down);
		}
	}



}
