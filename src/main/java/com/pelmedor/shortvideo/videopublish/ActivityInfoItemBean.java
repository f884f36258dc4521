/*
 * A row model whose type selects the fields the list shows; the other fields are simply left
 * unset.
 */
package com.pelmedor.shortvideo.videopublish;

/**
 * One row of the activity details list: the LOGO row (image, start and end time) or the CONTENT
 * row (title and text).
 */
public class ActivityInfoItemBean {
    public static final int LOGO = 1;
    public static final int CONTENT = 2;

    /**
     * Meant to hold LOGO or CONTENT; it starts at 0, which matches neither, until setType is
     * called.
     */
    private int type;
    private String logoUrl;
    /**
     * The times are kept as the text given, with no parsing or checks, so their format is whatever
     * the caller sets.
     */
    private String startTime;
    private String endTime;
    private String title;
    private String content;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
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
}
