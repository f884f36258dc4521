/* Stand-in for another component's implementation: the template component's menu click, opening what an entry names. */
package com.jh.templateinterface.menu.clickbinder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.jh.common.bean.ExtralContent;
import com.jh.templateinterface.interfaces.IShowFragment;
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
 * <li>an Activity is started, with the entry as the extra "JHMenuItem" and the flag as "extended";</li>
 * <li>an IShowFragment shows getFragment(flag) in TemplateFragmentActivity;</li>
 * <li>any other class is created with its no-argument constructor and its method (invokeActivity
 * when that is a plain method name, else "viewActivity") is called: with an ExtralContent(context,
 * flag) when the entry has a flag and the method takes one, else with the context, else with no
 * argument.</li>
 * </ul>
 * The flag is the entry's constructor text, else its extended text. An entry naming no class opens
 * its URL in the web view.
 */
public final class MenuClick {
    private static final String TAG = "MenuClick";
    public static final String EXTRA_ITEM = "JHMenuItem";
    public static final String EXTRA_FLAG = "extended";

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
