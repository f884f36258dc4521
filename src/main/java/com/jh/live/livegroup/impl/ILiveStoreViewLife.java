/*
 * Four callbacks for create, resume, stop and destroy, with the same names that ALiveStoreView
 * declares.
 */
package com.jh.live.livegroup.impl;

/**
 * 门店详情模块的生命周期：宿主界面把创建、回到前台、进入后台与销毁转给它
 */
public interface ILiveStoreViewLife {

    void onViewCreate();

    void onViewResume();

    void onViewStop();

    void onViewDestory();
}
