/* Stand-in for the maker's framework: com.jh.jhtool.netwok.CommonHttpTask, one HTTP request started by HttpRequestUtils. */
package com.jh.jhtool.netwok;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.jh.common.app.application.AppSystem;
import com.jh.jhtool.netwok.callbacks.ICallBack;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Sends one request off the main thread with OkHttp and hands the reply, parsed with Gson into the
 * callback's type, to the callback on the main thread. A cancelled task calls back nothing, nor does one
 * whose app has ended (a reply arriving after a new Application started, as in another process).
 */
public class CommonHttpTask {
    static final OkHttpClient CLIENT = new OkHttpClient();
    static final Gson GSON = new Gson();
    private static Handler mainHandler;

    private final String url;
    private final String body;
    private final String contentType;
    private final JHRequestSettingParam param;
    @SuppressWarnings("rawtypes")
    private final ICallBack callBack;
    private final Type resultType;
    private final Object app = AppSystem.getInstance().getContext();

    private volatile Call call;
    private volatile boolean cancelled;
    private volatile int code;
    private int tries;
    private int connectTimeout;
    private int readTimeout;

    /**
     * @param body        the body to post, or null for a GET
     * @param contentType the body's content type (ignored for a GET)
     * @param resultType  the type the reply is parsed into; String gives the reply as it is
     */
    CommonHttpTask(String url, String body, String contentType, JHRequestSettingParam param,
                   ICallBack<?> callBack, Type resultType) {
        this.url = url;
        this.body = body;
        this.contentType = contentType;
        this.param = param;
        this.callBack = callBack;
        this.resultType = resultType == null ? String.class : resultType;
    }

    /** The HTTP status of the reply, 0 while none came. */
    public int getCode() {
        return code;
    }

    public String getUrl() {
        return url;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * Time-outs in milliseconds for this request; takes effect when called right after the
     * HttpRequestUtils call that made the task (the request leaves from the main thread's next turn).
     */
    public CommonHttpTask setConnectTimeout(int connectTimeout, int readTimeout) {
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        return this;
    }

    /** Stops the request; its callback is not called any more. */
    public void cancleTask() {
        cancelled = true;
        Call c = call;
        if (c != null) {
            c.cancel();
        }
    }

    /** Sends the request on the main thread's next turn, so settings made just after apply. */
    void start() {
        main().post(new Runnable() {
            @Override
            public void run() {
                begin();
            }
        });
    }

    private void begin() {
        if (cancelled) {
            return;
        }
        if (url == null || url.length() == 0) {
            deliverFail("请求地址为空", false);
            return;
        }
        final Request request;
        try {
            Request.Builder builder = new Request.Builder().url(url);
            if (param != null && param.getHeaderMap() != null) {
                for (Map.Entry<String, String> e : param.getHeaderMap().entrySet()) {
                    if (e.getKey() != null && e.getValue() != null) {
                        builder.header(e.getKey(), e.getValue());
                    }
                }
            }
            if (body != null) {
                builder.post(RequestBody.create(MediaType.parse(contentType), body));
            } else {
                builder.get();
            }
            request = builder.build();
        } catch (IllegalArgumentException e) {
            deliverFail("请求地址错误:" + url, false);
            return;
        }
        send(request);
    }

    private OkHttpClient client() {
        int connect = connectTimeout > 0 ? connectTimeout : param != null ? param.getConnectTimeout() : 0;
        int read = readTimeout > 0 ? readTimeout : param != null ? param.getReadTimeout() : 0;
        if (connect <= 0 && read <= 0) {
            return CLIENT;
        }
        OkHttpClient.Builder b = CLIENT.newBuilder();
        if (connect > 0) {
            b.connectTimeout(connect, TimeUnit.MILLISECONDS);
        }
        if (read > 0) {
            b.readTimeout(read, TimeUnit.MILLISECONDS);
        }
        return b.build();
    }

    private void send(final Request request) {
        if (cancelled) {
            return;
        }
        tries++;
        Call c = client().newCall(request);
        call = c;
        c.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                if (cancelled) {
                    return;
                }
                int max = param == null ? 1 : Math.max(param.getTryTimes(), 1);
                if (tries < max) {
                    send(request);
                } else {
                    deliverFail(e.getMessage() == null ? "网络连接失败" : e.getMessage(), true);
                }
            }

            @Override
            public void onResponse(Call c, Response response) {
                try {
                    code = response.code();
                    ResponseBody rb = response.body();
                    String text = rb == null ? "" : rb.string();
                    if (!response.isSuccessful()) {
                        deliverFail(text.length() > 0 && text.length() < 200 ? text
                                : "请求失败(" + code + ")", false);
                        return;
                    }
                    Object result;
                    if (resultType == String.class || resultType == Object.class) {
                        result = text;
                    } else {
                        result = GSON.fromJson(text, resultType);
                    }
                    if (result == null) {
                        deliverFail("返回数据为空", false);
                    } else {
                        deliverSuccess(result);
                    }
                } catch (JsonParseException e) {
                    deliverFail("数据解析失败", false);
                } catch (IOException e) {
                    deliverFail(e.getMessage() == null ? "网络连接失败" : e.getMessage(), true);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static synchronized Handler main() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    @SuppressWarnings("unchecked")
    private void deliverSuccess(final Object result) {
        main().post(new Runnable() {
            @Override
            public void run() {
                if (!cancelled && callBack != null && app == AppSystem.getInstance().getContext()) {
                    callBack.success(result);
                }
            }
        });
    }

    private void deliverFail(final String msg, final boolean noNet) {
        main().post(new Runnable() {
            @Override
            public void run() {
                if (!cancelled && callBack != null && app == AppSystem.getInstance().getContext()) {
                    callBack.fail(msg, noNet);
                }
            }
        });
    }
}
