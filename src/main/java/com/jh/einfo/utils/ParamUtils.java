/*
 * Static helpers that give request parameters: user, app and organisation ids, a fixed client
 * type, and the current year and month read from the device calendar. The other fields are shared
 * constants for map types and a search placeholder.
 */
package com.jh.einfo.utils;

import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;

import java.util.Calendar;

public class ParamUtils {
	public static final String SEARCH_KEYWORD = "xx**XX";
	public static final int MAP_TYPE_SHIJIAN = 4;
	public static final int MAP_TYPE_MENDIAN = 5;// 门店
	public static final int MAP_TYPE_XUNCHA = 0;
	public static final int MAP_TYPE_ZICHA = 1;
	
	
	
	public static String getUserId(){
		return ContextDTO.getCurrentUserId();
	}
	
	public static String getAppId(){
		return AppSystem.getInstance().getAppId();
	}
	
	
	public static String getOrgId() {
		
		// The organisation id is read from the "orgId" entry of the bundled appId.xml asset, not
		// from the logged-in session.
		return AppSystem.getInstance().readXMLFromAssets("appId.xml","orgId");
		
	}
	
	public static String getClientType(){
		// The client type is always the constant "1", whatever the device.
		return "1";
	}
	/**
	 * 获取年份
	 */
	public static String getYear(){
		Calendar c = Calendar.getInstance();
		int year = c.get(Calendar.YEAR);
		return year +"";
	}
	
	/**
	 * 获取月份
	 */
	public static String getMonth(){
		Calendar c = Calendar.getInstance();
		// Calendar.MONTH counts from 0, so the +1 turns January into 1 and December into 12.
		int month = c.get(Calendar.MONTH) + 1;
		return month +"";
	}
	
	public static String getNowMonth() {
		Calendar c = Calendar.getInstance();
		int year = c.get(Calendar.YEAR);
		int month = c.get(Calendar.MONTH) + 1;
		// The month is not zero-padded, so March gives "<year>-3" rather than "<year>-03".
		return year + "-" + month;
	}
	
	public static int getNowYear() {
		Calendar c = Calendar.getInstance();
		return c.get(Calendar.YEAR);
	}
	
	public static int getNowIntMonth() {
		Calendar c = Calendar.getInstance();
		return c.get(Calendar.MONTH) + 1;
	}

}
