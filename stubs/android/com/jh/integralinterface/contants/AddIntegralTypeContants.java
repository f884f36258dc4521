/* Stand-in for another component's interface: the user actions the integral component gives points for. */
package com.jh.integralinterface.contants;

public class AddIntegralTypeContants {
    public static final String StoreComment = "StoreComment";
    public static final String SunConsume = "SunConsume";
    public static final String PostShortVideo = "PostShortVideo";
    public static final String CommentShortVideo = "CommentShortVideo";
    public static final String ShareShortVideo = "ShareShortVideo";
    public static final String PraiseVideo = "PraiseVideo";
}
