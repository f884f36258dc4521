package com.jh.autoconfiginterface.constants;

/**
 * Names under which the auto-config component's impls are registered with ImplerControl.
 */
public class AutoConfigConstants {
    /** The component name: the component's package, com.jh.autoconfigcomponent. */
    public static final String COMPONENTNAME = "autoconfigcomponent";
    /** Interface name of the impl that hands out the mine (home) fragment. */
    public static final String ISHOWFRAGMENT = "IShowFragment";
    /** Interface name of the impl that opens the mine screen and starts the preload service. */
    public static final String IAUTOCONFIGTEMPINTERFACE = "IAutoConfigTempInterface";
}
