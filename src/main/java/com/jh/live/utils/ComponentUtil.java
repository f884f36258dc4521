/*
 * Fetches the supervise component from ImplerControl with the same constant and name that
 * CompenetUtils.getIsToBossCompent checks, but returns null unless the object is an
 * ISuperviseInterfacce.
 */
package com.jh.live.utils;

import com.jh.component.getImpl.ImplerControl;
import com.jh.superviseinterface.contants.SuperviseContants;
import com.jh.superviseinterface.interfaces.ISuperviseInterfacce;

/**
 * 取其他组件的实现
 */
public class ComponentUtil {

    private ComponentUtil() {
    }

    /** 监管组件（投诉、举报、直通老板）；没有集成时为null */
    public static ISuperviseInterfacce getSupervise() {
        Object impl = ImplerControl.getInstance().getImpl(SuperviseContants.SUPERVISECONTANTS, "ISuperviseInterfacce", null);
        return impl instanceof ISuperviseInterfacce ? (ISuperviseInterfacce) impl : null;
    }
}
