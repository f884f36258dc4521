package com.jh.live.bases;

import android.content.Context;

/**
 * BasePresenter基类
 */
public abstract class BasePresenter {

    protected IBaseViewCallback mBaseViewCallback;
    protected Context mContext;

    public BasePresenter(Context context, IBaseViewCallback callback) {
        this.mContext = context;
        this.mBaseViewCallback = callback;
        // The view callback is taken first; the model may report back through this presenter.
        getViewCallback();
        getModel();
    }

    /**
     * 实例化model对象
     */
    public abstract void getModel();

    /**
     * 获取View的回调
     */
    public abstract void getViewCallback();

}
