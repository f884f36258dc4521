/*
 * Carries the receiver choice from the new notice's choose screen to its event bus listeners.
 * noticeType 1 means stores and 2 means people. The class does not tie any list to a kind and does
 * not clear the others, so storeList, roleNames and peopleDatas can all be set at once. Any of
 * them stays null until its setter is called.
 */
package com.jh.intelligentcommunicate.eventbus;

import com.jh.intelligentcommunicate.dto.result.ChooseConditionRes;
import com.jh.intelligentcommunicate.dto.result.ChoosePeopleListRes;
import java.util.List;

/**
 * What was chosen on the new notice's receiver screen: the kind (noticeType 1 stores, 2 people), the store conditions, the roles and the groups of people.
 */
public class ChoosePeopleCommiuncateEventBusData {
    /**
     * An int, while GetSenderNotifyListRes keeps the same stores-or-people kind as the String
     * cutType.
     */
    private int noticeType;
    private List<ChooseConditionRes.BookBlockList> storeList;
    private List<String> roleNames;
    private List<ChoosePeopleListRes.DataBean> peopleDatas;

    public int getNoticeType() {
        return noticeType;
    }

    public void setNoticeType(int noticeTypeValue) {
        this.noticeType = noticeTypeValue;
    }

    public List<ChooseConditionRes.BookBlockList> getStoreList() {
        return storeList;
    }

    public void setStoreList(List<ChooseConditionRes.BookBlockList> storeListValue) {
        this.storeList = storeListValue;
    }

    public List<String> getRoleNames() {
        return roleNames;
    }

    public void setRoleNames(List<String> roleNamesValue) {
        this.roleNames = roleNamesValue;
    }

    public List<ChoosePeopleListRes.DataBean> getPeopleDatas() {
        return peopleDatas;
    }

    public void setPeopleDatas(List<ChoosePeopleListRes.DataBean> peopleDatasValue) {
        this.peopleDatas = peopleDatasValue;
    }
}
