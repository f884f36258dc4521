/*
 * Shows one chosen person's profile together with a three-tab pager of that person's tasks, where
 * each tab label carries a count. onCreate fetches the profile once and calls fillData, which
 * posts to one of two count endpoints depending on the current type. A successful response goes to
 * initDatas, which rebuilds the three fragments, the tabs and the pager adapter from scratch. The
 * filter popup changes type and calls fillData again. countRequestSeq makes sure only the newest
 * count response rebuilds the tabs, and popHeight is recorded after the first layout so the popup
 * can be sized.
 */
package com.jh.precisecontrolcom.patrolnew.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.fragment.JHFragmentActivity;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.precisecontrolcom.common.contants.HttpUrls;
import com.jh.precisecontrolcom.patrol.adapter.ExamineTaskPager;
import com.jh.precisecontrolcom.patrolnew.fragment.PatrolPeopleDetailFragment;
import com.jh.precisecontrolcom.patrolnew.net.dto.GetEmployeeInfoDto;
import com.jh.precisecontrolcom.patrolnew.net.dto.GetPatrolTaskListForCountDto;
import com.jh.precisecontrolcom.patrolnew.net.dto.GetStatisticalDataDto;
import com.jh.precisecontrolcom.patrolnew.net.dto.PatrolTaskStateDto;
import com.jh.precisecontrolcom.patrolnew.net.params.GetEmployeeInfoParams;
import com.jh.precisecontrolcom.patrolnew.net.params.GetStatisticalDataParams;
import com.jh.precisecontrolcom.patrolnew.view.PatrolScreenPop;
import com.jh.precisecontrolcom.selfexamination.net.params.ParamUtils;
import com.jh.publicintelligentsupersion.utils.DisplayUtils;
import com.jh.publicintelligentsupersion.views.PbStateView;
import com.jh.publicintelligentsupersion.views.TitleBar;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class PatrolPeopleDetailActivity extends JHFragmentActivity implements View.OnClickListener, TitleBar.OnViewClickListener {

    private ImageView img_logo;
    private TextView tv_name;
    private TextView tv_id;
    private TextView tv_foot;
    private TextView tv_address;
    private TextView tv_phone;
    private PbStateView stateview;
    private TextView tv_shaixuan;

    private TitleBar title_bar;
    private TabLayout tab_bar;
    private ViewPager view_pager;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Replaced with new instances on every successful count response, so a reference kept from an
     * earlier build goes stale after the next rebuild.
     */
    private PatrolPeopleDetailFragment fragmentCheck, fragmentNotCheck, fragmentInspected;
    private ExamineTaskPager viewPagerAdaper;

    private String chooseUserId;
    private LinearLayout ll_shaixuan;
    private View line;
    private PatrolScreenPop patrolTaskStatePop;
    /**
     * Stays 0 until the pager's first global layout has run; after that it holds the pager height
     * plus 32dp in pixels.
     */
    private int popHeight;
    /**
     * Compared as a string in fillData and initDatas, and overwritten with String.valueOf of the
     * popup item's state.
     */
    private String type = "0"; // 0 上报任务  1 巡查任务
    /**
     * fillData increments this and each callback captures its own value. If the filter is switched
     * twice quickly, requests 1 and 2 are in flight; when response 1 arrives late, 1 != 2, so it
     * is dropped and cannot overwrite the newer tabs.
     */
    private int countRequestSeq;


    /**
     * The extra key must match the one initData reads back into chooseUserId.
     */
    public static void startActivity(Context context, String chooseUserId) {
        Intent intent = new Intent(context, PatrolPeopleDetailActivity.class);
        intent.putExtra("chooseUserId", chooseUserId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.JH_Base_Theme_AppCompat);
        setContentView(R.layout.activity_patrol_people_detail);
        // initView must run first because initData and initEvent use the views it looks up.
        // initData must also precede fillData and the profile request, since both read
        // chooseUserId.
        initView();
        initData();
        initEvent();
        initTaskScreen();
        fillData();
        //请求人员信息
        GetEmployeeInfoParams infoParams = new GetEmployeeInfoParams();
        infoParams.setAppId(ParamUtils.getAppId());
        infoParams.setOrgId(ParamUtils.getOrgId());
        infoParams.setLoginUserId(ParamUtils.getUserId());
        infoParams.setChooseUserId(chooseUserId);
        HttpRequestUtils.postHttpData(infoParams, HttpUrls.getEmployeeInfoUrl(), new ICallBack<GetEmployeeInfoDto>() {
            @Override
            public void success(GetEmployeeInfoDto obj) {
                // The state view is hidden on any successful response, even one with no data, and
                // the profile fields are filled only when data is present.
                stateview.setDataShow(false);
                if (obj != null && obj.getData() != null) {
                    setPeopleInfo(obj.getData());
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                stateview.setNoDataShow(false);
            }
        }, GetEmployeeInfoDto.class);
    }

    private void initView() {
        title_bar = findViewById(R.id.title_bar);
        tab_bar = findViewById(R.id.tab);
        view_pager = findViewById(R.id.vp_examine_item);
        stateview = findViewById(R.id.stateview);
        img_logo = findViewById(R.id.img_logo);
        tv_name = findViewById(R.id.tv_name);
        tv_id = findViewById(R.id.tv_id);
        tv_foot = findViewById(R.id.tv_foot);
        tv_address = findViewById(R.id.tv_address);
        tv_phone = findViewById(R.id.tv_phone);
        tv_shaixuan = findViewById(R.id.tv_shaixuan);
        ll_shaixuan = findViewById(R.id.ll_shaixuan);
        line = findViewById(R.id.line);
    }

    private void initData() {
        chooseUserId = getIntent().getStringExtra("chooseUserId");
        title_bar.setTitle("人员信息");
        title_bar.setBackgroundColor(Color.parseColor("#FCFCFC"));
    }

    private void initEvent() {

        tv_foot.setOnClickListener(this);
        ll_shaixuan.setOnClickListener(this);
        title_bar.setOnViewClick(this);
        // The listener removes itself after its first call, so popHeight is measured only once.
        // For example, a 600px pager on a screen where 32dp is 96px gives 696.
        view_pager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                popHeight = view_pager.getHeight() + DisplayUtils.dip2px(PatrolPeopleDetailActivity.this, 32);
                view_pager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * 任务筛选pop
     */
    private void initTaskScreen() {
        // The preselected entry has state 0, which matches type's initial "0", so the popup and
        // the first fetch agree from the start.
        List<PatrolTaskStateDto> patrolTaskStateDtos = new ArrayList<>();
        PatrolTaskStateDto patrolTaskStateDtoAll = new PatrolTaskStateDto();
        patrolTaskStateDtoAll.setName("上报任务");
        patrolTaskStateDtoAll.setState(0);
        patrolTaskStateDtoAll.setSelect(true);
        PatrolTaskStateDto patrolTaskStateDto = new PatrolTaskStateDto();
        patrolTaskStateDto.setName("巡查任务");
        patrolTaskStateDto.setState(1);
        patrolTaskStateDto.setSelect(false);
        patrolTaskStateDtos.add(patrolTaskStateDtoAll);
        patrolTaskStateDtos.add(patrolTaskStateDto);
        patrolTaskStatePop = new PatrolScreenPop(this, patrolTaskStateDtos, new PatrolScreenPop.IListener<PatrolTaskStateDto>() {
            @Override
            public void onItemClicked(PatrolTaskStateDto t, int position) {
                // Picking an option sets the filter label to the option's name and refetches the
                // counts, which in turn rebuilds every tab for the new type.
                type = String.valueOf(t.getState());
                tv_shaixuan.setText(t.getName());
                fillData();
            }
        });
    }

    /**
     * 获取tab数量的填充
     */
    private void fillData() {
        GetStatisticalDataParams params = new GetStatisticalDataParams();
        final int seq = ++countRequestSeq;
        params.setAppId(ParamUtils.getAppId());
        params.setOrgId(ParamUtils.getOrgId());
        // Type "0" sends the chosen user as loginUserId to the statistics endpoint. Any other type
        // sends it as userId and as the single entry of completeUserIds to the patrol-count
        // endpoint.
        if ("0".equalsIgnoreCase(type)) {
            params.setLoginUserId(chooseUserId);
            HttpRequestUtils.postHttpData(params, HttpUrls.getStatisticalDataUrl(), new ICallBack<GetStatisticalDataDto>() {
                @Override
                public void success(GetStatisticalDataDto obj) {
                    if (seq != countRequestSeq) {
                        return;
                    }
                    // Fewer than three statistics entries, or any null along the path, shows all
                    // three tabs as 0. Otherwise entries 0, 1 and 2 map in order to the first,
                    // second and third tab.
                    if (obj != null && obj.getData() != null && obj.getData().getStatisticaData() != null
                            && obj.getData().getStatisticaData().size() >= 3) {
                        initDatas(obj.getData().getStatisticaData().get(0).getStatisticaCount(),
                                obj.getData().getStatisticaData().get(1).getStatisticaCount(),
                                obj.getData().getStatisticaData().get(2).getStatisticaCount());
                    } else {
                        initDatas(0, 0, 0);
                    }
                }

                // A failed request leaves whatever tabs already exist. If the first request fails,
                // initDatas is never called and the pager stays empty.
                @Override
                public void fail(String errMsg, boolean isNoNetWork) {

                }
            }, GetStatisticalDataDto.class);
        } else {
            params.setUserId(chooseUserId);
            List<String> strings = new ArrayList<>();
            strings.add(chooseUserId);
            params.setCompleteUserIds(strings);
            HttpRequestUtils.postHttpData(params, HttpUrls.GetRetpatrolTaskTypeStoreSum(), new ICallBack<GetPatrolTaskListForCountDto>() {
                @Override
                public void success(GetPatrolTaskListForCountDto obj) {
                    if (seq != countRequestSeq) {
                        return;
                    }
                    if (obj != null && obj.getContent() != null) {
                        // The content's waitCheck, noCheck and checked counts feed the tabs in
                        // that order.
                        initDatas(obj.getContent().getWaitCheck(), obj.getContent().getNoCheck(), obj.getContent().getChecked());
                    } else {
                        initDatas(0, 0, 0);
                    }
                }

                @Override
                public void fail(String errMsg, boolean isNoNetWork) {

                }
            }, GetPatrolTaskListForCountDto.class);
        }
    }

    private void setPeopleInfo(GetEmployeeInfoDto.DataBean data) {
        // The default drawable is shown while the image loads and again if loading fails, and the
        // image is cropped to a circle.
        JHImageLoader.with(this).url(data.getEmployeeHeadIcon()).asCircle()
                .placeHolder(R.drawable.patrol_people_default).error(R.drawable.patrol_people_default).into(img_logo);
        tv_name.setText(data.getEmployeeName());
        // The mobile number is used both as the ID line and as the phone line.
        tv_id.setText("ID：" + data.getEmployeeMobile());
        tv_phone.setText(data.getEmployeeMobile());
        tv_address.setText(getAddress(data.getAreaNames()));
    }

    /**
     * Joins the area names with commas, so ["A","B","C"] gives "A,B,C". A null or empty list gives
     * an empty string.
     */
    private String getAddress(List<String> areaNames) {
        String s = "";
        if (areaNames != null && areaNames.size() != 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < areaNames.size(); i++) {
                String areaName = areaNames.get(i);
                if (i > 0) {
                    stringBuilder.append("," + areaName);
                } else {
                    stringBuilder.append(areaName);
                }
            }
            s = stringBuilder.toString();
        }
        return s;
    }

    /**
     * @param WaitCheck 待检查
     * @param NoCheck   超期未查
     * @param Checked   已检查
     */
    private void initDatas(int WaitCheck, int NoCheck, int Checked) {
        // The status code passed to each fragment depends on type: "2", "3" and "4" for type "0",
        // and "0", "1" and "2" otherwise. The tab order stays waiting, overdue, checked.
        mFragments.clear();
        // A limit of 2 keeps all three pages alive, so switching tabs does not recreate fragments.
        view_pager.setOffscreenPageLimit(2);

        if ("0".equalsIgnoreCase(type)) {
            fragmentCheck = PatrolPeopleDetailFragment.getInstance("2", type, chooseUserId);
            fragmentNotCheck = PatrolPeopleDetailFragment.getInstance("3", type, chooseUserId);
            fragmentInspected = PatrolPeopleDetailFragment.getInstance("4", type, chooseUserId);
        } else {
            fragmentCheck = PatrolPeopleDetailFragment.getInstance("0", type, chooseUserId);
            fragmentNotCheck = PatrolPeopleDetailFragment.getInstance("1", type, chooseUserId);
            fragmentInspected = PatrolPeopleDetailFragment.getInstance("2", type, chooseUserId);
        }


        mFragments.add(fragmentCheck);
        mFragments.add(fragmentNotCheck);
        mFragments.add(fragmentInspected);

        // Each callback reaches the tab's TextView as child 1 of the tab view inside the strip at
        // child 0. Selected and reselected tabs get size 16 and unselected tabs get 14, matching
        // the sizes passed to reflexFixed.
        tab_bar.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public synchronized void onTabSelected(TabLayout.Tab tab) {
                LinearLayout linearLayout = (LinearLayout) tab_bar.getChildAt(0);
                LinearLayout childTabLayout = (LinearLayout) linearLayout.getChildAt(tab.getPosition());
                TextView textView = (TextView) childTabLayout.getChildAt(1);
                textView.setTextSize(16);
                textView.setTextAppearance(PatrolPeopleDetailActivity.this, R.style.TabLayoutTextStyle);
                textView.setTextAppearance(PatrolPeopleDetailActivity.this, 0);
            }

            @Override
            public synchronized void onTabUnselected(TabLayout.Tab tab) {
                LinearLayout linearLayout = (LinearLayout) tab_bar.getChildAt(0);
                LinearLayout childTabLayout = (LinearLayout) linearLayout.getChildAt(tab.getPosition());
                TextView textView = (TextView) childTabLayout.getChildAt(1);
                textView.setTextSize(14);
                textView.setTextAppearance(PatrolPeopleDetailActivity.this, R.style.TabLayoutTextStyle);
                textView.setTextAppearance(PatrolPeopleDetailActivity.this, 0);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                LinearLayout linearLayout = (LinearLayout) tab_bar.getChildAt(0);
                LinearLayout childTabLayout = (LinearLayout) linearLayout.getChildAt(tab.getPosition());
                TextView textView = (TextView) childTabLayout.getChildAt(1);
                textView.setTextSize(16);
                textView.setTextAppearance(PatrolPeopleDetailActivity.this, R.style.TabLayoutTextStyle);
                textView.setTextAppearance(PatrolPeopleDetailActivity.this, 0);
            }
        });

        // The three tabs added here are rebuilt when setupWithViewPager populates the tabs from
        // the adapter. reflexFixed only posts its work, so it runs after the labels below have
        // been set.
        tab_bar.removeAllTabs();
        tab_bar.addTab(tab_bar.newTab());
        tab_bar.addTab(tab_bar.newTab());
        tab_bar.addTab(tab_bar.newTab());
        reflexFixed(tab_bar, 25, 14, 16);

        viewPagerAdaper = new ExamineTaskPager(getSupportFragmentManager(), mFragments);
        view_pager.setAdapter(viewPagerAdaper);
        tab_bar.setupWithViewPager(view_pager);
        // Labels embed the counts, for example 待检查(5). These calls need the adapter to have
        // produced at least three tabs.
        tab_bar.getTabAt(0).setText("待检查(" + WaitCheck + ")");
        tab_bar.getTabAt(1).setText("超期未查(" + NoCheck + ")");
        tab_bar.getTabAt(2).setText("已检查(" + Checked + ")");
    }

    /**
     * Posted so that it runs after the tabs exist and have their text. For each tab view it reads
     * the private field "mTextView" by reflection, forces a single line, clears the padding, and
     * sets the tab width to the measured width of the text at selectTextSize, with padding pixels
     * as the left and right margins.
     */
    public static void reflexFixed(final TabLayout tabLayout, final int padding, final int textsize, final int selectTextSize) {
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);
                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);
                        // Because the try block wraps the whole loop, a missing field aborts the
                        // remaining tabs, not just this one.
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        mTextViewField.setAccessible(true);
                        TextView mTextView = (TextView) mTextViewField.get(tabView);
                        mTextView.setMaxLines(1);//解决换行显示问题
                        mTextView.setTextAppearance(tabLayout.getContext(), R.style.TabLayoutTextStyle);
                        mTextView.setTextAppearance(tabLayout.getContext(), 0);
                        tabView.setPadding(0, 0, 0, 0);
                        // A separate view is measured at the larger selected size, so a tab's
                        // width also fits its text when the tab becomes selected.
                        TextView newTextView = new TextView(tabLayout.getContext());
                        newTextView.setText(mTextView.getText());
                        newTextView.setTextSize(selectTextSize);
                        newTextView.setTextAppearance(tabLayout.getContext(), R.style.TabLayoutTextStyle);
                        newTextView.setTextAppearance(tabLayout.getContext(), 0);
                        newTextView.postInvalidate();
                        int width = newTextView.getWidth();
                        if (width == 0) {
                            // The new view has never been laid out, so getWidth is 0. A measure
                            // spec of 0 is UNSPECIFIED, which yields the text's natural width.
                            newTextView.measure(0, 0);
                            width = newTextView.getMeasuredWidth();
                        }
                        // The cast assumes the tab strip is a LinearLayout, so the tab's layout
                        // params are LinearLayout params.
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        params.width = width;
                        params.leftMargin = padding;
                        params.rightMargin = padding;
                        tabView.setLayoutParams(params);
                        tabView.invalidate();
                    }
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // The footprint map opens for the same chosen user.
        if (view.getId() == R.id.tv_foot) {
            PatrolFootPrintMapActivity.toStartActivity(this, chooseUserId);
        } else if (view.getId() == R.id.ll_shaixuan) {
            // popHeight is still 0 if the tap comes before the first layout pass.
            patrolTaskStatePop.show(ll_shaixuan, popHeight);
        }
    }

    @Override
    public void onLeftClick() {
        // The title bar's left button closes the screen.
        finish();
    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void onCenterClick() {

    }
}
