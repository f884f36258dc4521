/*
 * Walks the user down a province, city and district hierarchy and returns the chosen district to
 * the caller. SelectDistrictPresenter loads each level and keeps the chosen codes, while successed
 * fills the list and failed shows the state view or a toast. Without a storeAreaKey extra, the
 * walk starts at provinces, and the next step depends on which codes the presenter already holds.
 * With that extra, its leading dash-separated level picks the starting list, and each tapped
 * item's own code level picks the next step. The overridden finish turns the stored district into
 * the activity result.
 */
package com.jh.einfo.settledIn.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jh.app.util.BaseToastV;
import com.jh.common.app.application.AppSystem;
import com.jh.einfo.R;
import com.jh.einfo.displayInfo.tasks.dtos.results.DistrictInfoDto;
import com.jh.einfo.interfaces.IOnStateViewRefresh;
import com.jh.einfo.settledIn.adapter.SelectDistrictAdapter;
import com.jh.einfo.settledIn.interfaces.ISelectDistrictViewCallback;
import com.jh.einfo.settledIn.net.resp.ResDistrictInfoDto;
import com.jh.einfo.settledIn.presenter.SelectDistrictPresenter;
import com.jh.einfo.widgets.StoreStateView;

import java.util.List;

public class SelectDistrictActivity extends StroreApplyBaseActivity implements View.OnClickListener, ISelectDistrictViewCallback, IOnStateViewRefresh {

    private TextView tv_title;
    private ImageView iv_return;
    private ListView store_district_listview;

    //城市名称
    public static final String CITY_NAME = "city_name";
    //行政区域code
    public static final String DISTRICT_CODE = "district_code";
    //行政区域name,
    public static final String DISTRICT_NAME = "district_name";
    /**
     * Result extra keys filled in finish; both start methods use the fixed request code 2325.
     */
    public static final String PROVINCE_NAME = "province_name";
    private StoreStateView sv_state;

    private SelectDistrictAdapter mAdapter;
    private SelectDistrictPresenter mPresenter;

