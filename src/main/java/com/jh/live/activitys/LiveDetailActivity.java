package com.jh.live.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.common.app.application.AppSystem;
import com.jh.einfo.displayInfo.tasks.dtos.results.ResLiveDetailDto;
import com.jh.fragment.JHFragmentActivity;
import com.jh.live.auth.LiveAuthUtils;
import com.jh.live.auth.callbacks.ICheckLiveAuthCallback;
import com.jh.live.factorys.LivePlayerFactory;
import com.jh.live.models.LiveDetailModel;
import com.jh.live.personals.callbacks.ILiveDetailCallback;
import com.jh.live.tasks.dtos.results.ResJHLiveAuthKeyDto;
import com.jh.live.views.LivePlayerView;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.liveinterface.contants.LiveEnum;
import com.jh.liveinterface.dto.FactoryParamDto;
import com.jh.liveinterface.dto.ResLiveKeysDto;
import com.jh.liveinterface.dto.StartNaviDetailParams;
import com.jh.liveinterface.interfaces.ILivePlayerViewCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One live stream: loads the live's detail (by live id, or the store's first live), then plays it
 * only when the viewer may watch it and its play auth key is valid. A live that needs permission
 * plays only when the server's permission lists it; a stale auth key is fetched again and the live
 * plays only when the server renews it.
 */
public class LiveDetailActivity extends JHFragmentActivity implements ILiveDetailCallback, ILivePlayerViewCallback {

    public static final String ZERO_ID = "00000000-0000-0000-0000-000000000000";
    /** An auth key older than this (seconds) is fetched again before playing. */
    public static final long AUTH_KEY_MAX_AGE = 1700;

    private LiveDetailModel mModel;
    private LivePlayerView mPlayer;
    private TextView tvStatus;
    private TextView tvInfo;
    private ResLiveDetailDto mDetail;
    private String mStoreId;
    private String mLiveId;
    private String mDefPic;
    private int mLiveType;

    public static void startActivity(Context context, int liveType, String liveId, String storeId, String equipmentId,
                                     String appId, String liveName, List<ResLiveKeysDto> keys, String defPic) {
        Intent intent = new Intent(context, LiveDetailActivity.class);
        intent.putExtra("liveType", liveType);
        intent.putExtra("liveId", liveId);
        intent.putExtra("storeId", storeId);
        intent.putExtra("categoryId", equipmentId);
        intent.putExtra("appId", appId);
        intent.putExtra("liveName", liveName);
        intent.putExtra("defPic", defPic);
        if (keys != null) {
            intent.putExtra("keys", (Serializable) new ArrayList<>(keys));
        }
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startActivity(Context context, StartNaviDetailParams params, String storeId) {
        startActivity(context, params.getLiveType(), params.getLiveId(),
                TextUtils.isEmpty(params.getStoreId()) ? storeId : params.getStoreId(), "",
                TextUtils.isEmpty(params.getAppId()) ? AppSystem.getInstance().getAppId() : params.getAppId(),
                "", null, "");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        mLiveId = in.getStringExtra("liveId");
        mStoreId = in.getStringExtra("storeId");
        mLiveType = in.getIntExtra("liveType", 0);
        mDefPic = in.getStringExtra("defPic");
        String name = in.getStringExtra("liveName");
        LinearLayout body = LivePage.build(this, TextUtils.isEmpty(name) ? "直播详情" : name);

        mPlayer = new LivePlayerView(this, LiveEnum.LiveType.valueOf(mLiveType)) {
            @Override
            public void initLivePlayerView() {
                mLiveView = LivePlayerFactory.getLivePlayerView(getContext(), mLiveType, null);
            }
        };
        mPlayer.setILivePlayerViewCallback(this);
        int width = getResources().getDisplayMetrics().widthPixels;
        body.addView(mPlayer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, width * 9 / 16));
        tvStatus = LivePage.text(this, "加载中...", 14);
        tvStatus.setPadding(LivePage.dp(this, 12), LivePage.dp(this, 8), LivePage.dp(this, 12), 0);
        body.addView(tvStatus);
        tvInfo = LivePage.text(this, "", 13);
        tvInfo.setPadding(LivePage.dp(this, 12), LivePage.dp(this, 4), LivePage.dp(this, 12), 0);
        body.addView(tvInfo);

        mModel = new LiveDetailModel(this);
        mModel.setmLiveId(mLiveId);
        mModel.setmStoreId(mStoreId);
        mModel.setmCategoryId(in.getStringExtra("categoryId"));
        mModel.setAPPId(in.getStringExtra("appId"));
        mModel.setLiveName(name);
        @SuppressWarnings("unchecked")
        List<ResLiveKeysDto> keys = (List<ResLiveKeysDto>) in.getSerializableExtra("keys");
        mModel.setLiveKeys(keys);
        mModel.getLiveDetail();
    }

