/*
 * Abstract base for model objects: the constructor stores the presenter callback and then calls
 * getPresenterCallback, so a subclass can cast it to its own callback type.
 */
package com.jh.autoconfigcomponent.model;

import com.jh.autoconfigcomponent.interfaces.IBasePresenterCallback;

/**
 * 任务描述 model层父类
 * 
 */
public abstract class BaseModel {

    protected IBasePresenterCallback mBasePresenterCallback;

    public BaseModel(IBasePresenterCallback pCallback) {
        mBasePresenterCallback = pCallback;
        // Runs inside the superclass constructor, so the subclass's field initializers have not
        // run yet when the override executes.
        getPresenterCallback();
    }

    /**
     * 任务描述 具体实现获取presenter层的接口回调
     */
    public abstract void getPresenterCallback();
}
