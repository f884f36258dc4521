/*
 * Base for models: the constructor stores the presenter callback, then calls the subclass's
 * getPresenterCallback hook before subclass fields are initialized.
 */
package com.jh.supervisecom.bases;

public abstract class BaseModel {

    protected IBasePresenterCallback mBasePresenterCallback;

    public BaseModel(IBasePresenterCallback pCallback) {
        mBasePresenterCallback = pCallback;
        getPresenterCallback();
    }

    public abstract void getPresenterCallback();
}
