/*
 * Base for one module of the store detail page, holding its height, area and position. It also
 * remembers the visibility the module chose, so fullscreen play can hide the module and later
 * restore it. setVisibility records a value only when the call comes from the module's own class
 * chain or from its inner classes, found by reading the call stack. setThisVisibility records
 * unconditionally. Subclasses implement the four life callbacks and may override refrushData.
 */
package com.jh.live.livegroup.impl;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 门店详情页的一个模块视图。模块工厂按服务端的布局配置创建模块，放进详情页的容器，并把界面的生命周期转给每个模块。
 */
public abstract class ALiveStoreView extends RelativeLayout {

    /** 模块高度（px）；-1表示随内容 */
    public int hight = -1;

    /** 模块放置的区域：4视频区，0固定区，-1～-3标题栏切换区，其余为内容区 */
    public int type;

    /**
     * 模块自己设置的可见性。全屏播放时其他模块被隐藏，退出全屏时恢复为这个值，所以模块自己隐藏的仍然隐藏。
     */
    public int visiblayt = VISIBLE;

    /** 模块在所在区域中的位置 */
    protected int position;

    public ALiveStoreView(Context context) {
        super(context);
    }

    public ALiveStoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * 只记录模块自己（或它的内部类）设置的可见性，容器为全屏播放设置的不记录。
     */
    @Override
    public void setVisibility(int visibility) {
        if (isOwnCall()) {
            visiblayt = visibility;
        }
        super.setVisibility(visibility);
    }

    private boolean isOwnCall() {
        // In the trace, index 0 is isOwnCall, 1 is setVisibility and 2 is whoever called
        // setVisibility; moving this check into another helper would shift that index.
        StackTraceElement[] stack = new Throwable().getStackTrace();
        if (stack.length < 3) {
            return false;
        }
        String caller = stack[2].getClassName();
        // The walk goes from the runtime class up to, but not including, this base class, so a
        // call made from ALiveStoreView or RelativeLayout never counts. Matching on the name plus
        // "$" covers anonymous and inner classes of any subclass in the chain.
        for (Class<?> c = getClass(); c != null && c != ALiveStoreView.class; c = c.getSuperclass()) {
            if (caller.equals(c.getName()) || caller.startsWith(c.getName() + "$")) {
                return true;
            }
        }
        return false;
    }

    /** 模块上方的标题栏（详情页第一个播放区带的标题），全屏播放时隐藏 */
    protected ALiveStoreView mTitle;

    public ALiveStoreView getmTitle() {
        return mTitle;
    }

    public void setmTitle(ALiveStoreView title) {
        this.mTitle = title;
    }

    /**
     * 模块自己设置可见性（没有数据时隐藏自己），记下后退出全屏时恢复为它
     */
    public void setThisVisibility(int visibility) {
        visiblayt = visibility;
        // This calls the parent class directly and skips the stack check in setVisibility.
        super.setVisibility(visibility);
    }

    public int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 1 dp at density 1.5 gives
        // 1.5 + 0.5 = 2.0, so 2 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 重新加载模块的数据；没有可刷新数据的模块什么也不做
     */
    public void refrushData() {
    }

    /** 界面创建 */
    public abstract void onViewCreate();

    /** 界面回到前台 */
    public abstract void onViewResume();

    /** 界面进入后台 */
    public abstract void onViewStop();

    /** 界面销毁：取消请求、释放播放器 */
    public abstract void onViewDestory();
}
