/*
 * Text checks for employee forms: a required-field check that can show a toast, a silent
 * required-field check, and a name-character check by regular expression.
 */
package com.jh.employeefiles.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import java.util.regex.Pattern;

public class TextEmployeeUtil {



	/**
	 * 先判断是否为空，为空吐司
	 * 
	 * @param context
	 * @param st
	 * @param textView
	 * @param string
	 * @return true 不为空
	 */
	public static boolean isValue(Context context, String st, TextView textView, String string) {
		// 如果不能为空
		boolean isValue = false;

		// Trimming makes whitespace-only input count as empty. For example, "   " trims to "", so
		// the toast shows string and the method returns false.
		if (TextUtils.isEmpty(textView.getText().toString().trim())) {

			Toast.makeText(context, string, Toast.LENGTH_SHORT).show();

			isValue = false;

		} else {

			isValue = true;

		}
		return isValue;

	}

	/**
	 * 判断是否为空
	 *
	 * @return true 不为空
	 */
    public static boolean isValue(Context context,TextView textView) {


        // Same trimmed-empty test as the other overload, with no toast; the context parameter is
        // not read.
        if (TextUtils.isEmpty(textView.getText().toString().trim())) {

             return false;

        } else {

            return true;

        }
    }


	/**
	 * 判断是否为姓名正则表达是
	 * @param str
	 * @return
	 */
	public static boolean isChineseByReg(String str) {  
        if (str == null){
            return false;
        }
        // The pattern allows only ASCII letters, digits and the CJK range U+4E00 to U+9FA5, with
        // one or more characters. "张三1" matches, "a b" fails because of the space, and "" fails
        // because "+" needs at least one character.
        String regex = "^[a-z0-9A-Z\u4e00-\u9fa5]+$";
        Pattern pattern = Pattern.compile(regex);  
        return pattern.matcher(str).matches();  
	}

	
}
