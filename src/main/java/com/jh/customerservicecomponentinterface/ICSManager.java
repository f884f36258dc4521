package com.jh.customerservicecomponentinterface;

import android.app.Activity;

/** Entry of the customer-service component, registered as ("customerService", "ICSManager"). */
public interface ICSManager {
    /** Opens the customer-service list of the apps named. */
    void startServiceActivity(Activity activity, String appNames, String customerServerMethod);
}
