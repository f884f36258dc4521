/*
 * Base for presenters: the constructor stores the context and view callback, then calls getModel
 * and then getViewCallback, before any subclass field initializers run.
 */
package com.jh.supervisecom.bases;

import android.content.Context;

public abstract class BasePresenter {

    protected Context mContext;
    protected IBaseViewCallback mBaseViewCallback;

    public BasePresenter(Context context, IBaseViewCallback viewCallback) {
        mContext = context;
        mBaseViewCallback = viewCallback;
        getModel();
        getViewCallback();
    }

    public abstract void getViewCallback();

    public abstract void getModel();
}
