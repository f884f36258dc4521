/*
 * Shows the entry points a user can apply to settle in under, as one list or as two titled lists,
 * after making sure the user is logged in and has been located. When the user is logged in,
 * onCreate asks AMap for a single high-accuracy fix. onLocationChanged turns the fix's area code
 * into prefixed city and province codes and asks the presenter to resolve a province code.
 * getProvinceAndCityCodeSuccess then loads the entry lists; a failed fix loads at once with
 * whatever codes are held. Tapping an entry stores it in currentData and queries earlier
 * applications, and getReplyStores opens either the application list or a blank input form for
 * that entry.
 */
package com.jh.einfo.settledIn.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.jh.common.dialog.ProgressDialog;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.common.login.callback.LoginCallback;
import com.jh.common.login.callback.LoginReceiver;
import com.jh.component.getImpl.ImplerControl;
import com.jh.einfo.R;
import com.jh.einfo.interfaces.IOnStateViewRefresh;
import com.jh.einfo.settledIn.adapter.EasySettleEntrancesAdapter;
import com.jh.einfo.settledIn.entity.ResBusinessReplyData;
import com.jh.einfo.settledIn.entity.StoreEnterEntranceDto;
import com.jh.einfo.settledIn.interfaces.EasySettleEntrancesView;
import com.jh.einfo.settledIn.presenter.EasySettleEntrancesPresenter;
import com.jh.einfo.widgets.MaxRecyclerView;
import com.jh.einfo.widgets.StoreStateView;
import com.jh.fragment.JHFragmentActivity;
import com.jh.jhjsoncom.util.GsonUtils;
import com.jh.jhstyle.view.JHTitleBar;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.liveinterface.dto.AreaDto;
import com.jh.liveinterface.interfaces.IStartChangeAreaInterface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 我要入驻入口列表
 */
