/*
 * Binds short-video items into one of two row layouts picked by isNew, with MyBaseAdapter filling
 * each row through the handleItem override. Each row gets a cover whose height comes from the
 * screen width, the uploader's head icon, like and play counts shortened by transPraiseFromat, the
 * description and a masked user name. A tap on the video container reports the row position to the
 * OnShortVideoViewListener set by the caller.
 */
package com.jh.live.livegroup.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.live.utils.DeviceUtils;
import com.jh.publicintelligentsupersion.adapter.MyBaseAdapter;
import com.jh.publicintelligentsupersion.utils.TextUtil;
import com.pelmedor.commonlib.R;
import com.pelmedor.shortvideo.network.result.VodVideoResult;

import java.text.NumberFormat;

public class ShortVideoViewAdapter extends MyBaseAdapter<VodVideoResult.DataBean> {
    /**
     * Selects the newer layout, a narrower cover with corner radius 6 instead of 4, and hides the
     * store tag.
     */
    private boolean isNew;

    public ShortVideoViewAdapter(Context context, boolean isNew) {
        super(context);
        this.isNew = isNew;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type only; the layout choice is made for the whole adapter by isNew, not per
        // row.
        return 0;
    }

    @Override
    public int getItemLayoutId(int itemViewType) {
        return isNew?R.layout.item_store_detail_short_video_new:R.layout.item_store_detail_short_video;
    }

    @Override
    public void handleItem(int itemViewType, int position, VodVideoResult.DataBean model, MyBaseAdapter.ViewHolder holder, boolean isFrist) {
        RelativeLayout video_container = holder.get(R.id.video_container, RelativeLayout.class);
        ImageView videoLogoView = holder.get(R.id.video_logo_view,ImageView.class);
        TextView priseView = holder.get(R.id.prise_view,TextView.class);
        TextView playView = holder.get(R.id.play_view,TextView.class);
        TextView videoNameView = holder.get(R.id.video_name, TextView.class);
        ImageView userLogoView = holder.get(R.id.user_logo,ImageView.class);
        ImageView storeTagView = holder.get(R.id.store_tag_view,ImageView.class);
        TextView userNameView = holder.get(R.id.user_name,TextView.class);
        JHImageLoader.with(mContext).url(model.getVideoCover()).rectRoundCorner(4).into(videoLogoView);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) videoLogoView.getLayoutParams();
        int width = 0;
        if (isNew){
            // Half the screen width after a 10dp margin and four 12dp gaps (two in the old
            // layout): on a 1080px screen where 10dp is 30px and 12dp is 36px, (1080-30-144)/2
            // gives 453px, against 489px for the old layout.
            width = (DeviceUtils.getScreenWidth(mContext) - DeviceUtils.dip2px(mContext,10) - DeviceUtils.dip2px(mContext,12)*4)/2;
        }else {
            width = (DeviceUtils.getScreenWidth(mContext) - DeviceUtils.dip2px(mContext,10) - DeviceUtils.dip2px(mContext,12)*2)/2;
        }

        // Only height is set, at 107/170 of the width in integer math: 453 gives 285.
        params.height =  width*107/170;
        videoLogoView.setLayoutParams(params);
        if (isNew){
            JHImageLoader.with(mContext).url(model.getVideoCover()).rectRoundCorner(6).into(videoLogoView);
        }else {
            JHImageLoader.with(mContext).url(model.getVideoCover()).rectRoundCorner(4).into(videoLogoView);
        }

        JHImageLoader.with(mContext).url(model.getUserHeadIcon()).rectRoundCorner(40)
                .placeHolder(R.drawable.item_store_detail_short_video_user_logo)
                .error(R.drawable.item_store_detail_short_video_user_logo)
                .into(userLogoView);
        // The store tag appears only for user type 2 and only in the old layout.
        if (model.getUserType() == 2 && !isNew){
            storeTagView.setVisibility(View.VISIBLE);
        }else {
            storeTagView.setVisibility(View.GONE);
        }
        // The position is stored as a tag on every bind, so a recycled container reports its
        // current row when tapped.
        video_container.setTag(position);
        video_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int tag = (int) view.getTag();
                if (listener!=null){
                    listener.onItemClick(tag);
                }
            }
        });

        priseView.setText(transPraiseFromat(model.getLikeCounts()));
        playView.setText(transPraiseFromat(model.getPlayCounts()));

        TextUtil.setTextViewValue(videoNameView,model.getVideoDesc(),"");
        String nickName = model.getUserName();
        // 手机号形式的用户名中间四位打码
        if (!TextUtils.isEmpty(nickName) && nickName.startsWith("1") && nickName.length() >= 11){
            // "13812345678" becomes "138****5678"; for longer names everything from index 7 on is
            // kept.
            nickName = nickName.substring(0,3)+"****"+nickName.substring(7,nickName.length());
        }
        TextUtil.setTextViewValue(userNameView,nickName,"");
    }

    private OnShortVideoViewListener listener;

    public void setOnShortVideoViewListener(OnShortVideoViewListener listener){
        this.listener = listener;
    }

    public interface OnShortVideoViewListener{
        void onItemClick(int position);
    }


    /**
     * Numbers up to 9999 print as they are; larger ones are shown in units of ten thousand (万),
     * cut to one decimal. 12345 gives tempNum 12, then 1.2 and "1.2万"; 10000 gives 1.0, which
     * NumberFormat prints as "1", so ".0" is added for "1.0万"; 100000 prints "10" and becomes
     * "10万".
     */
    public static String transPraiseFromat(int num) {
        String countNum;
        if (num > 9999) {
            // Uses the default locale, so grouping and decimal marks can vary, e.g. 12345678 may
            // print as "1,234.5万".
            NumberFormat nf = NumberFormat.getInstance();
            nf.setMaximumFractionDigits(1);
            int tempNum = num / 1000;
            countNum = nf.format( tempNum / 10.0);
            if (countNum.length() == 1) {
                countNum = countNum + ".0万";
            } else {
                countNum = countNum + "万";
            }
        } else {
            countNum = String.valueOf(num);
        }
        return countNum;
    }
}
