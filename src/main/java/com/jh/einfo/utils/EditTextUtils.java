/*
 * Shows or hides the soft keyboard through the system InputMethodManager. The static methods
 * target a given view. showSoftKeyboard toggles the current keyboard state instead.
 */
package com.jh.einfo.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class EditTextUtils {

    /**
     * 隐藏键盘
     */
    public static void hideSoftInput(Context mCcontext,View iBinder){
        InputMethodManager imm = (InputMethodManager) mCcontext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view's window token tells the input method which window to close the keyboard for,
        // so the view must be attached to a window.
        imm.hideSoftInputFromWindow(iBinder.getWindowToken(),0);
    }

    public static void showSoftInput(Context mCcontext,View view){
        InputMethodManager inputMethodManager = (InputMethodManager) mCcontext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED asks for the keyboard even when the user did not request input.
        inputMethodManager.showSoftInput(view,InputMethodManager.SHOW_FORCED);
    }


    /**
     * 显示输入法
     *
     * @param mCcontext
     */
    public void showSoftKeyboard(Context mCcontext) {
        //得到InputMethodManager的实例
        InputMethodManager imm = (InputMethodManager) mCcontext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggling opens the keyboard if it is hidden and closes it if it is showing, so two calls
        // in a row cancel out.
        imm.toggleSoftInput(0,
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 隐藏键盘
     */
    public void hideSoftKeyboard(Context mCcontext,View iBinder) {
        InputMethodManager imm = (InputMethodManager) mCcontext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(iBinder.getWindowToken(),
                0);
    }
}
