/*
 * Shows a store's distribution-area list. The full constructor inflates the layout and wires a
 * RecyclerView to an adapter that reads the same list this view owns. It then requests the list
 * for the store id taken from the detail model. A successful response flows into setData, which
 * refills the shared list in place and switches between the list and the no-data layout; a failed
 * request hides the whole view through setNoData. Tapping a row that carries a store id opens that
 * store's detail screen, refrushData repeats the request, and onViewDestory cancels the request
 * held last.
 */
package com.jh.live.livegroup.singleview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.common.app.application.AppSystem;
import com.jh.jhtool.netwok.CommonHttpTask;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.live.activitys.LiveStoreDetailActivity;
import com.jh.live.livegroup.impl.ALiveStoreView;
import com.jh.live.livegroup.model.LiveStoreDistrModel;
import com.jh.live.models.LiveStoreDetailModel;
import com.jh.live.tasks.dtos.requests.GetStoreDistrListReq;
import com.jh.live.utils.HttpUtil;
import com.jh.live.utils.HttpUtils;
import com.pelmedor.commonlib.R;

import java.util.ArrayList;
import java.util.List;

//计配区
public class LiveStoreJiPeiAreaView extends ALiveStoreView {

    private int state;
    private double lng;
    private double lat;
    public String storeid;
    private LinearLayout ll_nodata;
    private TextView text_title;
    private RecyclerView lsd_violation_recyclerview;
    /**
     * Owned by this view and handed by reference to the adapter, so setData must change it in
     * place with clear and add rather than assign a new list; a new list would leave the adapter
     * drawing the old rows.
     */
    private List<LiveStoreDistrModel.StoreDistrDetail> storeDistrDetails = new ArrayList<>();
    private LiveStoreJiPeiListAdapter userGroupListAdapter;
    /**
     * Holds only the most recent request, because each getData call overwrites it, so
     * onViewDestory can cancel only that one.
     */
    private CommonHttpTask task;
    public String title;
    private Context context;

    public LiveStoreJiPeiAreaView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * data must be non-null because its store id is read at once. initView has to run before
     * initData, since initData writes into the title and list views that initView looks up, and
     * initData ends by starting the network request.
     */
    public LiveStoreJiPeiAreaView(Context context, int h, int type, LiveStoreDetailModel data, String title) {
        this(context);
        this.storeid = data.getStoreId();
        this.title = title;
        this.hight = h;
        this.type = type;
        initView();
        initData();
    }

