/*
 * Hosts a LiveListFragment inside this frame when created from a FragmentActivity, with the list
 * entry typed as a single-column list; any other context leaves the frame empty.
 */
package com.jh.live.views;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.FrameLayout;

import com.jh.live.contants.LiveComContants;
import com.jh.live.fragments.LiveListFragment;
import com.jh.live.impl.dtos.LiveEquipmentDto;
import com.jh.view.IListView;

/**
 * The live sources as a view other components embed (IStartLiveInterface.getLiveSourcesView):
 * the app's lives, in a LiveListFragment hosted by the activity.
 */
public class LiveResourcesView extends FrameLayout implements IListView {

    public LiveResourcesView(Context context) {
        super(context);
        // A generated id gives the transaction a container that points at this frame only.
        setId(View.generateViewId());
        if (context instanceof FragmentActivity) {
            LiveEquipmentDto entry = new LiveEquipmentDto();
            entry.setEquipmentType(LiveComContants.SBLB_DanLieBiaoBanShi);
            LiveListFragment fragment = new LiveListFragment();
            fragment.setData(false, true, entry);
            ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                    .replace(getId(), fragment).commitAllowingStateLoss();
        }
    }
}
