/*
 * Holds only the drag-direction enum and the header scroll listener, which the scrolling
 * containers share.
 */
package com.jh.live.livegroup.viewgroups;

/**
 * 门店详情页头部的滑动约定：容器（LiveStoreCFView、MyScrollView）用它报告滑动方向与标题栏的渐变比例。
 */
public final class LiveStoreHeaderViewGroup {

    /**
     * The private constructor means the class is never created. Only its nested types are used.
     */
    private LiveStoreHeaderViewGroup() {
    }

    /**
     * 手指拖动的方向
     */
    public enum DragEdge {
        None, Left, Right, Top, Bottom
    }

    /**
     * 头部滑动的回调
     */
    public interface HeadScrollListener {

        /**
         * @param per     标题栏的透明度（0起，头部完全滑出时为255，继续上滑会超过255）
         * @param scollY  吸顶栏底边到滑动区顶部的距离（px）；只报告标题栏渐变时为0
         */
        void onScrollListener(int per, int scollY);
    }
}
