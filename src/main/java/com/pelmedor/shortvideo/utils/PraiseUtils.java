/*
 * Formats a count for display: values up to 9999 are returned as they are, and larger values are
 * truncated to tenths of 万. For example, 12345 gives 12 thousands and "1.2万", and 10000 formats as
 * "1", which is padded to "1.0万".
 */
package com.pelmedor.shortvideo.utils;

import java.text.NumberFormat;

public class PraiseUtils {


    //数字转大汉字   ----   比如说1.1万
    public static String  transPraiseFromat(int scource){
        String finnalResult;
        if (scource > 9999) {
            NumberFormat nf = NumberFormat.getInstance();
            nf.setMaximumFractionDigits(1);
            int thousands = scource / 1000;
            String yuan = nf.format(thousands / 10.0);
            if (yuan.length() == 1) {
                finnalResult = yuan + ".0万";
            } else {
                finnalResult = yuan + "万";
            }
        }else{
            finnalResult=String.valueOf(scource);
        }

        return finnalResult;
    }
}
