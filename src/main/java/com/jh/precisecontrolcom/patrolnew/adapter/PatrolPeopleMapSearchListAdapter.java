/*
 * Lists people found by a map search, showing each person's head icon cropped to a circle, their
 * name and an ID line built from the phone field. Taps are reported by position to an optional
 * listener. onBindViewHolder fills the views cached by ViewHolder from the held list and attaches
 * a click handler to each row. The listener can be set at any time, because it is read only when a
 * tap happens.
 */
package com.jh.precisecontrolcom.patrolnew.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.precisecontrolcom.patrolnew.net.dto.GetLastFootPrintDto;

import java.util.ArrayList;
import java.util.List;

public class PatrolPeopleMapSearchListAdapter extends RecyclerView.Adapter<PatrolPeopleMapSearchListAdapter.ViewHolder> {
    private Context context = null;
    /**
     * Empty unless the two-argument constructor is used; that constructor keeps the caller's list
     * object rather than a copy.
     */
    private List<GetLastFootPrintDto.DataBean> otherList = new ArrayList<>();

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        mOnClickItemListener = onClickItemListener;
    }

    private OnClickItemListener mOnClickItemListener;

    public PatrolPeopleMapSearchListAdapter(Context mcontext) {
        this.context = mcontext;
    }

    public PatrolPeopleMapSearchListAdapter(Context mcontext, List<GetLastFootPrintDto.DataBean> mOtherList) {
        this.context = mcontext;
        this.otherList = mOtherList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.patrol_people_search_rv_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        GetLastFootPrintDto.DataBean dataBean = otherList.get(position);
        // The default person image is shown both while loading and when the URL fails to load.
        JHImageLoader.with(context).url(dataBean.getUserHeadIcon()).asCircle().placeHolder(R.drawable.patrol_people_default).error(R.drawable.patrol_people_default).into(holder.img_logo);
        holder.tv_name.setText(dataBean.getUserName());
        holder.tv_id.setText("ID："+dataBean.getUserTel());
        // A new listener is set on every bind and reports the position passed to this bind. Taps
        // made while no listener is registered are ignored.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnClickItemListener != null) {
                    mOnClickItemListener.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return otherList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_name , tv_id;
        public ImageView img_logo;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name =  itemView.findViewById(R.id.tv_name);
            tv_id =  itemView.findViewById(R.id.tv_id);
            img_logo = itemView.findViewById(R.id.img_logo);
        }
    }

    /**
     * Row tap callback; the position indexes the list held by this adapter.
     */
    public interface OnClickItemListener{
        void onClick(int position);
    }
}
