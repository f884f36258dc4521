package com.jh.intelligentcommunicate.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.jh.common.collect.BaseCollectFragment;
import com.jh.common.dialog.ProgressDialog;
import com.jh.intelligentcommunicate.utils.ProgressDialogUtils;

public abstract class BaseFragment extends BaseCollectFragment {

    private ProgressDialog progressDialog;

    /**
     * 隐藏键盘
     */
    public static void hideKeyBoard(Context context, View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * fragment显示标志
     */
    public boolean mIsVisibleToUser;
    /**
     * 界面是否已经创建完成
     */
    public boolean mIsViewCreatetd;
    /**
     * 数据是否已经加载过
     */
    public boolean isLoadData;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mIsViewCreatetd = true;
        isLoadData = false;
    }


    /**
     * This can run before the view exists, for example in a ViewPager. In that case only the flag
     * is stored and onActivityCreated does the first load. isLoadData limits onLazyLoad to one
     * call per created view.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mIsVisibleToUser = isVisibleToUser;
        if (mIsVisibleToUser && mIsViewCreatetd && !isLoadData) {
            onLazyLoad();
            isLoadData = true;
        }
    }

    /**
     * Covers a fragment that was marked visible before its view was built. onViewCreated has
     * already run by this point.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (mIsVisibleToUser && !isLoadData) {
            onLazyLoad();
            isLoadData = true;
        }
    }

    /**
     * 懒加载逻辑
     **/
    public abstract void onLazyLoad();

    /**
     * The first call needs an attached activity, because the dialog is created from getActivity().
     */
    public void showDialogProgress() {
        if(progressDialog==null){
            progressDialog= ProgressDialogUtils.getDialog(getActivity(),"加载中...");
        }
        progressDialog.show();
    }





    /**
     * dismiss() keeps the instance, so the next showDialogProgress reuses the same dialog.
     */
    public void disMissDialog(){
        if(progressDialog!=null){
            progressDialog.dismiss();
        }

    }
}
