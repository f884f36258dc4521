/*
 * Shows up to three kitchen entries as a vertical RecyclerView inside a store page section. The
 * constructor inflates the layout, creates IntelligenKitchenPresenter, registers with
 * EventControler and binds an adapter over list, then requests data. Results arrive either through
 * getListSuccess from the presenter or through onEventMainThread from an IntelligenKitchenEvent,
 * and both paths go through refrshData. onViewDestory unregisters from EventControler, pairing
 * with the registration made in initView.
 */
package com.jh.live.livegroup.singleview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jh.eventControler.EventControler;
import com.jh.live.activitys.IntelligenKitchenListActivity;
import com.jh.live.livegroup.adapter.LiveStoreIntelligenKitchenAdapter;
import com.jh.live.livegroup.impl.ALiveStoreView;
import com.jh.live.personals.IntelligenKitchenPresenter;
import com.jh.live.personals.callbacks.IntelligenkitchenCallBack;
import com.jh.live.tasks.dtos.IntelligenKitchenEvent;
import com.jh.live.tasks.dtos.results.ResIntelligenKitchenDto;
import com.pelmedor.commonlib.R;

import java.util.ArrayList;
import java.util.List;

public class LiveStoreIntelligentkitchenView extends ALiveStoreView implements
        View.OnClickListener,
        IntelligenkitchenCallBack {
    private Context context;
    private String storeId;
    private RelativeLayout rlMore;
    private TextView tvTitle;
    private IntelligenKitchenPresenter presenter;
    private RecyclerView rcyKitchen;
    private LiveStoreIntelligenKitchenAdapter adapter;
    private ArrayList<ResIntelligenKitchenDto.ContentBean> list = new ArrayList<>();
    private String title;

    public LiveStoreIntelligentkitchenView(Context context, String storeId) {
        super(context);
        this.storeId = storeId;
        this.context = context;
    }


    public LiveStoreIntelligentkitchenView(Context context, String storeId, int type, int hight, String title) {
        this(context, storeId);
        this.hight = hight;
        this.type = type;
        this.title = title;
        initView();
        initData();
    }

    private void initData() {
        getHttpData();
    }

    private void getHttpData() {
        // The 3 here matches the three-entry cap in refrshData and the result size that shows the
        // more link.
        presenter.getIntelligenKitchenList(storeId, 1, 3);
    }

    @SuppressLint("WrongViewCast")
    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.livestore_intelligenkitchen, this, true);
        rlMore = (RelativeLayout) findViewById(R.id.rl_kitchen_more);
        rcyKitchen = (RecyclerView) findViewById(R.id.rcy_kitchen);
        tvTitle = (TextView) findViewById(R.id.tv_store_kitchen_title);
        tvTitle.setText(title);
        rlMore.setOnClickListener(this);
        presenter = new IntelligenKitchenPresenter(this);
        EventControler.getDefault().register(this);
        initAdapter();

    }

    /**
     * list is replaced here before the adapter is created. From then on refrshData only clears and
     * refills it in place, so the instance handed to the adapter stays the one this view updates.
     */
    private void initAdapter() {
        list = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rcyKitchen.setLayoutManager(linearLayoutManager);
        rcyKitchen.setNestedScrollingEnabled(false);
        adapter = new LiveStoreIntelligenKitchenAdapter(context, list, true);
        rcyKitchen.setAdapter(adapter);
    }


    @Override
    public void onViewCreate() {

    }

    @Override
    public void onViewResume() {

    }

    @Override
    public void onViewStop() {

    }

    @Override
    public void onViewDestory() {
        EventControler.getDefault().unregister(this);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_kitchen_more) {
            IntelligenKitchenListActivity.toStartActivity(context, storeId, title);
        }
    }

    @Override
    public void getListSuccess(List<ResIntelligenKitchenDto.ContentBean> data) {
        refrshData(data);
    }

    /**
     * Case trace: 5 results show the more link and keep the first three entries, and exactly 3
     * results also show the link and copy all three. 2 results hide the link and copy both, while
     * a null or empty result hides the whole section. list is cleared first in every case, so an
     * empty result also drops the old entries.
     */
    private void refrshData(List<ResIntelligenKitchenDto.ContentBean> result) {
        if (list.size() > 0) {
            list.clear();
        }
        if (result != null && result.size() > 0) {
            if (result.size() >= 3) {
                rlMore.setVisibility(VISIBLE);
            } else {
                rlMore.setVisibility(GONE);
            }
            if (result.size() > 3) {
                list.clear();
                list.add(result.get(0));
                list.add(result.get(1));
                list.add(result.get(2));
            } else {
                list.addAll(result);
            }
            // 0 is View.VISIBLE, and notifyDataSetChanged follows so the adapter redraws from the
            // refilled list.
            setThisVisibility(0);
            adapter.notifyDataSetChanged();
        } else {
            setThisVisibility(View.GONE);
        }
    }

    @Override
    public void getListError(String errMsg) {
        setThisVisibility(View.GONE);
    }

    /**
     * Posted lists go through the same refresh as a presenter result, so they replace the shown
     * entries under the same three-entry cap.
     */
    public void onEventMainThread(IntelligenKitchenEvent event) {
        List<ResIntelligenKitchenDto.ContentBean> result = event.getList();

        refrshData(result);
    }
}
