/*
 * Lists problem categories as rows with a round icon and a name, marking selected ones with a
 * highlight colour and a visible background view. A row tap only hands its index to
 * OnClickProblemItem. The adapter reads each item's select flag but never writes it, so the
 * callback updates the flags and then calls setData or notifies the adapter.
 */
package com.jh.supervisecom.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.supervisecom.R;
import com.jh.supervisecom.entity.resp.GetReportConfigByOperIdRes;

import java.util.List;

public class DirectBossProblemAdapter extends RecyclerView.Adapter<DirectBossProblemAdapter.ViewHolder> {
    private Context mContext;
    private List<GetReportConfigByOperIdRes.DataBean> mData;
    private OnClickProblemItem mOnClickProblemItem;

    /**
     * Replaces the list reference and redraws every row; the new list must be non-null because
     * getItemCount reads its size.
     */
    public void setData(List<GetReportConfigByOperIdRes.DataBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public DirectBossProblemAdapter(Context context, List<GetReportConfigByOperIdRes.DataBean> data,
                                    OnClickProblemItem onClickProblemItem) {
        mContext = context;
        mData = data;
        mOnClickProblemItem = onClickProblemItem;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_direct_boss_problem, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        final GetReportConfigByOperIdRes.DataBean data = mData.get(i);
        viewHolder.boss_tv_pro.setText(data.getClassName());
        JHImageLoader.with(mContext).url(data.getClassIcon()).asCircle().into(viewHolder.boss_img_pro);

        // Both states set the colour and the visibility, so a recycled row keeps no leftover
        // highlight; INVISIBLE keeps the background's space in the layout, unlike GONE.
        if (data.isSelect()) {
            viewHolder.boss_tv_pro.setTextColor(mContext.getResources().getColor(R.color.rgb428bfe));
            viewHolder.bg.setVisibility(View.VISIBLE);
        } else {
            viewHolder.boss_tv_pro.setTextColor(mContext.getResources().getColor(R.color.rgb5E637B));
            viewHolder.bg.setVisibility(View.INVISIBLE);
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnClickProblemItem != null) {
                    // Reports the index from the last bind, so rows must be rebound after the list
                    // changes order.
                    mOnClickProblemItem.onClickProblemItem(i);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView boss_img_pro;
        public TextView boss_tv_pro;
        public View bg;

        public ViewHolder(View itemView) {
            super(itemView);
            boss_img_pro = itemView.findViewById(R.id.boss_img_pro);
            boss_tv_pro = itemView.findViewById(R.id.boss_tv_pro);
            bg = itemView.findViewById(R.id.bg);
        }
    }

    /**
     * Receives the tapped row index; taps are dropped when no listener was given.
     */
    public interface OnClickProblemItem {
        void onClickProblemItem(int i);
    }
}
