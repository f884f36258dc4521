/* Stand-in for the maker's framework: fills the placeholders of a web page address with the app's and the user's values. */
package com.jh.common.utils;

import android.content.Context;

import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class ReplaceInitWebParameters {
    /**
     * Replaces the placeholders {appId}, {orgId}, {userId}, {account}, {userName}, {sessionId}
     * and {loginOrg} (any letter case) with current values ("" when unknown).
     */
    public static String replaceParamters(Context context, String url) {
        if (url == null) {
            return null;
        }
        Map<String, String> values = new LinkedHashMap<String, String>();
        AppSystem app = AppSystem.getInstance();
        values.put("appid", app.getAppId());
        values.put("orgid", app.readXMLFromAssets("appId.xml", "orgId"));
        try {
            values.put("userid", ContextDTO.getCurrentUserId());
            values.put("account", ContextDTO.getInstance().getLoginAccount());
            values.put("username", ContextDTO.getUserName());
            values.put("sessionid", ContextDTO.getCurrentSessionId());
            values.put("loginorg", ContextDTO.getInstance().getLoginOrg());
        } catch (ContextDTO.UnInitiateException ignored) {
        }
        StringBuilder out = new StringBuilder();
        int i = 0;
        while (i < url.length()) {
            int open = url.indexOf('{', i);
            int close = open < 0 ? -1 : url.indexOf('}', open);
            if (open < 0 || close < 0) {
                out.append(url.substring(i));
                break;
            }
            out.append(url, i, open);
            String name = url.substring(open + 1, close).toLowerCase(Locale.ROOT);
            if (values.containsKey(name)) {
                String v = values.get(name);
                out.append(v == null ? "" : v);
            } else {
                out.append(url, open, close + 1);
            }
            i = close + 1;
        }
        return out.toString();
    }
}
