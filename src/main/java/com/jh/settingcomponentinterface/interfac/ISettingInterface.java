package com.jh.settingcomponentinterface.interfac;

import android.content.Context;

/**
 * What the settings component offers the others.
 */
public interface ISettingInterface {
    /** Opens the settings home. */
    void gotoJhSettingActivity(Context context);

    /** Opens the user's personal info (extended fields and signature). */
    void gotoPersonalInfo(Context context);
}
