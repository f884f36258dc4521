/*
 * One comment line with an icon address, a user name, a display time and the text, each a string
 * read by Gson from a lowercase or a capitalized key.
 */
package com.jh.live.tasks.dtos.results;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class ResultLiveCommentItemDto implements Serializable {
    @SerializedName(value = "icon", alternate = {"Icon"})
    private String icon;
    @SerializedName(value = "userName", alternate = {"UserName"})
    private String userName;
    /**
     * The time is kept as the text the reply sends; nothing here parses or formats it.
     */
    @SerializedName(value = "showTime", alternate = {"ShowTime"})
    private String showTime;
    @SerializedName(value = "content", alternate = {"Content"})
    private String content;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getShowTime() {
        return showTime;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
