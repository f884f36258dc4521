/*
 * Shows a summary for one selected area: store, person, expired and soon-to-expire counts, plus
 * two store lists. On create it asks the area presenter for the area list. onAreaSuccess filters
 * and normalises those areas, picks the first level-1 area and asks the summary presenter for its
 * data, which arrives in infoSummarySuccess. The area popup lets the user pick another area, which
 * repeats the summary request. One progress dialog is shown before each request and hidden by
 * whichever callback ends it, and the chosen area (currentAreaBean) is shared by the click
 * handlers that open the search and detail screens.
 */
package com.jh.employeefiles.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jh.common.dialog.ProgressDialog;
import com.jh.employeefiles.R;
import com.jh.employeefiles.adapter.HealthInfoSummaryAdapter;
import com.jh.employeefiles.inter.HealthInfoSummaryAreaView;
import com.jh.employeefiles.inter.HealthInfoSummaryView;
import com.jh.employeefiles.presenter.HealthInfoSummaryAreaPresenter;
import com.jh.employeefiles.presenter.HealthInfoSummaryPresenter;
import com.jh.employeefiles.tasks.bean.HealthAreaBean;
import com.jh.employeefiles.tasks.bean.HealthInfoSummaryData;
import com.jh.employeefiles.utils.DeviceUtils;
import com.jh.employeefiles.views.HealthAreaPopu;
import com.jh.live.views.MaxRecyclerView;
import com.jh.fragment.JHFragmentActivity;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class HealthInfoSummaryActivity extends JHFragmentActivity implements
        View.OnClickListener, HealthInfoSummaryView, HealthInfoSummaryAreaView {

    private ImageView cancelView;
    private ImageView storeLogoView;
    private ImageView personLogoView;
    private ImageView overduedLogoView;
    private ImageView overdueBeLogoView;
    private TextView searchView;
    private TextView areaView;
    private TextView storeCoutView;


    private TextView personCountView;
    private TextView overduedCountView;
    private TextView overdueBeCountView;
    private LinearLayout areaCotainer;
    private LinearLayout overduedMoreContainer;
    private LinearLayout overdueBeMoreContainer;
    private MaxRecyclerView overduedRecycleView;
    private MaxRecyclerView overduedBeRecycleView;
    private ProgressDialog progressDialog;
    private HealthInfoSummaryAdapter mOverduedAdapter;
    private HealthInfoSummaryAdapter mOverduedBeAdapter;


    /**
     * Filled by onAreaSuccess with areas below level 4, and passed to the popup each time it
     * opens.
     */
    private List<HealthAreaBean> areaBeans;

    /**
     * Created on the first popup open and reused afterwards, so its listener is set up only once.
     */
    private HealthAreaPopu areaPopu;

    public static Intent getIntent(Context context) {
        return new Intent(context, HealthInfoSummaryActivity.class);
    }

    /**
     * Area whose summary is shown. It is null until the area response yields a level-1 area, and
     * while it is null the search and "more" clicks do nothing.
     */
    private HealthAreaBean currentAreaBean;
    private HealthInfoSummaryPresenter presenter;
    private HealthInfoSummaryAreaPresenter areaPresenterpr;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_info_summary);

        // initView must run first, because setListener, setLogoLayoutParam and the adapters depend
        // on the views it looks up.
        initView();
        setListener();
        // Created before getArea is called so that onAreaSuccess has a list to append to.
        areaBeans = new ArrayList<>();
        // Each call sizes a banner image to half the usable screen width with the given
        // width:height proportion; setLogoLayoutParam holds the arithmetic.
        setLogoLayoutParam(storeLogoView, 692, 192);
        setLogoLayoutParam(personLogoView, 692, 152);
        setLogoLayoutParam(overduedLogoView, 688, 134);
        setLogoLayoutParam(overdueBeLogoView, 692, 136);

        // Both presenters must exist before getArea is issued, since onAreaSuccess calls
        // presenter.getInfo straight away.
        presenter = new HealthInfoSummaryPresenter(HealthInfoSummaryActivity.this, this);
        areaPresenterpr = new HealthInfoSummaryAreaPresenter(HealthInfoSummaryActivity.this, this);

        if (progressDialog == null) {
            progressDialog = ProgressDialogUtils.getDialog(HealthInfoSummaryActivity.this, "加载中...");
        }
        // Shown once here. It is hidden by onAreaFail, by onAreaSuccess when no summary is
        // requested, or by the summary callbacks once a request has gone out.
        progressDialog.show();
        areaPresenterpr.getArea();
    }


    private void initView() {
        cancelView = (ImageView) findViewById(R.id.cancel_view);
        storeLogoView = (ImageView) findViewById(R.id.store_logo_view);
        personLogoView = (ImageView) findViewById(R.id.person_logo_view);
        overduedLogoView = (ImageView) findViewById(R.id.overdued_logo_view);
        overdueBeLogoView = (ImageView) findViewById(R.id.overdue_be_logo_view);
        searchView = (TextView) findViewById(R.id.search_view);
        areaView = (TextView) findViewById(R.id.area_view);
        storeCoutView = (TextView) findViewById(R.id.store_count_view);
        personCountView = (TextView) findViewById(R.id.person_count_view);
        overduedCountView = (TextView) findViewById(R.id.overdued_count_view);
        overdueBeCountView = (TextView) findViewById(R.id.overdue_be_count_view);
        areaCotainer = (LinearLayout) findViewById(R.id.area_container);
        overduedMoreContainer = (LinearLayout) findViewById(R.id.overdued_more_container);
        overdueBeMoreContainer = (LinearLayout) findViewById(R.id.overdue_be_more_container);
        overduedRecycleView = (MaxRecyclerView) findViewById(R.id.overdued_view);
        overduedBeRecycleView = (MaxRecyclerView) findViewById(R.id.overdued_be_view);
        overduedRecycleView.setLayoutManager(new LinearLayoutManager(this));
        overduedBeRecycleView.setLayoutManager(new LinearLayoutManager(this));

        // The string code tells each adapter which list it renders. The same codes "1" and "2" are
        // passed to HealthOverdueStoreActivity from the matching "more" links.
        mOverduedAdapter = new HealthInfoSummaryAdapter(this, "1");
        mOverduedBeAdapter = new HealthInfoSummaryAdapter(this, "2");
        overduedRecycleView.setAdapter(mOverduedAdapter);
        overduedBeRecycleView.setAdapter(mOverduedBeAdapter);

    }

    private void setListener() {
        cancelView.setOnClickListener(this);
        searchView.setOnClickListener(this);
        areaCotainer.setOnClickListener(this);
        overduedMoreContainer.setOnClickListener(this);
        overdueBeMoreContainer.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every branch except cancel and area uses the current area's code and level, so those
        // clicks are ignored until an area has been chosen.
        if (v.getId() == R.id.cancel_view) {
            finish();
        } else if (v.getId() == R.id.search_view) {
            if (currentAreaBean != null) {
                startActivity(HealthSearchStoreActivity.getIntent(HealthInfoSummaryActivity.this,
                        currentAreaBean.getCode(), currentAreaBean.getLevel()));
            }
        } else if (v.getId() == R.id.area_container) {
            // showPopu opens the popup only when areaBeans is non-empty.
            showPopu(HealthInfoSummaryActivity.this, areaBeans);
        } else if (v.getId() == R.id.overdued_more_container) {
            if (currentAreaBean != null) {
                startActivity(HealthOverdueStoreActivity.getIntent(HealthInfoSummaryActivity.this,
                        currentAreaBean.getCode(), currentAreaBean.getLevel(), "1", "健康证过期门店"));
            }
        } else if (v.getId() == R.id.overdue_be_more_container) {
            if (currentAreaBean != null) {
                startActivity(HealthOverdueStoreActivity.getIntent(HealthInfoSummaryActivity.this,
                        currentAreaBean.getCode(), currentAreaBean.getLevel(), "2", "健康证30天内过期门店"));
            }
        }

    }

    @Override
    public void infoSummarySuccess(HealthInfoSummaryData data) {
        if (progressDialog != null) {
            progressDialog.hide();
        }
        if (data != null) {
            storeCoutView.setText(String.valueOf(data.getStoreNumber()));
            personCountView.setText(String.valueOf(data.getPersonNumber()));
            overduedCountView.setText(String.valueOf(data.getExpireNumber()));
            overdueBeCountView.setText(String.valueOf(data.getWillExpireNumber()));
            // Each adapter receives the list as returned, and notifyDataSetChanged redraws the
            // whole list.
            mOverduedAdapter.setList(data.getExpireStoreList());
            mOverduedAdapter.notifyDataSetChanged();
            mOverduedBeAdapter.setList(data.getWillExpireStoreList());
            mOverduedBeAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void infoSummaryFail(boolean isShow, boolean isNet) {
        if (progressDialog != null) {
            progressDialog.hide();
        }
    }

    /**
     * 切换区域弹窗
     *
     * @param context
     * @param list
     */
    private void showPopu(Context context, List<HealthAreaBean> list) {

        // A null or empty list opens nothing, which covers the time before the area response
        // arrives.
        if (list != null && list.size() != 0) {


            if (areaPopu == null) {
                areaPopu = new HealthAreaPopu(context, new HealthAreaPopu.IListener() {
                    @Override
                    public void onItemClicked(HealthAreaBean areaBean) {
                        currentAreaBean = areaBean;
                        areaView.setText(areaBean.getName());
                        progressDialog.show();
                        presenter.getInfo(currentAreaBean.getCode(), currentAreaBean.getLevel());
                    }

                    @Override
                    public void dismiss() {

                    }
                });
            }

            // getLocationOnScreen fills index 1 with the container's on-screen Y coordinate, and
            // the popup is shown against that value.
            int[] location = new int[2];
            areaCotainer.getLocationOnScreen(location);
            int locationY = location[1];
            areaPopu.setData(list);
            areaPopu.show(areaCotainer, locationY);
        }

    }

    private void getData(List<HealthAreaBean> list, String code, int level) {

    }

    /**
     * The width is half of the screen minus 12dp on both sides and a 5dp gap, and the height keeps
     * the logoH:logoW proportion. Example: on a 1080px screen where dip2px gives 36px for 12dp and
     * 15px for 5dp, w = (1080 - 72 - 15) / 2 = 496, so the 692 x 192 store logo gets 496 * 192 /
     * 692 = 137px after integer division. Multiplying before dividing keeps precision. The cast
     * requires the view's parent to be a RelativeLayout.
     */
    private void setLogoLayoutParam(ImageView imageView, int logoW, int logoH) {
        int w = (DeviceUtils.getScreenWidth(this) - DeviceUtils.dip2px(this, 12) * 2
                - DeviceUtils.dip2px(this, 5)) / 2;
        RelativeLayout.LayoutParams params =
                (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        params.height = w * logoH / logoW;
        imageView.setLayoutParams(params);
    }

    @Override
    public void onAreaSuccess(List<HealthAreaBean> list) {
        // Records whether a summary request went out, because only that path has a later callback
        // that hides the dialog.
        boolean requested = false;
        if (list != null && list.size() > 0) {

            Iterator<HealthAreaBean> iter = list.iterator();
            while (iter.hasNext()) {
                HealthAreaBean areaBean = iter.next();
                // Areas at level 4 or deeper are removed from the incoming list itself through the
                // iterator, and shallower ones are kept. A code containing a dash is replaced by
                // its second segment, so "x-y" becomes "y" and "x-y-z" also becomes "y". A code
                // without a dash is kept whole.
                if (areaBean.getLevel() < 4) {
                    String[] code = areaBean.getCode().split("-");
                    if (code.length > 1) {
                        areaBean.setCode(code[1]);
                    }
                    areaBeans.add(areaBean);
                } else {
                    iter.remove();
                }
            }
            if (areaBeans.size() > 0) {
                // Only the first level-1 area is selected and marked for the popup. If there is
                // none, currentAreaBean stays null and no summary is requested.
                for (int i = 0; i < areaBeans.size(); i++) {
                    if (areaBeans.get(i).getLevel() == 1) {
                        currentAreaBean = areaBeans.get(i);
                        currentAreaBean.setSelecte(true);
                        areaView.setText(currentAreaBean.getName());
                        presenter.getInfo(currentAreaBean.getCode(), currentAreaBean.getLevel());
                        requested = true;
                        break;
                    }
                }
            }
        }
        // Without a summary request nothing else will hide the dialog.
        if (!requested && progressDialog != null) {
            progressDialog.hide();
        }
    }

    @Override
    protected void onDestroy() {
        // dismiss releases the dialog window, whereas the callbacks only hid it.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onAreaFail(boolean isShow, boolean isNet) {
        // On failure currentAreaBean stays null and areaBeans stays empty, so the search, popup
        // and "more" clicks remain inert.
        if (progressDialog != null) {
            progressDialog.hide();
        }
    }
}
