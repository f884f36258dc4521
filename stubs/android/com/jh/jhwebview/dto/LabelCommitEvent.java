/* Stand-in for another component's DTO: a web view component event (a form page was submitted; state 1 = saved, businessId = the saved values). */
package com.jh.jhwebview.dto;

public class LabelCommitEvent {
    private int state;
    private String businessId;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }
}
