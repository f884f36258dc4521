package com.jh.device.net.param;

/**
 * Request wrapper: the service reads the fields one level down, under "param".
 */
public class BaseParam<T> {
    private T param;

    public BaseParam(T param) {
        this.param = param;
    }

    public T getParam() {
        return param;
    }

    public void setParam(T param) {
        this.param = param;
    }
}
