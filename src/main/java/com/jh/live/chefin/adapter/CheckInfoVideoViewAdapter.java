/*
 * Binds short-video entries into a list item showing a cover, like and play counts, a duration and
 * a description. handleItem sizes the cover from the screen width and formats the counts with
 * transPraiseFromat. It also stores the row position as the container's tag, so one click handler
 * can report that position to the listener set through setOnShortVideoViewListener.
 */
package com.jh.live.chefin.adapter;

import android.content.Context;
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

public class CheckInfoVideoViewAdapter extends MyBaseAdapter<VodVideoResult.DataBean> {

    private OnShortVideoViewListener listener;

    public CheckInfoVideoViewAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_store_chef_video;
    }

    @Override
    public void handleItem(int itemViewType, int position, final VodVideoResult.DataBean item, ViewHolder holder, boolean isRecycle) {
        RelativeLayout videoContainer = holder.get(R.id.video_container,RelativeLayout.class);
        ImageView videoLogoView = holder.get(R.id.video_logo_view,ImageView.class);
        TextView priseView = holder.get(R.id.prise_view,TextView.class);
        TextView playView = holder.get(R.id.play_view,TextView.class);
        TextView time_view = holder.get(R.id.time_view,TextView.class);
        TextView videoNameView = holder.get(R.id.video_name,TextView.class);
        JHImageLoader.with(mContext).url(item.getVideoCover()).rectRoundCorner(4).into(videoLogoView);
        RelativeLayout.LayoutParams params =(RelativeLayout.LayoutParams) videoLogoView.getLayoutParams();
        // This is half of the screen width left after a 10dp gap and two 16dp margins. For a
        // 1080px screen at density 3 that is (1080-30-96)/2 = 477px, and the height becomes
        // 477*107/170 = 300px after integer division.
        int width = (DeviceUtils.getScreenWidth(mContext)-DeviceUtils.dip2px(mContext,10)- DeviceUtils.dip2px(mContext,16)*2)/2;
        params.height = width*107/170;
        videoLogoView.setLayoutParams(params);
        JHImageLoader.with(mContext).url(item.getVideoCover()).rectRoundCorner(10).into(videoLogoView);
        // The tag is rewritten on every bind, so a recycled container reports the position it
        // currently shows.
        videoContainer.setTag(position);
        videoContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int tag = (int)v.getTag();
                // With no listener set, a tap is ignored.
                if(listener != null){
                    listener.onItemClick(tag);
                }
            }
        });
        priseView.setText(transPraiseFromat(item.getLikeCounts()));
        playView.setText(transPraiseFromat(item.getPlayCounts()));
        // Durations under a minute become "00:ss", with a leading zero below 10 seconds, so 7
        // gives "00:07". Longer ones become minutes and seconds, so 75 gives "1:15".
        int min = (int)(item.getVideoLength()/60);
        if(min <= 0){
            String s ;
            if(item.getVideoLength() < 10){
                s = "0"+(int)item.getVideoLength();
            }else{
                s = ""+(int)item.getVideoLength();
            }
            time_view.setText("00:"+s);
        }else{
            time_view.setText((int)item.getVideoLength() / 60+":"+(int)(item.getVideoLength()%60));
        }
        TextUtil.setTextViewValue(videoNameView,item.getVideoDesc(),"");
    }

    public void setOnShortVideoViewListener(OnShortVideoViewListener listener){
        this.listener = listener;
    }
    public interface OnShortVideoViewListener{
        void onItemClick(int position);
    }

    //数量格式化
    public static String transPraiseFromat(int nums) {
        String data = "";
        // Counts up to 9999 are returned as plain digits. Larger ones are truncated to whole
        // thousands, divided by ten and shown in units of 万 with one decimal, so 12345 gives 12,
        // then 1.2, then "1.2万".
        if (nums > 9999) {
            NumberFormat nf = NumberFormat.getInstance();
            // 设置保留多少位小数
            nf.setMaximumFractionDigits(1);
            int tempNum = nums / 1000;
            String countNum = nf.format(tempNum / 10D);
            // NumberFormat drops a zero fraction. So 20000 formats as "2" and gets ".0" added to
            // read "2.0万", while 100000 formats as "10" and stays "10万".
            if (countNum.length() == 1) {
                data = countNum + ".0万";
            } else {
                data = countNum + "万";
            }
        }else{
            data = String.valueOf(nums);
        }
        return data;
    }
}
