/* Stand-in for another component's interface: the integral (points) component. */
package com.jh.integralinterface.interfaces;

import android.content.Context;
import android.view.View;

/** Looked up with ImplerControl.getImpl(IntegralContants.INTEGRALCOMCONTANTS, "IIntegralInterface", null). */
public interface IIntegralInterface {
    /** The points notice for a user action. */
    interface IIntegralDialog {
        /** Shows the notice for action type (AddIntegralTypeContants); confirm hears its button. */
        void showIntegralView(String type, View.OnClickListener confirm, View.OnClickListener cancel);
    }

    /** The points notice for a store action. */
    interface IStoreIntegralDialog {
        /** Shows the notice for action type (AddStoreIntegralTypeContants) of the store; confirm hears its button. */
        void showIntegralView(String type, String storeId, String orgId, View.OnClickListener confirm);
    }

    /** The member level notice. */
    interface IMemberDialog {
        void showMemberView(String levelName, String levelMessage, int levelNumber, View.OnClickListener confirm);
    }

    IIntegralDialog showIntegraltDialog(Context context);

    IStoreIntegralDialog showStoreIntegralDialog(Context context);

    IMemberDialog showMemberDialog(Context context);

    void startMyIntegralNewActivity(Context context);

    /** The store's points screen. */
    void startStoreIntegralNewActivity(Context context, String appId, String storeAppId, String orgId, String storeId);
}
