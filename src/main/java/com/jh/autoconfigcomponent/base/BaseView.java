/*
 * Base for vertical LinearLayout views. The constructor keeps the context, runs initView and then
 * initData, and then sets the orientation; setViewData is an empty hook to override.
 */
package com.jh.autoconfigcomponent.base;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.LinearLayout;

import com.jh.autoconfigcomponent.network.responsebody.ResponseSectionGet;
import com.jh.autoconfiginterface.interfaces.IViewLifeListener;

public abstract class BaseView extends LinearLayout implements IViewLifeListener {
    public BaseView(@NonNull Context context) {
        super(context);
        // The context is assigned before the hooks run so they can use it. Those hooks run inside
        // this constructor, before a subclass's own field initializers, so such fields are not yet
        // set there.
        this.mContext = context;
        initView();
        initData();
        setOrientation(VERTICAL);
    }

    public Context mContext;

    /**
     * 更新model层数据
     */
    public void setViewData(ResponseSectionGet.DataBean data) {

    }

    public abstract void initData();

    /**
     * 统一初始化
     */
    public abstract void initView();


}
