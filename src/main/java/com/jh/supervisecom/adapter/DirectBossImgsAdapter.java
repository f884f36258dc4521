/*
 * Drives an editable picture grid of up to nine images, four per row, with an extra upload tile
 * after the last image while fewer than nine are held. Image tiles show a delete badge and report
 * delete or enlarge taps by position to OnImgClickListener, and the upload tile reports addImg.
 * The adapter never changes the list itself: the listener edits it and must then refresh the
 * adapter so the positions captured at bind time stay right.
 */
package com.jh.supervisecom.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.supervisecom.R;

import java.util.List;

public class DirectBossImgsAdapter extends RecyclerView.Adapter<DirectBossImgsAdapter.ImgsHolder>
{

    private Context mContext;
    private List<String>mImgs;
    private OnImgClickListener mOnImgClickListener;
    private int imgWidth;

    public DirectBossImgsAdapter(Context context,List<String>imgs,OnImgClickListener onImgClickListener)
    {
        this.mImgs=imgs;
        this.mContext=context;
        this.mOnImgClickListener=onImgClickListener;
        int countWidth=mContext.getResources().getDisplayMetrics().widthPixels;//总宽度
        // Four tiles with four dp_12 and three dp_10 gaps; e.g. a width of 1080 px with dp_12 = 36
        // px and dp_10 = 30 px gives (int)(144 + 0.5 + 90) = 234, then (1080 - 234) / 4 = 211 px
        // after integer division.
        imgWidth=(countWidth-(int)(mContext.getResources().getDimension(R.dimen.dp_12)*4+0.5f+mContext.getResources().getDimension(R.dimen.dp_10)*3))/4;
    }


    @Override
    public ImgsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(mContext).inflate(R.layout.item_direct_boss_imgs,parent,false);
        return new ImgsHolder(v);
    }

    @Override
    public void onBindViewHolder(ImgsHolder holder, final int position)
    {
         // Requires a GridLayoutManager on the RecyclerView, otherwise this cast fails.
         GridLayoutManager.LayoutParams lp= (GridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
        lp.width=imgWidth;
        lp.height=imgWidth;
        holder.itemView.setLayoutParams(lp);
        // With 3 images the count is 4, so position 3 is the upload tile; with 9 images the count
        // equals the size and no upload tile exists.
        if(getItemCount()>mImgs.size()&&position==mImgs.size()){//最后一个添加的item
            holder.flDelImg.setVisibility(View.GONE);
            JHImageLoader.with(mContext).url(R.drawable.boss_ic_upload_img).rectRoundCorner(2).override(imgWidth,imgWidth).scale(1).placeHolder(R.drawable.boss_ic_upload_img).error(R.drawable.boss_ic_upload_img).into(holder.ivImg);
            holder.ivImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mOnImgClickListener!=null){
                        mOnImgClickListener.addImg();
                    }
                }
            });
        }else {
            holder.flDelImg.setVisibility(View.VISIBLE);
            String imgRes = mImgs.get(position);
            if(imgRes.startsWith("http://")||imgRes.startsWith("https://")){
                JHImageLoader.with(mContext).url(imgRes).rectRoundCorner(2).override(imgWidth,imgWidth).scale(1).placeHolder(R.drawable.direct_default_img).error(R.drawable.direct_default_img).into(holder.ivImg);
            } else if (imgRes.startsWith("res://")) {
                JHImageLoader.with(mContext).url(R.drawable.direct_default_img).rectRoundCorner(2).override(imgWidth,imgWidth).scale(1).placeHolder(R.drawable.direct_default_img).error(R.drawable.direct_default_img).into(holder.ivImg);
            }
            holder.flDelImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mOnImgClickListener!=null){
                        mOnImgClickListener.onDelImg(position);
                    }
                }
            });

            holder.ivImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mOnImgClickListener!=null){
                        mOnImgClickListener.onMagnifyImg(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
         // Adds one slot for the upload tile until nine images are held; e.g. 0 images give 1
         // item, 8 give 9, and 9 give 9.
         return mImgs.size()>=9?mImgs.size():mImgs.size()+1;
    }


    public class ImgsHolder extends RecyclerView.ViewHolder
    {
        ImageView ivImg;
        FrameLayout flDelImg;
        public ImgsHolder(View itemView) {
            super(itemView);
            ivImg=itemView.findViewById(R.id.iv_img);
            flDelImg=itemView.findViewById(R.id.fl_del_img);
        }
    }

    /**
     * Implemented by the screen that owns the list; every call is skipped when the listener given
     * to the constructor is null.
     */
    public interface OnImgClickListener{
        void onDelImg(int position);
        void onMagnifyImg(int position);
        void addImg();
    }
}
