package com.jh.foodorigin.utils;

import android.content.Context;
import android.widget.Toast;

import java.util.List;

/** Messages of the food-origin lists. */
public class FoodsViewUtils {

    /** Says there is nothing more when a later page came back empty. */
    public static void showEmptyListMessage(Context context, List<?> page) {
        if (page == null || page.isEmpty()) {
            Toast.makeText(context, "\u6ca1\u6709\u66f4\u591a\u6570\u636e\u4e86", Toast.LENGTH_SHORT).show();
        }
    }
}
