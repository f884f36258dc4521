/* Stand-in for another component's interface: the integral (points) component's constants. */
package com.jh.integralinterface.contants;

public class IntegralContants {
    /** Component name the integral component is registered under in ImplerControl. */
    public static final String INTEGRALCOMCONTANTS = "integral";
}
