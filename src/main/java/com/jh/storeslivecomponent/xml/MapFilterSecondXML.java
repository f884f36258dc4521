/*
 * Plain data holder for one section of a filter group; it has no logic beyond getters and setters.
 */
package com.jh.storeslivecomponent.xml;

import java.util.List;

/** A section of a filter group: its id (type), name, picture, whether it and its title show, and its choices. */
public class MapFilterSecondXML {
    private String id;
    private String name;
    private String imageurl;
    /**
     * isshow and isshowtitle default to false until they are set, so a section is hidden unless
     * they are set to true.
     */
    private boolean isshow;
    private boolean isshowtitle;
    /**
     * Stays null until set; MapFilterFirstXML.selectedAllNotes checks for a null list before
     * walking it.
     */
    private List<MapFilterSecondNoteXML> notes;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public boolean isIsshow() {
        return isshow;
    }

    public void setIsshow(boolean isshow) {
        this.isshow = isshow;
    }

    public boolean isIsshowtitle() {
        return isshowtitle;
    }

    public void setIsshowtitle(boolean isshowtitle) {
        this.isshowtitle = isshowtitle;
    }

    public List<MapFilterSecondNoteXML> getNotes() {
        return notes;
    }

    public void setNotes(List<MapFilterSecondNoteXML> notes) {
        this.notes = notes;
    }
}
