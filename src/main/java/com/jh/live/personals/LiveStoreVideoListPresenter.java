/*
 * Drives a store's video list activity. It fetches the store's videos from one of two endpoints
 * and pushes them into the activity with setState and refreshListView. It also starts and stops
 * all players through local broadcasts and watches connectivity. The activity is expected to call
 * onViewStop and onViewResume, which save and restore playback and add or remove the network
 * receiver. Both the receiver and onViewResume read the isShut4g flag from the storedetail
 * preferences; when that flag is false and playback is running on mobile data without Wi-Fi, all
 * videos are stopped and a 4G dialog is shown.
 */
package com.jh.live.personals;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.content.LocalBroadcastManager;

import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.live.activitys.LiveStoreVideoListActivity;
import com.jh.live.livegroup.model.LiveStoreVideoListModel;
import com.jh.live.livegroup.model.LiveStoreVideoModel;
import com.jh.live.livegroup.netreceive.DialogSingleView;
import com.jh.live.livegroup.netreceive.VideoReceiver;
import com.jh.live.tasks.dtos.requests.ReqLiveStoreVideoListDto;
import com.jh.live.utils.HttpUtil;
import com.jh.live.utils.HttpUtils;
import com.jh.liveinterface.dto.ResLiveKeysDto;

import java.util.ArrayList;
import java.util.List;

public class LiveStoreVideoListPresenter {
    private String storeId;
    private LiveStoreVideoListActivity view;
    /**
     * Set from the playing state in onViewStop, so that onViewResume knows whether to broadcast a
     * restart.
     */
    private boolean isStartVideo = false;
    private SharedPreferences storeDetailPrefs;//设置切换3g手机网络不流畅
    private boolean isShut4g;
    /**
     * Non-null exactly while the receiver is registered; registerNetReceive and
     * unRegisterNetReceive use it as the registered flag.
     */
    private NetWorkStateReceiver netWorkStateReceiver;
    /**
     * Holds the last list built by getVideoListDataT; getVideoListData never writes it.
     */
    private List<LiveStoreVideoModel.Datas> list;
    private boolean mIsOnLiving;

    public LiveStoreVideoListPresenter(LiveStoreVideoListActivity view, String storeId) {
        this.view = view;
        this.storeId = storeId;
        // The "storedetail" file is shared with anything else
        // reading that name.
        storeDetailPrefs = this.view.getSharedPreferences("storedetail", Context.MODE_PRIVATE);
    }

    /**
     * Missing preferences and a missing isShut4g key both yield true, and true means onViewResume
     * does not watch the network.
     */
    public boolean getIsShut4g() {
        if (storeDetailPrefs != null) {
            return storeDetailPrefs.getBoolean("isShut4g", true);
        } else {
            return true;
        }
    }

