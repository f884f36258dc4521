package com.jh.autoconfiginterface.interfaces;

/**
 * Life-cycle hooks that a template page hands on to its section views (resume, pause, destroy).
 */
public interface IViewLifeListener {
    void onViewResume();

    void onViewPause();

    void onViewDestory();
}
