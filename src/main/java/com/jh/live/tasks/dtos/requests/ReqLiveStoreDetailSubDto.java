package com.jh.live.tasks.dtos.requests;

import java.io.Serializable;

public class ReqLiveStoreDetailSubDto implements Serializable {
    private ConfigPara configPara;

    public ConfigPara getConfigPara() {
        return configPara;
    }

    public void setConfigPara(ConfigPara configPara) {
        this.configPara = configPara;
    }

    public static class ConfigPara implements Serializable {

    }
}
