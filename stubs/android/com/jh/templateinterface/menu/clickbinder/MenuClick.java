/* Stand-in for another component's implementation: the template component's menu click, opening what an entry names. */
package com.jh.templateinterface.menu.clickbinder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.jh.common.bean.ExtralContent;
import com.jh.component.getImpl.ImplerControl;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.liveinterface.dto.StoreBaseInfo;
import com.jh.liveinterface.interfaces.IGetStoreList;
import com.jh.liveinterface.interfaces.ISelectStoreCallback;
import com.jh.templateinterface.interfaces.IShowFragment;
import com.jh.templateinterface.interfaces.PlacerLayoutActivity;
import com.jh.templateinterface.interfaces.TemplateFragmentActivity;
import com.jh.templateinterface.reflect.JHWebReflection;
import com.jh.webviewinterface.dto.JHWebViewData;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Opens a menu entry. The class named by invokeClassName (or by invokeActivity when that holds a
 * class name) decides:
 * <ul>
 * <li>an Activity is started, with the entry as the extra "JHMenuItem" and the flag as "extended"; an
 * entry whose invokeActivity is "store" first has the user pick a store (the registered ISelectStoreCallback
 * of LiveComponent) and hands it on as the extras storeId, storeName, storeAppId and shopId (both its shop app
 * id), with the entry's name as activityTitleName;</li>
 * <li>an IShowFragment shows getFragment(flag) in TemplateFragmentActivity;</li>
 * <li>any other class is created with its no-argument constructor and its method (invokeActivity
 * when that is a plain method name, else "viewActivity") is called: with an ExtralContent(context,
 * flag) when the entry has a flag and the method takes one, else with the context, else with no
 * argument.</li>
 * </ul>
 * The flag is the entry's constructor text, else its extended text. An entry naming a placer layout
 * ("JhItemId:&lt;layout id&gt;") lists that layout's entries (PlacerLayoutActivity). An entry naming no class
 * opens its URL in the web view.
 */
public final class MenuClick {
    private static final String TAG = "MenuClick";
    public static final String EXTRA_ITEM = "JHMenuItem";
    public static final String EXTRA_FLAG = "extended";
    public static final String LAYOUT = "JhItemId:";
    public static final String STORE = "store";

    private MenuClick() {
    }

    /** True when the entry led somewhere. */
    public static boolean open(Context context, JHMenuItem item) {
        if (context == null || item == null) {
            return false;
        }
        String className = item.getInvokeClassName();
        if (TextUtils.isEmpty(className) && isClassName(item.getInvokeActivity())) {
            className = item.getInvokeActivity();
        }
        String flag = !TextUtils.isEmpty(item.getConstructor()) ? item.getConstructor() : item.getExtended();
        if (TextUtils.isEmpty(className)) {
            if (!TextUtils.isEmpty(item.getURL())) {
                JHWebReflection.startJHWebview(context, new JHWebViewData(item.getURL(), item.getName()));
                return true;
            }
            return false;
        }
        if (className.startsWith(LAYOUT)) {
            PlacerLayoutActivity.start(context, className.substring(LAYOUT.length()).trim(), item.getName());
            return true;
        }
        Class<?> target;
        try {
            target = Class.forName(className.trim());
        } catch (ClassNotFoundException e) {
            Log.w(TAG, "menu entry " + item.getName() + " names a missing class " + className);
            return false;
        }
        if (Activity.class.isAssignableFrom(target)) {
            Intent intent = new Intent(context, target);
            intent.putExtra(EXTRA_ITEM, item);
            if (flag != null) {
                intent.putExtra(EXTRA_FLAG, flag);
            }
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            if (STORE.equals(item.getInvokeActivity())) {
                intent.putExtra("activityTitleName", item.getName());
                return withStore(context, intent);
            }
            context.startActivity(intent);
            return true;
        }
        if (IShowFragment.class.isAssignableFrom(target)) {
            TemplateFragmentActivity.start(context, target.getName(), flag, item.getName());
            return true;
        }
        String method = item.getInvokeActivity();
        if (TextUtils.isEmpty(method) || isClassName(method) || method.equals(className)) {
            method = "viewActivity";
        }
        return invoke(create(target), method.trim(), context, flag);
    }

    private static boolean withStore(final Context context, final Intent intent) {
        ISelectStoreCallback picker = (ISelectStoreCallback) ImplerControl.getInstance().getImpl(LiveContants.LIVECOMCONTANTS, "ISelectStoreCallback", null);
        if (picker == null) {
            return false;
        }
        picker.startNetStoreListActivity(context, "选择门店", false, false, 13, new IGetStoreList() {
            @Override
            public void getStoreListSuccess(StoreBaseInfo info) {
                if (info != null) {
                    intent.putExtra("storeId", info.getStoreId());
                    intent.putExtra("storeName", info.getStoreName());
                    intent.putExtra("storeAppId", info.getShopAppId());
                    intent.putExtra("shopId", info.getShopAppId());
                    context.startActivity(intent);
                }
            }

            @Override
            public void getStoreListFail(String errMsg, boolean isNoNetWork) {
                Log.w(TAG, "no store picked: " + errMsg);
            }
        });
        return true;
    }

    private static boolean isClassName(String s) {
        return s != null && s.trim().indexOf('.') > 0;
    }

    private static Object create(Class<?> c) {
        try {
            Constructor<?> ctor = c.getDeclaredConstructor();
            ctor.setAccessible(true);
            return ctor.newInstance();
        } catch (InvocationTargetException e) {
            throw unchecked(e.getCause());
        } catch (Exception e) {
            throw new IllegalStateException("cannot create menu entry class " + c.getName(), e);
        }
    }

    private static boolean invoke(Object target, String name, Context context, String flag) {
        Method withFlag = null;
        Method withContext = null;
        Method plain = null;
        for (Method m : target.getClass().getMethods()) {
            if (!m.getName().equals(name)) {
                continue;
            }
            Class<?>[] p = m.getParameterTypes();
            if (p.length == 0) {
                plain = m;
            } else if (p.length == 1) {
                if (p[0] != Object.class && p[0].isAssignableFrom(context.getClass())) {
                    withContext = m;
                } else if (p[0].isAssignableFrom(ExtralContent.class)) {
                    withFlag = m;
                }
            }
        }
        try {
            if (withFlag != null && (!TextUtils.isEmpty(flag) || withContext == null)) {
                withFlag.invoke(target, new ExtralContent(context, flag == null ? "" : flag));
            } else if (withContext != null) {
                withContext.invoke(target, context);
            } else if (plain != null) {
                plain.invoke(target);
            } else {
                Log.w(TAG, target.getClass().getName() + " has no method " + name);
                return false;
            }
            return true;
        } catch (InvocationTargetException e) {
            throw unchecked(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static RuntimeException unchecked(Throwable t) {
        if (t instanceof RuntimeException) {
            return (RuntimeException) t;
        }
        if (t instanceof Error) {
            throw (Error) t;
        }
        return new IllegalStateException(t);
    }
}
