/*
 * Lists store index entries, each with a name and a score shown to one decimal place in
 * parentheses. The type given at construction picks between two row layouts. A tap on any row
 * calls the single listener set through setOnItemClickListener, and no position or item is passed
 * to it.
 */
package com.jh.live.livegroup.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jh.live.tasks.dtos.results.ResGetStoreIndexDto;
import com.pelmedor.commonlib.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 店铺指数
 */
public class LiveStoreIndexAdapter extends RecyclerView.Adapter<LiveStoreIndexAdapter.ViewHolder> {

    private List<ResGetStoreIndexDto.SCaterBean.DataBean.FoodSafetyIndexPrimaryIndexNameListBean> list = new ArrayList<>();
    private Context context;
    /**
     * Every row's click forwards here, so it has to be set before rows can be tapped.
     */
    private IOnItemClickListener mClickListener;
    /**
     * 0 selects item_store_index, and any other value selects item_store_index_fashion.
     */
    private int type = 0;
    public IOnItemClickListener onItemClickListeners;

    public LiveStoreIndexAdapter(Context context, final List<ResGetStoreIndexDto.SCaterBean.DataBean.FoodSafetyIndexPrimaryIndexNameListBean> data, int type) {
        this.context = context;
        this.list = data;
        this.type = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = null;
        if (type == 0) {
            view = LayoutInflater.from(context).inflate(R.layout.item_store_index, parent, false);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_store_index_fashion, parent, false);
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tvStoreIndexName.setText(list.get(position).getPrimaryIndexName());

        double score = list.get(position).getScore();
        // The pattern 0.0 rounds to one decimal: 87.46 shows as (87.5) and 90 as (90.0).
        String format = new DecimalFormat("0.0").format(score);
        holder.tvStoreIndexScore.setText("(" + format + ")");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Called with no arguments, so the handler cannot tell which row was tapped.
                mClickListener.onClick();
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvStoreIndexName;
        private final TextView tvStoreIndexScore;

        public ViewHolder(View itemView) {
            super(itemView);
            tvStoreIndexName = (TextView) itemView.findViewById(R.id.tv_store_index_name);
            tvStoreIndexScore = (TextView) itemView.findViewById(R.id.tv_store_index_score);
        }
    }

    public interface IOnItemClickListener {
        void onClick();
    }

    public void setOnItemClickListener(IOnItemClickListener listener) {
        this.mClickListener = listener;
    }

}
