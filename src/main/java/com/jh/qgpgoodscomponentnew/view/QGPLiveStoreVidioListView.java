/*
 * Shows a horizontal strip of a store's live and video entries and lets the user switch a bound
 * player between them. The four-argument constructor inflates the layout, shows a placeholder
 * entry at once, then requests the store's list by store id. Success and failure both end in
 * setData, which builds the adapter once and refreshes it on later calls. setData also shows the
 * "more" controls only when an entry has liveLine 1. Item clicks pass the chosen entry to the
 * bound ILiveStoreVideo, setLiveVideoIndex highlights the entry matching a given id, and
 * onViewDestory cancels the pending request.
 */
package com.jh.qgpgoodscomponentnew.view;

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
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.live.activitys.LiveStoreVideoListActivity;
import com.jh.live.livegroup.adapter.LiveStoreListVideoAdapter;
import com.jh.live.livegroup.impl.ALiveStoreView;
import com.jh.live.livegroup.impl.ILiveStoreVideo;
import com.jh.live.livegroup.impl.ILiveStoreVideoList;
import com.jh.live.livegroup.model.LiveStoreVideoModel;
import com.jh.live.models.LiveStoreDetailModel;
import com.jh.live.utils.HttpUtil;
import com.jh.live.utils.HttpUtils;
import com.jh.util.LogUtil;
import com.pelmedor.commonlib.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * QGPLiveStoreVidioListView 直播列表
 */
public class QGPLiveStoreVidioListView extends ALiveStoreView implements View.OnClickListener, ILiveStoreVideoList {
    /**
     * Supplies the store id, icon, name and whereIn; it is read in the constructor, in setData, in
     * the request callback and in onClick, so it must be non-null.
     */
    private LiveStoreDetailModel mModel;

    private RecyclerView lsd_kitchen_recyclerview;
    private TextView text_title;
    private View btnMore, btnMoreText;
    private LinearLayoutManager layoutManager;//直播列表条目布局管理器
    private RelativeLayout lsd_kitchen_rl;
    private String storeId;
    private LiveStoreListVideoAdapter liveInfosAdapter;
    /**
     * After any setData call this list holds at least one entry, because a placeholder is added
     * when the model or its data is missing or empty.
     */
    private List<LiveStoreVideoModel.Datas> mLiveInfos;
    /**
     * Player that receives the clicked entry; while it is null, item clicks only collect data and
     * log.
     */
    private ILiveStoreVideo videoView;
    /**
     * Handle of the list request started by getData, kept so onViewDestory can cancel it.
     */
    private CommonHttpTask task;
    private Context context;
    private TextView title;

    /**
     * Only stores the context; the layout is inflated and data loaded only through the
     * four-argument constructor.
     */
    public QGPLiveStoreVidioListView(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onViewCreate() {

    }

    /**
     * Fields are assigned before initView and initViewOper, because getData needs storeId and
     * setData needs the inflated views and mModel.
     */
    public QGPLiveStoreVidioListView(Context context, LiveStoreDetailModel model, int hight, int type) {
        this(context);
        this.hight = hight;
        this.type = type;
        this.storeId = model.getStoreId();
        this.mModel = model;
        initView();
        initViewOper();
    }

    private void initViewOper() {
        // Showing the placeholder first keeps the strip filled while the request is running.
        setData(null);
        getData();
    }

    private void initView() {
        // Inflating with attach set to true adds the layout under this view, so the findViewById
        // calls below search it.
        final ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.livestore_video_list, this, true);
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.lsd_kitchen_rl = (RelativeLayout) findViewById(R.id.lsd_kitchen_rl);
        this.lsd_kitchen_recyclerview = (RecyclerView) findViewById(R.id.lsd_kitchen_recyclerview);
        lsd_kitchen_recyclerview.setLayoutManager(layoutManager);
        text_title = findViewById(R.id.text_title);
        btnMore = findViewById(R.id.text_more);
        findViewById(R.id.lsd_iv_kitchen_rl).setVisibility(View.GONE);
        // Both "more" controls are routed to onClick, which treats them the same.
        btnMore.setOnClickListener(this);
        btnMoreText = findViewById(R.id.btn_more);
        btnMoreText.setOnClickListener(this);
    }

    /**
     * Must be called for item clicks to change what is playing.
     */
    public void setBindVideoView(ILiveStoreVideo view) {
        this.videoView = view;
    }

    public ILiveStoreVideo getBindVideoView() {
        return this.videoView;
    }