    public void getVideoListData() {
        ReqLiveStoreVideoListDto req = new ReqLiveStoreVideoListDto();
        // A successful response with at least one item sets setState(false, false) and then
        // refreshes the list. A null, unsuccessful or empty response sets setState(true, false). A
        // transport failure passes its isNoNetWork flag through.
        HttpRequestUtils.postHttpData(new HttpUtil.Requst(storeId), HttpUtils.getLiveStoreVideoList(), new ICallBack<LiveStoreVideoModel>() {
            @Override
            public void success(LiveStoreVideoModel obj) {
                if (obj != null && obj.getIsSuccess()) {
                    if (obj.getDatas() != null && obj.getDatas().size() > 0) {
                        view.setState(false, false);
                        view.refreshListView(obj.getDatas());
                    } else {
                        view.setState(true, false);
                    }
                } else {
                    view.setState(true, false);
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                view.setState(true, isNoNetWork);
            }
        }, LiveStoreVideoModel.class);
    }

    public void getVideoListDataT() {

        // Uses a different endpoint and response model than getVideoListData. It converts each
        // DataBen into a LiveStoreVideoModel.Datas so that the same refreshListView can show it.
        // The view-state rules match getVideoListData, except that no success flag is checked.
        HttpRequestUtils.postHttpData(new HttpUtil.Requst(storeId), HttpUtils.getLiveVideoList(), new ICallBack<LiveStoreVideoListModel>() {
            @Override
            public void success(LiveStoreVideoListModel obj) {
                if (obj != null ) {
                    if(obj.getData() != null && obj.getData().size()>0) {

                        // Each successful load builds a new list, replacing the one kept from an
                        // earlier call; every item gets its own key list.
                        list = new ArrayList<>();
                        for (LiveStoreVideoListModel.DataBen m : obj.getData()) {
                            LiveStoreVideoModel.Datas datas = new LiveStoreVideoModel.Datas();
                            ResLiveKeysDto key = new ResLiveKeysDto();

                            // Every value set from here to the key list is the same for each item.
                            // Only the link URL, the image URL and the equipment area come from
                            // the response, and the area fills both the title and the name.
                            datas.setInAuth(0);
                            datas.setSuperRoleIds("94ad86e7-4892-4ce3-b81d-b39575626b7d,cdfacc76-cfe6-4489-a376-a114a41f4a1d,e0b56ab8-3a92-4b55-bff4-13ccc4e2b993");
                            datas.setInAuthIds("");
                            datas.setNeedAuth(false);
                            datas.setOnAuth(0);
                            datas.setOnAuthIds("");
                            datas.setEquipmentId("e716c7ba-9fc3-47eb-a3db-b0eae420f76c");
                            datas.setDefault(true);
                            datas.setLiveId("e716c7ba-9fc3-47eb-a3db-b0eae420f76c");

                            datas.setLiveUrl(m.getLinkUrl());
                            datas.setEquipmentImgUrl(m.getImgUrl());
                            datas.setEquipmentTitle(m.getEquArea());
                            datas.setEquipmentName(m.getEquArea());

                            datas.setLiveLine(1);
                            datas.setLiveType(6);
                            datas.setMaxP2Pnum("1");
                            datas.setPlayType("3");
                            datas.setSupportPlayBack(false);//回放
                            datas.setSupportBarrage(true);
                            key.setKeyName("p2p_uId");
                            key.setKeyValue("P2P_UID_PLACEHOLDER");
                            List<ResLiveKeysDto> itemKeys = new ArrayList<>();
                            itemKeys.add(key);
                            datas.setLiveKeys(itemKeys);

                            list.add(datas);
                        }
                        view.setState(false,false);
                        view.refreshListView(list);
                    }else{
                        view.setState(true, false);
                    }
                } else {
                    view.setState(true, false);
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                view.setState(true, isNoNetWork);
            }
        }, LiveStoreVideoListModel.class);
    }

    /**
     * 发送播放所有视频的广播
     */
    public void allStartVideo() {
        // Both broadcasts go through LocalBroadcastManager, so only receivers registered in this
        // app's process for VideoReceiver.BROADCAST_ACTION see them. BROADCAST_STATE true asks
        // them to start; allStopVideo sends false to stop.
        Intent broadcast = new Intent(VideoReceiver.BROADCAST_ACTION);
        broadcast.putExtra(VideoReceiver.BROADCAST_FLAG, VideoReceiver.BROADCAST_FLAG);
        broadcast.putExtra(VideoReceiver.BROADCAST_STATE, true);
        LocalBroadcastManager.getInstance(view).sendBroadcast(broadcast);
    }

    /**
     * 发送停止播放所有视频的广播
     */
    public void allStopVideo() {
        Intent intent = new Intent(VideoReceiver.BROADCAST_ACTION);
        intent.putExtra(VideoReceiver.BROADCAST_FLAG, VideoReceiver.BROADCAST_FLAG);
        intent.putExtra(VideoReceiver.BROADCAST_STATE, false);
        LocalBroadcastManager.getInstance(view).sendBroadcast(intent);
    }

    /**
     * 注册网络变化监听广播
     *
     */
    public void registerNetReceive() {
        // The null check means repeated calls register only once, which matters because
        // onViewResume may call this on every resume.
        if (null == netWorkStateReceiver) {
            netWorkStateReceiver = new NetWorkStateReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            view.registerReceiver(netWorkStateReceiver, filter);
        }
    }

    /**
     * 取消网络变化监听广播
     *
     */
    public void unRegisterNetReceive() {
        if (null != netWorkStateReceiver) {
            // Clearing the field lets a later registerNetReceive create and register a fresh
            // receiver.
            view.unregisterReceiver(netWorkStateReceiver);
            netWorkStateReceiver = null;
        }
    }

    /**
     * 监听网络变化广播接收者
     *
     */
    public class NetWorkStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            System.out.println("网络状态发生变化");
            ConnectivityManager connMgr = (ConnectivityManager)context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifiNetworkInfo = connMgr
                    .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo dataNetworkInfo = connMgr
                    .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // Acts only when Wi-Fi is absent or disconnected and mobile data is connected; any
            // other connectivity change is ignored.
            if ((wifiNetworkInfo == null || !wifiNetworkInfo.isConnected())
                    && dataNetworkInfo != null && dataNetworkInfo.isConnected()) {
                boolean isShut4g = getIsShut4g();
                // 移动网络下正在播放时停止播放并提示用户
                if (!isShut4g && view.getVideoIsPlaying() == 1) {
                    allStopVideo();
                    DialogSingleView.getInstance(view, VideoReceiver.BROADCAST_FLAG).show4Gdialog();
                } else {
                    // In every other mobile-data case the receiver unregisters itself, so no
                    // further changes are seen until onViewResume registers it again.
                    unRegisterNetReceive();
                }
            }
        }
    }

    /**
     * Restarts playback only if videos were playing at the last onViewStop, and watches the
     * network only while getIsShut4g() is false.
     */
    public void onViewResume() {
        if (isStartVideo) {
            allStartVideo();
        }
        if (!getIsShut4g()) {
            registerNetReceive();
        }
    }

    public void onViewStop() {
        // The playing state is read before stopping, so a value of 1 here is what onViewResume
        // later restarts. The receiver is unregistered whatever isShut4g says.
        isStartVideo = (view.getVideoIsPlaying() == 1);
        if (isStartVideo) {
            allStopVideo();
        }

        unRegisterNetReceive();
    }
}
