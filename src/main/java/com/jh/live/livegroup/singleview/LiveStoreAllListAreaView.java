/*
 * Builds the strip of video and picture lists under a store's player and routes selections between
 * those lists and the player. The constructor derives tile sizes and inflates the layout; fillData
 * then posts the store id, equipment status and a module code. The response, or its absence, goes
 * to setData, which creates the pages and puts them into a ViewPager. Through ILiveStorePlay, the
 * child lists report picks, which are forwarded to the video view bound with setBindVideoView.
 * Through ILiveStoreAllVideoList, indexes and the page position are pushed back into the lists.
 */
package com.jh.live.livegroup.singleview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.jh.jhtool.netwok.CommonHttpTask;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.live.livegroup.adapter.AllVideoTopAdapter;
import com.jh.live.livegroup.impl.ALiveStoreView;
import com.jh.live.livegroup.impl.ILiveStoreAllVideo;
import com.jh.live.livegroup.impl.ILiveStoreAllVideoList;
import com.jh.live.livegroup.impl.ILiveStorePlay;
import com.jh.live.livegroup.model.LiveStoreAllVideoModel;
import com.jh.live.livegroup.model.LiveStoreAllVideoParams;
import com.jh.live.livegroup.model.LiveStoreVideoModel;
import com.jh.live.models.LiveStoreDetailModel;
import com.jh.live.utils.DisplayUtils;
import com.jh.live.utils.HttpUtils;
import com.jh.live.views.NoScrollViewPager;
import com.jh.util.LogUtil;
import com.pelmedor.commonlib.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 直播间播放区域列表
 */
public class LiveStoreAllListAreaView extends ALiveStoreView implements ILiveStoreAllVideoList, ILiveStorePlay {

    private Context context;

    private LinearLayout rl_root;
    private LiveStoreVideoPicListView liveStorePicListView;
    private LiveStoreVideoLongListView liveStoreVidioLongListView;
    private LiveStoreVideoListViewNew liveStoreVidioListViewNew;
    private NoScrollViewPager viewpagerBottom;
    private List<View> topViews = new ArrayList<>();
    private List<View> bottomViews = new ArrayList<>();
    private LiveStoreDetailModel mModel;
    private LiveStoreAllVideoModel mLiveModel;
    private AllVideoTopAdapter adapterBottom;
    private ILiveStoreAllVideo videoView;

    private CommonHttpTask task;
    private int firstWidth;
    private int firstHeight;

    public LiveStoreAllListAreaView(Context context) {
        super(context);
        this.context = context;

    }

    public LiveStoreAllListAreaView(Context context, int safeType, int hight, LiveStoreDetailModel mModel) {
        this(context);
        this.type = safeType;
        this.mModel = mModel;
        // Three tiles share the screen width: width plus 20dp minus 36dp, divided by 3. On a
        // 1080px screen at density 3, (1080 + 60 - 108) / 3 = 344px. Integer height is 344*66/116
        // = 195, and adding 20dp gives 255px. The view's hight adds another 12dp, giving 291px.
        firstWidth = (context.getResources().getDisplayMetrics().widthPixels + DisplayUtils.dip2px(context, 20) - DisplayUtils.dip2px(context, 36))/3;
        firstHeight = firstWidth*66/116 + DisplayUtils.dip2px(context, 20);
        this.hight = firstWidth*66/116 + DisplayUtils.dip2px(context, 20) + DisplayUtils.dip2px(context, 12);
        initView();
        initData();
        fillData();
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.livestore_all_list_view, this, true);

