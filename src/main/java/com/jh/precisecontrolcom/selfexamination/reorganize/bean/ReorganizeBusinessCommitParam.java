/*
 * Holds the commit request: the reform record id plus one option entry per picture result. The
 * activity sets Id to its own mId and appends entries as photo results come in.
 */
package com.jh.precisecontrolcom.selfexamination.reorganize.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 整改提交
 */

public class ReorganizeBusinessCommitParam {

    /**
     * Id : AF3915B0-B6D4-482C-94E8-A0E765B85BF4
     * ReformOptionList : [{"ReformOptinId":"93956063-4D27-42BA-AEA0-D137FB7571AC","ReformPics":""}]
     */

    private String Id;
    private List<ReorganizeBusinessCommitOptionBean> ReformOptionList;

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public List<ReorganizeBusinessCommitOptionBean> getReformOptionList() {
        // Created on first access, so callers can add entries without a null check. A first add on
        // a fresh param therefore gives a one-element list.
        if(ReformOptionList==null)
        {
            ReformOptionList = new ArrayList<>();
        }
        return ReformOptionList;
    }

    /**
     * Passing null here is harmless for readers, since the getter recreates an empty list.
     */
    public void setReformOptionList(List<ReorganizeBusinessCommitOptionBean> ReformOptionList) {
        this.ReformOptionList = ReformOptionList;
    }

}
