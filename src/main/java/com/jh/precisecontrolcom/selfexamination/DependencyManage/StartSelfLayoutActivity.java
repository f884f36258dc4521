/*
 * Two entry points that open screens from outside this module: the embedded self-check layout for
 * one store, and the map management screen.
 */
package com.jh.precisecontrolcom.selfexamination.DependencyManage;

import android.content.Context;
import android.text.TextUtils;

import com.jh.common.bean.ExtralContent;
import com.jh.precisecontrolcom.common.impl.MapPriciseAchieve;
import com.jh.precisecontrolcom.selfexamination.activitys.SelfLayoutActivity;

/**
 * 内嵌自查布局
 */
public class StartSelfLayoutActivity {

	public StartSelfLayoutActivity() {
	}

	/**
	 * 打开自查布局界面
	 */
	public void viewActivity(Object contextObj) {
		// contextObj must be an ExtralContent, or the cast throws ClassCastException.
		ExtralContent contextObjAct = (ExtralContent) contextObj;
		Context context = contextObjAct.getContext();
		String storeId = contextObjAct.getFlagSt();
		if(!TextUtils.isEmpty(storeId)){
			// Only the text before the first colon is used as the store id. For example "s1:abc"
			// gives "s1". The length check covers ":", which splits to an empty array, so it is
			// kept as is. A null or empty flag is passed on unchanged.
			String[] datas = storeId.split(":");
			if(datas.length > 0){
				storeId = datas[0];
			}
		}
		SelfLayoutActivity.toStartActivity(context,storeId);
	}

	/**
	 * 打开地图管理界面
	 */
	public void viewActivity(Context context) {
		MapPriciseAchieve mapPriciseAchieve = new MapPriciseAchieve();
		// Opens the map management screen with an empty string as its second argument.
		mapPriciseAchieve.startMapGoverManager(context,"");
	}
}
