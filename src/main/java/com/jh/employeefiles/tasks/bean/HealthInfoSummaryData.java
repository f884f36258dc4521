/*
 * Holds a health-certificate summary with four counts and two lists of stores, each entry an
 * OverdueBean. Going by the sample JSON, the lists hold expired and soon-to-expire stores. The
 * field names spell the sample's keys exactly, capitals included. Setting a field does no checks
 * and none of the fields depend on each other.
 */
package com.jh.employeefiles.tasks.bean;

import java.util.List;

//"Data": {
//        "StoreNumber": 6,
//        "PersonNumber": 7,
//        "ExpireNumber": 10,
//        "WillExpireNumber": 1,
//        "ExpireStoreList": [
//        {
//        "DayNum": 0,
//        "StoreId": "1",
//        "StoreName": "默认门店"
//        },
//        {
//        "DayNum": 0,
//        "StoreId": "12544",
//        "StoreName": "门店测试"
//        }
//        ],
//        "WillExpireStoreList": [
//            {
//              "DayNum": 9,
//                    "StoreId": "2",
//                    "StoreName": "测试门店"
//            }
//         ]
//        }

public class HealthInfoSummaryData {
    /**
     * The counts are int, so any count that is never set reads as 0.
     */
    private int StoreNumber;
    private int PersonNumber;
    private int ExpireNumber;
    private int WillExpireNumber;
    /**
     * The lists stay null until set, and the getters return the stored list itself, so changes to
     * it show up here.
     */
    private List<OverdueBean> ExpireStoreList;
    private List<OverdueBean> WillExpireStoreList;

    public int getStoreNumber() {
        return StoreNumber;
    }

    public void setStoreNumber(int StoreNumber) {
        this.StoreNumber = StoreNumber;
    }

    public int getPersonNumber() {
        return PersonNumber;
    }

    public void setPersonNumber(int PersonNumber) {
        this.PersonNumber = PersonNumber;
    }

    public int getExpireNumber() {
        return ExpireNumber;
    }

    public void setExpireNumber(int ExpireNumber) {
        this.ExpireNumber = ExpireNumber;
    }

    public int getWillExpireNumber() {
        return WillExpireNumber;
    }

    public void setWillExpireNumber(int WillExpireNumber) {
        this.WillExpireNumber = WillExpireNumber;
    }

    public List<OverdueBean> getExpireStoreList() {
        return ExpireStoreList;
    }

    public void setExpireStoreList(List<OverdueBean> ExpireStoreList) {
        this.ExpireStoreList = ExpireStoreList;
    }

    public List<OverdueBean> getWillExpireStoreList() {
        return WillExpireStoreList;
    }

    public void setWillExpireStoreList(List<OverdueBean> WillExpireStoreList) {
        this.WillExpireStoreList = WillExpireStoreList;
    }

}
