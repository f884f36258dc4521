/*
 * Lazy loading: the fragment tracks whether its view exists and whether the page is visible. When
 * both are true, it calls the subclass's onLazyLoad. isLoadData then blocks a repeat until
 * onDestroyView clears it. Subclasses can also show and hide a progress dialog that is built on
 * first use.
 */
package com.jh.live.governance.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.jh.common.collect.BaseCollectFragment;
import com.jh.common.dialog.ProgressDialog;

/**
 * com.jh.live.governance.fragment
 * 懒加载BaseFragment
 */
public abstract class CoGovernaceBaseFragment extends BaseCollectFragment {

    public boolean mIsViewCreatetd;
    public boolean mIsVisibleToUser;
    public boolean isLoadData;
    /**
     * Built on the first showLoading call and reused for later calls.
     */
    private ProgressDialog progressDialog;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mIsViewCreatetd = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mIsViewCreatetd = false;
        isLoadData = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mIsVisibleToUser = isVisibleToUser;
        // Loads only once the view exists and the page is visible. isLoadData is reset when the
        // view is destroyed, so onLazyLoad runs at most once per view.
        if (mIsVisibleToUser && mIsViewCreatetd && !isLoadData) {
            onLazyLoad();
            isLoadData = true;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Covers a page marked visible before its view existed, whose setUserVisibleHint call
        // skipped the load. onActivityCreated runs after onViewCreated, so the view exists here.
        if (mIsVisibleToUser && !isLoadData) {
            onLazyLoad();
            isLoadData = true;
        }
    }


    /**
     * Subclass hook that starts the first data load. It runs at most once for each created view.
     */
    public abstract void onLazyLoad();


    /**
     * 显示加载对话框
     */
    public void showLoading() {
        // Cancelable, so the user can close the dialog with back before the load finishes.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setCancelable(true);
        }
        progressDialog.show();
    }

    /**
     * 关闭加载对话框
     */
    public void hideLoading() {
        // Does nothing if showLoading was never called.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

}
