package com.jh.business.util;

import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;

import java.lang.reflect.Method;

/**
 * Fills the common fields of a request bean: the app (setAppId) and the signed-in user
 * (setUserId), where the bean has them.
 */
public class ParamBeanUtils<T> {

    public void setParamValue(T bean) {
        if (bean == null) {
            return;
        }
        set(bean, "setAppId", AppSystem.getInstance().getAppId());
        set(bean, "setUserId", ContextDTO.getCurrentUserId());
    }

    private static void set(Object bean, String setter, String value) {
        try {
            Method m = bean.getClass().getMethod(setter, String.class);
            m.invoke(bean, value);
        } catch (NoSuchMethodException noField) {
            // the bean has no such field
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
