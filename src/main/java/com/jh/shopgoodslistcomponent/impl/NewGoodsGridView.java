/*
 * Supplies views through INewGridView, building an ActivityGoodsListView for the activity view and
 * for the shop-scoped goods list column view.
 */
package com.jh.shopgoodslistcomponent.impl;

import android.content.Context;

import com.jh.shopgoodslistcomponent.view.ActivityGoodsListView;
import com.jh.shopgoodslistcomponentinterface.interfaces.INewGridView;

public class NewGoodsGridView implements INewGridView {
	@Override
	public Object getActivityView(Context context, String loc) {
		return new ActivityGoodsListView(context,loc);
	}

	/**
	 * Always returns null, unlike the overload that takes shopId.
	 */
	@Override
	public Object getGoodsListcolumnView(Context context, String name,
			String bussiness,String loc) {
		return null;
	}

	/**
	 * Ignores name and bussiness and passes only loc and shopId on.
	 */
	@Override
	public Object getGoodsListcolumnView(Context context, String name,
			String bussiness, String loc, String shopId) {
		return new ActivityGoodsListView(context,loc,shopId);
	}
}
