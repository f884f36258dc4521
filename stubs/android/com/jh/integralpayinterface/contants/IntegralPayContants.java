/* Stand-in for another component's interface (points payment): component name constants */
package com.jh.integralpayinterface.contants;

public class IntegralPayContants {
    /** 积分支付组件注册的名称 */
    public static final String INTEGRALPAYCONTANTS = "integralpay";
}
