/*
 * Shows a store's videos as a horizontal strip and lets the user pick one to play. The constructor
 * inflates the layout, shows a placeholder entry, then requests the list over HTTP. Success and
 * failure both go through setData, which fills or refreshes the adapter and shows or hides the
 * "more" buttons. An item click hands the chosen entry to the bound ILiveStoreVideo player, while
 * setLiveVideoIndex selects and scrolls to the entry matching a given ID. The pending request is
 * kept in task so onViewDestory can cancel it.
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

/**门店视频列表控件*/
public class LiveStoreVidioListView extends ALiveStoreView implements View.OnClickListener,ILiveStoreVideoList {

    /**
     * Player that receives the chosen entry; null until setBindVideoView is called, and while null
     * an item click only records and logs.
     */
    private ILiveStoreVideo videoView;
    private Context context;
    private LiveStoreDetailModel mModel;
    private String storeId;
    private RecyclerView lsd_kitchen_recyclerview;
    private RelativeLayout lsd_kitchen_rl;
    private LinearLayoutManager layoutManager;
    private LiveStoreListVideoAdapter liveInfosAdapter;
    private TextView title;
    private View btnMore;
    private View btnMoreText;
    /**
     * List backing the adapter; after any setData call it is never null or empty, because a
     * placeholder entry is added when there is no data.
     */
    private List<LiveStoreVideoModel.Datas> mLiveInfos;
    private CommonHttpTask task;

    private TextView text_title;

    public LiveStoreVidioListView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * mModel must be non-null because its store ID is read at once; initView must run before
     * initViewOper, since setData touches btnMore, btnMoreText and the RecyclerView.
     */
    public LiveStoreVidioListView(Context context,LiveStoreDetailModel mModel, int hight, int type) {
        this(context);
        this.hight = hight;
        this.type = type;
        this.storeId = mModel.getStoreId();
        this.mModel = mModel;
        initView();
        initViewOper();
    }


    private void initViewOper() {
        // Calling setData(null) first shows the "暂无直播" placeholder and creates the adapter before
        // the response arrives, so later results only need refrushData.
        setData(null);
        getData();
    }

    private void initView() {
        // Inflating with attachToRoot true puts the layout inside this view, which is why the
        // findViewById calls below are made on this.
        ViewGroup v=(ViewGroup)LayoutInflater.from(context).inflate(R.layout.livestore_video_list,this,true);
        //list
        layoutManager=new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        lsd_kitchen_rl=(RelativeLayout)findViewById(R.id.lsd_kitchen_rl);
        lsd_kitchen_recyclerview=(RecyclerView)findViewById(R.id.lsd_kitchen_recyclerview);
        lsd_kitchen_recyclerview.setLayoutManager(layoutManager);

        text_title =(TextView)findViewById(R.id.text_title);

        // Both "more" views use this as their listener and are handled the same way in onClick.
        btnMore=findViewById(R.id.text_more);
        btnMore.setOnClickListener(this);
        btnMoreText=findViewById(R.id.btn_more);
        btnMoreText.setOnClickListener(this);

    }

    public void setBindVideoView(ILiveStoreVideo videoView) {
        this.videoView = videoView;
    }

    public ILiveStoreVideo getBindVideoView(){
        return videoView;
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
        // Cancelling the pending request keeps its callback from calling setData on a view that
        // has been destroyed.
        if(task != null) {
            task.cancleTask();
        }
    }

