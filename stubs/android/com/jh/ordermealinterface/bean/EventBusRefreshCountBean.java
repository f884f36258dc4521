/* Stand-in for another component's DTO (meal ordering): event asking dish lists to refresh their counts */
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
