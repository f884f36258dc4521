/*
 * Shows selectable people as text chips in a RecyclerView, styled by each ContentBean's isCheck
 * flag. setData copies the given beans into the adapter's own list and redraws. Selection is only
 * read here, never changed, so a chip's look changes only after its bean's flag changes and the
 * adapter is refreshed.
 */
package com.jh.business.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jh.precisecontrolinterface.event.ResSelectPerson;
import com.pelmedor.commonlib.R;

import java.util.ArrayList;
import java.util.List;

public class PatrolPeopleNewChoiceItemAdapter extends RecyclerView.Adapter<PatrolPeopleNewChoiceItemAdapter.ViewHolder> {

    private List<ResSelectPerson.ContentBean> otherList = new ArrayList<>();
    private Context context = null;

    public PatrolPeopleNewChoiceItemAdapter(Context mcontext) {
        context = mcontext;
    }

    /**
     * Clears and refills the existing list instead of keeping the caller's list, then redraws
     * every chip.
     */
    public void setData(List<ResSelectPerson.ContentBean> mOtherList) {
        if (otherList != null) {
            otherList.clear();
        }
        otherList.addAll(mOtherList);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.fragment_patrol_check_people_new_choice_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Both colour and background are set in each branch, so a recycled holder never keeps the
        // previous person's styling.
        ResSelectPerson.ContentBean result = otherList.get(position);
        holder.choice_item.setText(result.getName());
        if (result.isCheck()) {
            holder.choice_item.setTextColor(context.getResources().getColor(R.color.patrol_color_70AB29));
            holder.choice_item.setBackgroundResource(R.drawable.border_patrol_check_white_8abb4f);
        } else {
            holder.choice_item.setTextColor(context.getResources().getColor(R.color.patrol_color_454545));
            holder.choice_item.setBackgroundResource(R.drawable.precise_patrol_border_bdbdbd);
        }
    }

    @Override
    public int getItemCount() {
        return otherList.size();
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0.
        return 0;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView choice_item;

        public ViewHolder(View itemView) {
            super(itemView);
            choice_item = itemView.findViewById(R.id.choice_item);
        }
    }

}
