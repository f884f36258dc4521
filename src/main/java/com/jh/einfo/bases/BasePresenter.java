/*
 * Base for presenters: the constructor stores the context and view callback first, then runs the
 * subclass hooks getModel and getViewCallback in that order, so both hooks can read those fields.
 */
package com.jh.einfo.bases;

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
        getModel();
        getViewCallback();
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
