package com.jh.deviceinterface.constants;

/**
 * Names of the intelligent-device component.
 */
public class IntelligentDeviceContants {
    /** Component name under which IntelligentDeviceInterface is registered. */
    public static final String DEVICECOMPONENTNAME = "IntelligentDevice";
}
