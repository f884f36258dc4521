package com.jh.search.utils;

import com.jh.common.app.application.AddressConfig;
import com.jh.searchinterface.dto.SearchDto;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Addresses of the search services.
 */
public class HttpUtils {

    private static String getBaseUrl() {
        return AddressConfig.getInstance().getAddress("IuStoreAddress");
    }

    /** The app's search settings and the hot words of a type (POST). */
    public static String getSearchConfigAndHotKey() {
        return getBaseUrl() + "Pelmedor.AMP.Search.SV.SearchSV.svc/GetSearchConfigAndHotKey";
    }

    /** A search (GET): the word, type and page go in the query. */
    public static String getSearchUrl(SearchDto dto) {
        return getBaseUrl() + "Pelmedor.AMP.Search.SV.SearchSV.svc/Search?key=" + encode(dto.getKey())
                + "&type=" + (dto.getSearchType() == null ? "" : dto.getSearchType().name())
                + "&pageIndex=" + dto.getPageIndex() + "&pageSize=" + dto.getPageSize();
    }

    /** The detail of a news result (POST). */
    public static String getNewsDetailDataUrl() {
        return getBaseUrl() + "Pelmedor.AMP.Search.SV.SearchSV.svc/GetNewsDetail";
    }

    private static String encode(String text) {
        if (text == null) {
            return "";
        }
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }
}
