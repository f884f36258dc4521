/*
 * Shows large-screen devices in a RecyclerView. Each row has the device SN, an optional remark and
 * a swipe menu with a delete button. The list given to the constructor is used directly, not
 * copied, so the caller must notify the adapter after it changes that list. A delete tap reads the
 * row's device id at click time and passes it to the listener registered through
 * setOnItemClickListener.
 */
package com.jh.device.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.jh.device.net.returndto.AdDeviceListDto;
import com.jh.jhstyle.view.JHSwipeMenuLayout;
import com.pelmedor.commonlib.R;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * @ClassName: AdDeviceListAdapter
 * @Description:大屏设备列表展示
 */
public class AdDeviceListAdapter extends RecyclerView.Adapter<AdDeviceListAdapter.ViewHolder> {

    /**
     * The empty initial list is replaced by the constructor's list, which is the one that
     * getItemCount and binding read.
     */
    private List<AdDeviceListDto.ContentBean> list = new ArrayList<>();
    private int nowChoicePosition = 0;
    private Context context;

    public AdDeviceListAdapter(Context context, List<AdDeviceListDto.ContentBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View v = LayoutInflater.from(context).inflate(R.layout.ad_device_list_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        //设置序列号
        holder.tvSn.setText("SN号：" + list.get(position).getSN());
        //设置备注
        if (!TextUtils.isEmpty(list.get(position).getRemark())) {
            holder.tvComment.setVisibility(View.VISIBLE);
            holder.tvComment.setText("备注：" + list.get(position).getRemark());
        } else {
            holder.tvComment.setVisibility(View.GONE);
        }
        // The bound position is captured here, and the id is looked up from the list only when the
        // button is clicked.
        holder.del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClickListener.delDevice(list.get(position).getId());
            }
        });
        // The swipe settings are applied again on every bind, so each recycled row gets the same
        // left-swipe behaviour.
        holder.jsAdDevice.setIos(false);
        holder.jsAdDevice.setLeftSwipe(true);
        holder.jsAdDevice.setSwipeEnable(true);


    }

    @Override
    public int getItemCount() {
        return list.size() == 0 ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private Button del;
        private TextView tvSn;
        private TextView tvComment;
        private JHSwipeMenuLayout jsAdDevice;

        public ViewHolder(View v) {
            super(v);
            tvSn = (TextView) v.findViewById(R.id.tv_ad_device_sn);
            tvComment = (TextView) v.findViewById(R.id.tv_ad_device_comment);
            jsAdDevice = (JHSwipeMenuLayout) v.findViewById(R.id.js_ad_device);
            del = (Button) v.findViewById(R.id.atlas_del);
        }
    }

    /**
     * Receives delete requests from the rows. It is set only through setOnItemClickListener.
     */
    private IOnItemClickListener mClickListener;
    public IOnItemClickListener onItemClickListeners;

    public void setOnItemClickListener(IOnItemClickListener listener) {
        this.mClickListener = listener;
    }

    /**
     * The only callback is the id of the device whose delete button was tapped; the caller handles
     * the actual deletion.
     */
    public interface IOnItemClickListener {
        void delDevice(String id);
    }

}
