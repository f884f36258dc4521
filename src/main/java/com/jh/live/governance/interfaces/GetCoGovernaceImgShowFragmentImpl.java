/*
 * Supplies the co-governance image list screen through IShowFragment. Only the String overload
 * builds a fragment, and it ignores its argument. Both BaseFragment_ overloads return null.
 */
package com.jh.live.governance.interfaces;

import android.support.v4.app.Fragment;

import com.jh.live.governance.fragment.CoGovernanceImgListImgListShowFragment;
import com.jh.templateinterface.interfaces.BaseFragment_;
import com.jh.templateinterface.interfaces.IShowFragment;
import com.jh.templateinterface.model.SideiItemDto;

public class GetCoGovernaceImgShowFragmentImpl implements IShowFragment
{
    @Override
    public BaseFragment_ getFragment(SideiItemDto itemDto, BaseFragment_ fragment)
    {
        return null;
    }

    @Override
    public Fragment getFragment(String type)
    {
        // Each call creates a new fragment with the back button hidden, because setIsShowReturn is
        // never called here.
        return new CoGovernanceImgListImgListShowFragment();
    }

    @Override
    public BaseFragment_ getFragment(String itemDto, BaseFragment_ fragment)
    {
        return null;
    }


}
