/*
 * Holds one detail-page image: its address, a caption, whether it can be opened, and an int for
 * the default image.
 */
package com.jh.live.tasks.dtos.results;

/**
 * 详情页的一张图片：地址、说明、能否点开，以及没有图片时的默认图
 */
public class ResLiveDetailImageInfoDto {

    private String imageUrl;
    private String imageDesc;
    private boolean clickable;
    private int defalturl; // 默认图片资源

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageDesc() {
        return imageDesc;
    }

    public void setImageDesc(String imageDesc) {
        this.imageDesc = imageDesc;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public int getDefalturl() {
        return defalturl;
    }

    public void setDefalturl(int defalturl) {
        this.defalturl = defalturl;
    }

    /**
     * Leaves every field null, false or 0 for the setters to fill.
     */
    public ResLiveDetailImageInfoDto() {
    }

    /**
     * Leaves defalturl at 0, so a caller wanting a default image sets it afterwards with
     * setDefalturl.
     */
    public ResLiveDetailImageInfoDto(String imageUrl, String imageDesc, boolean clickable) {
        this.imageUrl = imageUrl;
        this.imageDesc = imageDesc;
        this.clickable = clickable;
    }
}
