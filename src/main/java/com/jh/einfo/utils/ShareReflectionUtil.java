/*
 * Thin static wrappers around the "share" component's IshareView. reflectShareView gets a share
 * view through the component's IGetView. The other methods configure that view: check support, set
 * the square URL, set per-channel content, and set the grid and cancel button. Content is keyed by
 * numeric source types 2000 to 2004, and some types get a title-and-link text built here.
 */
package com.jh.einfo.utils;

import android.content.Context;
import android.text.TextUtils;

import com.jh.common.app.application.AppSystem;
import com.jh.component.getImpl.ImplerControl;
import com.jh.publicshareinterface.callback.cancleButton;
import com.jh.publicshareinterface.interfaces.IGetView;
import com.jh.publicshareinterface.interfaces.IshareView;

import java.util.HashMap;

public class ShareReflectionUtil {
	public static IshareView reflectShareView(Context context){
		IGetView getView = (IGetView) ImplerControl.getInstance().getImpl("share", "IGetView", null);
		// The component lookup result is used without a null check, so this requires the "share"
		// component to be installed.
		return getView.getShareView(context);
	}
	
	public static boolean executeCheckSupportShare( IshareView shareView){
		return shareView.checkSupportShare();
	}
	
	public static void setShareSquareUrl(IshareView shareView,String url){
		// An empty or null URL leaves the view's square share URL unchanged.
		if (!TextUtils.isEmpty(url)){
			shareView.setSquareShareUrl(url);
		}
	}
	
	public static String getShareShortUrlContent(String url , String urlShareUrl,String title, String content,String shareDescribe, String appname, int sourceType){
		String contents = content;
		// Example: title "T", urlShareUrl "u" and appname "N" give "【T】u" for 2000 and "#N#【T】u"
		// for 2002 and 2003. Any other source type returns content unchanged.
		if (sourceType == 2000) {
			contents = "【" + title + "】" + urlShareUrl;

		} else if (sourceType == 2002) {
			contents = "#" + appname + "#" + "【" + title + "】"
					+ urlShareUrl;
		} else if (sourceType == 2003) {
			contents = "#" + appname + "#" + "【" + title + "】" + urlShareUrl;
		}
		return contents;
	}
	public static void executeSetShareContentMap(IshareView shareView,String imageurl,String shareUrl, HashMap<Integer, String> contentMap,String url, String title, String content,int sourceType, int imageRood){
		
		// When url is empty, the image URL falls back to the "StraightIcon" value in the private
		// preferences file of the same name, or "" if it is not stored.
		shareView.setShareContentMap(imageurl, shareUrl, contentMap, TextUtils.isEmpty(url)?AppSystem.getInstance().getContext().getSharedPreferences("StraightIcon",Context.MODE_PRIVATE).getString("StraightIcon",""):url, title, content, sourceType, imageRood);	
	
	}
	public static HashMap<Integer, String> executeGetShareContent(String urlShareUrl,String title, String content,String shareDescribe){
		// Every source type from 2000 to 2004 gets the same content string. Per-type text is
		// produced separately by getShareShortUrlContent.
		HashMap<Integer, String> contentMap = new HashMap<Integer, String>();
		contentMap.put(2000, content);
		contentMap.put(2001, content);
		contentMap.put(2002, content);
		contentMap.put(2003, content);
		contentMap.put(2004, content);
		return contentMap;
	}
	public static void executeSetGridViewAndSetCancleButton(IshareView shareView, cancleButton button){

		shareView.setGridView(3, 10);
		shareView.setCancleButton(button);
	}


}
