/* Stand-in for the maker's framework: the synchronous HTTP client (JSON POST / GET) of the background tasks. */
package com.jh.net;

import android.content.Context;

import com.jh.common.app.application.AppSystem;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends the request at once on the calling thread (tasks run it off the main thread) and returns
 * the reply body. Throws {@link NoNetWorkException} when the device has no network, and a
 * {@link RuntimeException} when the request fails after the retries or the reply is not 2xx.
 */
public class JHHttpClient {
    private static final int TIMEOUT_MS = 20000;
    private final Context context;
    private int retryTimes = 0;

    public JHHttpClient() {
        this(AppSystem.getInstance().getContext());
    }

    public JHHttpClient(Context context) {
        this.context = context;
    }

    /** How often a failed request is tried again. */
    public void setRetryTimes(int retryTimes) {
        this.retryTimes = Math.max(0, retryTimes);
    }

    /** POSTs the JSON body to url and returns the reply. */
    public String request(String url, String body) {
        return send(url, body == null ? "" : body, "POST");
    }

    /** GETs url and returns the reply. */
    public String getData(String url) {
        return send(url, null, "GET");
    }

    private String send(String url, String body, String method) {
        if (context != null && !NetStatus.hasNet(context)) {
            throw new NoNetWorkException();
        }
        IOException last = null;
        for (int attempt = 0; attempt <= retryTimes; attempt++) {
            try {
                return once(url, body, method);
            } catch (IOException e) {
                last = e;
            }
        }
        throw new RuntimeException("request failed: " + url, last);
    }

    private String once(String url, String body, String method) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            conn.setRequestMethod(method);
            conn.setRequestProperty("Accept", "application/json");
            if (body != null) {
                byte[] bytes = body.getBytes("UTF-8");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                conn.setFixedLengthStreamingMode(bytes.length);
                OutputStream out = conn.getOutputStream();
                out.write(bytes);
                out.close();
            }
            int code = conn.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new RuntimeException("HTTP " + code + " from " + url);
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            int n;
            while ((n = in.read(chunk)) > 0) {
                buf.write(chunk, 0, n);
            }
            in.close();
            return new String(buf.toByteArray(), "UTF-8");
        } finally {
            conn.disconnect();
        }
    }
}
