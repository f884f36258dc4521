package com.jh.precisecontrolcom.randomexamine.dto.req;

import java.util.List;

/**
 * Gives up the chosen random inspections.
 */
public class ReqCancleWork {
    private String UserId;
    private List<String> PatrolId;

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        this.UserId = userId;
    }

    public List<String> getPatrolId() {
        return PatrolId;
    }

    public void setPatrolId(List<String> patrolId) {
        this.PatrolId = patrolId;
    }
}
