/*
 * Lists people with a round avatar, a name and a check icon, reading from the list passed to the
 * constructor. The adapter shares that list rather than copying it. A tap on the check icon
 * reports the position to the listener registered with setOnItemClickListener. The adapter never
 * changes the check state itself, so whoever handles the tap must update the item and refresh the
 * list.
 */
package com.jh.precisecontrolcom.patrol.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.precisecontrolinterface.event.ResSelectPerson;
import com.jh.publicintelligentsupersion.utils.CircleTransform;

import java.util.List;

public class PatrolSelectPersonAdapter extends RecyclerView.Adapter<PatrolSelectPersonAdapter.ViewHolder> {
    private Context mContext;
    /**
     * This is the caller's list, so changes to it appear once the caller notifies the adapter.
     */
    private List<ResSelectPerson.ContentBean> mPersons;
    private OnItemClickListener myOnItemClickListener;

    public interface OnItemClickListener {
        void onClick(int position);
    }

    public PatrolSelectPersonAdapter(Context mContext, List<ResSelectPerson.ContentBean> persons) {
        this.mContext = mContext;
        this.mPersons = persons;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_patrol_person, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ResSelectPerson.ContentBean person = mPersons.get(position);
        // Glide loads the head icon cropped to a circle and shows the default person drawable
        // while loading and on failure.
        Glide.with(mContext).load(person.getHeadIcon()).bitmapTransform(new CircleTransform(mContext)).placeholder(R.drawable.icon_person_defalut).error(R.drawable.icon_person_defalut).into(holder.ivHead);
        // With a null name the text view is cleared.
        holder.tvNick.setText(person.getName());
        // Both icon states are set because the holder may have shown another person before.
        if (person.isCheck()) {
            holder.ivCheck.setImageResource(R.drawable.ic_precise_selecter);
        } else {
            holder.ivCheck.setImageResource(R.drawable.ic_precise_non_selecter);
        }
        // The listener reports the position captured at this bind. The null check runs at tap
        // time, so a listener set after binding still receives taps.
        holder.ivCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (myOnItemClickListener != null) {
                    myOnItemClickListener.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mPersons.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivHead;
        private TextView tvNick;
        private ImageView ivCheck;

        public ViewHolder(View itemView) {
            super(itemView);
            ivHead = (ImageView) itemView.findViewById(R.id.iv_person_img);
            tvNick = (TextView) itemView.findViewById(R.id.tv_person_nick);
            ivCheck = (ImageView) itemView.findViewById(R.id.iv_check);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.myOnItemClickListener = onItemClickListener;
    }

}