    public void getData() {


        // The request carries storeId. A non-null result with getIsSuccess true goes to setData; a
        // false flag, a null result or a failure all fall back to the placeholder.
        task = HttpUtil.getHttpDatas(new HttpUtil.Requst(storeId),HttpUtils.getLiveStoreVideoList(), new ICallBack<LiveStoreVideoModel>() {
            @Override
            public void success(LiveStoreVideoModel obj) {
                if (obj != null && obj.getIsSuccess()) {

                    //特定门店使用固定的视频列表
                    if(mModel.getStoreId().equalsIgnoreCase("33f87fea-3c52-4925-846b-2c030f0c88e9")){
                        obj.setTitle("看五定实时视频");
                        List<LiveStoreVideoModel.Datas>  mDatas=new ArrayList<>();

                        LiveStoreVideoModel.Datas t=new LiveStoreVideoModel.Datas();
                        t.setNeedAuth(false);
                        t.setLayType(2);
                        t.setLiveId("1");
                        t.setEquipmentTitle("检查一");
                        t.setLiveLine(1);//0：离线 1：在线
                        t.setLiveType(1);
                        t.setPlayType("3");
                        t.setLiveKeys(null);
                        t.setVideoUrl("https://files.example/FileManage/GetFile?fileURL=29e54e46-3e17-4ca4-8f03-db71fb8f9661%2F2020043005%2F07650927-a08a-47c6-a124-5a42bc0c4f6f_android_five_0_d5bda21c-5152-45d2-8f52-670f6e010825.mp4");
                        mDatas.add(t);

                        // copy returns a deep copy of t, so t1 keeps needAuth false, layType 2,
                        // liveLine 1 and playType "3", and only its ID, title and URL are changed;
                        // t2 is copied from t1 the same way.
                        LiveStoreVideoModel.Datas t1=(LiveStoreVideoModel.Datas)copy(t);
                        t1.setLiveKeys(null);
                        t1.setLiveId("2");
                        t1.setLiveType(1);
                        t1.setEquipmentTitle("检查二");
                        t1.setVideoUrl("https://files.example/FileManage/GetFile?fileURL=29e54e46-3e17-4ca4-8f03-db71fb8f9661%2F2020050707%2Fcdfcd006-129a-44f0-b3f3-be2cf1b845ff_android_five_0_c01e99a8-1a75-4f61-8295-6a4c54d03d91.mp4");
                        mDatas.add(t1);

                        LiveStoreVideoModel.Datas t2=(LiveStoreVideoModel.Datas)copy(t1);
                        t2.setLiveKeys(null);
                        t2.setLiveId("3");
                        t2.setLiveType(1);
                        t2.setEquipmentTitle("检查三");
                        t2.setVideoUrl("https://files.example/FileManage/GetFile?fileURL=29e54e46-3e17-4ca4-8f03-db71fb8f967d%2F2020050808%2Feaa2bd58-ec3d-4222-9bcd-2cf437be179a_58f4b8dd-ba7b-45fa-8504-820b9313bf6a.mp4");
                        mDatas.add(t2);


                        // All three fixed entries have liveLine 1, so setData will show the "more"
                        // buttons for this store.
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

    //将对象深拷贝
    public static Object copy(Object object) {
        // Writes the object to an in-memory byte array with Java serialization and reads it back,
        // giving a copy that shares no mutable state with the source. The object and its fields
        // must be Serializable; any exception is printed and null is returned.
        Object obj = null;
        try {
            // Write the object out to a byte array
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bos);
            out.writeObject(object);
            // Make an input stream from the byte array and read
            // a copy of the object back in.
            ByteArrayInputStream bin = new ByteArrayInputStream(bos.toByteArray());
            ObjectInputStream in = new ObjectInputStream(bin);
            obj = in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }


    /**
     * A non-null model replaces mLiveInfos with its own data list. A null model, or a model with a
     * null or empty list, yields a new one-entry list holding a non-clickable placeholder with
     * liveLine -1.
     */
    public void setData(LiveStoreVideoModel videoModel){
        if(videoModel != null) {
            mLiveInfos = videoModel.getDatas();
        }
        if(videoModel == null || mLiveInfos == null || mLiveInfos.size() == 0){//数据为空的情况下,默认显示条目
            mLiveInfos = new ArrayList<>();
            LiveStoreVideoModel.Datas defultDto = new LiveStoreVideoModel.Datas();
            defultDto.setEquipmentName("暂无直播");
            defultDto.setEquipmentTitle("暂无直播");
            defultDto.setClick(false);
            defultDto.setLiveLine(-1);//-1: 显示没有列表的情况
            mLiveInfos.add(defultDto);
        }

        //判断视频列表是否存在一个视频是在线的，不是的话不显示更多按钮
//        true则所有视频不在线
        boolean isAllOffLine = true;
        // The "more" buttons show only if at least one entry has liveLine 1. For liveLine values
        // [0, 0, 1] the loop stops at index 2 and shows them; the placeholder alone (-1) hides
        // them.
        for (int i = 0; i < mLiveInfos.size(); i++) {
            if (mLiveInfos.get(i).getLiveLine() == 1){
                isAllOffLine = false;
                break;
            }
        }
        btnMore.setVisibility(isAllOffLine ? View.GONE : View.VISIBLE);
        btnMoreText.setVisibility(isAllOffLine ? View.GONE : View.VISIBLE);

        // The title is changed only when the model has a non-empty title; otherwise the text
        // already shown stays.
        if(videoModel != null){
            String title = videoModel.getTitle();
            if(!TextUtils.isEmpty(title)){
                text_title.setText(title);
            }
        }
        // The first call creates the adapter with the store icon and attaches it. Every later call
        // only hands the new list to refrushData, so the click listener below is registered once.
        if (liveInfosAdapter == null) {
            liveInfosAdapter = new LiveStoreListVideoAdapter(context, mLiveInfos,mModel.getStoreIcon());
            liveInfosAdapter.setOnItemClickListener(new LiveStoreListVideoAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The data-collection event is recorded before videoView is checked, so it is
                    // counted even when no player is bound.
                    DataCollectManager.collectData("0x0022", "0x0059", null);
                    LogUtil.println("onItemClick1");
                    if (videoView != null) {
                        LogUtil.println("onItemClick2");
                        // position indexes the current mLiveInfos field, which is read at click
                        // time and therefore follows any list set by later setData calls.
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
    public void onClick(View v) {
        if (v.getId() == R.id.btn_more || v.getId() == R.id.text_more) {
            // Opens the full video list screen for this store, passing its name, ID, icon, a fixed
            // 0 and mModel's whereIn value.
            LiveStoreVideoListActivity.startVideoListActivity(context, mModel.getStoreName(), mModel.getStoreId(), mModel.getStoreIcon(), 0, mModel.getWhereIn());
        }
    }

    @Override
    public void setLiveVideoIndex(String liveId) {
        // An empty liveId or an empty list leaves the selection unchanged. Otherwise each entry's
        // liveId, then its ipcId, is compared ignoring case; the first match is handled and the
        // method returns, and no match changes nothing.
        if(!TextUtils.isEmpty(liveId) && mLiveInfos != null && mLiveInfos.size() > 0) {
            for (int i = 0; i < mLiveInfos.size(); i++) {
                String tmpLiveId = mLiveInfos.get(i).getLiveId();
                //部分id是ipcid，部分是liveid
                String tmpIpcId = mLiveInfos.get(i).getIpcId();
                if((!TextUtils.isEmpty(tmpLiveId) && tmpLiveId.equalsIgnoreCase(liveId))
                        || (!TextUtils.isEmpty(tmpIpcId) && tmpIpcId.equalsIgnoreCase(liveId))) {
                    if (lsd_kitchen_recyclerview != null) {
                        // Scrolling happens only with more than 3 entries and index i inside the
                        // visible range. getChildAt takes positions among the visible children.
                        // For example, with first 0, last 3 and i 1, children 1 and 2 are used;
                        // left edges 200 and 400 give scrollBy((200 - 400) / 2) = scrollBy(-100).
                        int firstItem = layoutManager.findFirstVisibleItemPosition();
                        int lastItem = layoutManager.findLastVisibleItemPosition();
                        if(mLiveInfos.size() > 3 && (i - firstItem) >=0 && (lastItem - i) >=0) { //在首尾范围内的时候，取中必取原中点
                            View startView = lsd_kitchen_recyclerview.getChildAt(i - firstItem);
                            View endView = lsd_kitchen_recyclerview.getChildAt(lastItem - i);
                            if (startView != null && endView != null) {
                                int start = startView.getLeft();
                                int end = endView.getLeft();
                                int centerIndex = (start - end) / 2;
                                lsd_kitchen_recyclerview.scrollBy(centerIndex, 0);
                            }
                        }
                        // The selection is set whenever the RecyclerView exists, even when the
                        // range check or a null child skipped the scroll.
                        liveInfosAdapter.setSelectedPosition(i);
                    }
                    return;
                }
            }
        }
    }

}
