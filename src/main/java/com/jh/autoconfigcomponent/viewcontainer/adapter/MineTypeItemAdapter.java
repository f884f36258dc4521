/*
 * Shows classification cards in a RecyclerView, each with a count and a name taken from a
 * TypeItemBean. Every row uses item_type and one holder type. setList swaps the backing list
 * without notifying, so callers refresh the view themselves.
 */
package com.jh.autoconfigcomponent.viewcontainer.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.autoconfigcomponent.R;
import com.jh.autoconfigcomponent.bean.TypeItemBean;

import java.util.ArrayList;
import java.util.List;

/** 我的分类适配器
 */
public class MineTypeItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context mcontext;
    private List<TypeItemBean> list;
    public MineTypeItemAdapter(Context mcontext){
        this.mcontext=mcontext;
        // Starts empty so getItemCount returns 0 before setList is called.
        list=new ArrayList<>();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v= LayoutInflater.from(mcontext).inflate(R.layout.item_type, viewGroup, false);
        return new NormalViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if(viewHolder!=null){
            // The cast holds because onCreateViewHolder only ever creates NormalViewHolder.
            NormalViewHolder mHolder=(NormalViewHolder)viewHolder;
            TypeItemBean infoBean=list.get(position);
            // A null entry skips binding, so the recycled holder keeps the previous row's content.
            if(infoBean!=null){
                // Visibility is set on every bind so a recycled holder always shows count and name
                // with the default marker hidden.
                mHolder.defaultView.setVisibility(View.GONE);
                mHolder.countView.setVisibility(View.VISIBLE);
                mHolder.nameView.setVisibility(View.VISIBLE);
                // Converted with String.valueOf so setText always receives text rather than a
                // number.
                mHolder.countView.setText(String.valueOf(infoBean.getANum()));
                mHolder.nameView.setText(infoBean.getAName());
                mHolder. itemContainer.setOnClickListener(new View.OnClickListener(){

                    @Override
                    public void onClick(View v) {

                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public class NormalViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private View topView;
        private LinearLayout itemContainer;
        private TextView countView;//卡片数字
        private TextView nameView;//卡片名称
        private ImageView defaultView;//默认显示
        public NormalViewHolder(View itemView) {
            super(itemView);
            itemContainer=(LinearLayout)itemView.findViewById(R.id.item_container);
            countView=(TextView)itemView.findViewById(R.id.count_view);
            nameView=(TextView)itemView.findViewById(R.id.name_view);
            defaultView=(ImageView)itemView.findViewById(R.id.default_view);
        }

        @Override
        public void onClick(View v) {

        }

    }

    public List<TypeItemBean> getList() {
        return list;
    }

    /**
     * Stores the reference as given and does not notify; a null list makes getItemCount return 0.
     */
    public void setList(List<TypeItemBean> list) {
        this.list = list;
    }
}
