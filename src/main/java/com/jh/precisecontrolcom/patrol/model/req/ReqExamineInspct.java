/*
 * Request data made of four string fields: an app id, an inspect option task id, an inspect option
 * id and a show type value. Each is passed straight through its getter and setter.
 */
package com.jh.precisecontrolcom.patrol.model.req;

public class ReqExamineInspct {

    private String AppId;
    private String InspectOptionTaskId;

    private String InspectOptionId;
    private String ShowFiveSetType;

    public String getShowFiveSetType() {
        return ShowFiveSetType;
    }

    /**
     * The parameter name differs from the capitalized field, so the assignment needs no this. The
     * AppId setter does need this, because its parameter has the same name as the field.
     */
    public void setShowFiveSetType(String showFiveSetType) {
        ShowFiveSetType = showFiveSetType;
    }

    public String getInspectOptionId() {
        return InspectOptionId;
    }

    public void setInspectOptionId(String inspectOptionId) {
        InspectOptionId = inspectOptionId;
    }


    public String getAppId() {
        return AppId;
    }

    public void setAppId(String AppId) {
        this.AppId = AppId;
    }

    public String getInspectOptionTaskId() {
        return InspectOptionTaskId;
    }

    public void setInspectOptionTaskId(String InspectOptionTaskId) {
        this.InspectOptionTaskId = InspectOptionTaskId;
    }
}
