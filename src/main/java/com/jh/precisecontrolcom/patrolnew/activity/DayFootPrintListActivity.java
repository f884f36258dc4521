/*
 * Shows one user's footprint points for a single day and lets the day be changed from a date
 * picker. startActivity passes the user id and report date as extras; onCreate reads them, binds
 * the views and list adapter, wires the title bar and calls fillData. fillData empties the shared
 * location list and posts the app id, user id and report date. On reply it fills the header
 * (avatar, name, tel, day) and either appends the points or shows the empty state. The title bar's
 * right icon opens the picker, and onDateChoice stores the chosen day and calls fillData again.
 */
package com.jh.precisecontrolcom.patrolnew.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.fragment.JHFragmentActivity;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.precisecontrolcom.common.contants.HttpUrls;
import com.jh.precisecontrolcom.patrol.utils.PatrolDialogUtils;
import com.jh.precisecontrolcom.patrolnew.adapter.PatrolDayFootPrintListAdapter;
import com.jh.precisecontrolcom.patrolnew.net.dto.GetDayFootPrintDto;
import com.jh.precisecontrolcom.patrolnew.net.params.GetDayFootPrintParams;
import com.jh.precisecontrolcom.selfexamination.net.params.ParamUtils;
import com.jh.publicintelligentsupersion.interfaces.OnDateTimeChoiceListener;
import com.jh.publicintelligentsupersion.model.DataString;
import com.jh.publicintelligentsupersion.model.PatrolDateTime;
import com.jh.publicintelligentsupersion.utils.PatrolDateTimeDialogUtil;
import com.jh.publicintelligentsupersion.views.PbStateView;
import com.jh.publicintelligentsupersion.views.TitleBar;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 查看日轨迹
 */
public class DayFootPrintListActivity extends JHFragmentActivity implements OnDateTimeChoiceListener {

    private TitleBar title_bar;
    private ImageView img_logo;
    private TextView tv_name, tv_id, tv_time;

    private RecyclerView recyclerView;
    private PatrolDayFootPrintListAdapter adapter;
    /**
     * The adapter is built on this very list, so fillData clears and appends in place rather than
     * assigning a new list.
     */
    private List<GetDayFootPrintDto.DataBean.LocationListBean> locationList = new ArrayList<>();

    private PbStateView stateview;

    private String userId;
    private String reportTime;
    /**
     * Lower bound for the date picker, taken from the last response; null until one arrives.
     */
    private String minDate;

    public static void startActivity(Context context, String userId, String reportTime) {
        Intent intent = new Intent(context, DayFootPrintListActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("reportTime", reportTime);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView so the inflated views pick up this theme.
        this.setTheme(R.style.JH_Base_Theme_AppCompat);
        setContentView(R.layout.activity_day_foot_print_list);

        initView();
        initData();
        initEvent();
        fillData();
    }

    private void initView() {
        title_bar = (TitleBar) findViewById(R.id.title_bar);

        img_logo = (ImageView) findViewById(R.id.img_logo);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_id = (TextView) findViewById(R.id.tv_id);
        tv_time = (TextView) findViewById(R.id.tv_time);

        stateview = (PbStateView) findViewById(R.id.stateview);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
    }

    private void initData() {
        Intent intent = getIntent();
        userId = intent.getStringExtra("userId");
        reportTime = intent.getStringExtra("reportTime");

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter is created once and bound to locationList; later loads only notify it.
        if (adapter == null) {
            adapter = new PatrolDayFootPrintListAdapter(this, locationList);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }

        title_bar.setRightImg(R.drawable.calendar_icon);
        title_bar.setTitle("足迹点");
        title_bar.setBackgroundColor(Color.parseColor("#FCFCFC"));
    }

    private void initEvent() {
        title_bar.setOnViewClick(new TitleBar.OnViewClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {
                showDateChoice();
            }

            @Override
            public void onCenterClick() {

            }
        });
    }

