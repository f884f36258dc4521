/*
 * Calls a named public no-argument method by reflection on detail-page modules, either those
 * matching a class name or all of them. The module list is kept without copying, so modules the
 * caller later adds or removes are seen.
 */
package com.jh.live.livegroup;

import android.text.TextUtils;

import com.jh.live.livegroup.impl.ALiveStoreView;
import com.jh.util.LogUtil;

import java.lang.reflect.Method;
import java.util.List;

/**
 * 在详情页的模块上调用其他界面要求的方法。它拿着工厂的模块列表（同一个对象），所以总是看到当前的模块。
 */
public class ViewControl {

    private final List<ALiveStoreView> views;

    public ViewControl(List<ALiveStoreView> views) {
        this.views = views;
    }

    /**
     * 对类名为 act 的模块（act 为空时对全部模块）调用名为 method 的无参公开方法；没有这个方法的模块跳过。
     */
    public void setOtherMethod(String act, String method) {
        if (views == null || TextUtils.isEmpty(method)) {
            return;
        }
        for (ALiveStoreView view : views) {
            if (view == null) {
                continue;
            }
            Class<?> cls = view.getClass();
            // act matches the simple class name ignoring case, or the fully qualified name
            // exactly. For class a.b.Foo, "foo" and "a.b.Foo" match but "A.B.Foo" does not.
            if (!TextUtils.isEmpty(act) && !act.equalsIgnoreCase(cls.getSimpleName()) && !act.equals(cls.getName())) {
                continue;
            }
            try {
                // getMethod finds public methods, inherited ones included; private methods and
                // methods with parameters are not found.
                Method m = cls.getMethod(method);
                m.invoke(view);
            } catch (NoSuchMethodException e) {
                // 这个模块没有该方法
            } catch (Exception e) {
                // Other failures, such as an exception thrown inside the called method, are logged
                // and the loop moves on to the next module.
                LogUtil.println("ViewControl " + method + ": " + e);
            }
        }
    }
}
