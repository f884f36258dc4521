/*
 * Lists a store's live video entries in a horizontal RecyclerView and lets a tap switch the
 * playing video. The constructor stores the models, sizes and ILiveStorePlay callback, inflates
 * the list, then fills it through setData. setData owns mLiveInfos and creates the adapter once,
 * refreshing it on later calls. A tap passes the chosen entry to the callback, marks it selected
 * and saves its image URL in shared preferences. setLiveVideoIndex selects and scrolls to an entry
 * by id.
 */
package com.jh.live.livegroup.singleview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jh.collect.manager.DataCollectManager;
import com.jh.jhtool.netwok.CommonHttpTask;
import com.jh.live.activitys.LiveStoreVideoListActivity;
import com.jh.live.livegroup.adapter.LiveStoreListVideoAdapterNew;
import com.jh.live.livegroup.impl.ALiveStoreView;
import com.jh.live.livegroup.impl.ILiveStorePlay;
import com.jh.live.livegroup.model.LiveStoreAllVideoModel;
import com.jh.live.livegroup.model.LiveStoreVideoModel;
import com.jh.live.models.LiveStoreDetailModel;
import com.jh.publicintelligentsupersion.utils.SharedPreferencesUtils;
import com.jh.util.LogUtil;
import com.pelmedor.commonlib.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

public class LiveStoreVideoListViewNew extends ALiveStoreView implements View.OnClickListener {

	private Context context;
	private String storeId;
	private ILiveStorePlay iLiveStoreLiveVideo;

	private int width;

	public LiveStoreVideoListViewNew(Context context) {
		super(context);
		this.context = context;
	}

	public LiveStoreVideoListViewNew(Context context, LiveStoreDetailModel mModel, LiveStoreAllVideoModel mLiveModel,
			ILiveStorePlay iLiveStoreLiveVideo, int width, int hight) {
		this(context);
		// mModel must be non-null, and every field is set before initView and initViewOper because
		// setData reads mModel, width and hight when building the adapter.
		this.storeId = mModel.getStoreId();
		this.mModel = mModel;
		this.mLiveModel = mLiveModel;
		this.iLiveStoreLiveVideo = iLiveStoreLiveVideo;

		this.hight = hight;
		this.width = width;
		initView();
		initViewOper();
	}

	private CommonHttpTask task;
	private TextView title;

	private LiveStoreListVideoAdapterNew liveInfosAdapter;
	private LinearLayoutManager layoutManager;
	private LiveStoreDetailModel mModel;
	private LiveStoreAllVideoModel mLiveModel;
	private RecyclerView lsd_kitchen_recyclerview;
	private RelativeLayout lsd_kitchen_rl;

	/**
	 * setData(null) first installs the adapter with the placeholder entry. getData then swaps in
	 * mLiveModel's list, or the placeholder again if that list is missing or empty.
	 */
	private void initViewOper() {
		setData(null);
		getData();
	}

	private void initView() {
		ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.livestore_video_list_new, this,
				true);

		layoutManager = new LinearLayoutManager(context);
		layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		lsd_kitchen_rl = (RelativeLayout) findViewById(R.id.lsd_kitchen_rl);
		lsd_kitchen_recyclerview = (RecyclerView) findViewById(R.id.lsd_kitchen_recyclerview);
		lsd_kitchen_recyclerview.setLayoutManager(layoutManager);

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

	public void getData() {
		setData(mLiveModel);
	}

	// 通过序列化实现深拷贝
	public static Object copy(Object old) {
		Object clazz = null;

		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			ObjectOutputStream oos = new ObjectOutputStream(baos);
			oos.writeObject(old);

			ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
			ObjectInputStream ois = new ObjectInputStream(bais);

			clazz = ois.readObject();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return clazz;
	}