    private void fillData() {
        PatrolDialogUtils.showDialogProgress(DayFootPrintListActivity.this, "加载中...");
        // Clearing first means a failed or empty reply never leaves the previous day's points on
        // screen.
        locationList.clear();
        adapter.notifyDataSetChanged();
        GetDayFootPrintParams params = new GetDayFootPrintParams();
        params.setAppId(ParamUtils.getAppId());
        params.setUserId(userId);
        params.setReportDate(reportTime);
        HttpRequestUtils.postHttpData(params, HttpUrls.getDayFootPrintUrl(), new ICallBack<GetDayFootPrintDto>() {
            @Override
            public void success(GetDayFootPrintDto obj) {
                PatrolDialogUtils.hiddenDialogProgress();
                // The header is filled whenever data is present, even when the day has no points.
                if (obj != null && obj.getData() != null) {
                    setPeopleInfo(obj.getData());
                }
                // Only a non-empty location list counts as data; otherwise the no-data state is
                // shown, as it is on failure.
                if (obj != null && obj.getData() != null && obj.getData().getLocationList() != null && obj.getData().getLocationList().size() > 0) {
                    stateview.setDataShow(false);
                    locationList.addAll(obj.getData().getLocationList());
                    adapter.notifyDataSetChanged();
                } else {
                    stateview.setNoDataShow(false);
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                PatrolDialogUtils.hiddenDialogProgress();
                stateview.setNoDataShow(false);
            }
        }, GetDayFootPrintDto.class);

    }

    private void setPeopleInfo(GetDayFootPrintDto.DataBean data) {
        JHImageLoader.with(this).url(data.getUserHeadIcon()).asCircle().placeHolder(R.drawable.patrol_people_default).error(R.drawable.patrol_people_default).into(img_logo);
        tv_time.setText(reportTime);
        tv_name.setText(data.getUserName());
        // The ID line shows the value returned by getUserTel.
        tv_id.setText("ID：" + data.getUserTel());
        // Kept so the next showDateChoice can start the picker at the earliest date the server
        // reports.
        minDate = data.getMinDate();
    }

    /**
     * 选择日期
     */
    private void showDateChoice() {

        int year = Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR);
        List<DataString> list = new ArrayList<>();
        // Builds five year entries keyed "0" to "4", from the current year down: with current year
        // Y the list is Y, Y-1, Y-2, Y-3, Y-4.
        for (int i = 0; i < 5; i++) {
            list.add(new DataString(i + "", year + ""));
            year--;
        }

        final Calendar nowCalendar = Calendar.getInstance();
        // The picker's initial calendar is one month before now.
        nowCalendar.add(Calendar.MONTH, -1);
        PatrolDateTime dateTime = new PatrolDateTime("0", nowCalendar, list);
        // Parses in the default time zone, so each bound is local midnight of its day.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Date dateMax = null;
        try {
            dateMax = df.parse("2099" + "-" + "12" + "-" + "31");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar calMax = Calendar.getInstance();
        calMax.setTime(dateMax);
        long timMax = calMax.getTimeInMillis();

        //最大时间，设置为永远大于当前时间
        dateTime.setMaxChoiceTime(timMax);

        Date dateMin = null;
        try {
            // minDate must be in yyyy-MM-dd form; null or empty falls back to the fixed early
            // default.
            if (TextUtils.isEmpty(minDate)) {  //为空设默认时间
                dateMin = df.parse("1901" + "-" + "01" + "-" + "01");
            } else {
                dateMin = df.parse(minDate);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar calMin = Calendar.getInstance();
        calMin.setTime(dateMin);
        long timMin = calMin.getTimeInMillis();   // 设置为MinDate
        dateTime.setMinChoiceTime(timMin);

        nowCalendar.setTime(new Date());

        //最大时间，只允许选择当前以前的年月日，不可选以后的年月日。
        dateTime.setMaxChoiceTime(Calendar.getInstance().getTime().getTime());
        PatrolDateTimeDialogUtil pu = new PatrolDateTimeDialogUtil();
        // This activity is passed as the listener, so a picked date arrives in onDateChoice.
        pu.showPatrolPow(this, this, dateTime, R.color.self_inspect_3F96FF);
    }

    @Override
    public void onDateChoice(DataString date) {
        // The picked string becomes the report date that fillData sends unchanged, and it also
        // replaces the header's day label.
        reportTime = date.getStr();
        tv_time.setText(date.getStr());
        fillData();
    }

}
