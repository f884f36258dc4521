/*
 * Declares the contract for a LinearLayout-based live-store container. Subclasses decide how a
 * title view and its scroll listener are bound, and how header, tab, video, title-change, body and
 * fixed views are added, each call passing an index or a state.
 */
package com.jh.live.livegroup.impl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.jh.live.livegroup.viewgroups.LiveStoreHeaderViewGroup;

public abstract class ILiveStoreViewGroup extends LinearLayout {

	/**
	 * Only the three-argument constructor exists, so every subclass must pass context, attributes
	 * and style up.
	 */
	public ILiveStoreViewGroup(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public abstract void bingTitleView(View titleView,LiveStoreHeaderViewGroup.HeadScrollListener scrollListener);
	
	public abstract void addHeaderView(View headerView,int screenWidth,int state);//添加头部的视图
	
	public abstract void addTabView(View bodyView,int num);
	
	public abstract void addVideoView(View bodyView,int num,int state);

	public abstract void addTitleChangeView(View bodyView,int num,int state);

	public abstract void addBodyView(View bodyView,int num);
	
	public abstract void addFixdView(View subView,int num);
}
