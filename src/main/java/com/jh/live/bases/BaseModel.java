package com.jh.live.bases;

/**
 * BaseModel基类
 */
public abstract class BaseModel {

    protected IBasePresenterCallback mBasePresenterCallback;

    public BaseModel(IBasePresenterCallback pCallback) {
        // Set before the hook runs, so a subclass can cast it there.
        this.mBasePresenterCallback = pCallback;
        getPresenterCallback();
    }

    /**
     * 获取Presenter回调接口
     */
    public abstract void getPresenterCallback();

}
