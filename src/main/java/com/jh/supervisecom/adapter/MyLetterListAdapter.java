/*
 * Shows a RecyclerView list of complaint summaries, each row with a store name, title, report time
 * and picture, and opens LetterDetailActivity for a tapped row. setData replaces the list, while
 * addData appends to the list already held, and both redraw every row. The type string given at
 * construction is passed unchanged to every detail screen started.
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
import com.jh.supervisecom.activity.LetterDetailActivity;
import com.jh.supervisecom.entity.resp.GetUserComplaintSummaryRes;

import java.util.ArrayList;
import java.util.List;

public class MyLetterListAdapter extends RecyclerView.Adapter<MyLetterListAdapter.ViewHolder> {

    /**
     * The constructor replaces this empty default with its own list, so a null argument there
     * leaves mData null.
     */
    private List<GetUserComplaintSummaryRes.DataBean> mData = new ArrayList<>();
    private Context mContext;
    private String mType;

    public MyLetterListAdapter(Context context, List<GetUserComplaintSummaryRes.DataBean> data, String type) {
        mContext = context;
        mData = data;
        mType = type;
    }

    public void setData(List<GetUserComplaintSummaryRes.DataBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public void addData(List<GetUserComplaintSummaryRes.DataBean> data) {
        // Appends into the list currently held, which may be the caller's own list from the
        // constructor or setData, so that list must be mutable; an empty batch still triggers a
        // full redraw.
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_my_letter, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {

        final GetUserComplaintSummaryRes.DataBean dataBean = mData.get(i);

        viewHolder.tv_my_letter_store_name.setText(dataBean.getStoreName());
        viewHolder.tv_my_letter_title.setText(dataBean.getTitle());
        // Prefixes the time with a fixed report-time label in Chinese.
        viewHolder.tv_my_letter_time.setText("报告时间：" + dataBean.getComplaintTime());

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the detail screen with the row's id, the fixed string "1" and the
                // adapter's type.
                LetterDetailActivity.startActivity(mContext, dataBean.getId(), "1",mType);
            }
        });

        // The default boss icon is shown while loading and when the URL fails.
        JHImageLoader.with(mContext).error(R.drawable.icon_boss_default)
                .placeHolder(R.drawable.icon_boss_default)
                .url(dataBean.getImg()).into(viewHolder.item_pic);

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView item_pic;
        public TextView tv_my_letter_store_name;
        public TextView tv_my_letter_title;
        public TextView tv_my_letter_time;


        public ViewHolder(View itemView) {
            super(itemView);
            tv_my_letter_store_name = itemView.findViewById(R.id.tv_my_letter_store_name);
            tv_my_letter_title = itemView.findViewById(R.id.tv_my_letter_title);
            tv_my_letter_time = itemView.findViewById(R.id.tv_my_letter_time);
            item_pic = itemView.findViewById(R.id.item_pic);

        }
    }
}
