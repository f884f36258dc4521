/*
 * Runs at app start through the AppInit hook and initializes the X5 web engine environment.
 */
package com.jh.device;

import android.app.Application;

import com.jh.component.AppInit;
import com.tencent.smtt.sdk.QbSdk;

public class IntelligentDeviceApp implements AppInit {

    @Override
    public void initApp(Application application,String info) {
        QbSdk.initX5Environment(application, null);//X5内核初始化
    }

}
