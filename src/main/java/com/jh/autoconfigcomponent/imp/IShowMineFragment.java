/*
 * Supplies this component's fragment through IShowFragment: only the lookup by type string builds
 * a result, a new MineFragment on every call whatever the type is, while both overloads that take
 * a BaseFragment_ return null.
 */
package com.jh.autoconfigcomponent.imp;

import android.support.v4.app.Fragment;

import com.jh.autoconfigcomponent.fragment.MineFragment;
import com.jh.templateinterface.interfaces.BaseFragment_;
import com.jh.templateinterface.interfaces.IShowFragment;
import com.jh.templateinterface.model.SideiItemDto;

/**
 *description 获取fragment的接口
 */
public class IShowMineFragment implements IShowFragment {
    @Override
    public BaseFragment_ getFragment(SideiItemDto itemDto, BaseFragment_ fragment) {
        return null;
    }

    @Override
    public Fragment getFragment(String type) {
        return new MineFragment();
    }

    @Override
    public BaseFragment_ getFragment(String itemDto, BaseFragment_ fragment) {
        return null;
    }
}
