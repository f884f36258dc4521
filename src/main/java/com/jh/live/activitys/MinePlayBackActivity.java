package com.jh.live.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jh.camlinterface.contants.JhCamContants;
import com.jh.camlinterface.interfaces.IGetPlayBackView;
import com.jh.camlinterface.interfaces.IPlayBackView;
import com.jh.camlinterface.interfaces.IPlayBackViewCallBack;
import com.jh.component.getImpl.ImplerControl;
import com.jh.fragment.JHFragmentActivity;
import com.jh.live.models.MineDeviceModel;
import com.jh.live.personals.callbacks.IGetCacheEquFileCallback;
import com.jh.live.personals.callbacks.IMineDeviceCallback;
import com.jh.live.tasks.dtos.ResultGetCameraDatas;
import com.jh.live.tasks.dtos.results.ResCacheQquFileDto;
import com.jh.live.tasks.dtos.results.ResEquCacheRecordsDto;
import com.jh.live.tasks.dtos.results.ResGetCloudStorageDto;
import com.jh.live.tasks.dtos.results.ResGetDeviceAbilityDto;
import com.jh.live.views.LivePlayerViewNew_Netease;
import com.jh.liveinterface.contants.LiveEnum;
import com.jh.liveinterface.dto.FactoryParamDto;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Play-back of one camera's recordings: the days of the last week that have recordings, the
 * recordings of the day picked, and a player for the recording picked.
 */
public class MinePlayBackActivity extends JHFragmentActivity implements IGetCacheEquFileCallback, IMineDeviceCallback {

    public static final int DAYS = 7;

    private MineDeviceModel mModel;
    private LivePlayerViewNew_Netease mPlayer;
    private TextView tvState;
    private final List<String> mDays = new ArrayList<>();
    private final List<ResCacheQquFileDto.FileBean> mFiles = new ArrayList<>();
    private ArrayAdapter<String> mDayAdapter;
    private ArrayAdapter<String> mFileAdapter;
    /** The camera tool's playback of the device's own storage (isP2P); null for cloud storage. */
    private IPlayBackView mPlayBack;
    private boolean mP2PLoggedIn;

    /**
     * A camera of "my cameras" (cloud storage, or its own storage over P2P when isP2P).
     */
    public static void startActivity(Context context, String mac, String no, String storeId, String uid, String deviceName,
                                      String devicePwd, boolean isP2P, String p2pDomain, String serialNumber, int channel) {
        Intent intent = new Intent(context, MinePlayBackActivity.class);
        intent.putExtra("mac", mac);
        intent.putExtra("no", no);
        intent.putExtra("storeId", storeId);
        intent.putExtra("uid", uid);
        intent.putExtra("deviceName", deviceName);
        intent.putExtra("devicePwd", devicePwd);
        intent.putExtra("isP2P", isP2P);
        intent.putExtra("p2pDomain", p2pDomain);
        intent.putExtra("serialNumber", serialNumber);
        intent.putExtra("channel", channel);
        intent.putExtra("playType", isP2P ? 2 : 1);
        start(context, intent);
    }

