/*
 * Presenter for a detail screen. GetComplaintDetail and submitStoreWorkComplaint pass their
 * arguments straight to a LetterDetailActivityModel. The model's success and failure callbacks are
 * relayed one-for-one to the view, cast as LetterDetailActivityViewCallback. Both fields are set
 * only in getModel and getViewCallback, so those must run before any request or callback.
 */
package com.jh.supervisecom.presenter;

import android.content.Context;

import com.jh.supervisecom.bases.BasePresenter;
import com.jh.supervisecom.bases.IBaseViewCallback;
import com.jh.supervisecom.entity.resp.GetComplaintDetailRes;
import com.jh.supervisecom.entity.resp.StoreWorkComplaintRes;
import com.jh.supervisecom.model.LetterDetailActivityModel;

import java.util.List;

public class LetterDetailActivityPresent extends BasePresenter implements LetterDetailActivityModel.LetterDetailActivityCallBack {
    private LetterDetailActivityViewCallback mCallback;
    private LetterDetailActivityModel mModel;

    public LetterDetailActivityPresent(Context context, IBaseViewCallback baseViewCallback) {
        super(context, baseViewCallback);

    }

    public void GetComplaintDetail(String id, String from) {
        mModel.GetComplaintDetail(id, from);
    }

    public void submitStoreWorkComplaint(String id, String replyContent, List<String>mImgs ) {
        mModel.submitStoreWorkComplaint(id,replyContent,mImgs);
    }

    @Override
    public void getViewCallback() {
        // The cast throws ClassCastException when mBaseViewCallback does not implement
        // LetterDetailActivityViewCallback.
        mCallback = (LetterDetailActivityViewCallback) mBaseViewCallback;
    }

    @Override
    public void getModel() {
        // Passing this registers the presenter as the model's LetterDetailActivityCallBack,
        // closing the loop from request back to view.
        mModel = new LetterDetailActivityModel(this);
    }

    @Override
    public void GetComplaintDetailSuccess(GetComplaintDetailRes obj) {
        mCallback.GetComplaintDetailSuccess(obj);
    }

    @Override
    public void GetComplaintDetailFail(String msg) {
        mCallback.GetComplaintDetailFail(msg);
    }

    @Override
    public void StoreWorkComplaintSuccess(StoreWorkComplaintRes obj) {
        mCallback.StoreWorkComplaintSuccess(obj);
    }

    @Override
    public void StoreWorkComplaintFail(String msg) {
        mCallback.StoreWorkComplaintFail(msg);
    }

    /**
     * Contract the view implements; each method mirrors the model callback of the same name.
     */
    public interface LetterDetailActivityViewCallback extends IBaseViewCallback {
        void GetComplaintDetailSuccess(GetComplaintDetailRes obj);

        void GetComplaintDetailFail(String msg);

        void StoreWorkComplaintSuccess(StoreWorkComplaintRes obj);

        void StoreWorkComplaintFail(String msg);
    }
}
