/*
 * Feeds GetWorkComplaintSummaryRes.DataBean items into a RecyclerView, showing each item's title,
 * a time line whose label depends on the type string given at construction, and an image that
 * falls back to a default drawable. Tapping a row opens LetterDetailActivity with the item's id,
 * the fixed argument "0" and the same type. setData swaps in a new list and addData appends to the
 * current one, and both redraw every row through notifyDataSetChanged.
 */
package com.jh.supervisecom.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.supervisecom.R;
import com.jh.supervisecom.activity.LetterDetailActivity;
import com.jh.supervisecom.entity.resp.GetWorkComplaintSummaryRes;

import java.util.ArrayList;
import java.util.List;

public class UserLetterListAdapterNew extends RecyclerView.Adapter<UserLetterListAdapterNew.ViewHolder> {

    private Context mContext;
    /**
     * The constructor replaces this empty list with its own argument, so passing null makes
     * getItemCount throw.
     */
    private List<GetWorkComplaintSummaryRes.DataBean> mData = new ArrayList<>();
    private String mType;

    public UserLetterListAdapterNew(Context context, List<GetWorkComplaintSummaryRes.DataBean> data, String type) {
        this.mContext = context;
        this.mData = data;
        this.mType = type;
    }

    public void setData(List<GetWorkComplaintSummaryRes.DataBean> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    /**
     * Appends into whichever list was last passed to the constructor or setData, so the caller's
     * list changes as well; that list must support addAll.
     */
    public void addData(List<GetWorkComplaintSummaryRes.DataBean> data) {
        this.mData.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_user_letter, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(UserLetterListAdapterNew.ViewHolder viewHolder, int i) {
        final GetWorkComplaintSummaryRes.DataBean dataBean = mData.get(i);
        viewHolder.tv_user_letter_name.setText(dataBean.getTitle());
        // Types "0", "2" and "3" label the time as a report time and "1" as a handling time. For
        // any other type the text is not set, so a recycled holder keeps the time from its
        // previous item.
        if ("0".equals(mType) || "2".equals(mType) || "3".equals(mType)) {
            viewHolder.tv_user_letter_time.setText("报告时间：" + dataBean.getComplaintTime());
        } else if ("1".equals(mType)) {
            viewHolder.tv_user_letter_time.setText("处理时间：" + dataBean.getComplaintTime());
        }

        // A new listener is set on every bind, replacing the one from the holder's previous item,
        // and it captures this position's dataBean.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LetterDetailActivity.startActivity(mContext, dataBean.getId(), "0", mType);
            }
        });

        // A null or empty image string loads the default drawable instead, which is also the
        // placeholder and the error image.
        if (!TextUtils.isEmpty(dataBean.getImg())) {
            JHImageLoader.with(mContext).error(R.drawable.icon_boss_default)
                    .placeHolder(R.drawable.icon_boss_default)
                    .url(dataBean.getImg())
                    .into(viewHolder.item_pic);
        } else {
            JHImageLoader.with(mContext).error(R.drawable.icon_boss_default)
                    .placeHolder(R.drawable.icon_boss_default)
                    .url(R.drawable.icon_boss_default)
                    .into(viewHolder.item_pic);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_user_letter_time, tv_user_letter_name;
        public ImageView item_pic;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_user_letter_name = (TextView) itemView.findViewById(R.id.tv_user_letter_name);
            tv_user_letter_time = (TextView) itemView.findViewById(R.id.tv_user_letter_time);
            item_pic = (ImageView) itemView.findViewById(R.id.item_pic);
        }

    }
}
