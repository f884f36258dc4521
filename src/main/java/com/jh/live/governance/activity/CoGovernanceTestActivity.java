/*
 * Plays a sample video in a full-screen player view. onCreate fills imageList with fixed sample
 * entries, takes the first one, and asks ImplerControl for an IBusinessLive implementation. If one
 * is found, its on-demand player view is added to fill the frame; the video path and a result
 * callback are set, and then playback starts. If none is found, the screen only shows a toast. The
 * callback logs each playback status and shows play failures as a toast.
 */
package com.jh.live.governance.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.jh.component.getImpl.ImplerControl;
import com.jh.fragment.JHBaseSkinFragmentActivity;
import com.jh.jhstyle.view.JHTitleBar;
import com.jh.jhtool.toast.JHToastUtils;
import com.jh.live.governance.model.CoImage;
import com.jh.liveinterface.businterface.IBusinessLive;
import com.jh.liveinterface.businterface.IDemandPlayCallBack;
import com.jh.liveinterface.businterface.ILiveView;
import com.jh.liveinterface.contants.LiveContants;
import com.pelmedor.commonlib.R;

import java.util.ArrayList;
import java.util.List;

public class CoGovernanceTestActivity extends JHBaseSkinFragmentActivity implements JHTitleBar.OnViewClickListener {
    private static final String TAG = "CoGovernanceManagerEditActivity";

    List<CoImage> imageList = new ArrayList<>();
    private FrameLayout fragment;

    public static void startActivity(Context mContext) {
        Intent tent = new Intent(mContext, CoGovernanceTestActivity.class);
        mContext.startActivity(tent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_co_drag_test);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        fragment = (FrameLayout) findViewById(R.id.fragment);
        // Must run before imageList.get(0), because the list starts out empty.
        initData();
        // Only the first entry is played; it is the one sample with picType 2 and a video path.
        CoImage mData = imageList.get(0);
        // Looks up the implementation by the live constant and the interface name; a null result
        // leads to the toast in the else branch.
        IBusinessLive businessLive = (IBusinessLive) ImplerControl.getInstance().getImpl(LiveContants.LIVETENCENTCOMCONTANTS,
                "IBusinessLive", null);
        if (businessLive != null) {
            // The player view is cast to View so it can be added to the frame at full width and
            // height.
            ILiveView iLiveView = businessLive.getVodPlayerView(this);
            fragment.addView((View) iLiveView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            iLiveView.setVideoPath(mData.getVideoPath());
            // Status changes are logged under the tag playView, and failures show the player's
            // message as a toast.
            iLiveView.setPlayResultCallBack(new IDemandPlayCallBack() {
                @Override
                public void playCompletion() {
                    Log.e("playView", "status:playCompletion");
                }

                @Override
                public void playCarlton() {
                    Log.e("playView", "status:playCarlton");
                }

                @Override
                public void screenCompletion() {
                    Log.e("playView", "status:screenCompletion");
                }

                @Override
                public void playSuccess() {
                    Log.e("playView", "status:playSuccess");
                }

                @Override
                public void playFail(String errorMag) {
                    JHToastUtils.showShortToast(errorMag);
                }
            });
            // Starts playback only after the path and callback are set, so every result reaches
            // the callback.
            iLiveView.startLive();

        } else {
            JHToastUtils.showShortToast("不支持此功能");
        }
    }

    private void initData() {
        // Constructor arguments are picType, name, image URL and video path; this is the only
        // entry with a video.
        imageList.add(new CoImage(2, "测试早餐店",
                "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1603183690874&di=942912f5610cf05b278ed3019ce7f201&imgtype=0&src=http%3A%2F%2Fimg.pconline.com.cn%2Fimages%2Fupload%2Fupc%2Ftx%2Fphotoblog%2F1608%2F06%2Fc2%2F25199645_25199645_1470451747356.jpg",
                "http://fileserver.example/FileServer.UI/FileManage/GetFile?fileURL=29e54e46-3e17-4ca4-8f03-db71fb8f967d/2020072319/83912550-52f3-4934-b574-414caabdea96_2020072319330867356054.mp4"));

        // The other entries use picType 1 and pass an empty video path.
        imageList.add(new CoImage(1, "测试快餐店",
                "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1603183534217&di=46f78ddba770a9530fadb4d96b0b1169&imgtype=0&src=http%3A%2F%2Fwww.xiujukoo.com%2Fupimg%2Fallimg%2F161207%2F0721592.jpg",
                ""));
        imageList.add(new CoImage(1, "示例信息公司",
                "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1603183662655&di=86854da3cfe97f84bdae5a281e38b29f&imgtype=0&src=http%3A%2F%2Fwww.cnpyw.cn%2FUpfiles%2Fnews%2F2012913101021892.jpg",
                ""));
        imageList.add(new CoImage(1, "示例餐馆",
                "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1603183758175&di=5258cb1a7be4f580b24318dbba5ff2e7&imgtype=0&src=http%3A%2F%2Fwww.xiujukoo.com%2Fupimg%2Fallimg%2F160517%2F0550340.jpg",
                ""));
        imageList.add(new CoImage(1, "示例饭店",
                "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1603183758175&di=5258cb1a7be4f580b24318dbba5ff2e7&imgtype=0&src=http%3A%2F%2Fwww.xiujukoo.com%2Fupimg%2Fallimg%2F160517%2F0550340.jpg",
                ""));

    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void onCenterClick() {

    }

    private int dip2px(int dpValue) {
        // Converts dp to pixels and rounds to the nearest pixel by adding 0.5 before truncating,
        // e.g. 7dp at density 2.75 gives 19.25 + 0.5 = 19.75, which becomes 19.
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
