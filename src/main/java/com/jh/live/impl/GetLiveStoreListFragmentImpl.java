package com.jh.live.impl;

import android.support.v4.app.Fragment;

import com.jh.live.fragments.LiveStoreListFragment;
import com.jh.templateinterface.interfaces.BaseFragment_;
import com.jh.templateinterface.interfaces.IShowFragment;
import com.jh.templateinterface.model.SideiItemDto;

/**
 * The store list (stores of the user's area with filters and search) as a template page: the home
 * menu shows it through TemplateFragmentActivity with this class. Flag "showReturn" adds a back
 * button.
 */
public class GetLiveStoreListFragmentImpl implements IShowFragment {

    @Override
    public Fragment getFragment(String flag) {
        LiveStoreListFragment fragment = new LiveStoreListFragment();
        fragment.setIsShowReturn("showReturn".equals(flag));
        return fragment;
    }

    @Override
    public BaseFragment_ getFragment(SideiItemDto sideiItemDto, BaseFragment_ baseFragment_) {
        return null;
    }

    @Override
    public BaseFragment_ getFragment(String id, BaseFragment_ baseFragment_) {
        return null;
    }
}
