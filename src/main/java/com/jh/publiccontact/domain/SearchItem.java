package com.jh.publiccontact.domain;

/**
 * A row of the search result: a found contact or message (title, content, head picture, the record
 * as JSON) of a group ("好友", "个人消息", ...), or the group's "more" row (isMore).
 */
public class SearchItem {
    private String belongGroup;
    private String title;
    private String content;
    private String headUrl;
    private String json;
    private boolean isMore;

    public String getBelongGroup() {
        return belongGroup;
    }

    public void setBelongGroup(String belongGroup) {
        this.belongGroup = belongGroup;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public boolean isMore() {
        return isMore;
    }

    public void setMore(boolean more) {
        isMore = more;
    }
}
