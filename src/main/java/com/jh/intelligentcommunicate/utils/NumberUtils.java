/*
 * Turns counts into short display text: a Chinese numeral for small integers, and an abbreviated
 * count in units of 万 for large ones.
 */
package com.jh.intelligentcommunicate.utils;

import android.text.TextUtils;

public class NumberUtils {

    /**
     * Only 4 through 10 have their own numeral; any other value, such as 3 or 11, falls back to
     * "四".
     */
    public static String getChineseWithNumber(int currNumber){
        String result = "四";
        switch (currNumber){
            case 4:
                result = "四";
                break;
            case 5:
                result = "五";
                break;
            case 6:
                result = "六";
                break;
            case 7:
                result = "七";
                break;
            case 8:
                result = "八";
                break;
            case 9:
                result = "九";
                break;
            case 10:
                result = "十";
                break;
            default:
                result = "四";
        }

        return result;
    }

    public static String formatNumber(String num){
        String result = "";
        if(TextUtils.isEmpty(num)){
            result = "0";
        }else{
            // A value that fails to parse leaves 0, which lands in the below-10000 branch, so the
            // input string is returned unchanged.
            int currNumber = 0;
            try{
                currNumber = Integer.parseInt(num);
            }catch(Exception e){
            }

            // Counts only whole hundred-thousands. For example, 234567 / 100000 = 2, and appending
            // "0万+" gives "20万+".
            if (currNumber >= 100000) {
                result = (currNumber/100000) + "0万+";
            } else if(currNumber < 10000){
                // Returns the original text rather than the parsed number, so leading zeros such
                // as "007" are kept.
                result = "" + num;
            } else{
                // Integer division first drops to whole thousands, then a float division by 10
                // leaves one decimal. For example, 12345 / 1000 = 12, and 12 / 10f = 1.2, giving
                // "1.2万+".
                result = (float)(currNumber / 1000) / 10 + "万+";
            }
        }

        return result;
    }
}
