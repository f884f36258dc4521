/* Stand-in for another component's interface: a component hands the template a fragment to show. */
package com.jh.templateinterface.interfaces;

import android.support.v4.app.Fragment;

import com.jh.templateinterface.model.SideiItemDto;

public interface IShowFragment {
    /** The fragment for a menu entry; type is the entry's flag text. */
    Fragment getFragment(String type);

    BaseFragment_ getFragment(SideiItemDto itemDto, BaseFragment_ fragment);

    BaseFragment_ getFragment(String itemDto, BaseFragment_ fragment);
}
