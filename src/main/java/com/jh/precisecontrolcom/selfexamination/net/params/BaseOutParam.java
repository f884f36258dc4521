package com.jh.precisecontrolcom.selfexamination.net.params;

/**
 * Outer wrapper of a task-management request body: {"param": {...}}.
 */
public class BaseOutParam {
    private Object param;

    public BaseOutParam(Object param) {
        this.param = param;
    }

    public Object getParam() {
        return param;
    }
}
