/*
 * Shows a read-only set of image URLs as square tiles sized for three per row, with rounded
 * corners and a placeholder while loading or on error. Taps only report the tile position to
 * OnImgClickListener.onMagnifyImg.
 */
package com.jh.supervisecom.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.supervisecom.R;

import java.util.List;

public class LetterImgAdapter extends RecyclerView.Adapter<LetterImgAdapter.ImgsHolder>
{

    private Context mContext;
    private List<String>mImgs;
    private OnImgClickListener mOnImgClickListener;
    private int imgWidth;

    public LetterImgAdapter(Context context, List<String>imgs, OnImgClickListener onImgClickListener)
    {
        this.mImgs=imgs;
        this.mContext=context;
        this.mOnImgClickListener=onImgClickListener;
        int countWidth=mContext.getResources().getDisplayMetrics().widthPixels;//总宽度
        // Three tiles with four dp_10 gaps; e.g. a width of 1080 px with dp_10 = 30 px gives
        // (int)(120 + 0.5) = 120, then (1080 - 120) / 3 = 320 px.
        imgWidth=(countWidth-(int)(mContext.getResources().getDimension(R.dimen.dp_10)*4+0.5f))/3;
    }


    @Override
    public ImgsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(mContext).inflate(R.layout.item_letter_img,parent,false);
        return new ImgsHolder(v);
    }

    @Override
    public void onBindViewHolder(ImgsHolder holder, final int position)
    {
         // Sizes the image view itself, not the item view, with new FrameLayout params on every
         // bind, so a recycled tile always gets the computed size.
         holder.ivImg.setLayoutParams(new FrameLayout.LayoutParams(imgWidth,imgWidth));
        String imgRes = mImgs.get(position);
        JHImageLoader.with(mContext).url(imgRes).override(imgWidth,imgWidth).rectRoundCorner(3).scale(1).placeHolder(R.drawable.ic_img_place).error(R.drawable.ic_img_place).into(holder.ivImg);
        holder.ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnImgClickListener!=null){
                    mOnImgClickListener.onMagnifyImg(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
         // One tile per entry; an empty list shows nothing.
         return mImgs.size();
    }


    public class ImgsHolder extends RecyclerView.ViewHolder
    {
        ImageView ivImg;
        public ImgsHolder(View itemView) {
            super(itemView);
            ivImg=itemView.findViewById(R.id.iv_img);
        }
    }

    /**
     * The only callback, and a null listener turns taps into no-ops.
     */
    public interface OnImgClickListener{
        void onMagnifyImg(int position);
    }
}
