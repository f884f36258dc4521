/*
 * Shows people as text chips in a RecyclerView. Each chip is styled with the green text and border
 * when its item is checked and the plain border otherwise. setData replaces the list contents and
 * redraws. Binding only reads the check flag and attaches no click handling.
 */
package com.jh.precisecontrolcom.patrol.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.precisecontrolinterface.event.ResSelectPerson;

import java.util.ArrayList;
import java.util.List;

public class PatrolPeopleChoiceItemAdapter extends RecyclerView.Adapter<PatrolPeopleChoiceItemAdapter.ViewHolder> {

    private List<ResSelectPerson.ContentBean> otherList = new ArrayList<>();
    private Context context = null;

    public PatrolPeopleChoiceItemAdapter(Context mcontext) {
        this.context = mcontext;
    }

    /**
     * Clears and then copies, so the adapter keeps its own list apart from the caller's. A null
     * argument makes addAll throw.
     */
    public void setData(List<ResSelectPerson.ContentBean> mOtherList) {
        if (otherList != null) {
            otherList.clear();
        }
        otherList.addAll(mOtherList);
        notifyDataSetChanged();
    }

    @Override
    public PatrolPeopleChoiceItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.fragment_patrol_check_people_choice_item, parent, false);
        return new ViewHolder(v);
    }

    /**
     * Both branches set the text colour and the background, so a recycled chip never keeps the
     * previous person's style.
     */
    @Override
    public void onBindViewHolder(PatrolPeopleChoiceItemAdapter.ViewHolder holder, int position) {
        ResSelectPerson.ContentBean result = otherList.get(position);
        holder.choice_item.setText(result.getName());
        if (result.isCheck()) {
            holder.choice_item.setTextColor(context.getResources().getColor(R.color.self_inspect_70AB29));
            holder.choice_item.setBackgroundResource(R.drawable.border_patrol_check_white_8abb4f);
        } else {
            holder.choice_item.setTextColor(context.getResources().getColor(R.color.self_inspect_454545));
            holder.choice_item.setBackgroundResource(R.drawable.precise_patrol_border_bdbdbd);
        }
    }


    /**
     * Every position returns 0.
     */
    public long getItemId(int arg0) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return otherList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView choice_item;

        public ViewHolder(View itemView) {
            super(itemView);
            choice_item = itemView.findViewById(R.id.choice_item);
        }
    }
}
