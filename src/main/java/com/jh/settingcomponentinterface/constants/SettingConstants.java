package com.jh.settingcomponentinterface.constants;

/**
 * Names of the settings component's impl with ImplerControl.
 */
public class SettingConstants {
    /** The settings component. */
    public static final String COMPONENTNAME = "SettingComponent";
}
