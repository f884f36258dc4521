/*
 * Carries one refresh flag, which is set by the constructor or the setter and read by isRefresh;
 * the no-argument constructor leaves it false.
 */
package com.jh.ordermealinterface.bean;

public class EventBusRefreshCountBean {
    private boolean refresh;

    public EventBusRefreshCountBean() {
    }

    public EventBusRefreshCountBean(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }
}
