/* Stand-in for another component's implementation: the template component's click binder for menu entries. */
package com.jh.templateinterface.menu.clickbinder;

import android.content.Context;
import android.view.View;

import java.lang.reflect.Method;

/**
 * Binds a click that opens a menu entry (MenuClick). The entry is a JHMenuItem, or any menu bean
 * with the same routing getters (getInvokeClassName, getInvokeActivity, getConstructor,
 * getExtended, getURL, getName, getId), which are copied into a JHMenuItem; a bean whose getEvent
 * names a placer layout ("JhItemId:...") opens that layout.
 */
public class MenuBinder {
    private static MenuBinder instance;

    private MenuBinder() {
    }

    public static synchronized MenuBinder getInstance(Context context) {
        if (instance == null) {
            instance = new MenuBinder();
        }
        return instance;
    }

    public void setClickListener(View view, Object menuItem) {
        if (view == null || menuItem == null) {
            return;
        }
        final JHMenuItem item = menuItem instanceof JHMenuItem ? (JHMenuItem) menuItem : copy(menuItem);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MenuClick.open(v.getContext(), item);
            }
        });
    }

    static JHMenuItem copy(Object bean) {
        JHMenuItem item = new JHMenuItem();
        String event = text(bean, "getEvent");
        item.setInvokeClassName(event != null && event.startsWith(MenuClick.LAYOUT) ? event : text(bean, "getInvokeClassName"));
        item.setInvokeActivity(text(bean, "getInvokeActivity"));
        item.setConstructor(text(bean, "getConstructor"));
        item.setExtended(text(bean, "getExtended"));
        String url = text(bean, "getURL");
        item.setURL(url != null ? url : text(bean, "getUrl"));
        item.setName(text(bean, "getName"));
        item.setId(text(bean, "getId"));
        return item;
    }

    private static String text(Object bean, String getter) {
        try {
            Method m = bean.getClass().getMethod(getter);
            Object v = m.invoke(bean);
            return v == null ? null : v.toString();
        } catch (Exception noSuchGetter) {
            return null;
        }
    }
}
