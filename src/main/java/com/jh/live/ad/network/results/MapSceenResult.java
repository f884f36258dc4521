/*
 * Reply flag. The field reads from either "isSuccess" or "IsSuccess", and it stays false when
 * neither key is present.
 */
package com.jh.live.ad.network.results;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class MapSceenResult implements Serializable {
    @SerializedName(value = "isSuccess", alternate = {"IsSuccess"})
    private boolean isSuccess;

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
