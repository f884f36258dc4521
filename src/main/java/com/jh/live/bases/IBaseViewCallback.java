package com.jh.live.bases;

/**
 * View回调基类接口：Presenter通过它把结果交给界面
 */
public interface IBaseViewCallback {
}