	/**
	 * A null model, a null list or an empty list each produce one placeholder entry "暂无直播" with
	 * click disabled and liveLine -1.
	 */
	public void setData(LiveStoreAllVideoModel allVideoModel) {
		if (allVideoModel != null) {
			mLiveInfos = allVideoModel.getDatas();
		}
		if (allVideoModel == null || mLiveInfos == null || mLiveInfos.size() == 0) {
			mLiveInfos = new ArrayList<LiveStoreVideoModel.Datas>();
			LiveStoreVideoModel.Datas defultDto = new LiveStoreVideoModel.Datas();
			defultDto.setEquipmentName("暂无直播");
			defultDto.setEquipmentTitle("暂无直播");
			defultDto.setClick(false);
			defultDto.setLiveLine(-1);
			mLiveInfos.add(defultDto);
		}
		for (int i = 0; i < mLiveInfos.size(); i++) {
			if (mLiveInfos.get(i).getLiveLine() == 1) {
				break;
			}
		}

		// The adapter captures the store icon, width and height on the first call only; later
		// calls just refresh its data.
		if (liveInfosAdapter == null) {
			liveInfosAdapter = new LiveStoreListVideoAdapterNew(context, mLiveInfos, mModel.getStoreIcon(), width, hight);
			liveInfosAdapter.setOnItemClickListener(new LiveStoreListVideoAdapterNew.OnItemClickListener() {

				@Override
				public void onItemClick(View v, int position) {
					DataCollectManager.collectData("0x0022", "0x0059", null);
					LogUtil.println("onItemClick1");
					// 修改默认展示的背景图
					if (iLiveStoreLiveVideo != null) {
						LogUtil.println("onItemClick2");
						// The tapped position indexes mLiveModel's list, the same list the adapter
						// shows once getData has run.
						iLiveStoreLiveVideo.changeLiveVideoUrl(mLiveModel.getDatas().get(position));
						liveInfosAdapter.setSelectedPosition(position);
					}

					// A missing image URL writes an empty string, so an earlier entry's URL does
					// not remain stored.
					if (!TextUtils.isEmpty(mLiveModel.getDatas().get(position).getEquipmentImgUrl())) {
						SharedPreferencesUtils.init(context).putString("default_pic_net_url",
								mLiveModel.getDatas().get(position).getEquipmentImgUrl());
					} else {
						SharedPreferencesUtils.init(context).putString("default_pic_net_url", "");
					}
				}
			});
			lsd_kitchen_recyclerview.setAdapter(liveInfosAdapter);
		} else {
			liveInfosAdapter.refrushData(mLiveInfos);
		}
	}

	@Override
	public void onClick(View v) {

		if (v.getId() == R.id.btn_more || v.getId() == R.id.text_more) {

			LiveStoreVideoListActivity.startVideoListActivity(context, mModel.getStoreName(), mModel.getStoreId(),
					mModel.getStoreIcon(), 0, mModel.getWhereIn());
		}
	}

	private List<LiveStoreVideoModel.Datas> mLiveInfos;

	/**
	 * Finds the first entry whose live id or ipc id equals id, ignoring case, marks it selected
	 * and stops; with no match, an empty id or no list, nothing changes.
	 */
	public void setLiveVideoIndex(String id) {
		if (!TextUtils.isEmpty(id) && mLiveInfos != null && mLiveInfos.size() > 0) {
			for (int i = 0; i < mLiveInfos.size(); i++) {
				String idList = mLiveInfos.get(i).getLiveId();
				String ipcId = mLiveInfos.get(i).getIpcId();
				if (!TextUtils.isEmpty(idList) && idList.equalsIgnoreCase(id)
						|| !TextUtils.isEmpty(ipcId) && ipcId.equalsIgnoreCase(id)) {
					if (lsd_kitchen_recyclerview != null) {
						int firstPosition = layoutManager.findFirstVisibleItemPosition();
						int lastPosition = layoutManager.findLastVisibleItemPosition();
						// With more than three entries and the match on screen, it scrolls by half
						// the gap between the children at i - first and last - i. With first 0,
						// last 4 and i 1, children 1 and 3 are compared and the list shifts back
						// toward item 1. With i 2, child 2 is compared with itself and the scroll
						// is 0.
						if (mLiveInfos.size() > 3 && i - firstPosition >= 0 && lastPosition - i >= 0) {
							View left = lsd_kitchen_recyclerview.getChildAt(i - firstPosition);
							View right = lsd_kitchen_recyclerview.getChildAt(lastPosition - i);
							if (left != null && right != null) {
								int mLeft = left.getLeft();
								int mright = right.getLeft();
								lsd_kitchen_recyclerview.scrollBy((mLeft - mright) / 2, 0);
							}
						}
						liveInfosAdapter.setSelectedPosition(i);
					}
					return;
				}
			}
		}

	}

}
