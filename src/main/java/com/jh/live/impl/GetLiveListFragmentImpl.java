/*
 * Builds a LiveListFragment from a JSON string describing a live device. Only the String overload
 * does this; the other two overloads return null.
 */
package com.jh.live.impl;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.jh.app.util.BaseToastV;
import com.jh.common.app.application.AppSystem;
import com.jh.jhjsoncom.util.GsonUtils;
import com.jh.live.fragments.LiveListFragment;
import com.jh.live.impl.dtos.LiveEquipmentDto;
import com.jh.templateinterface.interfaces.BaseFragment_;
import com.jh.templateinterface.interfaces.IShowFragment;
import com.jh.templateinterface.model.SideiItemDto;
import com.pelmedor.commonlib.R;

public class GetLiveListFragmentImpl implements IShowFragment {

    @Override
    public Fragment getFragment(String liveEquipmentDtoString) {
        LiveListFragment fragment = new LiveListFragment();
        LiveEquipmentDto liveEquipmentDto = null;
        try {
            // The parsed object is handed to the fragment even when it is null, and both boolean
            // flags are passed as false for every fragment built here.
            liveEquipmentDto = GsonUtils.parseMessage(liveEquipmentDtoString, LiveEquipmentDto.class);
            fragment.setData(false,false,liveEquipmentDto);
            if(liveEquipmentDto == null){
                Context context = AppSystem.getInstance().getContext();
                BaseToastV.getInstance(context).showToastShort(context.getResources().getString(R.string.err_into_live_params_is_null));
            }
        } catch (Exception e) {
        // If parsing throws, setData is skipped and the same error toast as for a null result is
        // shown. The fragment is still returned, without any data.
        e.printStackTrace();
            Context context = AppSystem.getInstance().getContext();
            BaseToastV.getInstance(context).showToastShort(context.getResources().getString(R.string.err_into_live_params_is_null));
    }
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
