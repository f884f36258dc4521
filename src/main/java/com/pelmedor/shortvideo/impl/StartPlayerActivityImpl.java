/*
 * Implements IStartPlayerActivity by turning each request into a screen launch from the given
 * Context. Some methods build the Intent here, while others pass their arguments to a static
 * starter or intent factory on the target activity. No state is kept between calls, so each method
 * works alone and in any order.
 */
package com.pelmedor.shortvideo.impl;

import android.content.Context;
import android.content.Intent;

import com.pelmedor.shortvideo.common.activity.PublicAVideoActivity;
import com.pelmedor.shortvideo.mainui.StoreVideoListActivity;
import com.pelmedor.shortvideo.mainui.TCMainActivity;
import com.pelmedor.shortvideo.play.TCActivityPlayerActivity;
import com.pelmedor.shortvideo.play.TCVodPlayerActivity;
import com.pelmedor.shortvideo.videopublish.ActivityMinePublishActivity;
import com.pelmedor.shortvideo.videorecord.TCVideoRecordActivity;
import com.pelmedor.shortvideointerface.bean.TCVideoInfo;
import com.pelmedor.shortvideointerface.interfaces.IStartPlayerActivity;

import java.util.ArrayList;

public class StartPlayerActivityImpl implements IStartPlayerActivity {

    @Override
    public void startPlayerActivity(Context context) {
        // The Intent carries no extras, so the player activity gets no video list or index from
        // this launch.
        Intent intent = new Intent();
        intent.setClass(context, TCVodPlayerActivity.class);
        // The Intent sets no FLAG_ACTIVITY_NEW_TASK, which Android requires when startActivity is
        // called on a non-Activity context, so the context passed in is expected to be an
        // Activity.
        context.startActivity(intent);
    }

    @Override
    public void toStartVideoListActivity(Context context) {
        TCMainActivity.toActivity(context);
    }

    @Override
    public void toStartVideoListForStoreActivity(Context context, String storeId, String storeName, String storeLogo) {
        StoreVideoListActivity.toActivity(context, storeId, storeName, storeLogo);
    }

    @Override
    public void toStartPublicAvActivity(Context context) {
        PublicAVideoActivity.toStart(context);
    }

    @Override
    public void toStartPublicAvActivity(Context context, String UserId) {
        PublicAVideoActivity.toStart(context, UserId);
    }

    @Override
    public void toStartMinePublishActivity(Context context) {
        context.startActivity(ActivityMinePublishActivity.getIntent(context));
    }

    @Override
    public void toRecordVideoActivity(Context context, String storeId, String storeName, String storeLogo) {
        // The last two slots are empty strings, while the campaign screen fills those same slots
        // with its id and name, so this launch records for the store alone.
        context.startActivity(TCVideoRecordActivity.getIntent(context, storeId, storeName, storeLogo, "", ""));
    }

    @Override
    public void toPlayerActivity(Context context, ArrayList<TCVideoInfo> mTCLiveInfoList, int index, int pageStatus, String acitivtyId, String storeId, String storeName) {
        TCActivityPlayerActivity.startActivity(context, mTCLiveInfoList, index, pageStatus, acitivtyId, storeId, storeName);
    }
}