    @Override
    public void onViewResume() {

    }

    @Override
    public void onViewStop() {

    }

    @Override
    public void onViewDestory() {
        // task is null when getData never ran, for example after the one-argument constructor.
        if (task != null) {
            task.cancleTask();
        }
    }


    public void getData() {
        // The request carries only the store id; the typed result goes to success, and errors or
        // lack of network go to fail.
        task = HttpUtil.getHttpDatas(new HttpUtil.Requst(storeId), HttpUtils.getLiveStoreVideoList(), new ICallBack<LiveStoreVideoModel>() {
            @Override
            public void success(LiveStoreVideoModel obj) {
                // A null or unsuccessful response falls back to the placeholder, as fail does.
                if (obj != null && obj.getIsSuccess()) {
                    // For this single store id, the server's entries and title are replaced by
                    // three entries built here with fixed titles and video URLs.
                    if(mModel.getStoreId().equalsIgnoreCase("33f87fea-3c52-4925-846b-2c030f0c88e9")){
                        obj.setTitle("看五定实时视频");
                        ArrayList<LiveStoreVideoModel.Datas> mDatas = new ArrayList<>();
                        LiveStoreVideoModel.Datas datas1= new LiveStoreVideoModel.Datas();
                        datas1.setNeedAuth(false);
                        datas1.setLayType(2);
                        datas1.setLiveId("1");
                        datas1.setEquipmentTitle("检查一");
                        datas1.setLiveLine(1);
                        datas1.setLiveType(1);
                        datas1.setPlayType("3");
                        datas1.setLiveKeys(null);
                        datas1.setVideoUrl("https://fileserver.example/FileManage/GetFile?fileURL=29e54e46-3e17-4ca4-8f03-db71fb8f9661%2F2020043005%2F07650927-a08a-47c6-a124-5a42bc0c4f6f_android_five_0_d5bda21c-5152-45d2-8f52-670f6e010825.mp4");
                        mDatas.add(datas1);
                        // datas2 starts as a serialized copy of datas1, so it keeps needAuth
                        // false, layType 2, liveLine 1, liveType 1 and playType "3" while its own
                        // id, title and URL are set apart from datas1.
                        LiveStoreVideoModel.Datas datas2 = (LiveStoreVideoModel.Datas)copy(datas1);
                        datas2.setLiveKeys(null);
                        datas2.setLiveId("2");
                        datas2.setLiveType(1);
                        datas2.setEquipmentTitle("检查二");
                        datas2.setVideoUrl("https://fileserver.example/FileManage/GetFile?fileURL=29e54e46-3e17-4ca4-8f03-db71fb8f9661%2F2020050707%2Fcdfcd006-129a-44f0-b3f3-be2cf1b845ff_android_five_0_c01e99a8-1a75-4f61-8295-6a4c54d03d91.mp4");
                        mDatas.add(datas2);
                        // datas3 is copied from datas2, so it inherits the same shared settings
                        // before its id, title and URL are overridden.
                        LiveStoreVideoModel.Datas datas3 = (LiveStoreVideoModel.Datas)copy(datas2);
                        datas3.setLiveKeys(null);
                        datas3.setLiveId("3");
                        datas3.setLiveType(1);
                        datas3.setEquipmentTitle("检查三");
                        datas3.setVideoUrl("https://fileserver.example/FileManage/GetFile?fileURL=29e54e46-3e17-4ca4-8f03-db71fb8f967d%2F2020050808%2Feaa2bd58-ec3d-4222-9bcd-2cf437be179a_58f4b8dd-ba7b-45fa-8504-820b9313bf6a.mp4");
                        mDatas.add(datas3);
                        obj.setDatas(mDatas);
                    }
                    setData(obj);
                } else {
                    setData(null);
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                setData(null);
            }
        }, LiveStoreVideoModel.class);
    }


    /**
     * Deep-copies an object by writing it to a byte array with Java serialization and reading it
     * back; any exception, such as a non-Serializable object, is printed and null is returned.
     */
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

    public void setData(LiveStoreVideoModel liveModel) {
        if (liveModel != null) {
            // A model with null or empty data still passes this step, but is replaced by the
            // placeholder below.
            this.mLiveInfos = liveModel.getDatas();
        }
        if (liveModel == null || this.mLiveInfos == null || mLiveInfos.size() == 0) {
            mLiveInfos = new ArrayList<>();
            LiveStoreVideoModel.Datas defultDto = new LiveStoreVideoModel.Datas();
            defultDto.setEquipmentName("暂无直播");// 直播名称
            defultDto.setEquipmentTitle("暂无直播");// 直播名称
            defultDto.setClick(false);
            // liveLine -1 keeps the placeholder from counting as online, so the "more" controls
            // stay hidden when only the placeholder is shown.
            defultDto.setLiveLine(-1);
            mLiveInfos.add(defultDto);

        }
        boolean isline = false;
        // isline becomes true as soon as any entry has liveLine 1; for the placeholder-only list
        // it stays false.
        for (int i = 0; i < mLiveInfos.size(); i++) {
            if (mLiveInfos.get(i).getLiveLine() == 1) {
                isline = true;
                break;
            }
        }
        if (isline) {
            btnMore.setVisibility(View.VISIBLE);
        } else {
            btnMore.setVisibility(View.GONE);
        }

        btnMoreText.setVisibility(isline ? View.VISIBLE : View.GONE);
        // The title is changed only by a non-empty model title; otherwise the text already shown
        // stays.
        if (liveModel != null) {
            String title = liveModel.getTitle();
            if (!TextUtils.isEmpty(title)) {
                text_title.setText(title);
            }
        }

        // The adapter is created on the first call and only refreshed after that; the click
        // listener reads mLiveInfos when the click happens, so it uses the latest list.
        if (liveInfosAdapter == null) {
            //直播条目适配器
            liveInfosAdapter = new LiveStoreListVideoAdapter(context, mLiveInfos, mModel.getStoreIcon());
            liveInfosAdapter.setOnItemClickListener(new LiveStoreListVideoAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    DataCollectManager.collectData("0x0022","0x0059",null);
                    LogUtil.println("onItemClick1");
                    if (videoView != null) {
                        LogUtil.println("onItemClick2");
                        // The player switch and the highlight happen together, and only while a
                        // player is bound.
                        videoView.setChangeUrl(mLiveInfos.get(position));
                        liveInfosAdapter.setSelectedPosition(position);
                    }
                }
            });
            lsd_kitchen_recyclerview.setAdapter(liveInfosAdapter);
        } else {
            liveInfosAdapter.refrushData(mLiveInfos);
        }
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_more || view.getId() == R.id.text_more) {
            // Opens the full list screen with the store's name, id, icon and whereIn, plus a fixed
            // 0.
            LiveStoreVideoListActivity.startVideoListActivity(context,mModel.getStoreName(),mModel.getStoreId(),
                    mModel.getStoreIcon(),0,mModel.getWhereIn());
        }
    }

    @Override
    public void setLiveVideoIndex(String liveId) {
        // Does nothing for an empty id or before any list exists; the first entry whose liveId or
        // ipcId equals liveId, ignoring case, is selected and the method returns.
        if (!TextUtils.isEmpty(liveId) && this.mLiveInfos != null && mLiveInfos.size() > 0) {
            for (int i = 0; i < this.mLiveInfos.size(); i++) {
                String itemLiveId = this.mLiveInfos.get(i).getLiveId();
                String ipcId = this.mLiveInfos.get(i).getIpcId();
                if (!TextUtils.isEmpty(itemLiveId) && itemLiveId.equalsIgnoreCase(liveId)
                        || !TextUtils.isEmpty(ipcId) && ipcId.equalsIgnoreCase(liveId)) {
                    if (null != this.lsd_kitchen_recyclerview) {
                        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                        // Scrolling happens only for lists of more than three entries whose target
                        // is on screen. Example: first 2, last 6, target 3 takes child 1 (item 3)
                        // and child 3 (item 5), then scrolls horizontally by half the difference
                        // of their left edges.
                        if (this.mLiveInfos.size() > 3) {
                            if (i - firstVisibleItem >= 0 && lastVisibleItem - i >= 0) {
                                View leftChild = this.lsd_kitchen_recyclerview.getChildAt(i - firstVisibleItem);
                                View rightChild = this.lsd_kitchen_recyclerview.getChildAt(lastVisibleItem - i);
                                if (leftChild != null && rightChild != null) {
                                    int leftChildLeft = leftChild.getLeft();
                                    int rightChildLeft = rightChild.getLeft();
                                    this.lsd_kitchen_recyclerview.scrollBy((leftChildLeft - rightChildLeft) / 2, 0);
                                }
                            }
                        }

                        // The highlight is set even when no scroll was made.
                        this.liveInfosAdapter.setSelectedPosition(i);
                    }
                    return;
                }
            }
        }
    }
}
