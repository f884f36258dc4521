/*
 * Binds key/value rows to a two-text item layout, with the key followed by a full-width colon and
 * the value beside it. There is a single view type, and the list is replaced as a whole through
 * setData.
 */
package com.jh.live.storeenter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jh.live.storeenter.dto.resp.AddGloableCameraInfoRes;
import com.pelmedor.commonlib.R;

import java.util.List;

public class GloableCameraListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<AddGloableCameraInfoRes.SipCameraInfo> otherList;
    private Context context = null;

    public GloableCameraListAdapter(Context mcontext) {
        if (null != otherList)
            otherList.clear();
        context = mcontext;
    }

    /**
     * The caller's list is kept by reference, not copied. A null argument keeps the current list,
     * but notifyDataSetChanged still runs.
     */
    public void setData(List<AddGloableCameraInfoRes.SipCameraInfo> mOtherList) {
        if (null != mOtherList) {
            otherList = mOtherList;
        }
        notifyDataSetChanged();
    }

    public void onlyNotify() {
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder ret = null;
        View v = LayoutInflater.from(context).inflate(R.layout.activity_show_global_live_camera_item, parent, false);
        ret = new NormalViewHolder(v);
        return ret;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (null != holder) {
            NormalViewHolder mHolder = (NormalViewHolder) holder;
            AddGloableCameraInfoRes.SipCameraInfo result = otherList.get(position);
            // A null entry skips binding, so that row keeps whatever text its reused holder
            // already held.
            if (result != null) {
                mHolder.global_sip_title.setText(result.getKeyName() + "：");
                mHolder.global_sip_value.setText(result.getKeyValue());
            }
        }
    }

    @Override
    public int getItemCount() {
        // With no list yet set, the adapter reports zero rows.
        return otherList == null ? 0 : otherList.size();
    }


    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }


    public class NormalViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView global_sip_title;
        public TextView global_sip_value;

        public NormalViewHolder(View itemView) {
            super(itemView);
            global_sip_title = (TextView) itemView.findViewById(R.id.global_sip_title);
            global_sip_value = (TextView) itemView.findViewById(R.id.global_sip_value);
        }

        @Override
        public void onClick(View v) {
        }
    }

}
