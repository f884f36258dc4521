/* Stand-in for another component's interface: the sign-in component's constants. */
package com.tallelin.logincomponentinterface.constants;

public class CPlusConstants {
    /** Component name the sign-in component's client cache is registered under in ImplerControl. */
    public static final String CPLUS_COMPONENT_NAME = "cplus";
}
