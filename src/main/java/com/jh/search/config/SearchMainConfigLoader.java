/*
 * Walks the asset's start tags with a pull parser and turns each item tag into a MainItem. The
 * close helper is shared with SearchChildConfigLoader and swallows its own failures.
 */
package com.jh.search.config;

import android.content.Context;

import com.jh.search.config.dto.MainItem;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the search types of an asset such as mainSearchConfig.xml:
 * &lt;item type="1" name="门店" hint="..." show="1"/&gt; elements, in order.
 */
public class SearchMainConfigLoader {

    /** The types of the asset; empty when it cannot be read. */
    public List<MainItem> parse(Context context, String fileName) {
        List<MainItem> items = new ArrayList<>();
        InputStream in = null;
        try {
            in = context.getAssets().open(fileName);
            XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
            parser.setInput(in, "UTF-8");
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "item".equals(parser.getName())) {
                    MainItem item = new MainItem();
                    // A missing or non-numeric type throws here, which ends parsing; the list then
                    // holds only the items before it.
                    item.setType(Integer.parseInt(parser.getAttributeValue(null, "type")));
                    item.setName(parser.getAttributeValue(null, "name"));
                    item.setHint(parser.getAttributeValue(null, "hint"));
                    // Counts as shown unless the attribute is exactly "0"; a missing attribute
                    // counts as shown, like "1".
                    item.setShow(!"0".equals(parser.getAttributeValue(null, "show")));
                    items.add(item);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            close(in);
        }
        return items;
    }

    /**
     * Package-private so the child loader can reuse it. A null stream, left when the open failed,
     * is skipped.
     */
    static void close(InputStream in) {
        if (in != null) {
            try {
                in.close();
            } catch (Exception ignored) {
            }
        }
    }
}
