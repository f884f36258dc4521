/*
 * Outer list of a filter panel, where each row is one filter block from ChooseConditionRes shown
 * as a collapsible section. When type is 1, position 0 uses the area-picker layout and the other
 * rows use ChooseConDitionVH, which builds a ChooseConditionTwoAdapter on each bind to show the
 * block's labels. Open or closed state lives on the block's extend flag (false means open), so it
 * survives rebinding; the arrow view's selected state mirrors it. resetView, setIsClearAll and
 * setNotClearArea let the screen clear label selections and the area picker.
 */
package com.jh.intelligentcommunicate.adapter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.intelligentcommunicate.R;
import com.jh.intelligentcommunicate.area.data.AreaInfoData;
import com.jh.intelligentcommunicate.area.ui.AreaSelectLayout;
import com.jh.intelligentcommunicate.dto.result.ChooseConditionRes;
import com.jh.intelligentcommunicate.model.ChooseThreeModel;

import java.util.Iterator;
import java.util.List;

public class ChooseConditionOneAdapter extends RecyclerView.Adapter<ChooseConditionOneAdapter.MyViewHolder> {

    /**
     * 1 makes position 0 the area row; any other value gives every row the condition layout.
     */
    private int type;
    private List<AreaInfoData> data;
    private Context context;
    /**
     * One block per row, set by RefreshData; while null the list shows no rows.
     */
    private List<ChooseConditionRes.BookBlockList> list;
    /**
     * While true, every bind of the area row calls resetArea. It stays true until setNotClearArea,
     * so the reset repeats on each rebind in between.
     */
    private boolean isClearAll;

    /**
     * 箭头旋转动画
     */
    private void rotationView(View view) {
        // A selected view turns from 0 to 180 degrees and an unselected one from 180 to 360, each
        // over 200 ms.
        int begin = 0;
        int ennd = 180;
        if (!view.isSelected()) {
            begin = 180;
            ennd = 360;
        }
        ObjectAnimator translationAnim = ObjectAnimator.ofFloat(view, "rotation", begin, ennd);
        translationAnim.setDuration(200);
        translationAnim.start();
    }


    public ChooseConditionOneAdapter(Context context) {
        this.context = context;
    }


