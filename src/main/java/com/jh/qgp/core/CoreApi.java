package com.jh.qgp.core;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Entry of the shop core: records usage events (buy, add to cart, search) for the analytics
 * upload. Events are kept in order, at most MAX_EVENTS of them; the oldest are dropped first.
 */
public class CoreApi {
    private static final String TAG = "CoreApi";
    public static final int MAX_EVENTS = 500;
    private static CoreApi instance;
    private final List<String[]> events = new ArrayList<>();

    public static synchronized CoreApi getInstance() {
        if (instance == null) {
            instance = new CoreApi();
        }
        return instance;
    }

    /** Records that the user did action (e.g. buy) on the item id on the page. */
    public void collectData(String id, String action, String page) {
        add(new String[]{null, id, action, page, null});
    }

    /** Records an event with its event code and the bury-point text the server sent. */
    public void collectDataNew(String code, String id, String action, String page, String buryPoint) {
        add(new String[]{code, id, action, page, buryPoint});
    }

    /** The events recorded so far, oldest first: {code, id, action, page, buryPoint}. */
    public synchronized List<String[]> getEvents() {
        return Collections.unmodifiableList(new ArrayList<>(events));
    }

    private synchronized void add(String[] event) {
        events.add(event);
        while (events.size() > MAX_EVENTS) {
            events.remove(0);
        }
        Log.d(TAG, "event code=" + event[0] + " id=" + event[1] + " action=" + event[2] + " page=" + event[3]);
    }
}
