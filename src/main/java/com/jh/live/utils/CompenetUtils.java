/*
 * Looks up other components through the ImplerControl singleton by a component constant and an
 * interface name, and reports whether each one is present. Only the sign-in lookup also checks the
 * type of the returned object; the other two count any non-null object as present.
 */
package com.jh.live.utils;

import com.jh.component.getImpl.ImplerControl;
import com.jh.integralinterface.contants.IntegralContants;
import com.jh.signininterface.interfaces.ISignInInterface;
import com.jh.superviseinterface.contants.SuperviseContants;

/**
 * 门店详情页要用的其他组件是否集成：签到、积分、直通老板（监管组件）
 */
public class CompenetUtils {

    /**
     * The private constructor keeps the class from being instantiated; callers use the static
     * methods.
     */
    private CompenetUtils() {
    }

    /** 签到组件；没有集成时为null */
    public static ISignInInterface getSigncom() {
        Object impl = ImplerControl.getInstance().getImpl(ISignInInterface.SIGNINCOMPONENT, "ISignInInterface", null);
        return impl instanceof ISignInInterface ? (ISignInInterface) impl : null;
    }

    /** 是否集成了积分组件 */
    public static boolean getIsJfCompent() {
        return ImplerControl.getInstance().getImpl(IntegralContants.INTEGRALCOMCONTANTS, "IIntegralInterface", null) != null;
    }

    /** 是否集成了直通老板（监管组件） */
    public static boolean getIsToBossCompent() {
        return ImplerControl.getInstance().getImpl(SuperviseContants.SUPERVISECONTANTS, "ISuperviseInterfacce", null) != null;
    }
}
