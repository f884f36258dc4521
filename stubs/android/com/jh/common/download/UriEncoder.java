/* Stand-in for the maker's framework: builds a URL's query string. */
package com.jh.common.download;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class UriEncoder {
    /**
     * url without its query, then "?" and params as key=value pairs joined by "&", each value
     * URL-encoded in charset (UTF-8 when null).
     */
    public static String appendParams(Map<String, String> params, String url, String charset) {
        if (url == null) {
            return null;
        }
        String cs = charset == null ? "UTF-8" : charset;
        int q = url.indexOf('?');
        StringBuilder sb = new StringBuilder(q >= 0 ? url.substring(0, q) : url);
        if (params == null || params.isEmpty()) {
            return sb.toString();
        }
        sb.append('?');
        boolean first = true;
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (!first) {
                sb.append('&');
            }
            first = false;
            sb.append(e.getKey()).append('=');
            String v = e.getValue() == null ? "" : e.getValue();
            try {
                sb.append(URLEncoder.encode(v, cs));
            } catch (UnsupportedEncodingException ex) {
                sb.append(v);
            }
        }
        return sb.toString();
    }
}
