/*
 * Defines the callbacks through which an object follows a screen's resume, pause and destroy
 * events.
 */
package com.jh.liveinterface.businterface;

/**
 * 跟随界面生命周期的对象
 */
public interface IActivityLiveCycle {

    void onResume();

    void onPause();

    void onDestory();
}
