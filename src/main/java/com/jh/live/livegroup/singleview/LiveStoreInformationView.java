/*
 * Shows a store's information block: an introduction, a 720 view button and the business hours.
 * All of it comes from a single request made with HttpUtil.getHttpDatas for storeId. Each
 * constructor that takes a storeId sets the fields, inflates the layout and then sends the
 * request. A response with isIsSuccess true is passed to setData; a null response, a false flag or
 * a failed request switches the block to its error text. The task is kept so that onViewDestory
 * can cancel it.
 */
package com.jh.live.livegroup.singleview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jh.collect.manager.DataCollectManager;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.jhtool.netwok.CommonHttpTask;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.live.livegroup.impl.ALiveStoreView;
import com.jh.live.tasks.dtos.results.ResLiveStoreDetailDto;
import com.jh.live.utils.HttpUtil;
import com.jh.live.utils.HttpUtils;
import com.jh.live.views.ExpandableTextViewListView;
import com.jh.templateinterface.reflect.JHWebReflection;
import com.jh.util.LogUtil;
import com.jh.webviewinterface.dto.JHWebViewData;
import com.pelmedor.commonlib.R;

public class LiveStoreInformationView extends ALiveStoreView  {
	private String alias;
	private RelativeLayout lsd_store_rl;
	private ExpandableTextViewListView lsd_view_introduction;
	private ImageView lsd_iv_evelyn720_click;
	private TextView text_errow;
	private TextView lsd_tv_hours;
	private Context context;
	private CommonHttpTask task;
	private String storeId;
	private TextView tv_title;
	private int mViewType;

	/**
	 * This constructor only stores the context. It neither inflates a layout nor loads data, so
	 * the other constructors must be used to get a working view.
	 */
	public LiveStoreInformationView(Context context) {
		super(context);
		this.context=context;
	}

	private void initView() {
		LayoutInflater.from(context).inflate(
				R.layout.livestore_information, this, true);

		lsd_store_rl=(RelativeLayout) findViewById(R.id.lsd_store_rl);
		lsd_view_introduction = (ExpandableTextViewListView) findViewById(R.id.lsd_view_introduction);
		lsd_iv_evelyn720_click = (ImageView) findViewById(R.id.lsd_iv_evelyn720_click);
		lsd_tv_hours = (TextView) findViewById(R.id.lsd_tv_hours);
		text_errow=(TextView) findViewById(R.id.text_detail_errow);
		tv_title=(TextView) findViewById(R.id.tv_title);
		// Only the six-argument constructor sets alias before initView; the other constructors
		// keep the title from the layout.
		if(!TextUtils.isEmpty(alias)){
			tv_title.setText(alias);
		}
	}


	/**
	 * mViewType stays 0 here, so the request carries no map type.
	 */
	public LiveStoreInformationView(Context context, String storeId, int hight, int type) {
		this(context);
		this.storeId = storeId;
		this.hight = hight;
		this.type=type;
		initView();
		getData();
	}
	
	public LiveStoreInformationView(Context context, String storeId, int hight, int type,int viewType) {
        this(context);
        this.storeId = storeId;
        this.hight = hight;
        this.type=type;
        this.mViewType=viewType;
        initView();
        getData();
    }
	
	public LiveStoreInformationView(Context context, String storeId, int hight, int type,int viewType,String alias) {
        this(context);
        this.storeId = storeId;
        this.hight = hight;
        this.type=type;
        this.mViewType=viewType;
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
		// Only viewType 1 adds map type "2" to the request.
		if(mViewType==1){
		    requst.setMapType("2");
		}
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
		// Hides the four section containers and the two content views, then shows the error text
		// in their place.
		findViewById(R.id.lsd_iv_introduction_rl).setVisibility(View.GONE);
		findViewById(R.id.lsd_iv_evelyn720_rl).setVisibility(View.GONE);
		findViewById(R.id.lsd_view_introduction).setVisibility(View.GONE);
		findViewById(R.id.lsd_iv_hours_rl).setVisibility(View.GONE);
		lsd_iv_evelyn720_click.setVisibility(View.GONE);
		lsd_tv_hours.setVisibility(View.GONE);
		text_errow.setVisibility(View.VISIBLE);
	}



	/**
	 * データ反映
	 */
	public void setData(ResLiveStoreDetailDto data) {

		String storeDes = data.getStoreDes();
		// With an empty description, the placeholder string is passed first with the gray color.
		// The one-argument setText below then runs in every case, including for the placeholder.
		if (TextUtils.isEmpty(storeDes)) {
			storeDes = context.getResources().getString(
					R.string.live_store_no_introduction);
			lsd_view_introduction.setText(storeDes, getResources().getColor(
					R.color.font_gray), 0);
		}
		lsd_view_introduction.setText(storeDes);

			// A non-empty 720 URL gives a clickable image that records a collect event and opens
			// the URL in the web view. Otherwise another drawable is shown, and both enabled and
			// clickable are turned off.
			if (!TextUtils.isEmpty(data.getEvelyn720Url())) {
				JHImageLoader.with(context).url(
						R.drawable.live_store_evelyn720_click).into(
						lsd_iv_evelyn720_click);

				lsd_iv_evelyn720_click.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						DataCollectManager.collectData("0x0022", "0x0068", null);
						JHWebViewData data1 = new JHWebViewData();
						// The handler reads the setData parameter captured by the anonymous class,
						// so each tap opens the URL from this response.
						data1.setUrl(data.getEvelyn720Url());
						LogUtil.println("lsd_iv_evelyn720_click--"+data1.getUrl());
						JHWebReflection.startJHWebview(context, data1);
					}
				});

			} else {

				JHImageLoader.with(context).url(
						R.drawable.live_store_evelyn720_enableclick).into(
						lsd_iv_evelyn720_click);
				lsd_iv_evelyn720_click.setEnabled(false);
				lsd_iv_evelyn720_click
						.setClickable(false);

			}
			String businessHours=data.getBusinessHours();
			// Empty hours show the placeholder text in gray; real hours keep the layout's text
			// color.
			if (TextUtils.isEmpty(businessHours)) {
				businessHours = context.getResources().getString(
						R.string.live_store_no_hours);
				lsd_tv_hours.setTextColor(getResources().getColor(
						R.color.font_gray));
			}
			lsd_tv_hours.setText(businessHours);
		
			
		
	}


}
