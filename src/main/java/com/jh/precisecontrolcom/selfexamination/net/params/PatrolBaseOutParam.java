package com.jh.precisecontrolcom.selfexamination.net.params;

/**
 * Outer wrapper of a request body: the endpoints of this component read their parameters from a
 * "param" member, so {"param": {...}} is what goes on the wire.
 */
public class PatrolBaseOutParam<T> {
    private T param;

    public PatrolBaseOutParam() {
    }

    public PatrolBaseOutParam(T param) {
        this.param = param;
    }

    public T getParam() {
        return param;
    }

    public void setParam(T param) {
        this.param = param;
    }
}
