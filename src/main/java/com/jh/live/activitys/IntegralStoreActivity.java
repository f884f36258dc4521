package com.jh.live.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jh.fragment.JHFragmentActivity;
import com.jh.live.adapters.IntegralStoreAdapter;
import com.jh.live.personals.IntegralStoreP;
import com.jh.live.personals.callbacks.IIntegralStore;
import com.jh.live.tasks.dtos.IntegralStoreDto;

import java.util.List;

/**
 * The stores where the user earns integral, nearest first, with a search by name; a tap opens the
 * store's page.
 */
public class IntegralStoreActivity extends JHFragmentActivity implements IIntegralStore {

    private IntegralStoreP mPresenter;
    private IntegralStoreAdapter mAdapter;
    private EditText etSearch;
    private TextView tvState;
    private TextView tvMore;
    private String mKeyword = "";

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, IntegralStoreActivity.class);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout body = LivePage.build(this, "积分门店");
        LinearLayout search = new LinearLayout(this);
        etSearch = new EditText(this);
        etSearch.setHint("搜索门店");
        search.addView(etSearch, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button go = new Button(this);
        go.setText("搜索");
        go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mKeyword = etSearch.getText().toString().trim();
                mPresenter.getData(mKeyword);
            }
        });
        search.addView(go);
        body.addView(search);
        tvState = LivePage.text(this, "", 14);
        body.addView(tvState);
        ListView list = new ListView(this);
        tvMore = LivePage.text(this, "加载更多", 14);
        tvMore.setVisibility(View.GONE);
        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.loadMoreData(mKeyword);
            }
        });
        list.addFooterView(tvMore);
        mAdapter = new IntegralStoreAdapter(this);
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position < mAdapter.getCount()) {
                    IntegralStoreDto store = mAdapter.getItem(position);
                    LiveStoreDetailActivity.startActivity(store.getAppId(), store.getStoreId(), store.getShopAppId(),
                            "", "", store.getStorePicUrl(), store.getEquipmentStatus(), store.getStoreName());
                }
            }
        });
        body.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        mPresenter = new IntegralStoreP(this, this);
        mPresenter.setCurrentLocation(mPresenter.getCacheLocation());
        mPresenter.getData("");
    }

    @Override
    public void refreshListSuccess(List<IntegralStoreDto> datas) {
        if (isDestory()) {
            return;
        }
        mAdapter.refreshData(datas);
        boolean empty = datas == null || datas.isEmpty();
        tvState.setText(empty ? "暂无积分门店" : "");
        tvMore.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    @Override
    public void refreshListFail(String msg, boolean isNoNetWork) {
        if (!isDestory()) {
            tvState.setText(isNoNetWork ? "网络不给力，请检查网络" : (TextUtils.isEmpty(msg) ? "数据获取失败" : msg));
        }
    }

    @Override
    public void loadMoreListSuccess(List<IntegralStoreDto> datas) {
        if (isDestory()) {
            return;
        }
        if (datas == null || datas.isEmpty()) {
            tvMore.setVisibility(View.GONE);
            return;
        }
        mAdapter.addData(datas);
    }

    @Override
    public void loadMoreListFail(String msg, boolean isNoNetWork) {
        if (!isDestory()) {
            tvMore.setVisibility(View.GONE);
        }
    }
}
