package com.jh.settingcomponent.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.jh.jhsetting.activity.SettingNewActivity;
import com.jh.settingcomponent.usercenter.extensible.ui.SettingPersonalInfoActivity;
import com.jh.settingcomponentinterface.interfac.ISettingInterface;

/**
 * The settings component's impl (registered as SettingConstants.COMPONENTNAME, "ISettingInterface"):
 * opens the settings home and the personal info.
 */
public class SettingInterfaceImpl implements ISettingInterface {

    @Override
    public void gotoJhSettingActivity(Context context) {
        start(context, SettingNewActivity.class);
    }

    @Override
    public void gotoPersonalInfo(Context context) {
        start(context, SettingPersonalInfoActivity.class);
    }

    private static void start(Context context, Class<?> screen) {
        Intent intent = new Intent(context, screen);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
