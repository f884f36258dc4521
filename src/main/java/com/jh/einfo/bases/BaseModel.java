/*
 * Base for models: the constructor stores the presenter callback, then calls the subclass hook
 * getPresenterCallback once.
 */
package com.jh.einfo.bases;

/**
 * BaseModel基类
 */
public abstract class BaseModel {

    protected IBasePresenterCallback mBasePresenterCallback;

    public BaseModel( IBasePresenterCallback pCallback) {
        this.mBasePresenterCallback = pCallback;
        getPresenterCallback();
    }

    /**
     * 获取Presenter回调接口
     */
    public abstract void getPresenterCallback();

}
