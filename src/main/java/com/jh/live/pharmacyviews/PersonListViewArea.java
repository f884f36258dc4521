/*
 * Lists people for a store vertically and opens an employee file when a row is tapped. The entries
 * come from the model's GetPharmacistCerts request with a map type. Construction runs initView,
 * initAdapter and initData in that order. The adapter needs the RecyclerView found by initView,
 * and the callback fills mResult and notifies personAdapter, both made by initAdapter. mResult is
 * the list handed to the adapter and the list onItemClick reads by position. The six-argument
 * constructor can enable a title bar and a more link, and the lifecycle hooks do nothing.
 */
package com.jh.live.pharmacyviews;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.common.bean.ContextDTO;
import com.jh.component.getImpl.ImplerControl;
import com.jh.employeefilesinterface.interfaces.IEmployeeFileInterface;
import com.jh.live.livegroup.impl.ALiveStoreView;
import com.jh.live.models.LiveStoreDetailModel;
import com.jh.live.pharmacyviews.adapter.PersonListAreaAdapter;
import com.jh.live.tasks.callbacks.IPharmacistCerts;
import com.jh.live.tasks.dtos.results.ResPharmacistCerts;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.liveinterface.interfaces.IStartLiveInterface;
import com.jh.publicintelligentsupersion.views.MyRecyclerViewDivider;
import com.pelmedor.commonlib.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 药店负责人列表
 */
public class PersonListViewArea extends ALiveStoreView implements PersonListAreaAdapter.OnItemClickListener {
    private Context context;
    private RecyclerView rvPersonList;
    private TextView tvHide;
    private TextView tvMore;
    private LiveStoreDetailModel mModel;
    private List<ResPharmacistCerts.DataBean> mResult;
    private PersonListAreaAdapter personAdapter;
    private String mMapType;
    private LinearLayout llTitle;
    /**
     * -1 by default; only 1 shows the title bar and wires the more link.
     */
    private int mViewType = -1;//ViewType_dropstore


    public PersonListViewArea(Context context) {
        super(context);
        this.context = context;
    }

    public PersonListViewArea(Context context, LiveStoreDetailModel mModel, int size, int type, String mapType) {
        this(context);
        this.mModel = mModel;
        this.hight = size;
        this.type = type;
        mMapType = mapType;
        initView();
        initAdapter();
        initData();
    }

    public PersonListViewArea(Context context, LiveStoreDetailModel mModel, int size, int type, String mapType, int viewType) {
        this(context);
        this.mModel = mModel;
        this.hight = size;
        this.type = type;
        mMapType = mapType;
        // Set before initView, because initView reads it to decide on the title bar and the click
        // listener.
        mViewType = viewType;
        initView();
        initAdapter();
        initData();
    }


    private void initAdapter() {
        mResult = new ArrayList<>();
        rvPersonList.setLayoutManager(new LinearLayoutManager(context));
        // The adapter receives mResult and the map type, and entries are later added to this same
        // list object rather than replacing it.
        personAdapter = new PersonListAreaAdapter(context, mResult, mMapType, this);
        rvPersonList.addItemDecoration(new MyRecyclerViewDivider(
                context, LinearLayoutManager.VERTICAL,
                (int) (context.getResources()
                        .getDimension(R.dimen.dp_14)),
                context.getResources().getColor(R.color.white)));
        rvPersonList.setAdapter(personAdapter);
    }

    private void initData() {
        mModel.GetPharmacistCerts(mMapType, new IPharmacistCerts() {
            @Override
            public void pharmacistCertsSucess(ResPharmacistCerts pharmacistCerts) {
                if (pharmacistCerts.getData() != null && pharmacistCerts.getData().size() > 0) {
                    // The more link appears only for map type "3" with more than two entries.
                    // Three entries show it, while two leave it as the layout sets it.
                    if (mMapType.equals("3") && pharmacistCerts.getData().size() > 2) {
                        tvMore.setVisibility(View.VISIBLE);
                    }

                    // Entries are appended to the list held by mResult, and then the adapter is
                    // told to redraw.
                    mResult.addAll(pharmacistCerts.getData());
                    personAdapter.notifyDataSetChanged();
                } else {
                    tvHide.setVisibility(View.VISIBLE);
                    rvPersonList.setVisibility(View.GONE);
                }
            }

            @Override
            public void pharmscistCertsFaild(String msg, Boolean isNetwork) {
                tvHide.setVisibility(View.VISIBLE);
                rvPersonList.setVisibility(View.GONE);
            }
        });
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.view_area_person_list, this, true);
        rvPersonList = (RecyclerView) findViewById(R.id.rv_person_list);
        tvHide = (TextView) findViewById(R.id.tv_hide);
        tvMore = (TextView) findViewById(R.id.tv_more);
        // With the five-argument constructor mViewType is still -1 here. The title bar then keeps
        // its layout visibility and the more link gets no listener.
        if (mViewType == 1) {
            llTitle = (LinearLayout) findViewById(R.id.ll_title);
            llTitle.setVisibility(View.VISIBLE);
            tvMore.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    IStartLiveInterface iStartLiveInterface = (IStartLiveInterface) ImplerControl.getInstance().getImpl
                            (LiveContants.LIVECOMCONTANTS, "IStartLiveInterface", null);
                    if (iStartLiveInterface != null) {
                        iStartLiveInterface.toCommonAreaActivity(context, context.getString(R.string.entity_dropstore_list),
                                mModel.getShopAppId(), mModel.getStoreId(), 100, mModel.getOperId());
                    }
                }
            });
        }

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

    }

    @Override
    public void onItemClick(int position) {
        // The employee file component is looked up by name at tap time; if it is absent, the tap
        // does nothing. position indexes mResult, so it must match the list given to the adapter.
        IEmployeeFileInterface inter = (IEmployeeFileInterface) ImplerControl.getInstance().
                getImpl("employeefiles", "IEmployeeFileInterface", null);
        if (inter != null) {
            inter.startFileDetailActivity(context, 0, mResult.get(position).getUserId(),
                    ContextDTO.getInstance().getLoginOrgCode(), mResult.get(position).getUserName(), mModel.getStoreId(),6);
        }
    }
}
