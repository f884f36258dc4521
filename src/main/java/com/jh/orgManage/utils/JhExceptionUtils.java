package com.jh.orgManage.utils;

/**
 * Turns a failure of an organisation request into the unchecked exception a task reports with its
 * message.
 */
public class JhExceptionUtils {
    public static RuntimeException showException(Exception e) {
        if (e instanceof RuntimeException) {
            return (RuntimeException) e;
        }
        String message = e.getMessage();
        return new RuntimeException(message == null || message.length() == 0 ? "数据请求异常" : message, e);
    }
}
