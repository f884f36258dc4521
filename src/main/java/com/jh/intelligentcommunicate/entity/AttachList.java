/*
 * One attachment entry of a notice, with every field kept as text.
 */
package com.jh.intelligentcommunicate.entity;

/**
 * One attachment of a notice: name, type ("1" file, "2" picture, "3" video), link and cover.
 */
public class AttachList {
    private String attachName;
    /**
     * A String code, so compare it with "1".equals(attachType) rather than parsing it; any other
     * value, or null, matches none of the three kinds.
     */
    private String attachType;
    private String attachLink;
    /**
     * Kept apart from attachLink; it is only link text, and nothing is loaded here.
     */
    private String attachCover;

    public String getAttachName() {
        return attachName;
    }

    public void setAttachName(String attachNameValue) {
        this.attachName = attachNameValue;
    }

    public String getAttachType() {
        return attachType;
    }

    public void setAttachType(String attachTypeValue) {
        this.attachType = attachTypeValue;
    }

    public String getAttachLink() {
        return attachLink;
    }

    public void setAttachLink(String attachLinkValue) {
        this.attachLink = attachLinkValue;
    }

    public String getAttachCover() {
        return attachCover;
    }

    public void setAttachCover(String attachCoverValue) {
        this.attachCover = attachCoverValue;
    }
}
