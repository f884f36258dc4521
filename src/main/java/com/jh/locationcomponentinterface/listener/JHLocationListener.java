package com.jh.locationcomponentinterface.listener;

import com.jh.locationcomponentinterface.dto.LocationInfo;

/**
 * Receives location fixes from the location component. isFirstOrForce is true for the first fix
 * after registering (or a fix that was asked for explicitly). onComponentNotExisted is called
 * instead when no location component is present; by default it does nothing.
 */
public interface JHLocationListener {
    void onLocationChanged(LocationInfo location, boolean isFirstOrForce);

    default void onComponentNotExisted() {
    }

    /** Called when no fix could be had (code and message of the location component). */
    default void onError(String code, String message) {
    }
}
