/*
 * Pull-parses the asset in one pass. It opens a new list at each type tag and fills it with the
 * item tags that follow. The stream is closed by SearchMainConfigLoader's close helper in every
 * case.
 */
package com.jh.search.config;

import android.content.Context;

import com.jh.search.config.dto.ChildItem;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the filters of each search type from an asset such as childSearchConfig.xml:
 * &lt;type value="1"&gt;&lt;item name="..." value="..."/&gt;...&lt;/type&gt;, keyed by the type value.
 */
public class SearchChildConfigLoader {

    /** The filters by type value; empty when the asset cannot be read. */
    public Map<String, List<ChildItem>> parse(Context context, String fileName) {
        Map<String, List<ChildItem>> result = new HashMap<>();
        InputStream in = null;
        try {
            in = context.getAssets().open(fileName);
            XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
            parser.setInput(in, "UTF-8");
            // Null until the first type tag, so items before any type are skipped. It is not reset
            // at a closing tag, so an item goes to the type opened most recently.
            List<ChildItem> current = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                if ("type".equals(parser.getName())) {
                    current = new ArrayList<>();
                    // A type value seen twice replaces the earlier list; a type without a value
                    // attribute is keyed under null.
                    result.put(parser.getAttributeValue(null, "value"), current);
                } else if ("item".equals(parser.getName()) && current != null) {
                    ChildItem item = new ChildItem();
                    item.setName(parser.getAttributeValue(null, "name"));
                    item.setValue(parser.getAttributeValue(null, "value"));
                    current.add(item);
                }
            }
        } catch (Exception e) {
            // Any read or parse failure stops parsing, and the types read so far stay in the map.
            e.printStackTrace();
        } finally {
            SearchMainConfigLoader.close(in);
        }
        return result;
    }
}
