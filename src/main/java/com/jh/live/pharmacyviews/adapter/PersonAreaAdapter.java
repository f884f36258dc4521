/*
 * Binds a list of people, each with an avatar, a name and a role, into RecyclerView rows using the
 * item_responsibility_pic layout. onCreateViewHolder inflates a row, and its ViewHolder looks up
 * the three child views once. onBindViewHolder then fills those views from the list entry at that
 * position. The caller's list is read directly, so getItemCount always reflects its current size.
 */
package com.jh.live.pharmacyviews.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.live.tasks.dtos.results.ResUserPublicityDto;
import com.pelmedor.commonlib.R;

import java.util.List;

public class PersonAreaAdapter extends RecyclerView.Adapter<PersonAreaAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Held by reference, not copied, so changes the caller makes show up once it notifies the
     * adapter.
     */
    private List<ResUserPublicityDto.DataBean> mResults;

    public PersonAreaAdapter(Context context, List<ResUserPublicityDto.DataBean> results) {
        mContext = context;
        mResults = results;
    }

    @Override
    public PersonAreaAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item_view = LayoutInflater.from(mContext).inflate(R.layout.item_responsibility_pic, parent, false);
        return new PersonAreaAdapter.ViewHolder(item_view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Assumes position is within mResults; a null entry would throw on the first getter.
        ResUserPublicityDto.DataBean result = mResults.get(position);
        // A null avatar URL skips loading and shows the default head image. The default head
        // image also shows while loading and when a load fails.
        if (result.getUserImg() != null) {
            JHImageLoader.with(mContext)
                    .asCircle()
                    .placeHolder(R.drawable.ic_entity_head_deafult)
                    .error(R.drawable.ic_entity_head_deafult)
                    .url(result.getUserImg())
                    .into(holder.ivPersonImg);
        } else {
            // Set explicitly so that a recycled row never keeps a previous person's avatar.
            holder.ivPersonImg.setImageResource(R.drawable.ic_entity_head_deafult);
        }
        // Null name or role clears the text view.
        if (result.getUserName()!= null) {
            holder.tvPersonNick.setText(result.getUserName());
        } else {
            // Clearing instead of skipping stops a recycled row from showing the previous entry's
            // name; the role below follows the same rule.
            holder.tvPersonNick.setText("");
        }
        if (result.getRoleName() != null){
            holder.tvPersonIdentity.setText(result.getRoleName());
        } else {
            holder.tvPersonIdentity.setText("");
        }

    }

    @Override
    public int getItemCount() {
        return mResults.size();
    }

    /**
     * Non-static inner class that caches the three child views, so binding needs no repeated
     * lookups.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivPersonImg;
        TextView tvPersonNick;
        TextView tvPersonIdentity;

        public ViewHolder(View itemView) {
            super(itemView);
            ivPersonImg = (ImageView) itemView.findViewById(R.id.iv_person_img);
            tvPersonNick = (TextView) itemView.findViewById(R.id.tv_person_nick);
            tvPersonIdentity = (TextView) itemView.findViewById(R.id.tv_person_identity);
        }
    }
}
