package com.jh.live.ad.network.results;

import java.io.Serializable;

public class MsgContent implements Serializable {
    private ContentBean content;
    private String title;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static class ContentBean implements Serializable {

    }
}
