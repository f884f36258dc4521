/* Stand-in for another component's interface: the event a health-certificate page posts when it turns (web view component). */
package com.jh.webviewinterface.dto;

public class TurnHealthCerDTO {
    /** "1" when the exam/certificate step finished. */
    private String state;

    public TurnHealthCerDTO() {
    }

    public TurnHealthCerDTO(String state) {
        this.state = state;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
