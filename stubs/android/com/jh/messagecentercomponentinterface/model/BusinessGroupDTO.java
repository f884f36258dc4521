/* Stand-in for another component's interface: one message group of the message centre. */
package com.jh.messagecentercomponentinterface.model;

import java.io.Serializable;

/** A group of business messages (one business code) and the session the centre keeps for it. */
public class BusinessGroupDTO implements Serializable {
    private String code;
    private String sessionId;
    private String name;

    public BusinessGroupDTO() {
    }

    public BusinessGroupDTO(String code, String sessionId) {
        this.code = code;
        this.sessionId = sessionId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
