/* Stand-in for another component's interface: the camera tool component's constants. */
package com.jh.camlinterface.contants;

public class JhCamContants {
    /** Component name the camera tool component is registered under in ImplerControl. */
    public static final String JHCAMTOOLCOMCONTANTS = "jhcamtool";
}
