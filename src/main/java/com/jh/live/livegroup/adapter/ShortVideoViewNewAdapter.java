/*
 * Binds short-video items into a fixed new-style row through BaseQuickAdapter, which calls convert
 * for each item. The card width is computed once from the screen width in the constructor and
 * reused for every row, with the height derived from it. Each row shows the cover, head icon, like
 * and play counts and a masked user name; the description is written and then hidden.
 */
package com.jh.live.livegroup.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.live.utils.DeviceUtils;
import com.jh.publicintelligentsupersion.utils.TextUtil;
import com.pelmedor.commonlib.R;
import com.pelmedor.shortvideo.network.result.VodVideoResult;

import java.text.NumberFormat;
import java.util.List;

public class ShortVideoViewNewAdapter extends BaseQuickAdapter<VodVideoResult.DataBean, BaseViewHolder> {
    private Context context;
    private int width;

    public ShortVideoViewNewAdapter(@Nullable List<VodVideoResult.DataBean> data,Context context) {
        super(R.layout.item_store_detail_short_video_new, data);
        this.context = context;
        // Five elevenths of the screen width after 34dp: on a 1080px screen where 34dp is 102px,
        // (1080-102)*5/11 gives 444px.
        width = (DeviceUtils.getScreenWidth(context) - DeviceUtils.dip2px(context,34))*5/11;
    }

    @Override
    protected void convert(BaseViewHolder helper, VodVideoResult.DataBean item) {
        RelativeLayout video_container = helper.getView(R.id.video_container);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) video_container.getLayoutParams();
        params.width = width;
        // Height keeps a 92:158 ratio with integer division: 444 gives 258.
        params.height = width*92/158;
        video_container.setLayoutParams(params);

        JHImageLoader.with(context).url(item.getVideoCover()).rectRoundCorner(6).into((ImageView) helper.getView(R.id.video_logo_view));

        JHImageLoader.with(context).url(item.getUserHeadIcon()).rectRoundCorner(40)
                .placeHolder(R.drawable.item_store_detail_short_video_user_logo)
                .error(R.drawable.item_store_detail_short_video_user_logo)
                .into((ImageView) helper.getView(R.id.user_logo));


        helper.setText(R.id.prise_view,transPraiseFromat(item.getLikeCounts()));
        helper.setText(R.id.play_view,transPraiseFromat(item.getPlayCounts()));
        TextUtil.setTextViewValue((TextView) helper.getView(R.id.video_name),item.getVideoDesc(),"");
        // The name view is filled, then set GONE, so it takes no space in this layout.
        helper.getView(R.id.video_name).setVisibility(View.GONE);
        String nickName = item.getUserName();
        // 手机号形式的用户名中间四位打码
        if (!TextUtils.isEmpty(nickName) && nickName.startsWith("1") && nickName.length() >= 11){
            // For example "13912345678" is shown as "139****5678".
            nickName = nickName.substring(0,3)+"****"+nickName.substring(7,nickName.length());
        }
        TextUtil.setTextViewValue((TextView) helper.getView(R.id.user_name),nickName,"");
    }



    /**
     * Values over 9999 become 万 counts cut to one decimal: 25000 gives tempNum 25, then 2.5 and
     * "2.5万"; 20000 prints "2", which is padded to "2.0万".
     */
    public static String transPraiseFromat(int num){
        String countNum;
        if(num > 9999){
            NumberFormat nf = NumberFormat.getInstance();
            nf.setMaximumFractionDigits(1);
            int tempNum = num / 1000;
            countNum = nf.format( tempNum / 10.0);
            if(countNum.length() == 1){
                countNum += ".0万";
            }else{
                countNum += "万";
            }
        }else{
            countNum = String.valueOf(num);
        }
        return countNum;
    }
}
