/*
 * Shows a fixed list of image URLs as equal square tiles sized for three across the screen, and
 * opens the full-screen viewer on tap. The tile size is computed once in the constructor from the
 * display width and reused on every bind. setData swaps the list and redraws everything.
 */
package com.jh.supervisecom.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jh.common.image.imageswitch.ImageShowActivity;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.supervisecom.R;

import java.util.ArrayList;
import java.util.List;

public class DirectBossDetailImgsAdapter extends RecyclerView.Adapter<DirectBossDetailImgsAdapter.ImgsHolder>
{
    private List<String>mImgs;
    private Context mContext;

    private int imgWidth;

    public DirectBossDetailImgsAdapter(Context context,List<String>imgs)
    {
        this.mImgs=imgs;
        this.mContext=context;
        int countWidth=mContext.getResources().getDisplayMetrics().widthPixels;//总宽度
        // Screen width minus two dp_12 and two dp_5 gaps, split three ways; e.g. a width of 1080
        // px with dp_12 = 36 px and dp_5 = 15 px gives (int)(72 + 0.5 + 30) = 102, then (1080 -
        // 102) / 3 = 326 px.
        imgWidth=(countWidth-(int)(mContext.getResources().getDimension(R.dimen.dp_12)*2+0.5f+mContext.getResources().getDimension(R.dimen.dp_5)*2))/3;
    }

    @Override
    public ImgsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(mContext).inflate(R.layout.item_direct_boss_detail_imgs,parent,false);
        return new ImgsHolder(v);
    }

    @Override
    public void onBindViewHolder(ImgsHolder holder, final int position)
    {
        // The cast needs a GridLayoutManager on the RecyclerView, because other layout managers
        // hand out plain RecyclerView layout params and the cast would fail.
        GridLayoutManager.LayoutParams lp= (GridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
        lp.width=imgWidth;
        lp.height=imgWidth;
        holder.itemView.setLayoutParams(lp);
        String imgRes=mImgs.get(position);
        JHImageLoader.with(mContext).url(imgRes).override(imgWidth,imgWidth).scale(1).into(holder.ivImg);
        holder.ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //查看大图
                List<String> maginfyImags = new ArrayList<String>();
                // The viewer gets a fresh list holding the same URLs, opened at the tapped
                // position.
                maginfyImags.addAll(mImgs);
                ImageShowActivity.startViewPic(mContext, maginfyImags, position, true);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mImgs.size();
    }

    public void setData(List<String> mComplaintImgs) {
        mImgs = mComplaintImgs;
        notifyDataSetChanged();
    }

    public class ImgsHolder extends RecyclerView.ViewHolder
    {
        ImageView ivImg;

        public ImgsHolder(View itemView) {
            super(itemView);
            ivImg=itemView.findViewById(R.id.iv_img);
        }
    }



}
