/*
 * Holds one filter group and its sections. Apart from getters and setters, selectedAllNotes walks
 * every section and marks each choice chosen without touching the working selection.
 */
package com.jh.storeslivecomponent.xml;

import java.util.List;

/** A filter group of the store map ("onlinestatus" or "businesstype"): name, pictures, sections. */
public class MapFilterFirstXML {
    private String code;
    private String name;
    private String imageIcon;
    private String imageurl;
    private boolean mIsSelecte;
    private List<MapFilterSecondXML> seconds;

    /**
     * Never returns null: a missing code reads as an empty string, so callers can compare it
     * without a null check.
     */
    public String getCode() {
        return code == null ? "" : code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageIcon() {
        return imageIcon;
    }

    public void setImageIcon(String imageIcon) {
        this.imageIcon = imageIcon;
    }

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public boolean ismIsSelecte() {
        return mIsSelecte;
    }

    public void setmIsSelecte(boolean mIsSelecte) {
        this.mIsSelecte = mIsSelecte;
    }

    public List<MapFilterSecondXML> getSeconds() {
        return seconds;
    }

    public void setSeconds(List<MapFilterSecondXML> seconds) {
        this.seconds = seconds;
    }

    /** Chooses every choice of the group (the filter's reset). */
    public void selectedAllNotes() {
        // A group without sections, or a section without choices, is skipped instead of failing.
        if (seconds == null) {
            return;
        }
        for (MapFilterSecondXML second : seconds) {
            if (second.getNotes() == null) {
                continue;
            }
            for (MapFilterSecondNoteXML note : second.getNotes()) {
                // isInit true only sets the flag and skips MapFilterXML.changeFilterCache, so a
                // reset does not push each choice into the working selection one at a time.
                note.setmIsSelected(true, true);
            }
        }
    }
}
