/*
 * Two-level adapter for the find list: each row is one MenuGroupItem shown in its own four-column
 * grid through a FindTypeAdapter, with a divider under every row but the last. The list reference
 * is shared with the caller, so items added through getmResult appear after notifyDataSetChanged.
 */
package com.jh.autoconfigcomponent.find;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jh.autoconfigcomponent.R;
import com.jh.autoconfigcomponent.weight.MaxRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class FindAdapter extends RecyclerView.Adapter<FindAdapter.ViewHolder> {
    private Context mContext;
    private List<MenuGroupItem> mResult;

    public FindAdapter(Context mContext) {
        this.mContext = mContext;
        mResult = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_type_find, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        MenuGroupItem result = mResult.get(i);

        // The inner adapter is created once per ViewHolder, so binding only swaps its data and
        // redraws it. A recycled row keeps its grid and layout manager.
        if(viewHolder.recyclerView.getAdapter() != null && viewHolder.recyclerView.getAdapter() instanceof FindTypeAdapter){
            FindTypeAdapter mAdapter = (FindTypeAdapter)viewHolder.recyclerView.getAdapter();
            mAdapter.setmResult(result.getmItems());
            mAdapter.notifyDataSetChanged();
        }

        // The last row hides its divider and every other row shows it again, since a recycled
        // holder may have been the last row before.
        if (i == getItemCount() - 1) {
            viewHolder.bottomLine.setVisibility(View.GONE);
        } else {
            viewHolder.bottomLine.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public int getItemCount() {
        return mResult.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private MaxRecyclerView recyclerView;
        private View bottomLine;

        public ViewHolder(View itemView) {
            super(itemView);

            recyclerView = (MaxRecyclerView) itemView.findViewById(R.id.type_recyclerView);
            GridLayoutManager manager = new GridLayoutManager(mContext, 4);
            recyclerView.setLayoutManager(manager);
            FindTypeAdapter mAdapter = new FindTypeAdapter(mContext);
            recyclerView.setAdapter(mAdapter);
            bottomLine = itemView.findViewById(R.id.bottom_line);
        }
    }

    public List<MenuGroupItem> getmResult() {
        return mResult;
    }

    /**
     * Replaces the reference without notifying; the caller must call notifyDataSetChanged itself.
     */
    public void setmResult(List<MenuGroupItem> mResult) {
        this.mResult = mResult;
    }
}