        rl_root = findViewById(R.id.rl_root);
        viewpagerBottom = findViewById(R.id.viewpagerBottom);
    }

    private void initData() {

    }

    private void fillData() {
        LiveStoreAllVideoParams params = new LiveStoreAllVideoParams();
        params.setStoreId(mModel.getStoreId());
        params.setEquipmentStatus(mModel.getmStatus());
        params.setModelCode("playAreaCorner");
        // The task handle is kept so that onViewDestory can cancel the request if it is still
        // pending.
        task = HttpRequestUtils.postHttpData(params, HttpUtils.getStoreMaterArea(), new ICallBack<LiveStoreAllVideoModel>() {
            @Override
            public void success(LiveStoreAllVideoModel obj) {
                // 指定店铺使用固定的演示视频列表
                if (mModel.getStoreId().equalsIgnoreCase("33f87fea-3c52-4925-846b-2c030f0c88e9")) {
                    // For that store id, matched ignoring case, the response's datas are replaced
                    // before setData runs. The other fields, such as the video and image lists,
                    // are kept. The three entries come from one template and successive deep
                    // copies. Each copy inherits needAuth false, layType 2, liveLine 1 and
                    // playType "3", and only the live id, type, title, keys and video URL are
                    // reset.
                    ArrayList<LiveStoreVideoModel.Datas> mDatas = new ArrayList<>();
                    LiveStoreVideoModel.Datas data = new LiveStoreVideoModel.Datas();
                    data.setNeedAuth(false);
                    data.setLayType(2);
                    data.setLiveId("1");
                    data.setLiveType(1);
                    data.setEquipmentTitle("检查1");
                    data.setLiveLine(1);
                    data.setPlayType("3");
                    data.setLiveKeys(null);
                    data.setVideoUrl("https://files.example/FileManage/GetFile?fileURL=29e54e46-3e17-4ca4-8f03-db71fb8f9661%2F2020043005%2F07650927-a08a-47c6-a124-5a42bc0c4f6f_android_five_0_d5bda21c-5152-45d2-8f52-670f6e010825.mp4");
                    mDatas.add(data);

                    // copy works through serialization, so Datas must be Serializable for this to
                    // yield a separate instance whose setters do not alter the first entry.
                    LiveStoreVideoModel.Datas data1 = (LiveStoreVideoModel.Datas) LiveStoreAllListAreaView.copy(data);
                    data1.setLiveKeys(null);
                    data1.setLiveId("2");
                    data1.setLiveType(1);
                    data1.setEquipmentTitle("检查2");
                    data1.setVideoUrl("https://files.example/FileManage/GetFile?fileURL=29e54e46-3e17-4ca4-8f03-db71fb8f9661%2F2020050707%2Fcdfcd006-129a-44f0-b3f3-be2cf1b845ff_android_five_0_c01e99a8-1a75-4f61-8295-6a4c54d03d91.mp4");
                    mDatas.add(data1);

                    LiveStoreVideoModel.Datas data2 = (LiveStoreVideoModel.Datas) LiveStoreAllListAreaView.copy(data1);
                    data2.setLiveKeys(null);
                    data2.setLiveId("3");
                    data2.setLiveType(1);
                    data2.setEquipmentTitle("检查3");
                    data2.setVideoUrl("https://files.example/FileManage/GetFile?fileURL=29e54e46-3e17-4ca4-8f03-db71fb8f967d%2F2020050808%2Feaa2bd58-ec3d-4222-9bcd-2cf437be179a_58f4b8dd-ba7b-45fa-8504-820b9313bf6a.mp4");
                    mDatas.add(data2);
                  obj.setDatas(mDatas);
                }

                mLiveModel = obj;
                setData();
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                // On failure mLiveModel is left unchanged, which for the first request is null, so
                // setData hides the whole view.
                setData();
            }
        }, LiveStoreAllVideoModel.class);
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
     * Always returns false, since this view keeps no back-navigation state of its own.
     */
    public boolean onKeyGoBack() {
        return false;
    }

    private void setData() {
        if (mLiveModel == null) {
            setVisibility(GONE);
        } else {
            if (topViews != null) {
                topViews.clear();
            }
            // Pages are added in a fixed order. The live list is always at index 0, the long-video
            // list comes next only if the video list is non-empty, and the picture list comes last
            // only if the image list is non-empty. Page indexes given to setCurrentItem therefore
            // shift: with no videos but some images, the picture page is at index 1.
            liveStoreVidioListViewNew = new LiveStoreVideoListViewNew(context, mModel, mLiveModel,this,firstWidth,firstHeight);
            bottomViews.add(liveStoreVidioListViewNew);
            if (mLiveModel.getVideoList() != null && mLiveModel.getVideoList().size() > 0) {
                liveStoreVidioLongListView = new LiveStoreVideoLongListView(context, mLiveModel.getVideoList(),this,firstWidth,firstHeight);
                bottomViews.add(liveStoreVidioLongListView);
            }
            if (mLiveModel.getImageList() != null && mLiveModel.getImageList().size() > 0) {
                liveStorePicListView = new LiveStoreVideoPicListView(context, mLiveModel.getImageList(),this,firstWidth,firstHeight);
                bottomViews.add(liveStorePicListView);
            }
            if (adapterBottom == null) {
                // The adapter is created only once, with no titles and the shared bottomViews
                // list.
                adapterBottom = new AllVideoTopAdapter(context, null, bottomViews);
            }
            viewpagerBottom.setAdapter(adapterBottom);
        }
    }

    /**
     * 通过序列化深拷贝对象
     */
    public static Object copy(Object old) {
        // This is a deep copy by an in-memory round trip through Java serialization, so old and
        // everything it references must be Serializable. Any exception is printed and null is
        // returned, so callers get null rather than an error.
        Object result = null;
        ByteArrayOutputStream baos = null;
        ObjectOutputStream oos = null;
        try {
            baos = new ByteArrayOutputStream();
            oos = new ObjectOutputStream(baos);
            oos.writeObject(old);
            ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
            ObjectInputStream ois = new ObjectInputStream((bais));
            result = ois.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * Until a video view is bound, changeLiveVideoUrl, changeVideo and changePic do nothing. Once
     * it is bound, each logs and passes the picked entry or index to the player unchanged.
     */
    public void setBindVideoView(ILiveStoreAllVideo videoView) {
        this.videoView = videoView;
    }

    @Override
    public void changeLiveVideoUrl(LiveStoreVideoModel.Datas data) {
        if (videoView != null) {
              LogUtil.println("onItemClick2");
            videoView.setChangeUrl(data);
        }
    }

    @Override
    public void changeVideo(int index) {
        if (videoView != null) {
            LogUtil.println("onItemClick2");
            videoView.changeVideo(index);
        }
    }

    @Override
    public void changePic(int index) {
        if (videoView != null) {
             LogUtil.println("onItemClick2");
            videoView.setPic(index);
        }
    }

    @Override
    public void setLiveVideoIndex(String position) {
        // The index setters run the other way, from the player side to the lists. Each targets one
        // page and does nothing if that page was not created, as when the video or image list came
        // back empty.
        if (liveStoreVidioListViewNew != null) {
            liveStoreVidioListViewNew.setLiveVideoIndex(position);
        }
    }

    @Override
    public void setVideoIndex(int position) {
        if (liveStoreVidioLongListView != null) {
            liveStoreVidioLongListView.setVideoIndex(position);
        }
    }

    @Override
    public void setPicIndex(int position) {
        if (liveStorePicListView != null) {
            liveStorePicListView.setPicIndex(position);
        }
    }

    @Override
    public void setCurrentItem(int position) {
        if (viewpagerBottom != null) {
            viewpagerBottom.setCurrentItem(position);
        }
    }
}
