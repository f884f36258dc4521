package com.jh.locationcomponentinterface.constants;

/**
 * Component names of the location/map components, as checked with Components.hasComponent.
 */
public class NameConstans {
    /** The map component (map view, navigation). */
    public static final String AMAP_COMPONENT_NAME = "AMapComponent";
}
