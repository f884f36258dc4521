/*
 * Drives a pager from a caller-supplied list of CoGovernanceImgEditMainFragment, and that list is
 * the pager's only data. Add, remove, swap and move-to-front change the list in place and then
 * call notifyDataSetChanged so the pager reads the count and positions again. getItemData,
 * dataEquals and getDataPosition let the OpenPagerAdapter base match pages to list entries after
 * they move. The constructor stores the reference, so the caller sees every change, and changes
 * the caller makes are seen here.
 */
package com.jh.live.governance.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.jh.live.governance.activity.CoGovernanceImgEditMainFragment;
import com.jh.live.governance.view.OpenPagerAdapter;

import java.util.Collections;
import java.util.List;

public class DragOpenPagerAdapter extends OpenPagerAdapter<CoGovernanceImgEditMainFragment> {

    /**
     * There is no null check, so a null list fails on the first getCount or getItem.
     */
    List<CoGovernanceImgEditMainFragment> fragmentList = null;

    public DragOpenPagerAdapter(FragmentManager fm, List<CoGovernanceImgEditMainFragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    protected CoGovernanceImgEditMainFragment getItemData(int position) {
        // Clamps into range: position 5 with 3 items reads index 2, and a negative position reads
        // index 0. On an empty list both steps end at 0, and get(0) throws.
        if (position >= fragmentList.size()) {
            position = fragmentList.size() - 1;
        }
        if (position < 0) {
            position = 0;
        }
        return fragmentList.get(position);
    }

    @Override
    protected boolean dataEquals(CoGovernanceImgEditMainFragment oldData, CoGovernanceImgEditMainFragment newData) {
        // Compares with the fragment's own equals, so a page matches only an equal fragment.
        return oldData.equals(newData);
    }

    @Override
    public int getDataPosition(CoGovernanceImgEditMainFragment data) {
        // Returns -1 when the fragment is no longer in the list.
        return fragmentList.indexOf(data);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    /**
     * 获取当前展示的Fragment
     *
     * @return MainFragment
     */
    public CoGovernanceImgEditMainFragment getCurrentFragmentItem() {
        return (CoGovernanceImgEditMainFragment) getCurrentPrimaryItem();
    }

    /**
     * 添加数据，更新UI
     *
     * @param fragment MainFragment
     */
    public void addData(CoGovernanceImgEditMainFragment fragment) {
        fragmentList.add(fragment);
        notifyDataSetChanged();
    }


    /**
     * 添加数据，更新UI
     *
     * @param fragment MainFragment
     */
    public void addData(int position, CoGovernanceImgEditMainFragment fragment) {
        fragmentList.add(position, fragment);
        notifyDataSetChanged();
    }


    /**
     * 移除当前数据
     *
     * @param position 要移除的下标
     */
    public void remove(int position) {
        // Only the upper bound is clamped: position 9 with 4 items removes index 3. A negative
        // position is passed to List.remove unchanged.
        if (position > fragmentList.size() - 1) {
            position = fragmentList.size() - 1;
        }
        fragmentList.remove(position);
        notifyDataSetChanged();
    }

    /**
     * 移动数据
     *
     * @param from 需要移动的数据
     * @param to   移动到的数据
     */
    public void moveData(int from, int to) {
        if (from != to) {
            // This swaps rather than shifts. moveData(0, 2) on [A, B, C] gives [C, B, A], and
            // items in between keep their places.
            Collections.swap(fragmentList, from, to);
            notifyDataSetChanged();
        }
    }

    /**
     * 移动当前数据到第一个位置
     *
     * @param from 需要移动的数据
     */
    public void moveDataToFirst(int from) {
        // This shifts rather than swaps. moveDataToFirst(2) on [A, B, C] gives [C, A, B].
        CoGovernanceImgEditMainFragment tempData = fragmentList.remove(from);
        fragmentList.add(0, tempData);
        notifyDataSetChanged();
    }

    /**
     * 通过下标缓存并拿出对应数据的Fragment
     *
     * @param position 下标
     * @return
     */
    public CoGovernanceImgEditMainFragment getCachedFragmentByPosition(int position) {
        return (CoGovernanceImgEditMainFragment) getFragmentByPosition(position);
    }
}