    @Override
    public void getLiveDetailSuccessed(ResLiveDetailDto data) {
        if (isDestory() || data == null) {
            return;
        }
        mDetail = data;
        mLiveId = data.getLiveId();
        if (data.getLiveKeys() != null) {
            mModel.setLiveKeys(data.getLiveKeys());
        }
        tvInfo.setText("观看 " + data.getWatchNum() + "  点赞 " + data.getPraiseNum());
        if (!TextUtils.isEmpty(data.getLiveName())) {
            View title = getWindow().getDecorView().findViewWithTag("title");
            if (title instanceof TextView) {
                ((TextView) title).setText(data.getLiveName());
            }
        }
        if (isAuthKeyStale(mModel.getLiveKeys())) {
            tvStatus.setText("正在验证直播...");
            mModel.getJHLiveAuthKey();
        } else {
            checkViewerAndPlay();
        }
    }

    @Override
    public void getLiveDetailFailed(String errMsg, boolean isNoNetWork) {
        if (!isDestory()) {
            tvStatus.setText(isNoNetWork ? "网络不给力，请检查网络" : (TextUtils.isEmpty(errMsg) ? "获取直播详情失败" : errMsg));
        }
    }

    @Override
    public void getJHLiveAuthKeySuccessed(ResJHLiveAuthKeyDto data) {
        if (isDestory()) {
            return;
        }
        if (data != null && data.isIsSuccess()) {
            checkViewerAndPlay();
        } else {
            tvStatus.setText("直播鉴权失败，暂时无法观看");
        }
    }

    @Override
    public void getJHLiveAuthKeyFailed(String errMsg, boolean isNoNetWork) {
        if (!isDestory()) {
            tvStatus.setText("直播鉴权失败，暂时无法观看");
        }
    }

    /**
     * Plays when the live needs no permission or the permission lists it; otherwise the player shows
     * its no-permission view and nothing plays.
     */
    private void checkViewerAndPlay() {
        final boolean needAuth = mDetail.isNeedAuth();
        if (!needAuth) {
            play(false);
            return;
        }
        LiveAuthUtils.getInstance().checkLiveAuth(mModel.getLiveAuth(), mLiveId, null, mModel.getmAppId(),
                new ICheckLiveAuthCallback() {
                    @Override
                    public void onCheckLiveAuth(int auth) {
                        if (auth == LiveAuthUtils.AUTH_HAVE_AUTH) {
                            play(true);
                        } else {
                            tvStatus.setText("暂无观看权限");
                            mPlayer.setLiveAuth(true, mModel.getLiveAuth(), mStoreId, mLiveId);
                        }
                    }
                });
    }

    private void play(boolean checkedAuth) {
        tvStatus.setText("直播中");
        FactoryParamDto params = new FactoryParamDto();
        params.setLiveId(mLiveId);
        params.setLiveName(mDetail.getLiveName());
        params.setStoreId(mStoreId);
        params.setKeys(mModel.getLiveKeys());
        params.setDefImgUrl(TextUtils.isEmpty(mDetail.getDefPicUrl()) ? mDefPic : mDetail.getDefPicUrl());
        int width = getResources().getDisplayMetrics().widthPixels;
        params.setWidthAndHeight(width, width * 9 / 16);
        mPlayer.setLiveAuth(checkedAuth, mModel.getLiveAuth(), mStoreId, mLiveId);
        mPlayer.setData(params, LiveEnum.LiveType.valueOf(mDetail.getLiveType()), false, false, mDefPic);
    }

    /**
     * True when the live's auth key (its first part is its creation time in seconds) is older than
     * AUTH_KEY_MAX_AGE.
     */
    public static boolean isAuthKeyStale(List<ResLiveKeysDto> keys) {
        if (keys == null) {
            return false;
        }
        for (ResLiveKeysDto dto : keys) {
            if (LiveContants.ALI_LIVE_AUTHKEY.equalsIgnoreCase(dto.getKeyName()) && !TextUtils.isEmpty(dto.getKeyValue())) {
                String value = dto.getKeyValue();
                int dash = value.indexOf('-');
                try {
                    long created = Long.parseLong(dash > 0 ? value.substring(0, dash) : value);
                    return System.currentTimeMillis() / 1000 - created >= AUTH_KEY_MAX_AGE;
                } catch (NumberFormatException e) {
                    return false;
                }
            }
        }
        return false;
    }

    /** Shares the live (its share address and text) through the share component. */
    @Override
    public void onClickShare() {
        if (mDetail != null) {
            LivePage.share(this, mDetail.getShareShortUrl(), mDetail.getLiveName(), mDetail.getShareContent(),
                    mDetail.getDefPicUrl());
        }
    }

    @Override
    public void changeFullScreen(boolean isFullScreen) {
        super.changeFullScreen(isFullScreen);
    }

    @Override
    public void goBackFromLivePlayer() {
        finish();
    }

    @Override
    public void playSuccess() {
        tvStatus.setText("直播中");
    }

    @Override
    public void getNewLiveUrl() {
        mModel.getLiveDetail();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mPlayer != null) {
            mPlayer.stopLiveForHomeKey();
        }
    }
}
