package com.jh.precisecontrolinterface.model;

import java.io.Serializable;

/**
 * One selectable result of a check item (e.g. "符合"/"不符合"): Status is the code sent back to
 * the server, StatusText the label shown.
 */
public class OptionStatus implements Serializable {
    private static final long serialVersionUID = 1L;

    private String Status;
    private String StatusText;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        this.Status = status;
    }

    public String getStatusText() {
        return StatusText;
    }

    public void setStatusText(String statusText) {
        this.StatusText = statusText;
    }

    public OptionStatus() {
    }

    public OptionStatus(String status, String statusText) {
        this.Status = status;
        this.StatusText = statusText;
    }
}
