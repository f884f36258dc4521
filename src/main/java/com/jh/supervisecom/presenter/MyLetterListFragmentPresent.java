/*
 * Passes list-query parameters (type, page index and page size) to a MyLetterListFragmentModel and
 * asks it for the user's complaint summary. The model's success or failure callback is relayed to
 * the view, cast as MyLetterListFragmentViewCallBack. No paging state is kept here: each setter
 * writes straight through to the model, which getModel must already have created.
 */
package com.jh.supervisecom.presenter;

import android.content.Context;

import com.jh.supervisecom.bases.BasePresenter;
import com.jh.supervisecom.bases.IBaseViewCallback;
import com.jh.supervisecom.entity.resp.GetUserComplaintSummaryRes;
import com.jh.supervisecom.model.MyLetterListFragmentModel;

public class MyLetterListFragmentPresent extends BasePresenter implements MyLetterListFragmentModel.UserLetterListFragmentCallBack{
    private MyLetterListFragmentViewCallBack mCallback;
    private MyLetterListFragmentModel mModel;
    public MyLetterListFragmentPresent(Context context, IBaseViewCallback baseViewCallback) {
        super(context, baseViewCallback);
    }

    public void setType(String type) {
        mModel.setType(type);
    }

    /**
     * There is no range check, so any int, including zero or a negative value, reaches the model
     * as given.
     */
    public void setPageIndex(int pageIndex) {
        mModel.setPageIndex(pageIndex);
    }

    public void setPageSize(int pageSize) {
        mModel.setPageSize(pageSize);
    }

    public void getUserComplaintSummary() {
        mModel.getUserComplaintSummary();
    }

    @Override
    public void getViewCallback() {
        // Throws ClassCastException if mBaseViewCallback does not implement
        // MyLetterListFragmentViewCallBack.
        mCallback = (MyLetterListFragmentViewCallBack) mBaseViewCallback;
    }

    @Override
    public void getModel() {
        mModel = new MyLetterListFragmentModel(this);
    }

    @Override
    public void getUserComplaintSummarySuccess(GetUserComplaintSummaryRes obj) {
        mCallback.getUserComplaintSummarySuccess(obj);
    }

    @Override
    public void getUserComplaintSummaryFail(String msg) {
        mCallback.getUserComplaintSummaryFail(msg);
    }

    public interface MyLetterListFragmentViewCallBack extends IBaseViewCallback {
        void getUserComplaintSummarySuccess(GetUserComplaintSummaryRes obj);

        void getUserComplaintSummaryFail(String msg);
    }
}
