package com.jh.precisecontrolcom.common.model.res;

//SKELETON
public class ResGetMapStoreData {
    public static class StoreBasicList {
    }
}
