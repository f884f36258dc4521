package com.jh.business.net.params;

/**
 * Wraps a request as param, the shape the enforcement services read.
 */
public class PatrolBaseOutParam {
    private Object param;

    public PatrolBaseOutParam(Object param) {
        this.param = param;
    }

    public Object getParam() {
        return param;
    }
}
