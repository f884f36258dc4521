/*
 * Shows brand ambient images in a RecyclerView, each row a square image with its description
 * underneath. The first bind computes the square's side from the screen width and caches it in
 * viewWidth for every later row. Tapping any image opens BrowseImgActivity over the URLs of the
 * whole list, starting at the tapped index. The constructor keeps the caller's list reference, so
 * later changes to that list show up here.
 */
package com.jh.live.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.live.tasks.dtos.results.GetStoreBrandPubDto;
import com.jh.publicintelligentsupersion.activity.BrowseImgActivity;
import com.pelmedor.commonlib.R;

import java.util.ArrayList;
import java.util.List;

public class LiveStoreBrandListImageAdapter extends RecyclerView.Adapter<LiveStoreBrandListImageAdapter.ViewHolder> {
    private List<GetStoreBrandPubDto.StoreBrandPubDetail> mdto;
    /**
     * Side length in pixels shared by all image squares; 0 means it has not been computed yet. It
     * is filled on first bind because the container's padding is only readable once a holder
     * exists.
     */
    private int viewWidth = 0;
    private Context context;
    public  LiveStoreBrandListImageAdapter(Context context, List<GetStoreBrandPubDto.StoreBrandPubDetail> dto){
        this.context = context;
        mdto = dto;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_image_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        GetStoreBrandPubDto.StoreBrandPubDetail storeBrandPubDetail = mdto.get(position);
        holder.atlas_text.setText(storeBrandPubDetail.getAmbientDesc());
        if(viewWidth == 0){
            // Half the screen width minus three times the container's left padding. Example: 1080
            // px screen and 10 px padding gives 1080/2 - 30 = 510 px.
            viewWidth = getSysWidth(context)/2 - holder.rl_atlas_img.getPaddingLeft()*3;
        }
        RelativeLayout.LayoutParams linearParams =(RelativeLayout.LayoutParams) holder.atlas_img.getLayoutParams(); //取图片控件当前的布局参数
        linearParams.height = viewWidth;// 控件的高设成计算出的宽度
        linearParams.width = viewWidth;// 控件的宽设成计算出的宽度
        holder.atlas_img.setLayoutParams(linearParams); //使设置好的布局参数应用到图片控件
        JHImageLoader.with(context).url(storeBrandPubDetail.getAmbientUrl()).rectRoundCorner(4).into(holder.atlas_img);
        holder.atlas_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL list is rebuilt on every click from the whole data list, in list order.
                // This keeps the index position pointing at the tapped image.
                ArrayList<String> picUrl = new ArrayList<String>();
                for(GetStoreBrandPubDto.StoreBrandPubDetail storeBrandPubDetail : mdto){
                    picUrl.add(storeBrandPubDetail.getAmbientUrl());
                }
                BrowseImgActivity.toStartAcitivity(context, position, picUrl);
            }
        });
    }
    @Override
    public int getItemCount() {
        // A null or empty list yields zero rows, so the adapter can be attached before any data
        // arrives.
        return mdto != null && mdto.size()>0?mdto.size():0;
    }
    /**
     * Caches the image, caption and padding container, found once per inflated row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        private ImageView atlas_img;
        private TextView atlas_text;
        private RelativeLayout rl_atlas_img;
        public ViewHolder(View view){
            super(view);
            atlas_img = (ImageView)view.findViewById(R.id.atlas_img);
            atlas_text = (TextView)view.findViewById(R.id.atlas_text);
            rl_atlas_img = (RelativeLayout)view.findViewById(R.id.rl_atlas_img);
        }
    }
    /**
     * 取手机屏幕宽
     * @param mContext
     * @return
     */
    private int getSysWidth(Context mContext) {
        //获取屏幕信息类
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity)mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width in physical pixels of the default display. The cast above requires the adapter's
        // context to be an Activity; any other Context throws ClassCastException on the first
        // bind.
        return dm.widthPixels;
    }
}
