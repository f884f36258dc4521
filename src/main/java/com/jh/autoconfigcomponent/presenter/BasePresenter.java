/*
 * Holds the context and view callback shared by presenters, and has each subclass build its model
 * and typed view while it is being constructed.
 */
package com.jh.autoconfigcomponent.presenter;

import android.content.Context;

import com.jh.autoconfigcomponent.interfaces.IBaseViewCallback;

public abstract class BasePresenter {

    protected Context mContext;
    protected IBaseViewCallback mBaseViewCallback;

    public abstract void getModel();

    public abstract void getViewCallback();

    public BasePresenter(Context mContext, IBaseViewCallback mBaseViewCallback) {
        this.mContext = mContext;
        this.mBaseViewCallback = mBaseViewCallback;
        // These calls run before the subclass's own field initializers, so any such initializer
        // would overwrite what they set.
        getModel();
        getViewCallback();
    }

}
