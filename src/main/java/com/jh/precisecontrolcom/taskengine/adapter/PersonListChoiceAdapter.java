/*
 * Lists people by name and community, with a badge giving how many stores each has, a button that
 * opens a per-person store setting screen, and a swipe-out delete button. setData fills the list
 * and onBindViewHolder wires each row. Deleting is handed to a listener set through
 * setDelListener; the adapter removes nothing itself, so the listener must change the data and
 * call setData or a notify method for the row to go away. Swiping is turned on or off for all rows
 * by the isCanDel flag given to the constructor.
 */
package com.jh.precisecontrolcom.taskengine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.jhstyle.view.JHSwipeMenuLayout;
import com.jh.precisecontrolcom.taskengine.activity.StorePersonSettingListActivity;
import com.jh.precisecontrolcom.taskengine.model.SearchPerson;

import java.util.ArrayList;
import java.util.List;

public class PersonListChoiceAdapter extends RecyclerView.Adapter<PersonListChoiceAdapter.ViewHolder> {
    private List<SearchPerson> mdto = new ArrayList<>();
    private Context context;
    private boolean isCanEdit;
    private boolean isCanDel;
    private SearchPersonDelLisener listener;

    public PersonListChoiceAdapter(Context context, boolean isCanEdit, boolean isCanDel) {
        this.context = context;
        this.isCanEdit = isCanEdit;
        this.isCanDel = isCanDel;
    }

    public void setData(List<SearchPerson> dto) {
        mdto.clear();
        if (dto != null) {
            mdto.addAll(dto);
        }
        notifyDataSetChanged();
    }

    /**
     * Callback for the row delete button; it receives the person and the row position taken from
     * the bind that set up the button.
     */
    public interface SearchPersonDelLisener {
        void storeDel(SearchPerson area, int position);
    }

    public void setDelListener(SearchPersonDelLisener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_person_choice, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final SearchPerson day = mdto.get(position);
        holder.tv_personname.setText(day.getUserName());
        holder.iv_storechoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the person bound to this row, so the screen gets the object as it was at
                // the last bind.
                StorePersonSettingListActivity.startActivity(context, day);
            }
        });

        holder.tv_persontype.setText(day.getCommunityName());
        final JHSwipeMenuLayout atlas_swipe1 = holder.atlas_swipe;
        holder.atlas_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the delete button does nothing and the swipe menu stays
                // open; with one, the menu is closed before the callback so it is not left open
                // whatever the listener does with the list.
                if (listener != null) {
                    atlas_swipe1.quickClose();
                    listener.storeDel(day, position);
                }
            }
        });

        if (isCanDel) {
            holder.atlas_swipe.setSwipeEnable(true);
        } else {
            holder.atlas_swipe.setSwipeEnable(false);
        }
        // getStoreList must not return null. Zero stores shows the fixed unset label on a red
        // border; otherwise the count plus a store suffix on green, e.g. 3 stores gives "3个门店".
        int num = day.getStoreList().size();
        if (num == 0) {
            holder.tv_storenum.setText("未设置");
            holder.tv_storenum.setBackgroundResource(R.drawable.border_store_search_red);
        } else {
            holder.tv_storenum.setText(day.getStoreList().size() + "个门店");
            holder.tv_storenum.setBackgroundResource(R.drawable.border_store_search_green1);
        }

    }

    @Override
    public int getItemCount() {
        return mdto.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_personname;
        TextView tv_storenum;
        TextView tv_persontype;
        ImageView iv_storechoice;
        private Button atlas_del;
        private JHSwipeMenuLayout atlas_swipe;
        private RelativeLayout atlas_item;

        public ViewHolder(View view) {
            super(view);
            tv_personname = (TextView) view.findViewById(R.id.tv_personname);
            tv_storenum = (TextView) view.findViewById(R.id.tv_storenum);
            tv_persontype = (TextView) view.findViewById(R.id.tv_persontype);
            iv_storechoice = (ImageView) view.findViewById(R.id.iv_storechoice);
            atlas_del = (Button) view.findViewById(R.id.atlas_del);
            atlas_swipe = (JHSwipeMenuLayout) view.findViewById(R.id.atlas_swipe);
            atlas_item = (RelativeLayout) view.findViewById(R.id.atlas_item);
        }
    }
}
