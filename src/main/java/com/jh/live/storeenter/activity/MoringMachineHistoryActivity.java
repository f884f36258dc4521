/*
 * Shows morning-check history for one store. queryData posts appId and storeId, read from the
 * launch intent, to the history endpoint. handerHistoryResult fills three summary counters from
 * the first overall summary and refills the per-day list that the adapter shares. showLayout
 * switches between the data layout and the empty layout, and it runs on the UI thread because the
 * request callbacks may not.
 */
package com.jh.live.storeenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jh.common.app.application.AppSystem;
import com.jh.fragment.JHFragmentActivity;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.live.storeenter.adapter.MoringMachineHistoryAdapter;
import com.jh.live.storeenter.model.MoringMachineHistoryEntity;
import com.jh.live.storeenter.model.StoreHistoryRequestParam;
import com.jh.live.utils.HttpUtils;
import com.jh.net.NetStatus;
import com.pelmedor.commonlib.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 晨检机历史页面
 */
public class MoringMachineHistoryActivity extends JHFragmentActivity {

    /**
     * Extra keys written by startActivity; queryData reads the store and app ids back under the
     * same keys.
     */
    public static final String INTENT_STRING_STORE_ID = "intent_string_store_id";
    public static final String INTENT_STRING_STORE_NAME = "intent_string_store_name";
    public static final String INTENT_STRING_APP_ID = "intent_string_app_id";

    private ImageView ivBack;
    private TextView tvCheckCount;
    private TextView tvQualifiedCount;
    private TextView tvUnQualifiedCount;
    private LinearLayout llData;
    private RelativeLayout rlNoData;
    private RecyclerView recyclerView;

    /**
     * The same list object is handed to the adapter, so it is cleared and refilled in place and
     * never reassigned.
     */
    private List<MoringMachineHistoryEntity.HistoryDaySummary> datas;
    private MoringMachineHistoryAdapter adapter;

    public static void startActivity(String storeId, String storeName, String appId) {
        Intent intent = new Intent(AppSystem.getInstance().getContext(), MoringMachineHistoryActivity.class);
        intent.putExtra(INTENT_STRING_STORE_ID, storeId);
        intent.putExtra(INTENT_STRING_STORE_NAME, storeName);
        intent.putExtra(INTENT_STRING_APP_ID, appId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppSystem.getInstance().getContext().startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moring_machine_history);
        initView();
    }

    private void initView() {
        ivBack = (ImageView) findViewById(R.id.iv_back);
        tvCheckCount = (TextView) findViewById(R.id.tv_check_count);
        tvQualifiedCount = (TextView) findViewById(R.id.tv_qualified_count);
        tvUnQualifiedCount = (TextView) findViewById(R.id.tv_unqualified_count);
        llData = (LinearLayout) findViewById(R.id.ll_data);
        rlNoData = (RelativeLayout) findViewById(R.id.rl_no_data);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        datas = new ArrayList<>();
        // The adapter must exist before queryData runs, because a result can arrive right after
        // the request is posted.
        recyclerView.setAdapter(adapter = new MoringMachineHistoryAdapter(this, datas));
        queryData();
    }

    private void queryData() {
        // Without a network no request is sent; the empty layout is shown at once along with a
        // toast.
        if (!NetStatus.hasNet(this)) {
            Toast.makeText(this, "无网络连接，请检查网络！", Toast.LENGTH_SHORT).show();
            showLayout(false);
        } else {
            String appId = getIntent().getStringExtra(INTENT_STRING_APP_ID);
            String storeId = getIntent().getStringExtra(INTENT_STRING_STORE_ID);
            StoreHistoryRequestParam.Parameter parameter = new StoreHistoryRequestParam.Parameter(appId, storeId);
            StoreHistoryRequestParam store = new StoreHistoryRequestParam(parameter);
            String url = HttpUtils.getMoringingMachineHistory();
            HttpRequestUtils.postHttpData(store, url, new ICallBack<MoringMachineHistoryEntity>() {
                @Override
                public void success(final MoringMachineHistoryEntity obj) {
                    handerHistoryResult(obj);
                }

                @Override
                public void fail(String errMsg, boolean isNoNetWork) {
                    // A failed request shows only the empty layout; errMsg is not displayed.
                    showLayout(false);
                }
            }, MoringMachineHistoryEntity.class);
        }
    }

    private void handerHistoryResult(final MoringMachineHistoryEntity entity) {
        // Posted to the UI thread because the request callback may run on another thread and this
        // code touches views.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (entity != null) {
                    // Data is shown only when both the overall summary and the per-day list are
                    // non-empty; if either is null or empty, the empty layout is shown.
                    if (entity.getHistorySummary() != null && entity.getHistorySummary().size() > 0) {
                        if (entity.getHistoryDaySummary() != null && entity.getHistoryDaySummary().size() > 0) {
                            showLayout(true);
                            // Only the first summary entry feeds the counters; any further entries
                            // are ignored.
                            updateHistorySummary(entity.getHistorySummary().get(0));
                            datas.clear();
                            datas.addAll(entity.getHistoryDaySummary());
                            updateHistory();
                        } else {
                            showLayout(false);
                        }
                    } else {
                        showLayout(false);
                    }
                } else {
                    showLayout(false);
                }
            }
        });
    }

    /**
     * Exactly one of the two layouts is visible: true shows the data layout, false shows the empty
     * layout.
     */
    private void showLayout(final boolean success) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                llData.setVisibility(success ? View.VISIBLE : View.GONE);
                rlNoData.setVisibility(!success ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void updateHistory() {
        adapter.notifyDataSetChanged();
    }

    /**
     * A null summary leaves the counters as they were. Each count is put into the format_ren
     * string resource.
     */
    private void updateHistorySummary(MoringMachineHistoryEntity.HistorySummary summary) {
        if (summary != null) {
            tvCheckCount.setText(getString(R.string.format_ren, summary.getClockNum()));
            tvQualifiedCount.setText(getString(R.string.format_ren, summary.getYesNum()));
            tvUnQualifiedCount.setText(getString(R.string.format_ren, summary.getNoNum()));
        }
    }
}