    /**
     * A device another component shows (e.g. an intelligent-kitchen device by its id and mac).
     */
    public static void startActivity(Context context, String deviceId, String mac, String iflySn, int type) {
        Intent intent = new Intent(context, MinePlayBackActivity.class);
        intent.putExtra("deviceId", deviceId);
        intent.putExtra("mac", mac);
        intent.putExtra("no", iflySn);
        intent.putExtra("playType", type);
        start(context, intent);
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        String name = in.getStringExtra("deviceName");
        LinearLayout body = LivePage.build(this, TextUtils.isEmpty(name) ? "录像回放" : name);
        mPlayer = new LivePlayerViewNew_Netease(this, LiveEnum.LiveType.valueOf(6));
        int width = getResources().getDisplayMetrics().widthPixels;
        body.addView(mPlayer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, width * 9 / 16));
        if (in.getBooleanExtra("isP2P", false)) {
            mPlayBack = ((IGetPlayBackView) ImplerControl.getInstance().getImpl(JhCamContants.JHCAMTOOLCOMCONTANTS,
                    "IGetPlayBackView", null)).getPlayBackView(this, 0, in.getIntExtra("channel", 0));
            mPlayer.setVisibility(View.GONE);
            body.addView((View) mPlayBack, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, width * 9 / 16));
            mPlayBack.setPlayBackCallBack(new IPlayBackViewCallBack() {
                @Override
                public void getDataSuccess(List<String> files) {
                    mFileAdapter.clear();
                    mFileAdapter.addAll(files);
                    tvState.setText("请选择录像");
                }

                @Override
                public void getDataNoData() {
                    mFileAdapter.clear();
                    tvState.setText("当天没有录像");
                }

                @Override
                public void PlaySuccess(int position) {
                }

                @Override
                public void PlayError() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tvState.setText("获取录像失败");
                        }
                    });
                }
            });
        }
        tvState = LivePage.text(this, "加载中...", 14);
        body.addView(tvState);
        LinearLayout lists = new LinearLayout(this);
        body.addView(lists, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        ListView days = new ListView(this);
        mDayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mDays);
        days.setAdapter(mDayAdapter);
        days.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                loadDay(mDays.get(position));
            }
        });
        lists.addView(days, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        ListView files = new ListView(this);
        mFileAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        files.setAdapter(mFileAdapter);
        files.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mPlayBack != null) {
                    mPlayBack.playBackFileByPosition(position);
                    return;
                }
                play(mFiles.get(position));
            }
        });
        lists.addView(files, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 2));

        mModel = new MineDeviceModel(this);
        mModel.getCacheCallback(this);
        mModel.getMac(in.getStringExtra("mac"));
        mModel.setNo(in.getStringExtra("no"));
        mModel.setStoreId(in.getStringExtra("storeId"));
        mModel.setPlayType(in.getIntExtra("playType", 1));
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar c = Calendar.getInstance();
        mModel.getEndTime(f.format(c.getTime()));
        c.add(Calendar.DAY_OF_MONTH, -(DAYS - 1));
        mModel.getStartTime(f.format(c.getTime()));
        mModel.getEquCacheRecords();
    }

    private void loadDay(String day) {
        tvState.setText(day + " 加载中...");
        if (mPlayBack != null) {
            // over P2P the device is asked with the connection values (deviceName is its account)
            if (mP2PLoggedIn) {
                mPlayBack.setOnClickDate(day);
            } else {
                mP2PLoggedIn = true;
                Intent in = getIntent();
                mPlayBack.setLiveKeys(in.getStringExtra("uid"), in.getStringExtra("devicePwd"),
                        in.getStringExtra("deviceName"), day, in.getStringExtra("p2pDomain"));
            }
            return;
        }
        mModel.getDay(day);
        mModel.getCacheFile();
    }

    private void play(ResCacheQquFileDto.FileBean file) {
        if (file == null || TextUtils.isEmpty(file.getFileUrl())) {
            return;
        }
        tvState.setText("正在播放 " + file.getFileName());
        FactoryParamDto params = new FactoryParamDto();
        params.setVideourl(file.getFileUrl());
        int width = getResources().getDisplayMetrics().widthPixels;
        params.setWidthAndHeight(width, width * 9 / 16);
        mPlayer.setData(params, LiveEnum.LiveType.valueOf(6), false, false, "", "", "", true);
    }

    @Override
    public void getCacheRecordsSuccessed(ResEquCacheRecordsDto dto) {
        if (isDestory()) {
            return;
        }
        mDays.clear();
        if (dto != null && dto.getDays() != null) {
            mDays.addAll(dto.getDays());
        }
        mDayAdapter.notifyDataSetChanged();
        tvState.setText(mDays.isEmpty() ? "近" + DAYS + "天没有录像" : "请选择日期");
    }

    @Override
    public void getCacheRecordsFailed(String msg, boolean isNetworkError) {
        if (!isDestory()) {
            tvState.setText(isNetworkError ? "网络不给力" : (TextUtils.isEmpty(msg) ? "获取录像失败" : msg));
        }
    }

    @Override
    public void getCacheFileSuccessed(ResCacheQquFileDto dto) {
        if (isDestory()) {
            return;
        }
        mFiles.clear();
        mFileAdapter.clear();
        if (dto != null && dto.getFiles() != null) {
            mFiles.addAll(dto.getFiles());
            for (ResCacheQquFileDto.FileBean f : dto.getFiles()) {
                mFileAdapter.add(f.getStartTime() + " - " + f.getEndTime());
            }
        }
        tvState.setText(mFiles.isEmpty() ? "当天没有录像" : "请选择录像");
    }

    @Override
    public void getCacheFileFailed(String msg, boolean isNetworkError) {
        if (!isDestory()) {
            tvState.setText(TextUtils.isEmpty(msg) ? "获取录像失败" : msg);
        }
    }

    @Override
    public void getCloudStorageSuccessed(ResGetCloudStorageDto dto) {
    }

    @Override
    public void getCloudStorageFailed(String msg, boolean isNetworkError) {
    }

    @Override
    public void getDeviceAbilitySuccessed(ResGetDeviceAbilityDto dto) {
    }

    @Override
    public void getDeviceAbilityFailed(String msg, boolean isNetworkError) {
    }

    @Override
    public void requestDeviceDataSuccess(ResultGetCameraDatas data) {
    }

    @Override
    public void requestDeviceDataFail(String errMsg, boolean isNoNetWork) {
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPlayer.stopLiveForHomeKey();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPlayBack != null) {
            mPlayBack.onDestroy();
        }
    }
}
