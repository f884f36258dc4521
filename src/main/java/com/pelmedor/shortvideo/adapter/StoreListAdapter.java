/*
 * Shows up to three nearby stores as selectable chips, with one at most highlighted at a time. A
 * tap selects that store and passes its id and name to the listener. Tapping the selected store
 * again clears the selection and passes empty strings. Every tap redraws the whole list so the
 * highlight moves.
 */
package com.pelmedor.shortvideo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelmedor.shortvideo.R;
import com.pelmedor.shortvideo.network.result.NearbyStoreResult;

import java.util.List;

public class StoreListAdapter extends RecyclerView.Adapter<StoreListAdapter.ViewHolder> {

    private Context mContext;
    private List<NearbyStoreResult.DataBean.StoreListBean> mResult;
    /**
     * Position of the highlighted row, or -1 when none is selected.
     */
    private int mSelect = -1;
    private OnItemClickListener mListener;

    public StoreListAdapter(Context context, List<NearbyStoreResult.DataBean.StoreListBean> result, OnItemClickListener listener) {
        mContext = context;
        mResult = result;

        mListener = listener;
    }

    /**
     * Sets the highlight without notifying the adapter; a caller changing it after display must
     * refresh the list itself.
     */
    public void setmSelect(int mSelect) {
        this.mSelect = mSelect;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_store_content, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        final NearbyStoreResult.DataBean.StoreListBean result = mResult.get(position);
        if (result.getStoreName() != null) {
            viewHolder.tvStoreContent.setText(result.getStoreName());
        } else {
            viewHolder.tvStoreContent.setText("");
        }
        // Both branches set background and text colour, so a recycled row never keeps another
        // row's highlight.
        if (mSelect == position) {
            viewHolder.flRoot.setBackgroundResource(R.drawable.shape_store_selecter_bg);
            viewHolder.tvStoreContent.setTextColor(mContext.getResources().getColor(R.color.sv_video_store_select));
        } else {
            viewHolder.flRoot.setBackgroundResource(R.drawable.shape_store_nonselecter_bg);
            viewHolder.tvStoreContent.setTextColor(mContext.getResources().getColor(R.color.sv_video_store_nonselect));
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // The listener gets empty strings on deselect, which marks the cleared state.
                    // If no listener is set, mSelect is left unchanged.
                    if (mSelect == position) {
                        //选中状态下的再次点击是取消选择
                        mSelect = -1;
                        mListener.OnItemClick("", "");
                    } else {
                        mSelect = position;
                        mListener.OnItemClick(result.getStoreId(), result.getStoreName());
                    }
                }
                // A full refresh is needed because both the old and the new selected rows change
                // appearance, and the position each handler captured is refreshed by the rebind.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Caps the list at three rows: with 5 stores only the first 3 appear, and with 2 stores
        // both appear.
        return mResult.size() < 3 ? mResult.size() : 3;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvStoreContent;
        FrameLayout flRoot;

        public ViewHolder(View itemView) {
            super(itemView);
            tvStoreContent = itemView.findViewById(R.id.tv_store);
            flRoot = itemView.findViewById(R.id.fl_root);
        }
    }

    public interface OnItemClickListener {

        void OnItemClick(String storeId, String storeName);


    }

}
