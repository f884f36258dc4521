/*
 * Result channel for the getResponsibilityCompanyView overloads of IStartLiveInterface that
 * deliver a plain View.
 */
package com.jh.liveinterface.interfaces;

import android.view.View;

/**
 * 异步生成的视图交给宿主
 */
public interface ILiveViewCallback {

    void onViewCall(View view);
}
