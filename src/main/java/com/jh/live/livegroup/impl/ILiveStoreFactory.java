/*
 * Contract for building the store detail page from a server layout response and passing life
 * events on to its modules. Modules report actions the host must handle back through the
 * IFactoryCallBack registered with addFactoryCall, and back presses and live-video stops go
 * through the factory as well.
 */
package com.jh.live.livegroup.impl;

import android.view.View;

import com.jh.live.tasks.dtos.results.ResLiveStoreNewDetailDto;

/**
 * 门店详情模块工厂：按服务端的布局配置创建模块视图，并把界面生命周期转给各模块
 */
public interface ILiveStoreFactory {

    /** 0创建，1回到前台，2进入后台，3销毁 */
    void dispatcherLife(int flag);

    void setViewConfig();

    void setOtherMethod(String act, String method);

    /** 按布局配置创建整页视图；配置为空时只有标题栏 */
    View getView(ResLiveStoreNewDetailDto obj);

    void addFactoryCall(IFactoryCallBack call);

    /** 返回键：全屏播放时先退出全屏，已处理返回true */
    boolean onKeyGoBack();

    void stopLiveVideo();

    void refrushData();

    /**
     * 模块把需要宿主处理的事件交给展示层
     */
    interface IFactoryCallBack {

        void setPraiseNum(boolean isAdd);

        void onShared();

        void gotoH5DetailActivity();

        void finish();

        void directBossVisiblity();

        void changeFullScreen(boolean isFull);

        void directBossClick(View view, String userId);
    }
}
