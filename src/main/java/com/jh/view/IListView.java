package com.jh.view;

/**
 * 可放进宿主界面的列表视图（如直播组件的直播列表）。宿主按视图的具体类型使用它。
 */
public interface IListView {
}
