/*
 * Fixed set of three entries. Each carries an int code that getValue returns. The codes are 1, 2
 * and 3 in declaration order.
 */
package com.jh.live.contants;

/**
 * 用积分兑换（购买）的门店权益；值即权益编码（BenefitCode），检查门店是否已购买时用
 */
public enum IntegralExchangeTypeContants {
    /** 门店短视频 */
    ShortVideo(1),
    /** 推荐厨师 */
    RecommendChef(2),
    /** 直播 */
    Live(3);

    private final int value;

    IntegralExchangeTypeContants(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
