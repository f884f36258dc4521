/*
 * Carries one entry of a complaint record replay as four strings: the user's icon, the user's
 * name, the comment date and the text. Each field reads its JSON key in lowerCamel or UpperCamel
 * form through Gson's alternate names, and Gson writes it back under the lowerCamel name.
 */
package com.jh.live.tasks.dtos.results;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class ResComplaintRecordReplayDto implements Serializable {
    @SerializedName(value = "userIcon", alternate = {"UserIcon"})
    private String userIcon;
    @SerializedName(value = "userName", alternate = {"UserName"})
    private String userName;
    /**
     * The date stays a raw string, and nothing here parses or checks its format.
     */
    @SerializedName(value = "commentDate", alternate = {"CommentDate"})
    private String commentDate;
    @SerializedName(value = "content", alternate = {"Content"})
    private String content;

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCommentDate() {
        return commentDate;
    }

    public void setCommentDate(String commentDate) {
        this.commentDate = commentDate;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
