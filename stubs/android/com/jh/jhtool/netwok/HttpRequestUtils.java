/* Stand-in for the maker's framework: com.jh.jhtool.netwok.HttpRequestUtils, posts JSON to a URL and hands the parsed reply to an ICallBack on the main thread. */
package com.jh.jhtool.netwok;

import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.network.netconent.JHHttpsClient;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;

/**
 * Sends requests off the main thread. A request object goes as JSON (Gson), a String as it is. The
 * reply is parsed into the callback's type argument where the callback's class names it, else
 * into the Class passed in; a String type gives the reply text as it is.
 */
public class HttpRequestUtils {
    private static final String JSON = JHHttpsClient.DATAFORMAT.JSON.getContentType();

    public static <T> CommonHttpTask postHttpData(Object request, String url, ICallBack<T> callBack,
                                                  Class<?> resultClass) {
        return postHttpData(request, null, url, callBack, resultClass);
    }

    public static <T> CommonHttpTask postHttpData(Object request, JHRequestSettingParam param, String url,
                                                  ICallBack<T> callBack, Class<?> resultClass) {
        CommonHttpTask task = new CommonHttpTask(url, toBody(request), JSON, param, callBack,
                resultType(callBack, resultClass));
        task.start();
        return task;
    }

    /** Posts the body in the given format (a String is sent as it is, for WWW already form-encoded). */
    public static <T> CommonHttpTask postHttpDataByDataFormat(Object request, String url, ICallBack<T> callBack,
                                                              Class<?> resultClass,
                                                              JHHttpsClient.DATAFORMAT format) {
        JHHttpsClient.DATAFORMAT f = format == null ? JHHttpsClient.DATAFORMAT.JSON : format;
        CommonHttpTask task = new CommonHttpTask(url, toBody(request), f.getContentType(), null, callBack,
                resultType(callBack, resultClass));
        task.start();
        return task;
    }

    public static <T> CommonHttpGetTask getHttpData(String url, ICallBack<T> callBack, Class<?> resultClass) {
        return getHttpData(null, url, callBack, resultClass);
    }

    public static <T> CommonHttpGetTask getHttpData(JHRequestSettingParam param, String url, ICallBack<T> callBack,
                                                    Class<?> resultClass) {
        CommonHttpGetTask task = new CommonHttpGetTask(url, param, callBack, resultType(callBack, resultClass));
        task.start();
        return task;
    }

    static String toBody(Object request) {
        if (request == null) {
            return "{}";
        }
        if (request instanceof String) {
            return (String) request;
        }
        return CommonHttpTask.GSON.toJson(request);
    }

    /** The callback's own type argument when it is concrete, else the class passed in, else String. */
    static Type resultType(ICallBack<?> callBack, Class<?> resultClass) {
        Type t = callBack == null ? null : callBackArgument(callBack.getClass());
        if (t != null && isConcrete(t)) {
            return t;
        }
        return resultClass != null ? resultClass : String.class;
    }

    private static Type callBackArgument(Class<?> c) {
        for (Class<?> k = c; k != null && k != Object.class; k = k.getSuperclass()) {
            for (Type i : k.getGenericInterfaces()) {
                if (i instanceof ParameterizedType && ((ParameterizedType) i).getRawType() == ICallBack.class) {
                    return ((ParameterizedType) i).getActualTypeArguments()[0];
                }
            }
            Type s = k.getGenericSuperclass();
            if (s instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) s).getActualTypeArguments();
                Class<?> raw = (Class<?>) ((ParameterizedType) s).getRawType();
                if (ICallBack.class.isAssignableFrom(raw) && args.length == 1 && isConcrete(args[0])) {
                    Type inner = callBackArgument(raw);
                    if (inner instanceof TypeVariable) {
                        return args[0];
                    }
                }
            }
        }
        return null;
    }

    private static boolean isConcrete(Type t) {
        if (t instanceof Class) {
            return true;
        }
        if (t instanceof ParameterizedType) {
            for (Type a : ((ParameterizedType) t).getActualTypeArguments()) {
                if (!isConcrete(a)) {
                    return false;
                }
            }
            return true;
        }
        if (t instanceof GenericArrayType) {
            return isConcrete(((GenericArrayType) t).getGenericComponentType());
        }
        if (t instanceof WildcardType) {
            return false;
        }
        return false;
    }
}
