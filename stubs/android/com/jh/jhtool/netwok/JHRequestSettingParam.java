/* Stand-in for the maker's framework: com.jh.jhtool.netwok.JHRequestSettingParam, per-request settings for HttpRequestUtils. */
package com.jh.jhtool.netwok;

import java.util.HashMap;
import java.util.Map;

/** Extra headers, time-outs and retries of one request. */
public class JHRequestSettingParam {
    private Map<String, String> headerMap = new HashMap<String, String>();
    private boolean throw401;
    private int tryTimes = 1;
    private int connectTimeout = 30000;
    private int readTimeout = 30000;

    public Map<String, String> getHeaderMap() {
        return headerMap;
    }

    public void setHeaderMap(Map<String, String> headerMap) {
        this.headerMap = headerMap == null ? new HashMap<String, String>() : headerMap;
    }

    /** When true a 401 reply goes to fail() with the task's code set to 401. */
    public boolean isThrow401() {
        return throw401;
    }

    public void setThrow401(boolean throw401) {
        this.throw401 = throw401;
    }

    public int getTryTimes() {
        return tryTimes;
    }

    /** How many times the request is sent in all when the server cannot be reached. */
    public void setTryTimes(int tryTimes) {
        this.tryTimes = tryTimes;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    /** Milliseconds. */
    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }
}
