/*
 * Shows a single reported location on a map, with the given time text as the page title.
 * startActivity passes coordinates, address, title text and report time as extras. onCreate reads
 * them, adds a MapPatrolPeopleManagerFragment for the point and, after a delay, hands it a
 * MapModel marker built from the same values. The handler that runs the delayed step is cleared in
 * onDestroy, so the marker is not set after the page is gone.
 */
package com.jh.precisecontrolcom.patrolnew.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.jh.amapcomponent.mapgroup.model.MapModel;
import com.jh.common.dialog.ProgressDialog;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.fragment.JHFragmentActivity;
import com.jh.precisecontrolcom.patrolnew.fragment.MapPatrolPeopleManagerFragment;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;
import com.jh.publicintelligentsupersion.views.TitleBar;

public class MapPatrolPeopleManageFootActivity extends JHFragmentActivity {

    private MapPatrolPeopleManagerFragment mapGoverManagerActivity;
    private ProgressDialog dialog;

    private double longitude;
    private double latitude;
    private String address, time, ReportTime;

    private TitleBar titleBar;
    /**
     * Created on the main thread along with the activity, so it uses the main looper; its only job
     * is running the delayed marker task.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

        }
    };

    public static void startActivity(Context thisContext, double longitude, double latitude, String address, String time,String ReportTime) {
        Intent intent = new Intent(thisContext, MapPatrolPeopleManageFootActivity.class);
        intent.putExtra("longitude", longitude);
        intent.putExtra("latitude", latitude);
        intent.putExtra("address", address);
        intent.putExtra("time", time);
        intent.putExtra("ReportTime", ReportTime);
        // With SINGLE_TOP, an instance already at the top of the task receives the intent instead
        // of a new one being created.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        thisContext.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setTheme(R.style.JH_Base_Theme_AppCompat);
        setContentView(R.layout.activity_map_patrol_people_manager_foot);
        Intent intent = getIntent();
        // A missing coordinate reads as 0.
        longitude = intent.getDoubleExtra("longitude", 0);
        latitude = intent.getDoubleExtra("latitude", 0);
        address = intent.getStringExtra("address");
        time = intent.getStringExtra("time");
        ReportTime = intent.getStringExtra("ReportTime");

        // Runs before the title bar lookup; the fragment needs only the extras already read.
        initFragment();

        initView();
        initData();
        initEvent();
    }

    private void initView() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
    }

    private void initData() {
        dialog = ProgressDialogUtils.getInstance(this, "加载中...");
        // The title comes from the time extra; ReportTime goes into the marker description
        // instead.
        titleBar.setTitle(time);
    }

    private void initEvent() {
        titleBar.setOnViewClick(new TitleBar.OnViewClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }

            @Override
            public void onCenterClick() {

            }
        });
    }

    private void initFragment() {
        mapGoverManagerActivity = MapPatrolPeopleManagerFragment.getInstance(true,longitude, latitude, address);
        // commit() runs asynchronously, so the fragment is not attached yet. The marker data is
        // therefore posted 1000 ms later instead of being set right away. replace drops a map
        // fragment restored with the saved state.
        getSupportFragmentManager().beginTransaction().replace(R.id.llayout_root, mapGoverManagerActivity).commit();
        // 延迟设置地图标注数据
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                MapModel model = new MapModel();
                // Coordinates become strings by concatenation, e.g. 116.4 gives "116.4".
                model.setOrdinateLon("" + longitude);
                model.setOrdinateLat("" + latitude);
                model.setTitle(address);
                model.setDes(ReportTime);
                mapGoverManagerActivity.setMapListData(model);
            }
        }, 1000);
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message, so the delayed marker task
        // cannot run on a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
