/*
 * Holds three lists of photo entries from the check-control response. Two fields differ only in
 * the case of their first letter and are separate lists: the Rectification accessors use the
 * lower-case field and the InRectification accessors use the capitalized one.
 */
package com.jh.autoconfigcomponent.bean;

import com.jh.autoconfigcomponent.network.responsebody.ResCheckControl;

import java.util.List;

public class RectificationBean {

    private List<ResCheckControl.CheckBean.PhotoBean> rectification;
    private List<ResCheckControl.CheckBean.PhotoBean> CheckImgList;
    /**
     * Separate from the lower-case field above; it is reached only through getInRectification and
     * setInRectification.
     */
    private List<ResCheckControl.CheckBean.PhotoBean> Rectification;

    public  List<ResCheckControl.CheckBean.PhotoBean> getRectification() {
        return rectification;
    }

    public void setRectification(List<ResCheckControl.CheckBean.PhotoBean> rectification) {
        this.rectification = rectification;
    }

    public List<ResCheckControl.CheckBean.PhotoBean> getCheckImgList() {
        return CheckImgList;
    }

    public void setCheckImgList(List<ResCheckControl.CheckBean.PhotoBean> checkImgList) {
        CheckImgList = checkImgList;
    }

    public List<ResCheckControl.CheckBean.PhotoBean> getInRectification() {
        return Rectification;
    }

    public void setInRectification(List<ResCheckControl.CheckBean.PhotoBean> rectification) {
        Rectification = rectification;
    }
}
