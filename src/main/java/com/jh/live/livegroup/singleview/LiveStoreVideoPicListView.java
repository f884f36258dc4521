/*
 * Shows the image list as a horizontal RecyclerView strip inflated from the same
 * livestore_video_list_new layout as the video strip. A tapped item's index goes to
 * ILiveStorePlay.changePic and is marked selected in the adapter. setPicIndex highlights and
 * scrolls to an index chosen outside the strip.
 */
package com.jh.live.livegroup.singleview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jh.jhtool.netwok.CommonHttpTask;
import com.jh.live.livegroup.adapter.LiveStorePicListAdapter;
import com.jh.live.livegroup.impl.ALiveStoreView;
import com.jh.live.livegroup.impl.ILiveStorePlay;
import com.jh.live.livegroup.model.LiveStoreAllVideoModel;
import com.jh.util.LogUtil;
import com.pelmedor.commonlib.R;

import java.util.List;

public class LiveStoreVideoPicListView extends ALiveStoreView {
	private Context context;
	private TextView title;
	private RecyclerView lsd_kitchen_recyclerview;
	private CommonHttpTask task;
	private LiveStorePicListAdapter liveInfosAdapter;
	private LinearLayoutManager layoutManager;
	private List<LiveStoreAllVideoModel.ImageListBean> videoList;
	private ILiveStorePlay iLiveStorePlay;
	private int width;

	public LiveStoreVideoPicListView(Context context) {
		super(context);
		this.context = context;

	}

	public LiveStoreVideoPicListView(Context context, List<LiveStoreAllVideoModel.ImageListBean> videoList, ILiveStorePlay iLiveStorePlay, int width, int height) {
		this(context);
		this.videoList = videoList;
		this.iLiveStorePlay = iLiveStorePlay;
		// width and hight must be set before setData, since the adapter gets them only at
		// creation.
		this.hight = height;
		this.width = width;
		initView();
		setData(videoList);
	}



	private void initView() {
		// Attaching the inflated layout to this view lets findViewById below find the
		// RecyclerView.
		ViewGroup group = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.livestore_video_list_new, this, true);
		layoutManager = new LinearLayoutManager(context);
		layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		lsd_kitchen_recyclerview = (RecyclerView) findViewById(R.id.lsd_kitchen_recyclerview);
		lsd_kitchen_recyclerview.setLayoutManager(layoutManager);
	}

	/**
	 * 展示视频数据
	 *
	 * @param videoListData
	 */
	public void setData(List<LiveStoreAllVideoModel.ImageListBean> videoListData) {
		// Only the first call creates and installs the adapter with its click listener. Later
		// calls pass the new list to refrushData and keep the original width and hight.
		if (liveInfosAdapter == null) {
			liveInfosAdapter = new LiveStorePicListAdapter(context, videoListData, width, hight);
			liveInfosAdapter.setOnItemClickListener(new LiveStorePicListAdapter.OnItemClickListener() {
				@Override
				public void onItemClick(int position) {
					LogUtil.println("onItemClick1");
					// Without an ILiveStorePlay, a tap neither changes the picture nor moves the
					// highlight.
					if(iLiveStorePlay!=null){
						LogUtil.println("onItemClick2");
						iLiveStorePlay.changePic(position);
						liveInfosAdapter.setSelectedPosition(position);
					}
				}
			});
			lsd_kitchen_recyclerview.setAdapter(liveInfosAdapter);
		} else {
			liveInfosAdapter.refrushData(videoListData);
		}
	}

	/**
	 * liveInfosAdapter exists only after setData, which the one-argument constructor never calls.
	 */
	public void setPicIndex(int index){
		liveInfosAdapter.setSelectedPosition(index);
		lsd_kitchen_recyclerview.scrollToPosition(index);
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

	/**
	 * None of the ALiveStoreView lifecycle hooks do any work in this view.
	 */
	@Override
	public void onViewDestory() {

	}
}
