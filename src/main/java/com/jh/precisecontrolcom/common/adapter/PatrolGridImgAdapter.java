/*
 * Binds patrol media entries into a grid of fixed-width columns. Entries of picType 2 are videos:
 * a translucent overlay and a play icon are shown, and overlay taps go to OnVideoClickListener
 * with the video id and the item view. Other entries open a browser over every picType 1 picture,
 * starting at this entry's index among them. Each entry loads a rounded thumbnail of its picture,
 * and when the load succeeds the item view is resized to the column width at the image's aspect
 * ratio.
 */
package com.jh.precisecontrolcom.common.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.jhpicture.ImageLoadStateListener;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.precisecontrolcom.common.model.res.ResGetPatrolImgList;
import com.jh.precisecontrolcom.selfexamination.utils.DeviceUtils;
import com.jh.precisecontrolcom.selfexamination.utils.ImageThumbnailUtil;
import com.jh.publicintelligentsupersion.activity.BrowseImgActivity;
import com.jh.publicintelligentsupersion.adapter.BaseRecycleAdapter;
import com.jh.publicintelligentsupersion.adapter.BaseRecycleHolder;
import com.jh.publicintelligentsupersion.utils.PbClickListener;
import com.jh.publicintelligentsupersion.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class PatrolGridImgAdapter extends BaseRecycleAdapter<ResGetPatrolImgList.Content> {

    private int imageWidth;
    int width;
    private OnVideoClickListener mOnVideoClickListener;

    public PatrolGridImgAdapter(Context context, List<ResGetPatrolImgList.Content> data, int layoutID, OnVideoClickListener onVideoClickListener) {
        super(context, data, layoutID);
        // Column width is the screen width minus 17dp, halved. On a 1080 px screen at density 3
        // this is (1080 - 51) / 2 = 514 px.
        width = (context.getResources().getDisplayMetrics().widthPixels - TextUtil.dp2px(context, (17))) / 2;
        // Requested thumbnail size is the same free width divided by ImageThumbnailUtil.SCAL, used
        // for both sides.
        imageWidth = (DeviceUtils.getScreenWidth(context) - DeviceUtils.dip2px(context, 17))
                / ImageThumbnailUtil.SCAL;
        mOnVideoClickListener = onVideoClickListener;
    }

    @Override
    protected void onBindData(final BaseRecycleHolder baseHolder, final ResGetPatrolImgList.Content content, final int postion) {
        if (content.getPicType() == 2) {
            baseHolder.getItemView().findViewById(R.id.iv_video_bn).setVisibility(View.VISIBLE);
            FrameLayout videoView = (FrameLayout) baseHolder.getItemView().findViewById(R.id.fl_video_parent);
            videoView.setVisibility(View.VISIBLE);
            // The overlay is drawn at 30% opacity so the thumbnail below it stays visible.
            videoView.setAlpha(0.3f);
            videoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mOnVideoClickListener) {
                        // Passes the item view along with the video id, so the listener has the
                        // view the tap came from.
                        mOnVideoClickListener.onVideoClick(content.getVideoId(), baseHolder.getItemView());
                    }
                }
            });
        } else {
            // Hides both video overlays, since a reused holder may last have been bound to a video
            // entry.
            baseHolder.getItemView().findViewById(R.id.iv_video_bn).setVisibility(View.GONE);
            baseHolder.getItemView().findViewById(R.id.fl_video_parent).setVisibility(View.GONE);
            baseHolder.getItemView().setOnClickListener(new PbClickListener() {
                @Override
                public void onClickView(View view) {
                    // position within the picture-only list, skipping videos before this item
                    int mPostion = postion;
                    ArrayList<String> strings = new ArrayList<>();
                    // For datas [picture, video, picture], tapping index 2 gives strings [p0, p2].
                    // The video at index 1 comes before the tap, so mPostion drops from 2 to 1,
                    // which is p2.
                    for (int i = 0; i < datas.size(); i++) {
                        if (datas.get(i).getPicType() == 1) {
                            strings.add(datas.get(i).getPicture());
                        } else {
                            if (postion > i) {
                                mPostion--;
                            }
                        }
                    }

                    BrowseImgActivity.toStartAcitivity(context, mPostion, strings);
                }
            });
        }

        // The thumbnail is requested at imageWidth, while the displayed size comes from the
        // listener below.
        JHImageLoader.with(context)
                .url(ImageThumbnailUtil.getImageThumbnail(content.getPicture(), imageWidth, imageWidth))
                .rectRoundCorner(4)
                .placeHolder(R.drawable.ic_patrol_place_img)
                .setLoadStateListener(new ImageLoadStateListener() {
                    @Override
                    public void onLoadStarted(Object placeholder) {

                    }

                    @Override
                    public void onLoading(float progress) {

                    }

                    @Override
                    public void onLoadSucceed(Drawable source) {
                        // Keeps the image's aspect ratio at the fixed column width. With width 500
                        // and a 250x400 drawable, scale is 2 and the height becomes 800.
                        ViewGroup.LayoutParams layoutPare = baseHolder.getItemView().getLayoutParams();
                        float scale = width / (float) source.getBounds().width();
                        layoutPare.width = width;
                        layoutPare.height = (int) (source.getBounds().height() * scale);
                        baseHolder.getItemView().setLayoutParams(layoutPare);
                    }

                    @Override
                    public void onLoadFailed(Exception error) {

                    }
                })
                .into(baseHolder.getView(R.id.patrol_list_image, ImageView.class));
    }

    public interface OnVideoClickListener {
        void onVideoClick(String videoId, View video);
    }

}
