package com.jh.einfo.displayInfo.tasks.dtos.results;

import com.jh.liveinterface.dto.LiveStoreCommentDetail;

import java.util.List;

/** A comment of a store with its first-level replies, whether it is selected (praised) in the list and whether it is pinned. */
public class LiveStoreCommentDetailPlus extends LiveStoreCommentDetail {
    private List<LiveStoreCommentDetail> firstLevelComments;
    private boolean select;
    private boolean isTop;

    private static final long serialVersionUID = 1L;

    public List<LiveStoreCommentDetail> getFirstLevelComments() {
        return firstLevelComments;
    }

    public void setFirstLevelComments(List<LiveStoreCommentDetail> firstLevelCommentsValue) {
        this.firstLevelComments = firstLevelCommentsValue;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean selectValue) {
        this.select = selectValue;
    }

    public boolean isTop() {
        return isTop;
    }

}
