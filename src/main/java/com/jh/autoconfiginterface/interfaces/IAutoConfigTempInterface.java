package com.jh.autoconfiginterface.interfaces;

import android.content.Context;

/**
 * What the auto-config (template) component offers other components: open the "mine" screen and
 * start the background template preload.
 */
public interface IAutoConfigTempInterface {
    /** Opens the template-driven mine screen. */
    void toStartAutoConfigTempActivity(Context context);

    void autoConfigTempCallBack();

    /** Starts the service that loads the templates in the background. */
    void startMineService(Context mContext);
}
