/*
 * Specializes the channel picker for a Gb recorder, reusing the inherited screen, validation and
 * callbacks. readChannels fills the inherited number and name lists plus a device-id list of its
 * own. doSubmit hands the recorder serial, the chosen channel's device id and its number to the
 * presenter before the Gb submit call.
 */
package com.jh.live.activitys;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.jh.live.storeenter.utils.StoreType;
import com.jh.live.tasks.dtos.results.ResGbLiveBoxChannel;

import java.util.ArrayList;
import java.util.List;

/**
 * 国标硬盘录像机的通道：选一个通道绑定到门店（带录像机序列号、设备id与通道id）
 */
public class ChannnelGbListActivity extends ChannnelListActivity {

    private static final String EXTRA_SN = "sn";
    /**
     * Kept index-aligned with channelNos and channelNames, one entry per channel, so a single list
     * position picks all three.
     */
    private final List<String> deviceIds = new ArrayList<String>();
    private String sn;

    public static void startActivity(Activity activity, String storeId, StoreType storeType, String moduleId,
                                     String cooperLayoutId, ResGbLiveBoxChannel data, int requestCode, String levelId) {
        Intent intent = new Intent(activity, ChannnelGbListActivity.class);
        putExtras(intent, storeId, storeType, moduleId, cooperLayoutId, levelId);
        intent.putExtra(EXTRA_DATA, data);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void readChannels(Intent intent) {
        ResGbLiveBoxChannel data = (ResGbLiveBoxChannel) intent.getSerializableExtra(EXTRA_DATA);
        sn = intent.getStringExtra(EXTRA_SN);
        if (data != null && data.getData() != null) {
            for (ResGbLiveBoxChannel.Channel c : data.getData()) {
                channelNos.add(c.getChannelNo());
                deviceIds.add(c.getDeviceId());
                // A blank name falls back to "通道" plus the channel number, the same rule as the
                // base class.
                channelNames.add(TextUtils.isEmpty(c.getChannelName()) ? "通道" + c.getChannelNo() : c.getChannelName());
            }
        }
    }

    @Override
    protected void doSubmit(int position) {
        // submit has already checked position against channelNos.size(), and deviceIds is filled
        // in the same loop, so both lookups stay in range.
        mPresenter.setGbPsn(sn, deviceIds.get(position), channelNos.get(position));
        mPresenter.submitGbChannelNumber();
    }
}
