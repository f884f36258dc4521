/*
 * Holds an appId and two lists: operIds as strings and blockSubs as ChooseThreeModel entries, with
 * no link between the two lists enforced here.
 */
package com.jh.intelligentcommunicate.dto.request;

import com.jh.intelligentcommunicate.model.ChooseThreeModel;
import java.util.ArrayList;

/**
 * Request for the sub-labels of the chosen labels.
 */
public class GetPartWithFormReq {
    private String appId;
    /**
     * Typed as ArrayList rather than List, so a setter caller must pass that concrete class; each
     * getter hands back the stored list itself, not a copy.
     */
    private ArrayList<String> operIds;
    private ArrayList<ChooseThreeModel> blockSubs;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appIdValue) {
        this.appId = appIdValue;
    }

    public ArrayList<String> getOperIds() {
        return operIds;
    }

    public void setOperIds(ArrayList<String> operIdsValue) {
        this.operIds = operIdsValue;
    }

    public ArrayList<ChooseThreeModel> getBlockSubs() {
        return blockSubs;
    }

    public void setBlockSubs(ArrayList<ChooseThreeModel> blockSubsValue) {
        this.blockSubs = blockSubsValue;
    }
}
