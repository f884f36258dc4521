package com.jh.einfo.settledIn.entity;

/** One line of the creation-result and success screens: title, description, content and icon. */
public class EasySettleSuccessBean {
    private String Title;
    private String Desc;
    private String Content;
    private int Logo;

    public EasySettleSuccessBean(String title, int logo) {
        this.Title = title;
        this.Logo = logo;
    }
    public EasySettleSuccessBean(String title, String desc, String content, int logo) {
        this.Title = title;
        this.Desc = desc;
        this.Content = content;
        this.Logo = logo;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        this.Title = title;
    }

    public String getDesc() {
        return Desc;
    }

    public void setDesc(String desc) {
        this.Desc = desc;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        this.Content = content;
    }

    public int getLogo() {
        return Logo;
    }

    public void setLogo(int logo) {
        this.Logo = logo;
    }

}
