/*
 * Sends POST requests through HttpRequestUtils and defines the request bodies passed to it.
 * Callers build a Requst or RequstJuBao, then give it to getHttpData together with a URL, a
 * callback and a result class.
 */
package com.jh.intelligentcommunicate.utils;

import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;

public class HttpUtil {
	/**
	 * Despite the "get" prefix, this passes all four arguments unchanged to postHttpData.
	 */
	public static void getHttpData(Object requst, String url,ICallBack call, Class c) {
		HttpRequestUtils.postHttpData(requst, url, call,c);
	}

	/**
	 * Each constructor fills only its own subset of fields. The other strings stay null, and
	 * equipmentStatus stays 0 unless it is passed in.
	 */
	public static class Requst{
		public String storeId;
		public String liveId;
		public String lng;
		public String lat;
		public String shopAppId;
		public String appId;
		public String userId;
		public int equipmentStatus;
		public String storeAppId;
		public Requst(String storeId){
			this.storeId = storeId;
		}
		public Requst(String storeId,int equipmentStatus){
			this.storeId = storeId;
			this.equipmentStatus = equipmentStatus;
		}
		public Requst(String storeId,String liveId){
			this.liveId = liveId;
			this.storeId = storeId;
		}
		public Requst(String storeId,String lng,String lat,int equipmentStatus){
			this.storeId = storeId;
			this.lng = lng;
			this.lat = lat;
			this.equipmentStatus = equipmentStatus;
		}
		public Requst(String storeId,String lng,String lat,String shopAppId,String appId,String userId,String storeAppId){
			this.storeId = storeId;
			this.lng = lng;
			this.lat = lat;
			this.shopAppId = shopAppId;
			this.appId = appId;
			this.userId = userId;
			this.storeAppId = storeAppId;
		}
	}
	
	/**
	 * Request body that carries only shopAppId.
	 */
	public static class RequstJuBao{
		public String shopAppId;
		public RequstJuBao(String shopAppId){
			this.shopAppId = shopAppId;
		}
	}
	
}
