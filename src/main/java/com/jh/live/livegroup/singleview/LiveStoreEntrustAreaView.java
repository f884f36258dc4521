/*
 * Shows, for one store, a list of LiveStoreDistrModel.StoreDistrDetail entries fetched from the
 * server, where each row can open that entry's store detail screen. The long constructor inflates
 * the layout, binds the adapter to the shared storeDistrDetails list and starts the request. A
 * reply goes to setData, which refills that list in place or shows the placeholder; a failed
 * request goes to setNoData, which hides the whole section. refrushData sends the same request
 * again, and onViewDestory cancels the last task started.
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
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.live.activitys.LiveStoreDetailActivity;
import com.jh.live.livegroup.impl.ALiveStoreView;
import com.jh.live.livegroup.model.LiveStoreDistrModel;
import com.jh.live.models.LiveStoreDetailModel;
import com.jh.live.tasks.dtos.requests.GetStoreDistrListReq;
import com.jh.live.utils.HttpUtils;
import com.pelmedor.commonlib.R;

import java.util.ArrayList;
import java.util.List;

public class LiveStoreEntrustAreaView extends ALiveStoreView {
	private TextView text_title;
	private RecyclerView lsd_violation_recyclerview;
	private LiveStoreJiPeiListAdapter userGroupListAdapter;
	/**
	 * The adapter holds this same List instance, so setData must clear and refill it rather than
	 * assign a new list, or the rows would keep showing old data.
	 */
	private List<LiveStoreDistrModel.StoreDistrDetail> storeDistrDetails = new ArrayList<LiveStoreDistrModel.StoreDistrDetail>();
	private Context context;
	/**
	 * Only the most recent request is kept; each getData call overwrites it, so onViewDestory can
	 * cancel only the latest one.
	 */
	private CommonHttpTask task;
	public String storeid;
	public String title;
	private LinearLayout ll_nodata;
	private int state;
	private double lat;
	private double lng;

	public LiveStoreEntrustAreaView(Context context) {
		super(context);
		this.context = context;
	}

	/**
	 * data must be non-null because its store id is read at once. initView must run before
	 * initData, since initData uses the views it looks up. The adapter must exist before any reply
	 * reaches setData. hight and type are inherited fields.
	 */
	public LiveStoreEntrustAreaView(Context context, int h, int type, LiveStoreDetailModel data, String title) {
		this(context);
		this.storeid = data.getStoreId();
		this.title = title;
		this.hight = h;
		this.type = type;
		initView();
		initData();
	}

	private void initData() {
		// An empty title leaves the layout's own title text in place.
		if(!TextUtils.isEmpty(title)){
			text_title.setText(title);
		}

		RecyclerView.LayoutManager lineManager = new LinearLayoutManager(context);
		lsd_violation_recyclerview.setLayoutManager(lineManager);

		userGroupListAdapter = new LiveStoreJiPeiListAdapter(context, storeDistrDetails,
				new LiveStoreJiPeiListAdapter.OnJumpClickListener() {
					@Override
					public void onJump(int pos) {
						// pos is the position captured when the row was bound, and it indexes the
						// same shared list the adapter shows.
						LiveStoreDistrModel.StoreDistrDetail storeDistrDetail = storeDistrDetails.get(pos);
						// Rows without a store id do not navigate, including the single
						// placeholder row that setData builds from a reply code.
						if (!TextUtils.isEmpty(storeDistrDetail.getStoreId())) {
            LiveStoreDetailActivity.startActivity(storeDistrDetail.getStoreAppId(), storeDistrDetail.getStoreId(), storeDistrDetail
                    .getShopAppId(), storeDistrDetail.getLatitude(), storeDistrDetail.getLongitude(), storeDistrDetail
                    .getStoreImg(), storeDistrDetail.getEquipmentState(), storeDistrDetail.getStoreName());
						}
					}
				});
		lsd_violation_recyclerview.setAdapter(userGroupListAdapter);
		getData(storeid);
	}

	private void initView() {
		LayoutInflater.from(context).inflate(R.layout.livestore_entrust, this, true);
		text_title = (TextView) findViewById(R.id.text_title);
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
		if (task != null) {
			task.cancleTask();
		}
	}

	/**
	 * The request carries the given store id and the app id from AppSystem. The reply is parsed as
	 * LiveStoreDistrModel and passed on through the callback.
	 */
	public void getData(String storeid) {
		GetStoreDistrListReq requst = new GetStoreDistrListReq();
		requst.setStoreId(storeid);
		requst.setAppId(AppSystem.getInstance().getAppId());
		task = HttpRequestUtils.postHttpData(requst, HttpUtils.getEntrustList(), new ICallBack<LiveStoreDistrModel>() {
			@Override
			public void success(LiveStoreDistrModel obj) {
				// setData treats a missing reply or a null list as an empty result.
				setData(obj != null ? obj.getData() : null, obj != null ? obj.getCode() : null);
			}

			@Override
			public void fail(String errMsg, boolean isNoNetWork) {
				// A failure hides the whole section, unlike an empty reply, which shows the
				// no-data placeholder instead.
				setNoData();
			}

		}, LiveStoreDistrModel.class);
	}

	/**
	 * There are three outcomes. A non-empty list replaces the rows. A null or empty list with a
	 * non-empty Code becomes a single row whose name is the Code text and which shows no arrow,
	 * because it has no store id. Otherwise the list is hidden and the no-data layout is shown.
	 */
	public void setData(List<LiveStoreDistrModel.StoreDistrDetail> obj,String Code) {
		// Every reply makes the section visible again, which undoes an earlier setNoData after a
		// refresh.
		setThisVisibility(VISIBLE);
		if (obj != null && obj.size() > 0) {
			storeDistrDetails.clear();
			storeDistrDetails.addAll(obj);
			userGroupListAdapter.notifyDataSetChanged();
			ll_nodata.setVisibility(GONE);
			lsd_violation_recyclerview.setVisibility(VISIBLE);
		} else {
			if (!TextUtils.isEmpty(Code)){
				LiveStoreDistrModel.StoreDistrDetail detail = new LiveStoreDistrModel.StoreDistrDetail();
				detail.setCompanyName(Code);
				storeDistrDetails.clear();
				 storeDistrDetails.add(detail);
				userGroupListAdapter.notifyDataSetChanged();
				ll_nodata.setVisibility(GONE);
				lsd_violation_recyclerview.setVisibility(VISIBLE);
			}else{
				ll_nodata.setVisibility(VISIBLE);
				lsd_violation_recyclerview.setVisibility(GONE);
			}
		}
	}

	/**
	 * This hides the whole view, not only the list, so the title also disappears.
	 */
	public void setNoData() {
			this.setThisVisibility(GONE);
	}

	@Override
	public void refrushData() {
		super.refrushData();
		getData(storeid);
	}

	/**
	 * The three-argument constructor keeps the caller's list reference, so changes made to that
	 * list show up after a notify call. The one-argument constructor leaves an empty list and no
	 * listener, so clicks do nothing.
	 */
	public static class LiveStoreJiPeiListAdapter extends RecyclerView
			.Adapter<LiveStoreJiPeiListAdapter.ViewHolder> {
		private Context context = null;
		private List<LiveStoreDistrModel.StoreDistrDetail> otherList = new ArrayList<LiveStoreDistrModel.StoreDistrDetail>();
		private OnJumpClickListener onJumpClickListener;

		public LiveStoreJiPeiListAdapter(Context mcontext) {
			context = mcontext;
		}

		public LiveStoreJiPeiListAdapter(Context mcontext, List<LiveStoreDistrModel.StoreDistrDetail> mOtherList, OnJumpClickListener
				onMenuClickListener) {
			context = mcontext;
			onJumpClickListener = onMenuClickListener;
			otherList = mOtherList;
		}

		@Override
		public LiveStoreJiPeiListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View v = LayoutInflater.from(context).inflate(R.layout.live_store_jipei_item, parent, false);
			return new LiveStoreJiPeiListAdapter.ViewHolder(v);
		}

		@Override
		public void onBindViewHolder(LiveStoreJiPeiListAdapter.ViewHolder holder, final int position) {
			LiveStoreDistrModel.StoreDistrDetail myAppGroup = otherList.get(position);
			// The arrow appears only for rows that have a store id, which matches the check onJump
			// makes before navigating.
			if (!TextUtils.isEmpty(myAppGroup.getStoreId())) {
				holder.more_view.setVisibility(VISIBLE);
			} else {
				holder.more_view.setVisibility(GONE);
			}
			holder.tv_name.setText(myAppGroup.getCompanyName());
			// The click passes the position captured at bind time. notifyDataSetChanged in setData
			// rebinds every row, so the positions follow the refilled list.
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
				tv_name = (TextView) itemView.findViewById(R.id.tv_name);
				more_view = (ImageView) itemView.findViewById(R.id.more_view);
			}
		}

		public interface OnJumpClickListener {
			void onJump(int pos);
		}

	}


}
