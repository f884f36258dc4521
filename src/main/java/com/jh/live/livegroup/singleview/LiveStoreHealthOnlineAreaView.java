/*
 * Store page section that shows up to five health certificate thumbnails in a horizontal list. The
 * long constructor inflates the layout and then sets up the list, whose adapter reads the same
 * storeDistrDetails list that getData later refills in place. A failed request hides the whole
 * section, and an empty list passed to setData does the same. Tapping a thumbnail opens
 * LiveStoreHealthOnlineActivity with that certificate's front and back images. refrushData repeats
 * the request.
 */
package com.jh.live.livegroup.singleview;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.jhtool.netwok.CommonHttpTask;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.live.livegroup.impl.ALiveStoreView;
import com.jh.live.models.LiveStoreDetailModel;
import com.jh.live.tasks.dtos.requests.GetStoreHealthImgReq;
import com.jh.live.tasks.dtos.results.GetStoreHealthDto;
import com.jh.live.utils.DisplayUtils;
import com.jh.live.utils.HttpUtils;
import com.pelmedor.commonlib.R;

import java.util.ArrayList;
import java.util.List;

public class LiveStoreHealthOnlineAreaView extends ALiveStoreView {

    public String storeid;
    private TextView text_title;
    private TextView text_more;
    private LinearLayout ll_nodata;
    private RecyclerView lsd_violation_recyclerview;
    private LiveStoreBrandPubListAdapter liveStoreBrandPubListAdapter;
    private List<GetStoreHealthDto.StoreHealthDetail> storeDistrDetails = new ArrayList<GetStoreHealthDto.StoreHealthDetail>();
    public String title;
    private int state;
    private double lng;
    private double lat;
    private CommonHttpTask task;
    private Context context;

    public LiveStoreHealthOnlineAreaView(Context mContext) {
        super(mContext);
        context = mContext;
    }


    /**
     * data must be non-null because its store id is read at once; initView has to precede
     * initData, which uses the views it finds.
     */
    public LiveStoreHealthOnlineAreaView(Context mContext,  int Ihight, int typeItem, LiveStoreDetailModel data, String title) {
        this(mContext);
        this.storeid = data.getStoreId();
        this.title = title;
        hight = Ihight;
        type = typeItem;
        initView();
        initData();
    }

    private void initData() {
        // A null or empty title keeps the layout's own text.
        if (!TextUtils.isEmpty(title))
            text_title.setText(title);

        LinearLayoutManager lineManager = new LinearLayoutManager(context);
        lineManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        lsd_violation_recyclerview.setLayoutManager(lineManager);
        // Items are separated by 10dp, converted to pixels for this device.
        lsd_violation_recyclerview.addItemDecoration(new SpaceItemDecoration(DisplayUtils.dip2px(context, 10)));
        // The adapter keeps a reference to storeDistrDetails rather than a copy, so setData's
        // in-place refill is what it displays.
        liveStoreBrandPubListAdapter = new LiveStoreBrandPubListAdapter(context, storeDistrDetails);
        lsd_violation_recyclerview.setAdapter(liveStoreBrandPubListAdapter);
        getData(storeid);
    }

    /**
     * @Description 添加RecyclerView间距
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Only items after the first get the left offset, so the gap appears between
            // thumbnails and not before the first one.
            if (parent.getChildPosition(view) != 0)
                outRect.left = space;
        }
    }


    private void initView() {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(R.layout.livestore_health_pic, this, true);
        text_title = (TextView) findViewById(R.id.text_title);
        text_more = (TextView) findViewById(R.id.text_more);
        ll_nodata = (LinearLayout) findViewById(R.id.ll_nodata);
        lsd_violation_recyclerview = (RecyclerView) findViewById(R.id.lsd_violation_recyclerview);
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

    /**
     * On success with non-empty content the list is refilled; an unsuccessful flag or empty
     * content leaves the current list and visibility as they are. The more link is hidden after
     * any successful callback, and a failure hides the whole section.
     */
    public void getData(String storeid) {
        GetStoreHealthImgReq requst = new GetStoreHealthImgReq();
        requst.setStoreId(storeid);
        HttpRequestUtils.postHttpData(requst, HttpUtils.getStoreInfoHealthCertificate(), new ICallBack<GetStoreHealthDto>() {
            @Override
            public void success(GetStoreHealthDto obj) {
                if (obj != null && obj.isSuccess()) {
                    if ((obj.getContent() != null && obj.getContent().size() > 0)) {
                        setData(obj.getContent());
                    }
                }
                text_more.setVisibility(View.GONE);
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                setNoData();
            }
        }, GetStoreHealthDto.class);
    }

