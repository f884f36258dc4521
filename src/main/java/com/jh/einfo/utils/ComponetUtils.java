/*
 * Reports whether the integral component is installed: true exactly when ImplerControl returns a
 * non-null IIntegralInterface implementation for it.
 */
package com.jh.einfo.utils;

import com.jh.component.getImpl.ImplerControl;
import com.jh.integralinterface.contants.IntegralContants;
import com.jh.integralinterface.interfaces.IIntegralInterface;

public class ComponetUtils {
    public static boolean isIntegratComponet() {
        IIntegralInterface integralInterface = (IIntegralInterface) ImplerControl
                .getInstance()
                .getImpl(IntegralContants.INTEGRALCOMCONTANTS, "IIntegralInterface", null);
        return integralInterface != null;
    }
}
