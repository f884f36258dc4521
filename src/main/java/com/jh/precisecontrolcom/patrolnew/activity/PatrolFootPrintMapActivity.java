/*
 * Shows one patrol user's footprints for a day on a map, as markers joined by a route. The
 * presenter loads the day's data for the user id from the intent and the current report date, then
 * calls frushViewUi. frushViewUi turns each location into a MapModel for a marker and a LatLng for
 * the line and the zoom. Marker icons and info windows are built through callbacks handed to the
 * PublicMapFragment. updateChoiceDate changes the date used when the footprint list screen is
 * opened.
 */
package com.jh.precisecontrolcom.patrolnew.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.jh.amapcomponent.mapgroup.fragment.PublicMapFragment;
import com.jh.amapcomponent.mapgroup.impl.MapViewImpl;
import com.jh.amapcomponent.mapgroup.model.MapModel;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.jhstyle.view.JHTitleBar;
import com.jh.precisecontrolcom.controlopinion.base.PatrolBaseActivity;
import com.jh.precisecontrolcom.patrol.utils.PatrolDialogUtils;
import com.jh.precisecontrolcom.patrolnew.interfaces.FootPrintContract;
import com.jh.precisecontrolcom.patrolnew.net.dto.GetDayFootPrintDto;
import com.jh.precisecontrolcom.patrolnew.presenter.ControlFootPrintPresenter;
import com.jh.precisecontrolcom.patrolnew.util.FootPrintUtils;

import java.util.ArrayList;
import java.util.List;

public class PatrolFootPrintMapActivity extends PatrolBaseActivity<FootPrintContract.View, com.jh.precisecontrolcom.patrolnew.presenter.ControlFootPrintPresenter> implements FootPrintContract.View<GetDayFootPrintDto.DataBean>, JHTitleBar.OnViewClickListener, View.OnClickListener {


    /**
     * userId is the only extra; it is read back in initView.
     */
    public static void toStartActivity(Context context, String userId) {
        Intent intent = new Intent(context, PatrolFootPrintMapActivity.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    private JHTitleBar opinion_title_bar;
    private PublicMapFragment mapFragment;
    /**
     * initView overwrites this with FootPrintUtils.getNowDay(), so the literal only holds until
     * onCreate runs; updateChoiceDate can change it later.
     */
    String ReportDate = "2019-10-22";
    String userId = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patrol_footprint);
        initView();

    }

    private void initView() {
        userId = getIntent().getStringExtra("userId");
        ReportDate = FootPrintUtils.getNowDay();

        opinion_title_bar = (JHTitleBar) findViewById(R.id.opinion_title_bar);
        opinion_title_bar.setTitleText("足迹");
        opinion_title_bar.setOnViewClick(this);
        // The right slot first gets the submit icon; then, when a presenter exists, the
        // presenter's own view is set there.
        opinion_title_bar.setRightImg(R.drawable.icon_opinion_submit, true);

        if (null != mPresenter) {
            opinion_title_bar.setRightView(mPresenter.getRightImg(this));
        }
        initMapFragment();
    }

    private void initMapFragment() {
        mapFragment = new PublicMapFragment();
        mapFragment.setMapListener(new PublicMapFragment.MapListner() {
            @Override
            public void onInitFinish() {
                // Location and info-window handling are set up only once the map reports that it
                // has finished initialising.
                mapFragment.initLocation(0,false);
                mapFragment.setInfoWindowListener();
            }
        });
        // replace drops a map restored with the saved state, so only this one shows.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_map, mapFragment).commit();
        if (null != mPresenter) {
            // The request uses the date and user id read in initView, and its results come back
            // through frushViewUi.
            mPresenter.loadData(ReportDate, userId);
        }

        // Each info window is inflated fresh and filled in by render from the marker's snippet.
        mapFragment.getMapInfoWindowView(new MapViewImpl.GetInfoWindowViewCallBack() {
            @Override
            public View getInfoWindowView(Marker marker, boolean type, String flag) {
                View inflate = getLayoutInflater().inflate(R.layout.activity_patrol_footprint_map_window, null);
                render(marker, inflate);
                return inflate;
            }
        });

        // Every marker icon is a new ImageView showing the day-footprint drawable; the click
        // callbacks do nothing here.
        mapFragment.getMapIconView(new MapViewImpl.GetViewCallBack() {

            @Override
            public View getClickView(boolean b, int i) {
                ImageView imageView = new ImageView(PatrolFootPrintMapActivity.this);

                imageView.setImageResource(R.drawable.icon_footprint_day);

                return imageView;
            }

            @Override
            public void onClick(int position) {

            }

            @Override
            public void onPersonClick(String flagId) {

            }
        }, true);
    }

