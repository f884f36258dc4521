/*
 * Request bean: an app id, a list of user ids, two integer type codes and a message text. The type
 * codes are 0 and the list is null until they are set.
 */
package com.jh.live.ad.network.requests;

import java.io.Serializable;
import java.util.List;

public class RequestSendMsgScreen implements Serializable {
    private String appId;
    private List<String> userIds;
    private int productSecondType;
    private int productType;
    private String message;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public List<String> getUserIds() {
        return userIds;
    }

    public void setUserIds(List<String> userIds) {
        this.userIds = userIds;
    }

    public int getProductSecondType() {
        return productSecondType;
    }

    public void setProductSecondType(int productSecondType) {
        this.productSecondType = productSecondType;
    }

    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
