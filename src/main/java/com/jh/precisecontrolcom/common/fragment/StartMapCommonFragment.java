/*
 * Supplies the map management fragment through IShowFragment: only the flag overload returns a
 * fragment, built by MapBaseManagerFragment.getInstance(true) whatever the flag is, and both
 * BaseFragment_ overloads return null.
 */
package com.jh.precisecontrolcom.common.fragment;

import android.support.v4.app.Fragment;

import com.jh.templateinterface.interfaces.BaseFragment_;
import com.jh.templateinterface.interfaces.IShowFragment;
import com.jh.templateinterface.model.SideiItemDto;

public class StartMapCommonFragment implements IShowFragment {

    @Override
    public BaseFragment_ getFragment(SideiItemDto sideiItemDto, BaseFragment_ baseFragment_) {
        return null;
    }

    @Override
    public Fragment getFragment(String flag) {
        return MapBaseManagerFragment.getInstance(true);
    }

    @Override
    public BaseFragment_ getFragment(String s, BaseFragment_ baseFragment_) {
        return null;
    }
}
