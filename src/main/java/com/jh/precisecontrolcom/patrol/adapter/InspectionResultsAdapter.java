/*
 * Shows inspection result options as rows with a title, a description, a type icon and a selection
 * mark, and lets a tap make one title id the selected one. The host calls setData and
 * setItemClick, and onBindViewHolder fills each row through setView. A row tap rewrites the select
 * flag on the beans in the shared list, refreshes all rows and reports the tapped title id to the
 * listener. The select flags live on the beans themselves, so the selection survives rebinding and
 * can be seen by whoever owns the list.
 */
package com.jh.precisecontrolcom.patrol.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.precisecontrolcom.patrol.model.res.ResInspectionresults;

import java.util.ArrayList;
import java.util.List;

public class InspectionResultsAdapter extends RecyclerView.Adapter<InspectionResultsAdapter.ViewHolder> {

    private Context context;
    /**
     * Starts empty so getItemCount returns 0 before setData; it holds the caller's beans, whose
     * select flags the click handler changes in place.
     */
    List<ResInspectionresults.DataBean.GroupListBean> list = new ArrayList<>();
    private itemClick itemClick;

    public InspectionResultsAdapter(Context context) {
        this.context = context;

    }

    /**
     * Replaces the list reference without copying or refreshing, so the caller has to notify the
     * adapter afterwards for the rows to change.
     */
    public void setData(List<ResInspectionresults.DataBean.GroupListBean> groupList) {
        list = groupList;
    }

    @Override
    public InspectionResultsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.inspection_result_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final InspectionResultsAdapter.ViewHolder viewHolder, int position) {
        final ResInspectionresults.DataBean.GroupListBean bean = list.get(position);
        setView(viewHolder, bean);
        // The whole row is the tap target, and bean is captured final so the listener acts on the
        // item bound at this position.
        viewHolder.law_enforcement_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bean.setSelect(true);
                // Marks the tapped row at once; the rebind after notifyDataSetChanged then redraws
                // every row from the flags.
                viewHolder.inspection_image.setImageResource(R.drawable.ic_patrol_selecter);
                // Selection goes by title id, not by object: every bean that shares the tapped id
                // becomes selected and all others are cleared. For example, tapping id "2" in rows
                // 1, 2, 3 leaves only row 2 selected.
                for (ResInspectionresults.DataBean.GroupListBean listBean : list) {
                    if (!listBean.getTitleId().equals(bean.getTitleId())) {
                        listBean.setSelect(false);
                    } else {
                        listBean.setSelect(true);
                    }
                }
                notifyDataSetChanged();
                // The tapped bean's flag was set to true just above, so this reports the tapped
                // title id whenever a listener is registered.
                if (itemClick != null && bean.isSelect() == true) {
                    itemClick.itemClickZ(bean.getTitleId());
                }
            }
        });
    }

    /**
     * Picks the type icon by title id: 1 uses ic_patrol_pass, 2 uses ic_patrol_rectificationr, 3
     * uses ic_law_selecter and 4 uses ic_law_non_selecter, and each branch also sets the title,
     * the description and the selection mark. A title id outside 1 to 4 sets nothing, so a
     * recycled holder keeps the content of the row it showed before.
     */
    private void setView(final InspectionResultsAdapter.ViewHolder viewHolder, final ResInspectionresults.DataBean.GroupListBean bean) {
        if (bean.getTitleId().equals("1")) {
            viewHolder.inspection_titlename.setText(bean.getTitleName());
            viewHolder.inspection_description.setText(bean.getDescription());
            viewHolder.inspection.setImageResource(R.drawable.ic_patrol_pass);
            if (bean.isSelect()) {
                viewHolder.inspection_image.setImageResource(R.drawable.ic_patrol_selecter);
            } else {
                viewHolder.inspection_image.setImageResource(R.drawable.ic_patrol_non_selecter);
            }
        }

        if (bean.getTitleId().equals("2")) {
            viewHolder.inspection_titlename.setText(bean.getTitleName());
            viewHolder.inspection_description.setText(bean.getDescription());
            viewHolder.inspection.setImageResource(R.drawable.ic_patrol_rectificationr);
            if (bean.isSelect()) {
                viewHolder.inspection_image.setImageResource(R.drawable.ic_patrol_selecter);
            } else {
                viewHolder.inspection_image.setImageResource(R.drawable.ic_patrol_non_selecter);
            }
        }
        if (bean.getTitleId().equals("3")) {
            viewHolder.inspection_titlename.setText(bean.getTitleName());
            viewHolder.inspection_description.setText(bean.getDescription());
            viewHolder.inspection.setImageResource(R.drawable.ic_law_selecter);
            if (bean.isSelect()) {
                viewHolder.inspection_image.setImageResource(R.drawable.ic_patrol_selecter);
            } else {
                viewHolder.inspection_image.setImageResource(R.drawable.ic_patrol_non_selecter);
            }
        }
        if (bean.getTitleId().equals("4")) {
            viewHolder.inspection_titlename.setText(bean.getTitleName());
            viewHolder.inspection_description.setText(bean.getDescription());
            viewHolder.inspection.setImageResource(R.drawable.ic_law_non_selecter);
            if (bean.isSelect()) {
                viewHolder.inspection_image.setImageResource(R.drawable.ic_patrol_selecter);
            } else {
                viewHolder.inspection_image.setImageResource(R.drawable.ic_patrol_non_selecter);
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public void setItemClick(itemClick itemClick) {
        this.itemClick = itemClick;
    }

    /**
     * Callback for row taps; itemClickZ receives the tapped row's title id, not its position.
     */
    public interface itemClick {
        abstract void itemClickZ(String status);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView inspection_image;
        public ImageView inspection;
        public TextView inspection_titlename;
        public TextView inspection_description;
        /**
         * Root layout of the row, which takes the tap listener set in onBindViewHolder.
         */
        private RelativeLayout law_enforcement_rel;

        public ViewHolder(View itemView) {
            super(itemView);
            inspection_image = (ImageView) itemView.findViewById(R.id.inspection_image);
            inspection = (ImageView) itemView.findViewById(R.id.inspection);
            inspection_titlename = (TextView) itemView.findViewById(R.id.inspection_titlename);
            inspection_description = (TextView) itemView.findViewById(R.id.inspection_description);
            law_enforcement_rel = (RelativeLayout) itemView.findViewById(R.id.law_enforcement_rel);
        }
    }

}
