/*
 * Keeps the stores, persons and search choices for sending a task as static state that every
 * caller shares. Three store maps (search results, search results kept when not choosing by
 * person, and the sent/unsent check list) are filled through setters or by changing the maps the
 * getters return. They are read back as new lists whose entries get their checked flag reset, or
 * set for the person being viewed. Because the list builders change the cached SearchStore objects
 * themselves, each call leaves flags that later readers see. clearData empties every cache and
 * resets the flags.
 */
package com.jh.precisecontrolcom.taskengine.utils;

import com.jh.precisecontrolcom.taskengine.model.ChoiceStoreCondition;
import com.jh.precisecontrolcom.taskengine.model.SearchPerson;
import com.jh.precisecontrolcom.taskengine.model.SearchStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 下发任务的店面列表人员列表等数据
 *
 */
public class SendTaskDataUtils {

    /**
     * Stays null until setCondition is called, and clearData sets it back to null, so readers must
     * handle null.
     */
    public static ChoiceStoreCondition condition;

    public static ChoiceStoreCondition getCondition() {
        return condition;
    }

    public static void setCondition(ChoiceStoreCondition temcondition) {
        condition = temcondition;
    }

    /**
     * The map setters swap the reference, so a map passed in becomes the shared cache, and
     * clearData will later empty that caller's own map.
     */
    public static HashMap<String, SearchStore> searchMapList = new HashMap<>();//缓存店面查询数据,跟之前通过事件传递的数据有差异，因为里面包含了人员其他字段数据
    public static List<SearchPerson> personList = new ArrayList<>();//缓存人员查询数据
    public static HashMap<String, SearchStore> searchtempMapList = new HashMap<>();//不按人的时候，缓存店面查询数据
    public static boolean isStoreByCondition = false;//是否按条件搜索的
    /**
     * Starts at 0, and clearData sets it back to 0.
     */
    public static int sendType = 0;//发送任务切固定的
    public static HashMap<String, SearchStore> checkList = new HashMap<>();//空中计划显示已下发和未下发缓存类表


    public static int getSendType() {
        return sendType;
    }

    public static void setSendType(int sendType) {
        SendTaskDataUtils.sendType = sendType;
    }

    public static boolean isIsStoreByCondition() {
        return isStoreByCondition;
    }

    public static void setIsStoreByCondition(boolean isStoreByCondition) {
        SendTaskDataUtils.isStoreByCondition = isStoreByCondition;
    }


    public static HashMap<String, SearchStore> getSearchMapList() {
        return searchMapList;
    }

    public static void setSearchMapList(HashMap<String, SearchStore> searchMapList) {
        SendTaskDataUtils.searchMapList = searchMapList;
    }

    public static HashMap<String, SearchStore> getSearchtempMapList() {
        return searchtempMapList;
    }

    public static void setSearchtempMapList(HashMap<String, SearchStore> searchtempMapList) {
        SendTaskDataUtils.searchtempMapList = searchtempMapList;
    }

    public static List<SearchPerson> getPersonList() {
        return personList;
    }

    public static void setPersonList(List<SearchPerson> personList) {
        SendTaskDataUtils.personList = personList;
    }

    /**
     * Entries come out in HashMap iteration order, which is unspecified. The list is new, but its
     * elements are the cached objects, now all unchecked.
     */
    public static List<SearchStore> getSearchStoreList() {//没有选中人员时处理
        List<SearchStore> searchStoreList = new ArrayList<>();
        Iterator<Map.Entry<String, SearchStore>> entries = searchMapList.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry<String, SearchStore> entry = entries.next();
            entry.getValue().setChecked(false);
            searchStoreList.add(entry.getValue());
        }
        return searchStoreList;
    }

    /**
     * Stores with no selected person are always included, unchecked. A store with a selected
     * person is included and checked only if its selectUserId equals id, so a null id yields only
     * the unselected stores. Example: A (no person), B (user "7") and C (user "9") with id "7"
     * give [A unchecked, B checked]; C is left out and keeps whatever checked flag it had.
     */
    public static List<SearchStore> getSearchPersonList(String id) {
        List<SearchStore> searchPersonList = new ArrayList<>();
        Iterator<Map.Entry<String, SearchStore>> entries = searchMapList.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry<String, SearchStore> entry = entries.next();
            if (!entry.getValue().isPersonSelect()) {
                entry.getValue().setChecked(false);
                searchPersonList.add(entry.getValue());
                continue;
            }
            if (id != null && id.equals(entry.getValue().getSelectUserId())) {
                entry.getValue().setChecked(true);
                searchPersonList.add(entry.getValue());
            }
        }
        return searchPersonList;
    }

    public static List<SearchStore> getTempSearchStoreList() {
        List<SearchStore> searchStoreList = new ArrayList<>();
        Iterator<Map.Entry<String, SearchStore>> entries = searchtempMapList.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry<String, SearchStore> entry = entries.next();
            entry.getValue().setChecked(false);
            searchStoreList.add(entry.getValue());
        }
        return searchStoreList;
    }

    /**
     * Same filtering and flag rules as getSearchPersonList, but read from searchtempMapList.
     */
    public static List<SearchStore> getTempSearchPersonList(String id) {
        List<SearchStore> searchPersonList = new ArrayList<>();
        Iterator<Map.Entry<String, SearchStore>> entries = searchtempMapList.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry<String, SearchStore> entry = entries.next();
            if (!entry.getValue().isPersonSelect()) {
                entry.getValue().setChecked(false);
                searchPersonList.add(entry.getValue());
                continue;
            }
            if (id != null && id.equals(entry.getValue().getSelectUserId())) {
                entry.getValue().setChecked(true);
                searchPersonList.add(entry.getValue());
            }
        }
        return searchPersonList;
    }

    /**
     * Frees every temp store assigned to id: it is unchecked, its user id is blanked and
     * personSelect is cleared, so a later getTempSearchPersonList returns it as an unselected
     * store. Entries stay in the map, and a null id changes nothing.
     */
    public static void removeTempSearchPersonList(String id) {
        Iterator<Map.Entry<String, SearchStore>> entries = searchtempMapList.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry<String, SearchStore> entry = entries.next();
            if (id != null && id.equals(entry.getValue().getSelectUserId())) {
                entry.getValue().setChecked(false);
                entry.getValue().setSelectUserId("");
                entry.getValue().setPersonSelect(false);
            }
        }
    }

    public static HashMap<String, SearchStore> getCheckList() {
        return checkList;
    }

    public static void setCheckList(HashMap<String, SearchStore> checkList) {
        SendTaskDataUtils.checkList = checkList;
    }

    /**
     * Unchecks every check-list store before returning it, so the list starts with no selection.
     */
    public static List<SearchStore> getCheckStoreList() {
        List<SearchStore> searchStoreList = new ArrayList<>();
        Iterator<Map.Entry<String, SearchStore>> entries = checkList.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry<String, SearchStore> entry = entries.next();
            entry.getValue().setChecked(false);
            searchStoreList.add(entry.getValue());
        }
        return searchStoreList;
    }


    /**
     * The maps and list are cleared in place rather than replaced, so references already taken
     * through the getters also see empty content.
     */
    public static void clearData() {
        searchMapList.clear();
        personList.clear();
        searchtempMapList.clear();
        condition = null;
        checkList.clear();
        sendType = 0;
        isStoreByCondition = false;
    }
}
