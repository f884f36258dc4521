/*
 * Describes one option that needs reform: option names and ids, the reform picture string written
 * back after a photo is taken, and the violation pictures. The violation pictures arrive as plain
 * strings in ViolationPics and are exposed as ReformDetailViolationPicsBean objects. The activity
 * writes ReformPics and reads ReformOptionId when building the commit entry.
 */
package com.jh.precisecontrolcom.selfexamination.reorganize.bean;

import java.util.ArrayList;
import java.util.List;

public class ReformDetailOptionListBean {

    private String InspectOptionName;
    private String InspectOptionId;
    private String ReformOptionId;
    /**
     * The activity treats an empty or null value as "no photo yet" and keeps the commit button
     * disabled until every option has one.
     */
    private String ReformPics;
    private List<ReformDetailViolationPicsBean> ViolationPicsOld;
    /**
     * This class has no accessor for this list; it is read only by getViolationPicsOld.
     */
    private List<String> ViolationPics;
    private boolean isReorganizeImg;

    public String getInspectOptionName() {
        return InspectOptionName;
    }

    public void setInspectOptionName(String InspectOptionName) {
        this.InspectOptionName = InspectOptionName;
    }

    public String getInspectOptionId() {
        return InspectOptionId;
    }

    public void setInspectOptionId(String InspectOptionId) {
        this.InspectOptionId = InspectOptionId;
    }

    public String getReformOptionId() {
        return ReformOptionId;
    }

    public void setReformOptionId(String ReformOptionId) {
        this.ReformOptionId = ReformOptionId;
    }

    public String getReformPics() {
        return ReformPics;
    }

    public void setReformPics(String ReformPics) {
        this.ReformPics = ReformPics;
    }

    public List<ReformDetailViolationPicsBean> getViolationPicsOld() {
        // Builds the list lazily on the first call and caches it. For example, ViolationPics
        // ["a.jpg", "b.jpg"] yields two beans whose PictureSrc is "a.jpg" and "b.jpg", with Id
        // left null. Later changes to ViolationPics are not reflected once the list exists.
        if(ViolationPicsOld==null)
        {
            ViolationPicsOld = new ArrayList<>();
            // A null or empty ViolationPics yields a cached empty list, never null.
            if(ViolationPics!=null&&ViolationPics.size()>0)
            {
                for(int i=0;i<ViolationPics.size();i++)
                {
                    ReformDetailViolationPicsBean reformDetailViolationPicsBean = new ReformDetailViolationPicsBean();
                    reformDetailViolationPicsBean.setPictureSrc(ViolationPics.get(i));
                    ViolationPicsOld.add(reformDetailViolationPicsBean);
                }
            }
        }
        return ViolationPicsOld;
    }

    public void setViolationPicsOld(List<ReformDetailViolationPicsBean> ViolationPicsOld) {
        // Setting a non-null list here bypasses the conversion from ViolationPics entirely.
        this.ViolationPicsOld = ViolationPicsOld;
    }
}
