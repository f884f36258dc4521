/*
 * Fragment pager adapter whose pages follow data items rather than positions. Each page is an
 * ItemInfo that pairs a fragment with its data and is stored in mItemInfos at its position.
 * instantiateItem reuses a stored ItemInfo or builds one and queues an add or attach, destroyItem
 * queues a remove, and finishUpdate commits the pending transaction at once. notifyDataSetChanged
 * rebuilds mItemInfos from the subclass's getDataPosition, after which getItemPosition tells
 * ViewPager where each page moved or that it is gone.
 */
package com.jh.live.governance.view;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * 页面数据可以增删、移动的Fragment翻页适配器。每页记下它的数据；数据变了（notifyDataSetChanged）时，
 * 按数据找到页面的新位置，数据已不在的页面被移除，留下的页面不重建。
 *
 * @param <T> 每页对应的数据
 */
public abstract class OpenPagerAdapter<T> extends PagerAdapter {

    private final FragmentManager mFragmentManager;
    /**
     * A single transaction collects every add, attach and remove made during one ViewPager update;
     * it is created lazily and cleared after the commit in finishUpdate.
     */
    private FragmentTransaction mCurTransaction;
    private Fragment mCurrentPrimaryItem;
    /**
     * Indexed by page position; a null slot is a page that is not currently instantiated.
     */
    private ArrayList<ItemInfo<T>> mItemInfos = new ArrayList<ItemInfo<T>>();

    public OpenPagerAdapter(FragmentManager fm) {
        this.mFragmentManager = fm;
    }

    /** 新建第 position 页 */
    public abstract Fragment getItem(int position);

    /** 第 position 页的数据 */
    protected abstract T getItemData(int position);

    /** 两份数据是否是同一页 */
    protected abstract boolean dataEquals(T oldData, T newData);

    /** 数据现在的位置；不在时为 -1 */
    protected abstract int getDataPosition(T data);

    @Override
    public void startUpdate(ViewGroup container) {
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A page already built for this position is returned as is, without creating a new
        // fragment.
        if (mItemInfos.size() > position) {
            ItemInfo<T> info = mItemInfos.get(position);
            if (info != null) {
                return info;
            }
        }
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        Fragment fragment = getItem(position);
        ItemInfo<T> info = new ItemInfo<T>(fragment, getItemData(position), position);
        // Pads the list with nulls so set works when pages are created out of order. For example,
        // asking for position 3 on a list of size 1 adds three nulls and then fills slot 3.
        while (mItemInfos.size() <= position) {
            mItemInfos.add(null);
        }
        mItemInfos.set(position, info);
        // New pages start hidden; setPrimaryItem turns menu visibility and the hint on for the
        // shown page only.
        fragment.setMenuVisibility(false);
        fragment.setUserVisibleHint(false);
        // A fragment already in the manager is attached again rather than added a second time.
        if (fragment.isAdded()) {
            mCurTransaction.attach(fragment);
        } else {
            mCurTransaction.add(container.getId(), fragment);
        }
        return info;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void destroyItem(ViewGroup container, int position, Object object) {
        ItemInfo<T> info = (ItemInfo<T>) object;
        // ViewPager may pass a position from before a data change. An info already dropped by
        // notifyDataSetChanged is not found, giving an index of -1, so only the fragment removal
        // runs.
        int index = mItemInfos.indexOf(info);
        if (index >= 0) {
            mItemInfos.set(index, null);
        }
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        // The fragment is removed rather than detached, and its slot is nulled, so returning to
        // the page builds a new fragment through getItem.
        mCurTransaction.remove(info.fragment);
        // Clearing the reference keeps setPrimaryItem from later toggling a removed fragment.
        if (info.fragment == mCurrentPrimaryItem) {
            mCurrentPrimaryItem = null;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = object == null ? null : ((ItemInfo<T>) object).fragment;
        // Acts only when the page changes, hiding the old fragment before showing the new one.
        if (fragment != mCurrentPrimaryItem) {
            if (mCurrentPrimaryItem != null) {
                mCurrentPrimaryItem.setMenuVisibility(false);
                mCurrentPrimaryItem.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            mCurrentPrimaryItem = fragment;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (mCurTransaction != null) {
            // The commit runs synchronously, so fragment views exist when ViewPager calls
            // isViewFromObject, and it does not throw if state has already been saved.
            mCurTransaction.commitNowAllowingStateLoss();
            mCurTransaction = null;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean isViewFromObject(View view, Object object) {
        Fragment fragment = ((ItemInfo<T>) object).fragment;
        // Matches on the fragment's view, which exists only after the commit in finishUpdate.
        return fragment.getView() == view;
    }

    /** 页面的位置按它的数据找：数据已不在时移除页面 */
    @Override
    @SuppressWarnings("unchecked")
    public int getItemPosition(Object object) {
        ItemInfo<T> info = (ItemInfo<T>) object;
        // The subclass's lookup drives the move: data now at index 2 returns 2, while -1 becomes
        // POSITION_NONE and ViewPager destroys the page.
        int newPosition = getDataPosition(info.data);
        return newPosition >= 0 ? newPosition : POSITION_NONE;
    }

    /**
     * 数据变动后调用：先把记下的页面放到数据的新位置（数据已不在的页面不再记），再让翻页控件重排
     */
    @Override
    public void notifyDataSetChanged() {
        int count = getCount();
        ArrayList<ItemInfo<T>> infos = new ArrayList<ItemInfo<T>>();
        for (int i = 0; i < count; i++) {
            infos.add(null);
        }
        // Puts each surviving info at its data's new index. For example, pages A, B and C with B
        // deleted become [A, C], with C's position set to 1. Infos whose data is gone or falls
        // beyond the new count are dropped.
        for (ItemInfo<T> info : mItemInfos) {
            if (info == null) {
                continue;
            }
            int position = getDataPosition(info.data);
            if (position >= 0 && position < count) {
                info.position = position;
                infos.set(position, info);
            }
        }
        mItemInfos = infos;
        // This must run after mItemInfos is rebuilt, because ViewPager then calls instantiateItem,
        // which reads the new list.
        super.notifyDataSetChanged();
    }

    /** 正在显示的页面 */
    public Fragment getCurrentPrimaryItem() {
        return mCurrentPrimaryItem;
    }

    /** 已建好的第 position 页；还没建时为null */
    public Fragment getFragmentByPosition(int position) {
        // Out-of-range positions and slots not yet built both return null.
        if (position < 0 || position >= mItemInfos.size()) {
            return null;
        }
        ItemInfo<T> info = mItemInfos.get(position);
        return info == null ? null : info.fragment;
    }

    @Override
    public Parcelable saveState() {
        // No state is returned, so mItemInfos is not persisted across a restore.
        return null;
    }

    /**
     * fragment and data are set only in the constructor; position is updated by
     * notifyDataSetChanged.
     */
    static class ItemInfo<D> {
        Fragment fragment;
        D data;
        int position;

        ItemInfo(Fragment fragment, D data, int position) {
            this.fragment = fragment;
            this.data = data;
            this.position = position;
        }
    }
}
