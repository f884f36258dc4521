package com.jh.qgp.utils;

import java.util.List;

/** Small checks on data. */
public class DataUtils {

    public static boolean isListEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