public class EasySettleEntrancesActivity extends JHFragmentActivity implements EasySettleEntrancesView,
        IOnStateViewRefresh,  LoginCallback, EasySettleEntrancesAdapter.OnItemClickListener , AMapLocationListener {
    /**
     * selectedView shows usedAdapter's entries; allView shows moreAdapter's, which are filled only
     * when isOperMore is true.
     */
    private MaxRecyclerView selectedView, allView;
    private EasySettleEntrancesAdapter usedAdapter, moreAdapter;
    /**
     * Entry last tapped; onItemClick sets it before the reply query so getReplyStores can hand it
     * to the next screen.
     */
    private StoreEnterEntranceDto currentData;
    private ScrollView scrollView;
    /**
     * Read from the launch intent; when true, loaded entries are split into two lists by their
     * operMore flag.
     */
    private boolean isOperMore = false;
    private TextView usedTitleView,moreTitleView;
    private StoreStateView stateView;
    /**
     * Set by onLocationChanged with a "1-" prefix, then replaced by the presenter's resolved code;
     * null until one of those runs, and passed as-is to every list request.
     */
    private String provinceCode;
    /**
     * Set by onLocationChanged with a "2-" prefix; null if no city area was resolved.
     */
    private String cityCode;
    private EasySettleEntrancesPresenter presenter;
    private ProgressDialog mProgressDialog;
    private JHTitleBar titlebar;

    //定位客户端
    private AMapLocationClient mlocationClient;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption mLocationOption;

    /**
     * isOperMore picks between the split two-list layout and the single list.
     */
    public static Intent getIntent(Context context, boolean isOperMore) {
        Intent intent = new Intent(context, EasySettleEntrancesActivity.class);
        intent.putExtra("isOperMore", isOperMore);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_easy_settle_entrances);
        isOperMore = getIntent().getBooleanExtra("isOperMore", false);
        scrollView = (ScrollView) findViewById(R.id.content_container);
        selectedView = (MaxRecyclerView) findViewById(R.id.used_view);
        allView = (MaxRecyclerView) findViewById(R.id.more_view);
        usedTitleView = (TextView) findViewById(R.id.used_title_view);
        moreTitleView = (TextView) findViewById(R.id.more_title_view);
        selectedView.setLayoutManager(new LinearLayoutManager(this));
        allView.setLayoutManager(new LinearLayoutManager(this));

        usedAdapter = new EasySettleEntrancesAdapter(this);
        moreAdapter = new EasySettleEntrancesAdapter(this);
        usedAdapter.setOnItemListener(this);
        moreAdapter.setOnItemListener(this);
        selectedView.setAdapter(usedAdapter);
        allView.setAdapter(moreAdapter);
        stateView = (StoreStateView) findViewById(R.id.se_entrance_state);
        stateView.setOnStateViewRefresh(this);
        titlebar = (JHTitleBar) findViewById(R.id.titlebar);
        titlebar.setTitleText("我要入驻");
        titlebar.setOnViewClick(new JHTitleBar.OnViewClickListener() {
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
        // Registered before the login check so login() and loginCancel() receive the outcome of
        // the login screen started just below.
        LoginReceiver.registerCallBack(this, this);
        // When not logged in, neither the presenter nor the dialog is built here; login() builds
        // them later and loads without locating, so both codes are still null then.
        if (!ILoginService.getIntance().isUserLogin()) {
            LoginActivity.startLogin(this);
        } else {
            mProgressDialog = new ProgressDialog(this, "数据获取中...", true);
            presenter = new EasySettleEntrancesPresenter(this, this);
            // An interval of 0 is passed, but the option asks for a single fix, so the first load
            // is driven from onLocationChanged.
            startLocation(this, 0L);
        }

    }

    private void loadData(String provinceCode, String cityCode) {
        presenter.getUsedAndMoreData(provinceCode, cityCode);
    }

    @Override
    public void showLoadDataMes(String mes) {
        // Checked so overlapping requests do not show the dialog twice.
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    @Override
    public void hidenLoadDataMes() {
        mProgressDialog.dismiss();
    }

    /**
     * 获取省市code
     */
    @Override
    public void getProvinceAndCityCodeSuccess(String ParentCode) {
        // The resolved code replaces the "1-" province code taken from the location; cityCode is
        // kept as it was.
        provinceCode = ParentCode;
        loadData(provinceCode, cityCode);
    }

    @Override
    public void showLoadDataFailView(String errorMsg, boolean isNetErr) {
        // Both lists are emptied and the scroll area hidden so only the state view shows; isNetErr
        // picks the no-network or the no-data state.
        usedAdapter.getList().clear();
        moreAdapter.getList().clear();
        usedAdapter.notifyDataSetChanged();
        moreAdapter.notifyDataSetChanged();
        scrollView.setVisibility(View.GONE);
        if (isNetErr) {
            this.stateView.setNoNetWorkShow();
        } else {
            this.stateView.setNoDataShow();
        }

    }

    /**
     * 上次申请结果
     */
    @Override
    public void getReplyStores(List<ResBusinessReplyData> storeInfos) {
        // A non-empty result is serialized to JSON for the application list screen; otherwise the
        // input form opens directly. Both receive currentData.
        if (storeInfos != null && storeInfos.size() > 0) {
            startActivity(EasySettleListActivity.getIntent(this, GsonUtils.format(storeInfos), currentData));
        } else {
            startActivity(EasySettleInputActivity.getIntent(this, currentData));
        }

    }

    /**
     * 获取列表成功
     */
    @Override
    public void getUsedAndMoreDataSuccess(List<StoreEnterEntranceDto> usedData) {
        // A null or empty result leaves both lists showing whatever they had before.
        if (usedData != null && usedData.size() != 0) {
            if (isOperMore) {
                this.usedTitleView.setVisibility(View.VISIBLE);
                this.moreTitleView.setVisibility(View.VISIBLE);
                List<StoreEnterEntranceDto> moreDatas = new ArrayList<>();
                // Walks from the end so removing index i never shifts an item not yet visited.
                // Example: [A(1), B(0), C(1), D(0)] leaves used = [A, C] and collects more = [D,
                // B].
                for (int i = usedData.size() - 1; i >= 0; i--) {
                    StoreEnterEntranceDto entranceDto = usedData.get(i);
                    if (entranceDto.getOperMore() == 0) {
                        moreDatas.add(entranceDto);
                        usedData.remove(i);
                    }
                }
                // An empty remainder is not set, so usedAdapter keeps its earlier list.
                if (usedData != null && usedData.size() > 0) {
                    usedAdapter.setList(usedData);
                    usedAdapter.notifyDataSetChanged();
                }

                // Entries were collected in reverse, so reversing restores server order: [D, B]
                // becomes [B, D].
                Collections.reverse(moreDatas);
                if (moreDatas != null && moreDatas.size() > 0) {
                    moreAdapter.setList(moreDatas);
                    moreAdapter.notifyDataSetChanged();
                }
            } else {
                // Single-list mode shows every entry, whatever its operMore value.
                this.usedTitleView.setVisibility(View.GONE);
                this.moreTitleView.setVisibility(View.GONE);
                usedAdapter.setList(usedData);
                usedAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void refreshForNoData() {
        // Both retry paths show the content again, hide the state view and re-request with the
        // codes currently held.
        scrollView.setVisibility(View.VISIBLE);
        this.stateView.hideAllView();
        presenter.getUsedAndMoreData(provinceCode, cityCode);
    }

    @Override
    public void refreshForNoNetWork() {
        scrollView.setVisibility(View.VISIBLE);
        this.stateView.hideAllView();
        presenter.getUsedAndMoreData(provinceCode, cityCode);
    }

    @Override
    public void logout(String userId) {
    }

    @Override
    public void login(String userId, boolean isAnon) {
        // Anonymous logins are ignored. The presenter is built here when onCreate skipped it
        // because the user was not logged in at start.
        if (!isAnon && this != null) {
            if (presenter == null) {
                mProgressDialog = new ProgressDialog(this, "数据获取中...", true);
                presenter = new EasySettleEntrancesPresenter(this, this);
            }
            loadData(provinceCode, cityCode);
        }
    }

    @Override
    public void loginCancel() {
        finish();
    }

    @Override
    public void onDestroy() {
        // Releases the location client; it is also nulled so the stop call in onLocationChanged is
        // skipped afterwards.
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
        super.onDestroy();
    }

    @Override
    public void onItemClick(StoreEnterEntranceDto data) {
        currentData = data;
        // Sends the entry's level and type fields; the answer comes back through getReplyStores.
        presenter.getReplyStores(data.getIsOneLevel(), data.getCurrentLevelId(), data.getName(), data.getSimple());
    }

    /**
     * 开始定位
     */
    private void startLocation(Context mContext, long interval) {
        // With a null context no client is created, so no location callback and no load follow.
        if (mContext != null) {
            mlocationClient = new AMapLocationClient(mContext);
            mLocationOption = new AMapLocationClientOption();
            //获取一次定位结果
            mLocationOption.setOnceLocation(true);
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位间隔,单位毫秒
            mLocationOption.setInterval(interval);
            //给定位客户端对象设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            //启动定位
            mlocationClient.startLocation();
        }
    }


    /**
     * 回调消息 高德地图
     * 调用启动定位监听位置更换
     */
    @Override
    public void onLocationChanged(AMapLocation patrolAMapLocation) {
        // An error code of 0 is AMap's success value; any other code, or a null location, takes
        // the else branch.
        if (patrolAMapLocation != null && patrolAMapLocation.getErrorCode() == 0) {
            IStartChangeAreaInterface iStartChangeArea = (IStartChangeAreaInterface) ImplerControl.getInstance()
                    .getImpl(LiveContants.LIVECOMCONTANTS, "IStartChangeAreaInterface", null);
            if (iStartChangeArea != null) {
                // The parent of the fix's adCode is taken as the city area and that area's parent
                // as the province. Each code is overwritten only when its lookup returns an area;
                // for example, a city area code X gives cityCode "2-X".
                AreaDto cityArea = iStartChangeArea.getParentArea(patrolAMapLocation.getAdCode());// 区域
                AreaDto provinceArea = cityArea != null ? iStartChangeArea.getParentArea(cityArea.getCode()) : null;//省份
                if (cityArea != null) {
                    cityCode = "2-" + cityArea.getCode();
                }
                if (provinceArea != null) {
                    provinceCode = "1-" + provinceArea.getCode();
                }
                //停止定位
                if (mlocationClient != null) {
                    // The option already asks for one fix; the client is stopped here only when
                    // the area lookup service was found.
                    mlocationClient.stopLocation();
                }
            }
            // Runs even when the lookup service is missing, using whatever cityCode holds,
            // possibly null.
            presenter.getProvinceAndCityCode(cityCode);
        } else {
            // On a failed fix the list loads with the codes held, which are null on the first
            // attempt.
            loadData(provinceCode, cityCode);
        }

    }
}
