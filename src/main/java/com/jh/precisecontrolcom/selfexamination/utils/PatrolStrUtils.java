/*
 * Static helpers for date strings and for starting a watermarked camera capture. getNowDate
 * supplies the timestamp that every OpenWaterMark variant puts first in its five-string watermark
 * array: time, user name, tag, store name, address. The month helpers give the first and last
 * instants of a month as "yyyy-MM-dd HH:mm:ss" strings, and chageDataStr shortens such a string to
 * year.month.day.
 */
package com.jh.precisecontrolcom.selfexamination.utils;

import android.text.TextUtils;

import com.jh.common.bean.ContextDTO;
import com.jh.utils.watermark.CameraImpl;
import com.jh.utils.watermark.MFragment_Photograph;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class PatrolStrUtils {
	/**
	 * 获取格式化时间
	 */
	public static String getNowDate() {

		// A new formatter is built on each call, using the device's default time zone and locale.
		SimpleDateFormat formatter = new SimpleDateFormat(
				"yyyy年MM月dd日 HH:mm:ss");
		Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
		return formatter.format(curDate);
	}

    /**
     * Months outside 1..12 are clamped, so 0 acts as January and 13 acts as December.
     */
    public static String getEndTime(int year, int month) {

        if (month < 1) {
            month = 1;
        }
        if (month > 12) {
            month = 12;
        }
        Calendar c = Calendar.getInstance();
        c.set(Calendar.MONTH, month - 1);
        c.set(Calendar.YEAR, year);
        // DATE is set to 1 before any field is read back. That way a current day such as 31 cannot
        // roll a shorter target month forward when the calendar recomputes.
        c.set(Calendar.DATE, 1);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The actual month length is used: month 2 in a leap year gives 29, which becomes 29
        // 23:59:59.
        int last = c.getActualMaximum(Calendar.DATE);
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), last, 23, 59, 59);
        return sdf.format(c.getTime());

    }

    public static String getBeginTime(int year, int month) {

        if (month < 1) {
            month = 1;
        }
        if (month > 12) {
            month = 12;
        }
        Calendar c = Calendar.getInstance();
        c.set(Calendar.MONTH, month - 1);
        c.set(Calendar.YEAR, year);
        c.set(Calendar.DATE, 1);

        int last = c.getActualMaximum(Calendar.DATE);
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), last, 23, 59, 59);
        // The digits in this pattern are literal, not pattern letters. Only year and month come
        // from the calendar, so the result is always day 01 at 00:00:00 of the clamped month.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-01 00:00:00");
        return sdf.format(c.getTime());

    }

	/**
	 * Null, empty or unparsable input returns ""; otherwise a "yyyy-MM-dd HH:mm:ss" string is cut
	 * down to "yyyy.MM.dd".
	 */
	public static String chageDataStr(String str) {

		String re = "";
		if(!TextUtils.isEmpty(str)){
			try {
	    		 SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	    		 Date date = sdf.parse(str);
	    		 SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
	    		 re = format.format(date);
	    	} catch (Exception e) {
	    	}
		}
		return re;
	}

	/**
	 * Passes capture type 1. The "" + concatenation turns a null storeName or address into the
	 * text "null".
	 */
	public static void OpenWaterMarkAutomatic(CameraImpl cameraImpl,
                                              String curFragment, String storeName, String tag,
                                              final String address) {
		if (cameraImpl != null) {
			String date = getNowDate();
			cameraImpl.photograph(1, new String[]{"" + date,
					ContextDTO.getUserName(), tag, "" + storeName, "" + address},
					curFragment);
		}
	}

	public static void OpenWaterMark(CameraImpl cameraImpl,
                                     String curFragment, String storeName, String tag,
                                     final String address) {
		if (cameraImpl != null) {
			String date = getNowDate();
			cameraImpl.photographByNewInterfaceFaceRecognition(2, new String[]{"" + date,
					ContextDTO.getUserName(), tag, "" + storeName, "" + address},
					curFragment);
		}
	}

	/**
	 * Delegates to the typed overload with capture type 2.
	 */
	public static void OpenWaterMark(CameraImpl cameraImpl,
                                     Object curFragment, String storeName, String tag,
                                     final String address) {
		OpenWaterMark(2, cameraImpl, curFragment, storeName,
				tag, address);
	}

	public static void OpenWaterMark(int photograph_type, CameraImpl cameraImpl,
                                     Object curFragment, String storeName, String tag,
                                     final String address) {
		if (cameraImpl != null) {
			String date = getNowDate();
			// Unlike the other variants, storeName and address are passed without concatenation,
			// so nulls stay null in the array.
			cameraImpl.photographByNewInterfaceFaceRecognition(photograph_type, new String[]{"" + date,
							ContextDTO.getUserName(), tag, storeName, address},
					curFragment);
		}
	}

	/**
	 * Also passes the given photo fragment and a fixed true flag to the capture call.
	 */
	public static void OpenWaterMarkCustomized(MFragment_Photograph photoFragment,
                                               CameraImpl cameraImpl,
                                               int cameraType, Object curFragment, String storeName, String tag,final String address) {
		if (cameraImpl != null) {
			String date = getNowDate();
			cameraImpl.photographByNewInterfaceFaceRecognition1(photoFragment, cameraType, new String[]{"" + date,
					ContextDTO.getUserName(), tag, "" + storeName, "" + address},
					curFragment,true);
		}
	}

}
