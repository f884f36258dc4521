/*
 * Runs one keyword search on the contacts service. doTask builds a JSON request from AppId, UserId
 * and Keyword and posts it to the messages or contacts address chosen by searchTag. It turns each
 * object in the reply's Data array into a SearchItem and fills sources and objs, which success
 * then hands to the callback. These two lists are never cleared, so running the same instance
 * again would append to them.
 */
package com.jh.publiccontact.task;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jh.app.util.BaseTask;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.exception.JHException;
import com.jh.net.JHHttpClient;
import com.jh.publiccontact.activity.ContactSearchActivity;
import com.jh.publiccontact.callback.ContactSearchCallbak;
import com.jh.publiccontact.domain.SearchItem;
import com.jh.publiccontact.util.ContactHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Searches the user's contacts (searchTag 1, group "好友") or messages (searchTag 2, group
 * "个人消息") for the keyword on the contacts service. The rows shown are each group's first
 * FRIENDTOTAL / MESSAGETOTAL finds and, when there are more, a "more" row; all finds of a group go
 * in objs.
 */
public class SearchTask extends BaseTask {
    public static final String GROUP_FRIEND = "\u597d\u53cb";
    public static final String GROUP_MESSAGE = "\u4e2a\u4eba\u6d88\u606f";

    private final String keyword;
    private final int searchTag;
    private final ContactSearchCallbak callback;
    /**
     * The rows to show: at most the group's cap of finds, then a "more" row if there were more.
     */
    private final List<SearchItem> sources = new ArrayList<>();
    /**
     * Holds nothing when there are no finds, else one map from the group name to all its finds.
     */
    private final List<Object> objs = new ArrayList<>();

    public SearchTask(String keyword, int searchTag, ContactSearchCallbak callback) {
        // A null keyword becomes ""; whitespace is trimmed before the keyword is sent.
        this.keyword = keyword == null ? "" : keyword.trim();
        this.searchTag = searchTag;
        this.callback = callback;
    }

    @Override
    public void doTask() throws JHException {
        // Only searchTag 2 searches messages; any other value searches contacts.
        boolean messages = searchTag == 2;
        JsonObject req = new JsonObject();
        req.addProperty("AppId", AppSystem.getInstance().getAppId());
        req.addProperty("UserId", ContextDTO.getCurrentUserId());
        req.addProperty("Keyword", keyword);
        String reply;
        try {
            JHHttpClient client = ContextDTO.getWebClient();
            reply = client.request(messages ? ContactHttpUtils.searchMessagesUrl() : ContactHttpUtils.searchContactsUrl(),
                    req.toString());
        } catch (ContextDTO.UnInitiateException e) {
            throw new JHException("\u672a\u767b\u5f55");
        }
        // A null reply also becomes a JHException.
        if (reply == null) {
            throw new JHException("\u67e5\u8be2\u5931\u8d25");
        }
        JsonArray data;
        try {
            // Replies that are not JSON or not an object raise a RuntimeException, which is
            // rethrown as a JHException. A missing or non-array Data gives an empty result, not a
            // failure.
            JsonObject o = JsonParser.parseString(reply).getAsJsonObject();
            JsonElement d = o.get("Data");
            data = d != null && d.isJsonArray() ? d.getAsJsonArray() : new JsonArray();
        } catch (RuntimeException e) {
            throw new JHException("\u67e5\u8be2\u5931\u8d25");
        }
        String group = messages ? GROUP_MESSAGE : GROUP_FRIEND;
        List<SearchItem> all = new ArrayList<>();
        for (JsonElement e : data) {
            // Entries in Data that are not objects are skipped without error.
            if (!e.isJsonObject()) {
                continue;
            }
            JsonObject r = e.getAsJsonObject();
            SearchItem item = new SearchItem();
            item.setBelongGroup(group);
            // The whole record is kept as JSON text alongside the fields picked out.
            item.setJson(r.toString());
            if (messages) {
                // For a message the title is the sender name and the content is the text; for a
                // contact they are the name and the phone.
                item.setTitle(str(r, "FromName"));
                item.setContent(str(r, "Content"));
            } else {
                item.setTitle(str(r, "Name"));
                item.setContent(str(r, "Phone"));
            }
            item.setHeadUrl(str(r, "HeadIcon"));
            all.add(item);
        }
        // With a cap of 3 and 5 finds, sources holds 3 finds plus a "more" row, and objs holds all
        // 5.
        int max = messages ? ContactSearchActivity.MESSAGETOTAL : ContactSearchActivity.FRIENDTOTAL;
        for (int i = 0; i < all.size() && i < max; i++) {
            sources.add(all.get(i));
        }
        if (all.size() > max) {
            SearchItem more = new SearchItem();
            more.setBelongGroup(group);
            more.setMore(true);
            sources.add(more);
        }
        if (!all.isEmpty()) {
            HashMap<String, List<SearchItem>> byGroup = new HashMap<>();
            byGroup.put(group, all);
            objs.add(byGroup);
        }
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        // An absent field or a JSON null gives null.
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    public String getKeyword() {
        return keyword;
    }

    @Override
    public void success() {
        // The base class handles success first; the callback is skipped when it is null.
        super.success();
        if (callback != null) {
            callback.success(sources, objs);
        }
    }

    @Override
    public void fail(String errorMessage) {
        // The error text is not passed on; the callback only learns that the search failed.
        super.fail(errorMessage);
        if (callback != null) {
            callback.fail();
        }
    }
}
