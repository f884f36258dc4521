/*
 * Carries the receiver choice to its result page over the event bus. type decides which fields
 * apply, but the class clears none of them. A type 2 event can therefore still hold bookBlockLists
 * from an earlier setter call on the same object.
 */
package com.jh.intelligentcommunicate.eventbus;

import com.jh.intelligentcommunicate.dto.result.ChooseConditionRes;
import java.util.List;

/**
 * Moves the receiver choice to its result page: type 1 stores by conditions (bookBlockLists), type 2 people of a group (peopleGroupId, peopleGroupType).
 */
public class SendChooseTypeDataEventBusBean {
    private int type;
    private List<ChooseConditionRes.BookBlockList> bookBlockLists;
    /**
     * Both group fields are plain text; peopleGroupType is a String code, not an int like type.
     */
    private String peopleGroupId;
    private String peopleGroupType;

    public int getType() {
        return type;
    }

    public void setType(int typeValue) {
        this.type = typeValue;
    }

    public List<ChooseConditionRes.BookBlockList> getBookBlockLists() {
        return bookBlockLists;
    }

    public void setBookBlockLists(List<ChooseConditionRes.BookBlockList> bookBlockListsValue) {
        this.bookBlockLists = bookBlockListsValue;
    }

    public String getPeopleGroupId() {
        return peopleGroupId;
    }

    public void setPeopleGroupId(String peopleGroupIdValue) {
        this.peopleGroupId = peopleGroupIdValue;
    }

    public String getPeopleGroupType() {
        return peopleGroupType;
    }

    public void setPeopleGroupType(String peopleGroupTypeValue) {
        this.peopleGroupType = peopleGroupTypeValue;
    }
}
