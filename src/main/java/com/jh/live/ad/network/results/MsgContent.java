/*
 * Parsed message body: a title plus a nested object holding a video URL, a store id and a store
 * name. Every field accepts both a lower-case and a capitalised key, e.g. "title" or "Title", and
 * any field whose key is missing stays null.
 */
package com.jh.live.ad.network.results;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class MsgContent implements Serializable {
    @SerializedName(value = "content", alternate = {"Content"})
    private ContentBean content;
    @SerializedName(value = "title", alternate = {"Title"})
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

    /**
     * The nested part of the message; its three string fields accept both key spellings.
     */
    public static class ContentBean implements Serializable {
        @SerializedName(value = "videourl", alternate = {"Videourl"})
        private String videourl;
        @SerializedName(value = "storeid", alternate = {"Storeid"})
        private String storeid;
        @SerializedName(value = "storeName", alternate = {"StoreName"})
        private String storeName;

        public String getVideourl() {
            return videourl;
        }

        public void setVideourl(String videourl) {
            this.videourl = videourl;
        }

        public String getStoreid() {
            return storeid;
        }

        public void setStoreid(String storeid) {
            this.storeid = storeid;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

    }
}
