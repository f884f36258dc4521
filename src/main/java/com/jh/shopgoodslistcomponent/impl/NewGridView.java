/*
 * Chooses the view that INewGridView callers receive from the business code: an ActivityView for
 * activities, a GoodsListColumnViewHT for the HTGoodsList code, and null for other codes.
 */
package com.jh.shopgoodslistcomponent.impl;

import android.content.Context;

import com.jh.shopgoodslistcomponent.view.ActivityView;
import com.jh.shopgoodslistcomponent.view.GoodsListColumnViewHT;
import com.jh.shopgoodslistcomponentinterface.interfaces.INewGridView;

public class NewGridView implements INewGridView {
	@Override
	public Object getActivityView(Context context, String loc) {
		return new ActivityView(context,loc);
	}

	@Override
	public Object getGoodsListcolumnView(Context context, String name,
			String bussiness,String loc) {
		
		// Calling equals on the constant lets a null bussiness fall through to null instead of
		// throwing.
		if("HTGoodsList".equals(bussiness)){
			return new GoodsListColumnViewHT(context,name,loc);
		}
		return null;
	}

	@Override
	public Object getGoodsListcolumnView(Context context, String name,
			String bussiness, String loc, String shopId) {
		
		if("HTGoodsList".equals(bussiness)){
			return new GoodsListColumnViewHT(context,name,loc,shopId);
		}else if(bussiness == null){
			return new ActivityView(context,loc,shopId);
		}
			return null;
	}
	
}