    private void initData() {
        // A null or empty title leaves whatever text the layout itself gives the title view.
        if (!TextUtils.isEmpty(title)) {
            text_title.setText(title);
        }
        RecyclerView.LayoutManager lineManager = new LinearLayoutManager(context);
        lsd_violation_recyclerview.setLayoutManager(lineManager);
        userGroupListAdapter = new LiveStoreJiPeiListAdapter(context, storeDistrDetails, new LiveStoreJiPeiListAdapter.OnJumpClickListener() {
            @Override
            public void onJump(int pos) {
                // pos is the position the adapter bound, and it indexes the same shared list. Rows
                // without a store id, such as the single row setData builds from a Code text, open
                // nothing.
                LiveStoreDistrModel.StoreDistrDetail storeDistrDetail = storeDistrDetails.get(pos);
                if (!TextUtils.isEmpty(storeDistrDetail.getStoreId())) {
                    LiveStoreDetailActivity.startActivity(storeDistrDetail.getStoreAppId(), storeDistrDetail.getStoreId(), storeDistrDetail.getShopAppId(), storeDistrDetail.getLatitude(), storeDistrDetail.getLongitude(), storeDistrDetail.getStoreImg(), storeDistrDetail.getEquipmentState(), storeDistrDetail.getStoreName());
                }
            }
        });
        lsd_violation_recyclerview.setAdapter(userGroupListAdapter);
        getData(storeid);
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.livestore_jipei, this, true);
        text_title = findViewById(R.id.text_title);
        ll_nodata = findViewById(R.id.ll_nodata);
        lsd_violation_recyclerview = findViewById(R.id.lsd_violation_recyclerview);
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
        if (task != null) {
            task.cancleTask();
        }
    }

    //门店计配区
    public void getData(String storeid) {
        // Builds the request from the given store id and the running application's app id; the
        // callback routes a parsed response to setData and any failure to setNoData.
        GetStoreDistrListReq requst = new GetStoreDistrListReq();
        requst.setStoreId(storeid);
        requst.setAppId(AppSystem.getInstance().getAppId());
        task = HttpUtil.getHttpDatas(requst, HttpUtils.getStoreDistrList(), new ICallBack<LiveStoreDistrModel>() {
            @Override
            public void success(LiveStoreDistrModel obj) {
                // A null response passes null for both list and code, which setData turns into the
                // no-data layout; a response with an empty list and an empty code ends the same
                // way.
                setData(obj != null ? obj.getData() : null, obj != null ? obj.getCode() : null);
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                // A failure hides the entire view rather than showing the no-data layout, so the
                // two outcomes look different to the user.
                setNoData();
            }
        }, LiveStoreDistrModel.class);
    }

    /**
     * A null obj counts as empty. A non-empty list replaces all rows. An empty list with a non-empty
     * Code shows one row whose company name is the Code text. Anything else shows the no-data
     * layout.
     */
    public void setData(List<LiveStoreDistrModel.StoreDistrDetail> obj, String Code) {
        // The view is made visible first, undoing any earlier setNoData, before one of the three
        // branches picks what is shown inside it.
        setThisVisibility(VISIBLE);
        if (obj != null && obj.size() > 0) {
            storeDistrDetails.clear();
            storeDistrDetails.addAll(obj);
            userGroupListAdapter.notifyDataSetChanged();
            ll_nodata.setVisibility(GONE);
            lsd_violation_recyclerview.setVisibility(VISIBLE);
        } else if (!TextUtils.isEmpty(Code)) {
            // This row carries only the code text as its name and no store id, so the adapter
            // hides its arrow and a tap on it opens nothing.
            LiveStoreDistrModel.StoreDistrDetail detail = new LiveStoreDistrModel.StoreDistrDetail();
            detail.setCompanyName(Code);
            storeDistrDetails.clear();
            storeDistrDetails.add(detail);
            userGroupListAdapter.notifyDataSetChanged();
            ll_nodata.setVisibility(GONE);
            lsd_violation_recyclerview.setVisibility(VISIBLE);
        } else {
            ll_nodata.setVisibility(VISIBLE);
            lsd_violation_recyclerview.setVisibility(GONE);
        }
    }

    public void setNoData() {
        setThisVisibility(GONE);
    }

    /**
     * Re-requests the list for the same store id; the response replaces the rows through setData
     * just as on first load.
     */
    @Override
    public void refrushData() {
        super.refrushData();
        getData(storeid);
    }

    /**
     * 计配区列表适配器
     */
    public static class LiveStoreJiPeiListAdapter extends RecyclerView.Adapter<LiveStoreJiPeiListAdapter.ViewHolder> {

        private Context context = null;
        private List<LiveStoreDistrModel.StoreDistrDetail> otherList = new ArrayList<>();
        private OnJumpClickListener onJumpClickListener;

        /**
         * With this constructor the list stays a new empty list and no listener is set, so the
         * adapter shows no rows and ignores taps.
         */
        public LiveStoreJiPeiListAdapter(Context mcontext) {
            context = mcontext;
        }

        /**
         * Keeps the caller's list by reference rather than copying it, so when the caller edits
         * that list and calls notifyDataSetChanged, the new rows are shown.
         */
        public LiveStoreJiPeiListAdapter(Context mcontext, List<LiveStoreDistrModel.StoreDistrDetail> mOtherList, OnJumpClickListener onMenuClickListener) {
            this.context = mcontext;
            this.onJumpClickListener = onMenuClickListener;
            this.otherList = mOtherList;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(context).inflate(R.layout.live_store_jipei_item, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            final LiveStoreDistrModel.StoreDistrDetail myAppGroup = otherList.get(position);

            // The arrow appears only on rows that carry a store id, the same rows the view's jump
            // listener will open.
            if (!TextUtils.isEmpty(myAppGroup.getStoreId())) {
                holder.more_view.setVisibility(View.VISIBLE);
            } else {
                holder.more_view.setVisibility(View.GONE);
            }
            holder.tv_name.setText(myAppGroup.getCompanyName());
            // The listener captures the position from this bind and hands it to onJump, which
            // looks the row up in the shared list; a null listener makes taps do nothing.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onJumpClickListener != null) {
                        onJumpClickListener.onJump(position);
                    }
                }
            });

        }


        @Override
        public int getItemCount() {
            return otherList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            public TextView tv_name;
            private ImageView more_view;

            public ViewHolder(View itemView) {
                super(itemView);
                tv_name = itemView.findViewById(R.id.tv_name);
                more_view = itemView.findViewById(R.id.more_view);
            }
        }

        /**
         * Receives the adapter position of the tapped row.
         */
        public interface OnJumpClickListener {
            void onJump(int pos);

        }
    }
}
