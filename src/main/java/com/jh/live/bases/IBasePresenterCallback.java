package com.jh.live.bases;

/**
 * Presenter回调基类接口：Model通过它把结果交给Presenter
 */
public interface IBasePresenterCallback {
}
