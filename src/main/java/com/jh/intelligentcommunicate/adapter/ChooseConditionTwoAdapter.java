/*
 * Middle level of the filter panel, showing a block's labels in one of two forms. With showType 0
 * it shows one row holding a flow layout of tag views; with showType 1 it shows one row per label,
 * each with a nested ChooseConditionThreeAdapter of sub-labels. In flow mode, setCommentsTags
 * builds parallel listViews and imageViews lists and gives each tag view its list index as its id.
 * The adapter itself is the click listener and maps that id back to a label. Selection is held on
 * ChooseThreeModel.isSelected, and the first label acts as "all" in flow mode.
 */
package com.jh.intelligentcommunicate.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.intelligentcommunicate.R;
import com.jh.intelligentcommunicate.model.ChooseThreeModel;
import com.jh.intelligentcommunicate.views.FlowLinearLayout;
import com.jh.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class ChooseConditionTwoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * Set only through refreshData from the block's boolean show type.
     */
    private int showType = 0;// 0:流式标签 1：分组列表
    private Context context;
    private List<ChooseThreeModel> blockLabelList;
    /**
     * The "all" label; it is assigned only in flow mode.
     */
    private ChooseThreeModel all;
    /**
     * Index i matches blockLabelList index i; rebuilt on every setCommentsTags call.
     */
    public List<TextView> listViews;
    public List<ImageView> imageViews;

    public ChooseConditionTwoAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // For example, five labels give 1 row in flow mode and 5 in grouped mode; a null list
        // gives 0.
        return blockLabelList == null ? 0 : showType == 0 ? 1 : blockLabelList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the display mode, so every row in one adapter has the same holder kind.
        return showType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // The holder kind is chosen from the view type, which carries showType.
        if (viewType == 1) {
            // Inflated with a null parent, so the root's XML layout params are not applied.
            viewHolder = new ThreeVh(LayoutInflater.from(context).inflate(R.layout.item_choose_conditions_child_new, null));
        } else {
            viewHolder = new ThreeGridView(LayoutInflater.from(context).inflate(R.layout.item_choose_conditions_two_gridview, null));
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof ThreeVh) {
            ((ThreeVh) viewHolder).text_title.setText(blockLabelList.get(i).getLabelName());
            ((ThreeVh) viewHolder).line.setVisibility(i == getItemCount() - 1 ? View.GONE : View.VISIBLE);
            ((ThreeVh) viewHolder).rcy.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            // A new sub-label adapter is made on each bind; its selection lives on the sub-label
            // models.
            ChooseConditionThreeAdapter adapter = new ChooseConditionThreeAdapter(context);
            ((ThreeVh) viewHolder).rcy.setAdapter(adapter);
            adapter.refreshData(blockLabelList.get(i).getLabelSubList());
        } else {
            // Flow mode has a single row, which holds all tags.
            setCommentsTags(((ThreeGridView) viewHolder).flowLinearLayout);
        }
    }

    public class ThreeVh extends RecyclerView.ViewHolder {
        RecyclerView rcy;
        TextView text_title;
        View line;

        public ThreeVh(View itemView) {
            super(itemView);
            rcy = itemView.findViewById(R.id.rcy_content);
            text_title = itemView.findViewById(R.id.text_title);
            line = itemView.findViewById(R.id.line);
        }
    }

    public class ThreeGridView extends RecyclerView.ViewHolder {
        FlowLinearLayout flowLinearLayout;

        public ThreeGridView(View itemView) {
            super(itemView);
            flowLinearLayout = (FlowLinearLayout) itemView.findViewById(R.id.lsdc_comment_label);
        }
    }

    /**
     * Clears and rebuilds every tag view from the model. Tag 0 or 1 on each text view records how
     * it is drawn, so onClick can restyle only views that changed. A null or empty list leaves the
     * old views in place.
     */
    public void setCommentsTags(FlowLinearLayout lsdc_comment_label) {
        if (blockLabelList != null && blockLabelList.size() > 0) {
            lsdc_comment_label.removeAllViews();
            listViews = new ArrayList<TextView>();
            imageViews = new ArrayList<ImageView>();
            for (int i = 0; i < blockLabelList.size(); i++) {
                View tagItemView = LayoutInflater.from(context).inflate(R.layout.choose_lsdc_label_tv, null);
                TextView tv = (TextView) tagItemView.findViewById(R.id.lsdc_label);
                ImageView iv = (ImageView) tagItemView.findViewById(R.id.iv_select);
                tv.setText(blockLabelList.get(i).getLabelName());
                tv.setTag(0);
                listViews.add(tv);
                imageViews.add(iv);
                // The id is the label's index, read back in onClick to find the model.
                tagItemView.setId(i);
                if (blockLabelList.get(i).isSelected) {
                    tv.setTag(1);
                    tv.setBackgroundResource(R.drawable.shape_choose_lable_select);
                    tv.setTextColor(Color.parseColor("#599199"));
                    iv.setVisibility(View.VISIBLE);
                }
                tagItemView.setOnClickListener(this);
                lsdc_comment_label.addView(tagItemView);
            }
            // Measures with zero specs, which in MeasureSpec means unspecified mode and size 0, so
            // the layout sizes itself to its content.
            lsdc_comment_label.measure(0, 0);
        }
    }

    @Override
    public void onClick(View v) {
        // The clicked view's id is its index in blockLabelList, set in setCommentsTags.
        int postion = v.getId();
        final ChooseThreeModel m = blockLabelList.get(postion);
        // Uses the same toggle and "all" rules as ChooseConditionThreeAdapter: clearing "all"
        // clears everything, and selecting the last non-all label selects "all".
        if (m.isSelected) {
            m.isSelected = false;
            if (m.isAll) {
                for (ChooseThreeModel p : blockLabelList) {
                    p.isSelected = false;
                }
            } else {
                all.isSelected = false;
            }

        } else {
            m.isSelected = true;
            if (!m.isAll) {
                boolean isAllSelected = true;
                for (ChooseThreeModel p : blockLabelList) {
                    LogUtil.println("---------" + postion + "--" + p.isSelected);
                    if (!p.isAll && !p.isSelected) {
                        isAllSelected = false;
                        break;
                    }
                }
                if (isAllSelected) {
                    all.isSelected = true;
                }
            } else {
                for (ChooseThreeModel n : blockLabelList) {
                    n.isSelected = true;
                }
            }
        }


        // Compares each model flag with the drawn tag and restyles only mismatches. For example, a
        // label now selected whose tag is 0 gets tag 1 and the selected look.
        for (int i = 0; i < blockLabelList.size(); i++) {
            TextView text = listViews.get(i);
            ImageView image = imageViews.get(i);
            int textCheck = 0;
            // If the tag cannot be read as an Integer, textCheck stays 0 and the view is treated
            // as unselected.
            try {
                textCheck = (Integer) text.getTag();
            } catch (Exception e) {
                LogUtil.println(e.toString());
            }
            boolean isSelected = blockLabelList.get(i).isSelected;
            if (isSelected == true && textCheck == 0) {
                text.setTag(1);
                text.setBackgroundResource(R.drawable.shape_choose_lable_select);
                text.setTextColor(Color.parseColor("#599199"));
                image.setVisibility(View.VISIBLE);
                notifyDataSetChanged();
            } else if (isSelected == false && textCheck == 1) {
                text.setTag(0);
                text.setBackgroundResource(R.drawable.shape_choose_lable_no_select);
                text.setTextColor(Color.parseColor("#5E637B"));
                image.setVisibility(View.GONE);
                notifyDataSetChanged();
            }
        }
    }

    /**
     * true gives flow mode (showType 0) and false gives grouped mode (1). Only flow mode marks the
     * first label as "all".
     */
    public void refreshData(List<ChooseThreeModel> blockLabelList, boolean type) {
        this.blockLabelList = blockLabelList;
        if (type) {
            showType = 0;
        } else {
            showType = 1;
        }
        if (showType == 0 && blockLabelList != null && blockLabelList.size() > 0) {
            all = blockLabelList.get(0);
            all.isAll = true;
        }
        notifyDataSetChanged();
    }
}
