package com.jh.precisecontrolcom.patrol.utils;

import com.jh.precisecontrolcom.patrol.net.params.CommonParam;
import com.jh.precisecontrolcom.selfexamination.net.params.ParamUtils;

/**
 * Fills the values every request carries (app, organisation and user id) into a parameter bean.
 */
public class ParamBeanUtils<T> {

    public T setParamValue(T bean) {
        if (bean instanceof CommonParam) {
            CommonParam param = (CommonParam) bean;
            param.setAppId(ParamUtils.getAppId());
            param.setOrgId(ParamUtils.getOrgId());
            param.setUserId(ParamUtils.getUserId());
        }
        return bean;
    }
}
