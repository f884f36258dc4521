package com.jh.intelligentcommunicate.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The stores matching the current conditions, kept for the receiver choice; callers get copies so
 * their marks do not change the kept list.
 */
public class ChooseStoreGroups {
    private static List<ChooseStoreModel> lists = new ArrayList<ChooseStoreModel>();

    public static synchronized void setLists(List<ChooseStoreModel> stores) {
        lists = stores == null ? new ArrayList<ChooseStoreModel>() : new ArrayList<ChooseStoreModel>(stores);
    }

    /** A new list holding the kept stores. */
    public static synchronized List<ChooseStoreModel> getCopyLists() {
        return new ArrayList<ChooseStoreModel>(lists);
    }
}
