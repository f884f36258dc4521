package com.jh.einfo.utils;

import com.jh.einfo.R;

import java.util.TreeMap;

/**
 * The emoticons that comment texts may hold: each code ("[微笑]") with the picture shown for it.
 * Two sets, the yellow faces and the sprite ones.
 */
public class ExpressionStorage {

    private static ExpressionStorage instance;

    private final TreeMap<String, Integer> yellowMap = new TreeMap<String, Integer>();
    private final TreeMap<String, Integer> spiritMap = new TreeMap<String, Integer>();

    private ExpressionStorage() {
        String[] yellow = {"[微笑]", "[大笑]", "[害羞]", "[流泪]", "[生气]", "[惊讶]", "[得意]", "[再见]"};
        for (String code : yellow) {
            yellowMap.put(code, R.drawable.expression);
        }
        String[] spirit = {"[赞]", "[鼓掌]", "[握手]", "[爱心]", "[玫瑰]", "[OK]"};
        for (String code : spirit) {
            spiritMap.put(code, R.drawable.expression);
        }
    }

    public static synchronized ExpressionStorage getInstance() {
        if (instance == null) {
            instance = new ExpressionStorage();
        }
        return instance;
    }

    public TreeMap<String, Integer> getYellow_map() {
        return yellowMap;
    }

    public TreeMap<String, Integer> getSpirit_map() {
        return spiritMap;
    }
}
