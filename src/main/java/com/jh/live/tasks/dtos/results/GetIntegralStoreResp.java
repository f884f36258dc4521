/*
 * Deserialises a reply holding a success flag and a list of IntegralStoreDto items; Gson accepts
 * each key in lower or upper camel case.
 */
package com.jh.live.tasks.dtos.results;

import com.google.gson.annotations.SerializedName;
import com.jh.live.tasks.dtos.IntegralStoreDto;
import java.io.Serializable;
import java.util.List;

public class GetIntegralStoreResp implements Serializable {
    @SerializedName(value = "isSuccess", alternate = {"IsSuccess"})
    private boolean isSuccess;
    /**
     * Stays null when the reply has neither datas nor Datas, so callers must check it before
     * iterating.
     */
    @SerializedName(value = "datas", alternate = {"Datas"})
    private List<IntegralStoreDto> datas;

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public List<IntegralStoreDto> getDatas() {
        return datas;
    }

    public void setDatas(List<IntegralStoreDto> datas) {
        this.datas = datas;
    }
}
