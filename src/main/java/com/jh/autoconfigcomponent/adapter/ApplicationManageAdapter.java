/*
 * Shows menu groups as stacked sections, each holding its own four-column grid of items. The
 * section whose group isSelected is editable: a long press drags an item to reorder it, and a tap
 * moves it from group 0 to the end of group 1. In the other sections, taps arrive through
 * onApplicationItemClick, which moves the item from group 1 to the end of group 0. Both moves go
 * through changeData, which edits the shared group lists in place and rebinds every section.
 */
package com.jh.autoconfigcomponent.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jh.autoconfigcomponent.R;
import com.jh.autoconfigcomponent.find.ApplicationItemAdapter;
import com.jh.autoconfigcomponent.find.DividerGridItemDecoration;
import com.jh.autoconfigcomponent.find.MenuGroupItem;
import com.jh.autoconfigcomponent.find.MyMenuItem;
import com.jh.autoconfigcomponent.find.MyPageMenuItem;
import com.jh.autoconfigcomponent.find.OnRecyclerItemClickListener;
import com.jh.autoconfigcomponent.find.RecyItemTouchHelperCallback2;
import com.jh.autoconfigcomponent.weight.MaxRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ApplicationManageAdapter extends RecyclerView.Adapter<ApplicationManageAdapter.ViewHolder> implements
    ApplicationItemAdapter.OnApplicationItemClickListener {
    private Context mContext;

    /**
     * Groups are kept in display order. Both tap paths read index 0 and index 1 directly, so at
     * least two groups must be present before any item can be tapped.
     */
    private List<MenuGroupItem> mResult;

    public ApplicationManageAdapter(Context context){
        mContext = context;
        mResult = new ArrayList<MenuGroupItem>();
    }
    @Override public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View typeView = LayoutInflater.from(mContext).inflate(R.layout.item_type_application, viewGroup, false);
        return new ViewHolder(typeView);
    }
    @Override public void onBindViewHolder(ViewHolder viewHolder, int position) {
        final MenuGroupItem menuGroupItem = mResult.get(position);
        // A new grid layout manager and a new item adapter are made on every bind, so nothing from
        // the holder's previous group remains in its grid.
        GridLayoutManager  gridLayoutManager = new GridLayoutManager(mContext,4);
        viewHolder.recyclerView.setLayoutManager(gridLayoutManager);
        // A recycled holder may still carry the drag helper from an earlier editable group.
        // Detaching it first stops dragging from working in a section that is now bound as
        // non-editable.
        if (viewHolder.itemTouchHelper != null){
            viewHolder.itemTouchHelper.attachToRecyclerView(null);
            viewHolder.itemTouchHelper = null;
        }
        // The old tap and long-press listener is removed as well; otherwise each rebind would add
        // one more listener.
        if (viewHolder.itemTouchListener != null){
            viewHolder.recyclerView.removeOnItemTouchListener(viewHolder.itemTouchListener);
            viewHolder.itemTouchListener = null;
        }
        final ApplicationItemAdapter mAdapter = new ApplicationItemAdapter(mContext,menuGroupItem.isSelected());
        mAdapter.setOnApplicationItemListener(this);
        viewHolder.recyclerView.setAdapter(mAdapter);
        viewHolder.recyclerView.setHasFixedSize(true);
        mAdapter.setList(menuGroupItem.getmItems());
        mAdapter.notifyDataSetChanged();
        //管理应用
        if (menuGroupItem.isSelected()){
            viewHolder.titleView.setText("你可以将常用功能添加到首页\n也可以按住拖动来调整应用的顺序");
            viewHolder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,11);
            viewHolder.titleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            viewHolder.titleView.setTextColor(mContext.getResources().getColor(R.color.rgb99a0b6));
            // In this section, taps are handled by the touch listener below rather than by the
            // item adapter's own callback.
            mAdapter.setOnApplicationItemListener(null);
            RecyItemTouchHelperCallback2 itemTouchHelperCallback = new RecyItemTouchHelperCallback2(mContext,mAdapter,false,true);
            final ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemTouchHelperCallback);
            itemTouchHelper.attachToRecyclerView(viewHolder.recyclerView);
            viewHolder.itemTouchHelper = itemTouchHelper;
            // A long press starts a drag through the helper captured here. A tap moves the item at
            // the tapped position from group 0 to the end of group 1, reading both groups by index
            // rather than from menuGroupItem.
            OnRecyclerItemClickListener itemClickListener = new OnRecyclerItemClickListener(viewHolder.recyclerView){
                @Override public void onItemClick(RecyclerView.ViewHolder viewHolder, int position) {
                        changeData(mResult.get(0).getmItems(),mResult.get(1).getmItems(),position);
                }

                @Override
                public void onLongClick(RecyclerView.ViewHolder viewHolder) {
                    itemTouchHelper.startDrag(viewHolder);
                }
            };
            viewHolder.itemTouchListener = itemClickListener;
            viewHolder.recyclerView.addOnItemTouchListener(itemClickListener);
        }else{
            viewHolder.titleView.setText("更多功能");
            viewHolder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,15);
            viewHolder.titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            viewHolder.titleView.setTextColor(mContext.getResources().getColor(R.color.rgb333333));
            mAdapter.setOnApplicationItemListener(this);
        }
        // Only the last section hides its bottom divider. With three groups, positions 0 and 1
        // show it and position 2 does not.
        if (position == getItemCount() -1){
            viewHolder.bottomLineView.setVisibility(View.GONE);
        }else{
            viewHolder.bottomLineView.setVisibility(View.VISIBLE);
        }
        // A null or empty item list hides the top line, so a group emptied by changeData shows no
        // line above it after the rebind.
        if (menuGroupItem.getmItems() != null && menuGroupItem.getmItems().size()>0){
            viewHolder.topView.setVisibility(View.VISIBLE);
        }else{
            viewHolder.topView.setVisibility(View.GONE);
        }
    }
    @Override public int getItemCount() {
        return mResult.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        private MaxRecyclerView recyclerView;
        private TextView titleView;
        private View topView;
        private View bottomLineView;
        private ItemTouchHelper itemTouchHelper;
        private RecyclerView.OnItemTouchListener itemTouchListener;
        public ViewHolder(View itemView) {
            super(itemView);
            recyclerView = (MaxRecyclerView) itemView.findViewById(R.id.type_recyclerView);
            titleView = (TextView) itemView.findViewById(R.id.title_view);
            topView = itemView.findViewById(R.id.top_line);
            bottomLineView = itemView.findViewById(R.id.bottom_line);
            // The divider decoration is added once per holder here, not in onBindViewHolder, so
            // rebinding never stacks decorations.
            recyclerView.addItemDecoration(new DividerGridItemDecoration(R.color.rgbdddddd));
        }
    }

    @Override
    public void onApplicationItemClick(int postion) {
        // With position 2, the third item of group 1 is removed and appended to the end of group
        // 0.
        changeData(mResult.get(1).getmItems(),mResult.get(0).getmItems(),postion);
    }

    public List<MenuGroupItem> getmResult() {
        return mResult;
    }

    /**
     * Stores the given list itself and does not notify, so the caller must call
     * notifyDataSetChanged afterwards.
     */
    public void setmResult(List<MenuGroupItem> mResult) {
        this.mResult = mResult;
    }

    //删除list1的内容插入到list2的最后面
    private void changeData(List<MyPageMenuItem> list1,List<MyPageMenuItem> list2,int postion){
        // A null source list, or a position at or past its size, is ignored, and nothing is
        // redrawn.
        if (list1 != null && list1.size() > postion){
            if ((list1.get(postion) instanceof MyMenuItem)){
                MyMenuItem myMenuItem = (MyMenuItem) list1.get(postion);
                list1.remove(postion);
                list2.add(myMenuItem);
            }else{
                MyPageMenuItem myMenuItem = list1.get(postion);
                list1.remove(postion);
                list2.add(myMenuItem);
            }
            // The whole outer list is rebound because both the source and target sections change
            // size, and their top lines may change too.
            notifyDataSetChanged();
        }

    }

    private void setLineViewState(List<MyPageMenuItem> list,View lineView){
        if (list.size()>0){
            lineView.setVisibility(View.VISIBLE);
        }else{
            lineView.setVisibility(View.GONE);
        }
    }
}