    public void render(Marker marker, View view) {

        String title = marker.getTitle();
        String snippet = marker.getSnippet();

        // snippet holds title and description separated by "@@"
        String[] str = snippet.split("@@");

        TextView titleUi = view.findViewById(R.id.infowindow_title);
        title = str[0];
        titleUi.setText(title);

        TextView snippetUi = (TextView) view.findViewById(R.id.infowindow_des);
        snippet = str[1];
        snippetUi.setText(snippet);
    }

    @Override
    public void onTitleFootPrintListClick() {
        // Opens the footprint list for the same user and the currently selected report date.
        DayFootPrintListActivity.startActivity(this, userId, ReportDate);
    }

    @Override
    public void showMessage(@NonNull String message) {
        showMessage(this, message);
    }

    @Override
    public void showLoading() {
        PatrolDialogUtils.showDialogProgress(this, "加载中,请稍后...");
    }

    @Override
    public void hideLoading() {
        // Calls the base implementation first, then closes the dialog that showLoading opened.
        super.hideLoading();
        PatrolDialogUtils.hiddenDialogProgress();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected ControlFootPrintPresenter createPresenter() {
        return new ControlFootPrintPresenter(this);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {
        if (null != mPresenter) {
        }
    }

    @Override
    public void onCenterClick() {

    }

    @Override
    public void frushViewUi(GetDayFootPrintDto.DataBean controlOpinion) {
        // Both lists are filled in the same pass, so marker i and route point i come from the same
        // location.
        List<MapModel> modeList = new ArrayList<MapModel>();
        List<LatLng> lineList = new ArrayList<LatLng>();
        if (controlOpinion != null) {
            if (controlOpinion.getLocationList() != null) {
                for (GetDayFootPrintDto.DataBean.LocationListBean dataBean : controlOpinion.getLocationList()) {
                    MapModel mapModel = new MapModel();
                    mapModel.setOrdinateLon("" + dataBean.getLongitude());
                    mapModel.setOrdinateLat("" + dataBean.getLatitude());
                    mapModel.setTitle(dataBean.getLocation());
                    mapModel.setDes(dataBean.getReportTime());
                    modeList.add(mapModel);
                    // LatLng takes latitude first, while MapModel stores both coordinates as
                    // strings.
                    lineList.add(new LatLng(dataBean.getLatitude(), dataBean.getLongitude()));
                    // The check runs after each add, so at most 701 locations are used: the 701st
                    // makes the size 701, which is greater than 700, and breaks the loop.
                    if (modeList.size() > 700) {
                        break;
                    }
                }
            }
        }


        if (null != mapFragment) {
            // Old markers are cleared before new ones are set. An empty result leaves the map
            // cleared and shows a toast instead.
            mapFragment.clearMapData();
            if (modeList.size() > 0) {
                mapFragment.setMapData(modeList);
            } else {
                showMessage("暂无足迹记录");
            }
        }

        // The route is drawn through every collected point with the footprint-way drawable, then
        // zoomToSpan fits the view to those same points.
        List<Integer> drawableList = new ArrayList<>();
        drawableList.add(R.drawable.icon_footprint_way);
        mapFragment.drawLines(lineList, "#428BFE", drawableList, 40);
        mapFragment.zoomToSpan(lineList);
    }

    @Override
    public void updateChoiceDate(String date) {
        // This only stores the date for the next footprint-list launch; it does not reload the
        // map.
        ReportDate = date;
    }

}
