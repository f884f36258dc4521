/*
 * Static helpers around the share panel from the "share" component: one looks the panel up through
 * ImplerControl, and the others call its methods or build the text it shares. Content is prepared
 * either as a short-URL string chosen by share id or as a map keyed by share id.
 * executeSetShareContentMap fills in a missing image URL from stored preferences before handing
 * everything to the panel.
 */
package com.pelmedor.shortvideo.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.jh.common.app.application.AppSystem;
import com.jh.component.getImpl.ImplerControl;
import com.jh.publicshareinterface.callback.cancleButton;
import com.jh.publicshareinterface.interfaces.IGetView;
import com.jh.publicshareinterface.interfaces.IshareView;

import java.util.HashMap;

public class ShareReflectionUtil {

	/**
	 * 获取IshareView
	 * 
	 * @param context
	 * @return
	 */
	
	public static IshareView reflectShareView(Context context) {
		// Uses getShareView here, unlike the getShareViewNew call in ShareDialog.
		IGetView igetView = (IGetView) ImplerControl
                .getInstance().getImpl("share", "IGetView",
                        null);
		return igetView
                .getShareView(context);
	}

	/**
	 * 调用IshareView的checkSupportShare方法
	 * 
	 * @param shareView
	 *            要执行的shareView
	 * @return
	 */
	public static boolean executeCheckSupportShare(IshareView shareView) {
		return shareView.checkSupportShare();
	}

	/**
	 * 调用IshareView的setSquareShareUrl方法
	 * 
	 * @param shareView
	 *            要执行的shareView
	 */
	public static void setShareSquareUrl(IshareView shareView,String url) {
		// Null or empty URLs are not passed to the panel.
		if(!TextUtils.isEmpty(url)){
			shareView.setSquareShareUrl(url);
		}
	}

	
	
	/**
	 * 获取shareContent的数据
	 * 
	 * @param shareName
	 * @param shareWebPageUrl
	 * @param shareTitle
	 * @param shareContent
	 * @param shareMessage
	 * @param shareAppName
	 * @param shareId
	 * @return
	 */
	public static String getShareShortUrlContent(String shareName, String shareWebPageUrl,
			String shareTitle, String shareContent, String shareMessage, String shareAppName,int shareId) {
		// Ids 2002 and 2003 give "#App#【Title】" followed by the URL, and id 2000 gives "【Title】"
		// followed by the URL; for example, 2000 with "T" and "u" gives "【T】u". Any other id
		// returns shareContent unchanged.
		String title1="";
		if(shareId==2003)
		{
			title1="#"+shareAppName+"#"+"【"+shareTitle+"】";
			return title1+shareWebPageUrl;
			
		}
		else if(shareId==2000)
		{
			title1="【"+shareTitle+"】";
			return title1+shareWebPageUrl;
			
		}
		else if(shareId==2002)
		{
			title1="#"+shareAppName+"#"+"【"+shareTitle+"】";
			return title1+shareWebPageUrl;
		}
		else{
			return shareContent;
		}
		
	}


	/**
	 * 调用IshareView的setShareContentMap方法
	 * 
	 * @param shareView
	 * @param webUrl
	 * @param title
	 * @param shareContentMap
	 */
	public static void executeSetShareContentMap(IshareView shareView,
			String webUrl, String title, HashMap<Integer, String> shareContentMap,String imgUrl,String message
			,String shareAppName,int sourceType, int shareType) {
		// Falls back to the string stored under "StraightIcon" in the StraightIcon preferences, or
		// an empty string if none is stored.
		if (TextUtils.isEmpty(imgUrl)) {

			SharedPreferences mSharedPreferences = AppSystem.getInstance()
					.getContext()
					.getSharedPreferences("StraightIcon", Context.MODE_PRIVATE);
							imgUrl = mSharedPreferences.getString("StraightIcon", "");
		}
				shareView.setShareContentMap(
						webUrl, title, shareContentMap,imgUrl,message,shareAppName,sourceType,shareType
				);
	}

	/**
	 * 获取shareContent的数据
	 * 
	 * @param shareWebPageUrl
	 * @param shareTitle
	 * @param shareContent
	 * @param shareAppName
	 * @return
	 */
	public static HashMap<Integer, String> executeGetShareContent(
			String shareWebPageUrl, String shareTitle, String shareContent,String shareAppName) {
		// Each of the keys 2000 through 2004 maps to the same shareContent string.
		HashMap<Integer, String> shareContentMap = new HashMap<Integer, String>();
		shareContentMap.put(2000, shareContent);
		shareContentMap.put(2001, shareContent);
		shareContentMap.put(2002, shareContent);
		shareContentMap.put(2003, shareContent);
		shareContentMap.put(2004, shareContent);
		return shareContentMap;
	}
	
	
	/**
	 * 执行IshareView的setGridView、setCancleButton
	 * 
	 * @param shareView
	 *            要执行的shareView
	 */
	public static void executeSetGridViewAndSetCancleButton(
			IshareView shareView, cancleButton cancleButton) {
		// Sets the grid with the same 3 and 10 that ShareDialog uses, then attaches the cancel
		// handler.
		shareView.setGridView(3,10);

		shareView.setCancleButton(cancleButton);
	}
}
