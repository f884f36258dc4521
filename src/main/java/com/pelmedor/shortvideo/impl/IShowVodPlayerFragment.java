/*
 * Supplies the player fragment through IShowFragment, where only the name-based lookup returns a
 * fragment; it ignores the name and returns TCVodPlayerFragment.getInstance(), while both
 * BaseFragment_ overloads return null.
 */
package com.pelmedor.shortvideo.impl;

import android.support.v4.app.Fragment;

import com.jh.templateinterface.interfaces.BaseFragment_;
import com.jh.templateinterface.interfaces.IShowFragment;
import com.jh.templateinterface.model.SideiItemDto;
import com.pelmedor.shortvideo.play.TCVodPlayerFragment;

public class IShowVodPlayerFragment implements IShowFragment {
	@Override
	public BaseFragment_ getFragment(SideiItemDto itemDto, BaseFragment_ business) {

		return null;
	}

	@Override
	public BaseFragment_ getFragment(String itemDto, BaseFragment_ business) {

		return null;
	}

	@Override
	public Fragment getFragment(String name) {
		return TCVodPlayerFragment.getInstance();
	}
}
