package com.jh.autoconfigcomponent.network.responsebody;

/**
 * Event: show (true) or hide (false) the home page's loading dialog while a section reloads.
 */
public class DialogShowBean {
    private boolean isShow;

    public DialogShowBean(boolean isShow) {
        this.isShow = isShow;
    }

    public boolean isShow() {
        return isShow;
    }
}