    public void setData(List<GetStoreHealthDto.StoreHealthDetail> obj) {
        // An empty list hides the section instead of showing the no-data layout.
        if (obj.size() > 0) {
            storeDistrDetails.clear();
            storeDistrDetails.addAll(obj);
            liveStoreBrandPubListAdapter.notifyDataSetChanged();
            ll_nodata.setVisibility(View.GONE);
            lsd_violation_recyclerview.setVisibility(View.VISIBLE);
        } else {
            setNoData();
        }
    }

    public void setNoData() {
        // Hides this whole view through the base class rather than only the list.
        setThisVisibility(View.GONE);
    }

    /**
     * The base refresh runs first; each call starts a fresh request for the same store id.
     */
    @Override
    public void refrushData() {
        super.refrushData();
        getData(storeid);
    }

    public class LiveStoreBrandPubListAdapter extends RecyclerView.Adapter<LiveStoreBrandPubListAdapter.ViewHolder> {

        private Context context = null;
        /**
         * The two-argument constructor replaces this default with the caller's list; the
         * one-argument form keeps an empty list of its own.
         */
        private List<GetStoreHealthDto.StoreHealthDetail> otherList = new ArrayList<GetStoreHealthDto.StoreHealthDetail>();

        //带参数的构造函数
        public LiveStoreBrandPubListAdapter(Context mcontext) {
            this.context = mcontext;
        }

        //构造函数
        public LiveStoreBrandPubListAdapter(Context context, List<GetStoreHealthDto.StoreHealthDetail> mOtherList) {
            this.context = context;
            otherList = mOtherList;
        }

        @Override
        public LiveStoreBrandPubListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(context).inflate(R.layout.live_store_health_pic_item, parent, false);
            return new LiveStoreBrandPubListAdapter.ViewHolder(v);
        }

        /**
         * Multiplies by the display density and adds 0.5 so the cast rounds to the nearest pixel:
         * 130dp at density 2.0 gives 260.5, cast to 260.
         */
        public int dpToPx(float dp) {
            DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
            float scale = dm.density;
            return (int) (dp * scale + 0.5f);
        }

        @Override
        public void onBindViewHolder(LiveStoreBrandPubListAdapter.ViewHolder holder, int position) {
            final GetStoreHealthDto.StoreHealthDetail storeBrandPubDetail = otherList.get(position);
            // Thumbnails are loaded at 130dp wide; when there is no front image the default
            // drawable is set directly, so a recycled holder does not keep an earlier image.
            if (!TextUtils.isEmpty(storeBrandPubDetail.getFrontImg())) {
                JHImageLoader.with(context).toAdaptWidth(dpToPx(130)).url(storeBrandPubDetail.getFrontImg())
                        .placeHolder(R.drawable.icon_live_store_pic_default)
                        .error(R.drawable.icon_live_store_pic_default)
                        .rectRoundCorner(4)
                        .into(holder.iv_logo);
            } else {
                holder.iv_logo.setImageResource(R.drawable.icon_live_store_pic_default);
            }
            holder.iv_logo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes both URLs even if the back one is empty; the viewer then simply
                    // leaves that side unloaded.
                    LiveStoreHealthOnlineActivity.startActivity(context, storeBrandPubDetail.getFrontImg(), storeBrandPubDetail.getBackImg());
                }
            });


        }

        @Override
        public int getItemCount() {
            // The count is capped at five, so eight certificates show five items and three show
            // three.
            return otherList.size() <= 5 ? otherList.size() : 5;
        }


        public class ViewHolder extends RecyclerView.ViewHolder {
            private ImageView iv_logo;

            public ViewHolder(View itemView) {
                super(itemView);
                iv_logo = (ImageView) itemView.findViewById(R.id.iv_logo);
            }
        }
    }
}