    /**
     * Keeps the caller's list itself; resetView and the row click handlers change its blocks and
     * labels in place.
     */
    public void RefreshData(List<ChooseConditionRes.BookBlockList> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * 1:代表带区域选择的布局，0:代表其他的
     */

    public void setType(int type) {
        // Refreshes so that position 0 is rebuilt with the layout for the new type.
        this.type = type;
        notifyDataSetChanged();
    }

    /**
     * Opens every block again (extend false shows a block open), removes labels whose labelId is
     * "角色" from the block_Role block, and clears the selection on every label and sub-label.
     * Nothing happens, not even a refresh, while list is null.
     */
    public void resetView() {
        if (list != null) {
            for (ChooseConditionRes.BookBlockList bookBlockList : list) {
                bookBlockList.setExtend(false);
                // This local is the block's label list and hides the field of the same name inside
                // the loop.
                List<ChooseThreeModel> list = bookBlockList.getBlockLabelList();
                if (list != null) {
                    if ("block_Role".equalsIgnoreCase(bookBlockList.getBlockCode())) {
                        // An explicit iterator is needed to remove while walking; removing inside
                        // a for-each would throw ConcurrentModificationException.
                        Iterator<ChooseThreeModel> itr = list.iterator();
                        while (itr.hasNext()) {
                            ChooseThreeModel chooseThreeModel = itr.next();
                            if ("角色".equals(chooseThreeModel.getLabelId())) {
                                itr.remove();
                            }
                        }
                    }
                    for (ChooseThreeModel chooseThreeModel : list) {
                        chooseThreeModel.isSelected = false;
                        List<ChooseThreeModel.labelSubList> subLists = chooseThreeModel.getLabelSubList();
                        if (subLists != null) {
                            for (ChooseThreeModel.labelSubList labelSubList : subLists) {
                                labelSubList.isSelected = false;
                            }
                        }
                    }
                }
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first row can be the area row. For example, type 1 gives 1 at position 0 and 0
        // at position 2, while type 0 gives 0 everywhere.
        if (position == 0 && type == 1) {
            return 1;//显示区域筛选的view
        }
        return super.getItemViewType(position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        /**
         * 1:代表带区域选择的布局，0:代表其他的
         */
        MyViewHolder myViewHolder;
        if (viewType == 1) {
            // Inflating with a null parent drops the root's XML layout params, so width-filling
            // params are set by hand.
            View view = LayoutInflater.from(context).inflate(R.layout.item_choose_area_communicate, null);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            myViewHolder = new ChooseAreaVH(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_choose_conditions, null);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            myViewHolder = new ChooseConDitionVH(view);
        }
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The position indexes list directly, so with type 1 the first block is the one bound to
        // the area row.
        holder.bindHolder(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Lets onBindViewHolder hand any row its block without checking which layout it has.
     */
    public abstract class MyViewHolder extends RecyclerView.ViewHolder {

        public MyViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void bindHolder(ChooseConditionRes.BookBlockList model);

    }

    /**
     * 显示区域筛选的item
     */
    public class ChooseAreaVH extends MyViewHolder {
        private final AreaSelectLayout areaSelectLayout;
        private final ImageView iv_arrow_up_down;
        private final LinearLayout ll_title;

        public ChooseAreaVH(View itemView) {
            super(itemView);
            areaSelectLayout = itemView.findViewById(R.id.area_select_layout);
            iv_arrow_up_down = itemView.findViewById(R.id.iv_arrow_up_down);
            ll_title = itemView.findViewById(R.id.ll_title);
        }

        @Override
        public void bindHolder(final ChooseConditionRes.BookBlockList model) {
            // A selected arrow means open: extend false gives a selected arrow and a visible
            // picker.
            iv_arrow_up_down.setSelected(!model.isExtend());
            areaSelectLayout.setVisibility(!iv_arrow_up_down.isSelected() ? View.GONE : View.VISIBLE);

            ll_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the arrow, updates visibility, then writes the state back to the model
                    // so a later rebind restores it.
                    iv_arrow_up_down.setSelected(!iv_arrow_up_down.isSelected());
                    areaSelectLayout.setVisibility(!iv_arrow_up_down.isSelected() ? View.GONE : View.VISIBLE);
                    model.setExtend(!iv_arrow_up_down.isSelected());
                }
            });
            // Runs on every bind while the flag is set, including rebinds caused by scrolling.
            if (isClearAll) {
                areaSelectLayout.resetArea();
            }
        }

    }

    /**
     * 显示非区域筛选的item
     */
    public class ChooseConDitionVH extends MyViewHolder {
        /**
         * 区域，业务类型等
         */
        public RecyclerView list;
        public ImageView img;
        public TextView textView;
        public LinearLayout ImageView;
        public ImageView iv_arrow_up_down;
        public LinearLayout ll_title;

        public ChooseConDitionVH(View itemView) {
            super(itemView);
            list = (RecyclerView) itemView.findViewById(R.id.list_choose_child);
            img = (ImageView) itemView.findViewById(R.id.img_type);
            textView = (TextView) itemView.findViewById(R.id.text_aren_name);
            iv_arrow_up_down = (ImageView) itemView.findViewById(R.id.iv_arrow_up_down);
            ll_title = itemView.findViewById(R.id.ll_title);
        }

        @Override
        public void bindHolder(final ChooseConditionRes.BookBlockList model) {
            // A fresh inner adapter is made on each bind. Label selections still survive because
            // they are stored on the ChooseThreeModel objects, not in the adapter.
            ChooseConditionTwoAdapter adapter = new ChooseConditionTwoAdapter(context);
            list.setLayoutManager(new LinearLayoutManager(context));
            list.setAdapter(adapter);
            // The boolean show type picks the inner layout: true gives flowing tags and false
            // gives one row per label with sub-labels.
            adapter.refreshData(model.getBlockLabelList(), model.getShowType());
            String name = model.getBlockName();
            if (!TextUtils.isEmpty(name)) {
                textView.setText(name);
            } else {
                textView.setText("");
            }
            String type = model.getBlockCode();
            if (!TextUtils.isEmpty(type)) {
                // Codes are matched ignoring case. An unmatched code sets no image, so a recycled
                // view keeps whatever drawable it had.
                if (type.equalsIgnoreCase("block_Area")) {
                    img.setImageResource(R.drawable.icon_area);
                } else if (type.equalsIgnoreCase("block_OperType")) {
                    img.setImageResource(R.drawable.icon_business_type);
                } else if (type.equalsIgnoreCase("block_StoreState")) {
                    img.setImageResource(R.drawable.icon_business_state);
                } else if (type.equalsIgnoreCase("block_Role")) {
                    img.setImageResource(R.drawable.icon_contact);
                }
            }

            // Same open rule as the area row: extend false shows the label list.
            iv_arrow_up_down.setSelected(!model.isExtend());
            list.setVisibility(!iv_arrow_up_down.isSelected() ? View.GONE : View.VISIBLE);

            ll_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    iv_arrow_up_down.setSelected(!iv_arrow_up_down.isSelected());
                    list.setVisibility(!iv_arrow_up_down.isSelected() ? View.GONE : View.VISIBLE);
                    model.setExtend(!iv_arrow_up_down.isSelected());
                }
            });

        }
    }

    /**
     * Refreshes so the area row is rebound and its reset runs at once.
     */
    public void setIsClearAll(boolean isClearAll) {
        this.isClearAll = isClearAll;
        notifyDataSetChanged();
    }

    /**
     * Does not refresh, so it only affects later binds of the area row.
     */
    public void setNotClearArea() {
        this.isClearAll = false;
    }
}
