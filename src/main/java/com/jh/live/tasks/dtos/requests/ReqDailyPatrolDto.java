package com.jh.live.tasks.dtos.requests;

import java.io.Serializable;

public class ReqDailyPatrolDto implements Serializable {
    private CommonParamBean commonParam;

    public CommonParamBean getCommonParam() {
        return commonParam;
    }

    public void setCommonParam(CommonParamBean commonParam) {
        this.commonParam = commonParam;
    }

    public static class CommonParamBean implements Serializable {

    }
}
