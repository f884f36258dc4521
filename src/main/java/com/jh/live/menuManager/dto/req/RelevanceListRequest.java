package com.jh.live.menuManager.dto.req;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Request body carrying the app id and the user id. Gson writes the lower-case keys and also
 * accepts the capitalised keys when reading.
 */
public class RelevanceListRequest implements Serializable {
    @SerializedName(value = "appId", alternate = {"AppId"})
    private String appId;
    @SerializedName(value = "userId", alternate = {"UserId"})
    private String userId;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
