package com.jh.precisecontrolinterface.constants;

/**
 * Names under which the precise-control (patrol and self-inspection) component registers its
 * impls with ImplerControl.
 */
public class PreciseConstants {
    /** Component name for IPatrolInspectInterface and the other impls of this component. */
    public static final String COMPONENTNAME = "PreciseControlCom";
}
