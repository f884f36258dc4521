/*
 * Carries one commit entry, a reform option id and its picture string. The activity fills both
 * from a ReformDetailOptionListBean when a photo result arrives for that option, then adds the
 * entry to the presenter's commit parameters.
 */
package com.jh.precisecontrolcom.selfexamination.reorganize.bean;

/**
 * 整改提交 options
 */

public class ReorganizeBusinessCommitOptionBean {

    /**
     * ReformOptinId : 93956063-4D27-42BA-AEA0-D137FB7571AC
     * ReformPics :
     */

    private String ReformOptinId;
    private String ReformPics;

    public String getReformOptinId() {
        return ReformOptinId;
    }

    public void setReformOptinId(String ReformOptinId) {
        this.ReformOptinId = ReformOptinId;
    }

    public String getReformPics() {
        return ReformPics;
    }

    public void setReformPics(String ReformPics) {
        this.ReformPics = ReformPics;
    }
}
