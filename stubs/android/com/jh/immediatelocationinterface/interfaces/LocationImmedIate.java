/* Stand-in for another component's interface: the immediate-location reminder component's names. */
package com.jh.immediatelocationinterface.interfaces;

public class LocationImmedIate {
    /** Component name its ILocationLocationInterface impl is registered under. */
    public static final String ComponentName = "immediatelocation";
}
