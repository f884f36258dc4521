/*
 * Passes a store id, type, page index and page size to a UserLetterListFragmentModel and asks it
 * for the work-complaint summary. The model's success or failure is relayed to the view, cast as
 * UserLetterListFragmentViewCallBack. Only the model and view references are kept here. They are
 * set by getModel and getViewCallback and must exist before any setter, request or callback.
 */
package com.jh.supervisecom.presenter;

import android.content.Context;

import com.jh.supervisecom.bases.BasePresenter;
import com.jh.supervisecom.bases.IBaseViewCallback;
import com.jh.supervisecom.entity.resp.GetWorkComplaintSummaryRes;
import com.jh.supervisecom.model.UserLetterListFragmentModel;

public class UserLetterListFragmentPresent extends BasePresenter implements UserLetterListFragmentModel.UserLetterListFragmentCallBack{
    private UserLetterListFragmentViewCallBack mCallBack;
    private UserLetterListFragmentModel mModel;
    public UserLetterListFragmentPresent(Context context, IBaseViewCallback baseViewCallback) {
        super(context, baseViewCallback);
    }

    public void setStoreId(String storeId) {
        mModel.setStoreId(storeId);
    }

    public void setType(String type) {
        mModel.setType(type);
    }

    /**
     * Ints pass through unchecked, so zero or negative values reach the model as given.
     */
    public void setPageIndex(int pageIndex) {
        mModel.setPageIndex(pageIndex);
    }

    public void setPageSize(int pageSize) {
        mModel.setPageSize(pageSize);
    }

    public void getWorkComplaintSummary() {
        mModel.getWorkComplaintSummary();
    }

    @Override
    public void getViewCallback() {
        // Throws ClassCastException if mBaseViewCallback does not implement
        // UserLetterListFragmentViewCallBack.
        mCallBack = (UserLetterListFragmentViewCallBack) mBaseViewCallback;
    }

    @Override
    public void getModel() {
        mModel = new UserLetterListFragmentModel(this);
    }

    @Override
    public void getWorkComplaintSummarySuccess(GetWorkComplaintSummaryRes obj) {
        mCallBack.getWorkComplaintSummarySuccess(obj);
    }

    @Override
    public void getWorkComplaintSummaryFail(String msg) {
        mCallBack.getWorkComplaintSummaryFail(msg);
    }

    public interface UserLetterListFragmentViewCallBack extends IBaseViewCallback{
        void getWorkComplaintSummarySuccess(GetWorkComplaintSummaryRes obj);

        void getWorkComplaintSummaryFail(String msg);
    }
}