    /**
     * Area code from the storeAreaKey extra; when empty the walk starts from provinces, otherwise
     * its segment before the first "-" gives the starting level.
     */
    private String storeArea;
    /**
     * Names returned with the district; each stays empty until its level is tapped or read from
     * the asset config.
     */
    private String mCityName = "";
    private String mProvinceName = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entity_store_selectdistrict);
        mPresenter = new SelectDistrictPresenter(this, this);
        // initView reads storeAreaKey, which initListener and the branch below then use to choose
        // between the two selection modes.
        initView();
        initListener();
        setViews();

        if (TextUtils.isEmpty(storeArea)) {
            //未传入区域，从省份开始选择
            initProvinceData();
        } else {
            // A level other than "1" or "2" starts no request, so the list stays empty.
            String level = getAreaLevel(storeArea);
            if (level.equals("1")) {
                //如果传递过来的数据有值并且值的等级是一级，则也只有默认送一级ID过来，需要去查二级
                mProvinceName = AppSystem.getInstance().readXMLFromAssets("storeConfigure.xml", "storeAreaName");
                mPresenter.setProvinceCode(storeArea);
                showLoading();
                mPresenter.getCityInfo();
            } else if (level.equals("2")) {
                //如果传递过来的是二级ID，直接获取三级数据
                mCityName = AppSystem.getInstance().readXMLFromAssets("storeConfigure.xml", "storeAreaName");
                mPresenter.setCityCode(storeArea);
                showLoading();
                mPresenter.getDistrictInfo();
            }
        }
    }

    /**
     * @return area等级
     */
    private String getAreaLevel(String storeArea) {
        // For example "1-abc" gives level "1"; if the split yields no parts, the level falls back
        // to "2".
        String strs[] = storeArea.split("-");
        String level = "2";
        if (strs != null && strs.length > 0) {
            level = strs[0];
        }
        return level;
    }

    /**
     * @des 初始化UI
     */
    private void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            storeArea = intent.getStringExtra("storeAreaKey");
        }
        tv_title = (TextView) findViewById(R.id.tv_title);
        iv_return = (ImageView) findViewById(R.id.iv_return);
        store_district_listview = (ListView) findViewById(R.id.store_district_listview);
        sv_state = (StoreStateView) findViewById(R.id.sv_state);
    }

    /**
     * @des 设置事件监听
     */
    private void initListener() {
        sv_state.setOnStateViewRefresh(this);
        iv_return.setOnClickListener(this);
        if (TextUtils.isEmpty(storeArea)) {
            store_district_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    DistrictInfoDto districtInfo = (DistrictInfoDto) mAdapter.getItem(position);
                    //选择省份，获取城市数据
                    if (TextUtils.isEmpty(mPresenter.getProvinceCode())) {
                        mPresenter.setProvinceCode(districtInfo.getCode());
                        showLoading();
                        mProvinceName = districtInfo.getName();
                        mPresenter.getCityInfo();
                    } else if (!TextUtils.isEmpty(mPresenter.getProvinceCode()) && TextUtils.isEmpty(mPresenter.getCityCode())) {
                        //选择城市
                        mPresenter.setCityCode(districtInfo.getCode());
                        showLoading();
                        mPresenter.getDistrictInfo();//获取城镇数据
                        mCityName = districtInfo.getName();
                    } else if (!TextUtils.isEmpty(mPresenter.getProvinceCode()) && !TextUtils.isEmpty(mPresenter.getCityCode())) {
                        //如果地区数据已存在，则跳转回去
                        mPresenter.setDistrictName(districtInfo.getName());
                        mPresenter.setDistrictCode(districtInfo.getCode());
                        // finish sees the district code just set and returns RESULT_OK with the
                        // district, city and province names.
                        finish();
                    }
                }
            });
        } else {
            //按区域code的等级逐级筛选
            store_district_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    DistrictInfoDto districtInfo = (DistrictInfoDto) mAdapter.getItem(position);
                    //获取Districtinfo的自身level值
                    String level = getAreaLevel(districtInfo.getCode());
                    if (level.equals("1")) {
                        //传入一级行政区域，继续添加二级行政区域
                        mPresenter.setProvinceCode(districtInfo.getCode());
                        mProvinceName = districtInfo.getName();
                        showLoading();
                        mPresenter.getCityInfo();
                    } else if (level.equals("2")) {
                        //二级行政区域已选择，继续选择三级行政区域
                        mPresenter.setCityCode(districtInfo.getCode());
                        mCityName = districtInfo.getName();
                        showLoading();
                        mPresenter.getDistrictInfo();
                    } else if (level.equals("3")) {
                        //如果地区数据已存在，则跳转回去
                        mPresenter.setDistrictName(districtInfo.getName());
                        mPresenter.setDistrictCode(districtInfo.getCode());
                        // Same exit as the first mode: finish returns the district together with
                        // the names collected on the way.
                        finish();
                    }
                }
            });
        }

    }

    /**
     * @des 设置显示内容
     */
    private void setViews() {
        tv_title.setText("选择行政区域");
    }

    /**
     * @param context 上下文
     * @des 提供给外部的方法
     */
    public static void startActivityForResult(Context context) {
        // The cast below requires context to be an Activity; the result comes back under request
        // code 2325.
        Intent intent = new Intent(context, SelectDistrictActivity.class);
        ((Activity) context).startActivityForResult(intent, 2325);
    }

    public static void startActivityForResult(Context context, String storeAreaCode) {
        //storeAreaCode以"-"分隔，首段为区域等级
        Intent intent = new Intent(context, SelectDistrictActivity.class);
        // storeAreaCode must start with its level segment, which getAreaLevel reads.
        intent.putExtra("storeAreaKey", storeAreaCode);
        ((Activity) context).startActivityForResult(intent, 2325);
    }

    @Override
    public void onClick(View v) {
        if (R.id.iv_return == v.getId()) {
            finish();
        }
    }

    @Override
    public void failed(String msg, boolean isNoNetWork) {
        dismissLoading();
        // This check runs before resetPendingProvince, so the state view appears only when the
        // province list itself failed; a failed city load keeps the province rows and only shows a
        // toast.
        if (TextUtils.isEmpty(mPresenter.getProvinceCode())) {
            //说明是获取省份列表
            if (isNoNetWork) {
                sv_state.setNoNetWorkShow();
            } else {
                sv_state.setNoDataShow();
            }
        }
        resetPendingProvince();
        BaseToastV.getInstance(this).showToastShort(msg);
    }

    private void resetPendingProvince() {
        // The province list is still shown, so the chosen province is not kept.
        if (TextUtils.isEmpty(storeArea) && !TextUtils.isEmpty(mPresenter.getProvinceCode()) && TextUtils.isEmpty(mPresenter.getCityCode())) {
            // Example: the user taps province P and the city request fails; without this clear the
            // presenter would still hold P, and the next tap on a province row would be stored as
            // a city code.
            mPresenter.setProvinceCode("");
        }
    }

    @Override
    public void successed(ResDistrictInfoDto obj) {
        dismissLoading();
        // Only a successful, non-empty reply replaces the rows; otherwise the previous level stays
        // on screen.
        if (obj.isIsSuccess() && obj.getInfos() != null && obj.getInfos().size() > 0) {
            initData(obj.getInfos());
        } else {
            resetPendingProvince();
            BaseToastV.getInstance(this).showToastShort(obj.getMessage());
        }
    }

    /**
     * @param list 数据源
     * @des 初始化数据
     */
    private void initData(List<DistrictInfoDto> list) {
        // The first load creates the adapter; each deeper level's list is pushed into the same
        // adapter.
        if (mAdapter == null) {
            mAdapter = new SelectDistrictAdapter(this, list);
            store_district_listview.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataChanged(list);
        }
    }

    @Override
    public void finish() {
        // Every exit goes through here, including the back button. A stored district code gives
        // RESULT_OK with the code and the district, city and province names; any other case gives
        // RESULT_CANCELED.
        if (!TextUtils.isEmpty(mPresenter.getDistrictCode())) {
            Intent intent = new Intent();
            intent.putExtra(DISTRICT_CODE, mPresenter.getDistrictCode());
            intent.putExtra(DISTRICT_NAME, mPresenter.getDistrictName());
            intent.putExtra(CITY_NAME, mCityName);
            intent.putExtra(PROVINCE_NAME, mProvinceName);
            setResult(RESULT_OK, intent);
        } else {
            setResult(RESULT_CANCELED);
        }
        super.finish();
    }

    @Override
    public void refreshForNoData() {
        // Both refresh callbacks restart at provinces, which is the only load whose failure shows
        // the state view.
        refreshData();
    }

    @Override
    public void refreshForNoNetWork() {
        refreshData();
    }

    /**
     * Hides the empty and no-network views, then reloads the province list from the start.
     */
    private void refreshData() {
        sv_state.hideAllView();
        initProvinceData();
    }

    private void initProvinceData() {
        showLoading();
        mPresenter.getProvinceInfo();
    }
}
