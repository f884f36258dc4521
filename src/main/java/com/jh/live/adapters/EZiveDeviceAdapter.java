/*
 * List adapter for camera channels, with rows built in code and reused through convertView.
 * addDatas only appends rows. Each row shows the channel name, the device serial with the channel
 * number, and an add button. A click on a channel not yet added passes the button itself to
 * IOnAddButtonClickListener, and the button's tag holds that row's dto.
 */
package com.jh.live.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.live.tasks.dtos.results.ResEZiveDeviceDataDto;

import java.util.ArrayList;
import java.util.List;

/**
 * The channels of the user's fluorite (EZVIZ) cameras: name and serial, and "添加" to add the
 * channel to the store ("已添加" once added). The add button carries its row's dto as its tag.
 */
public class EZiveDeviceAdapter extends BaseAdapter {

    public interface IOnAddButtonClickListener {
        void onAddButtonClick(TextView button);
    }

    private final Context mContext;
    private final IOnAddButtonClickListener mListener;
    /**
     * Changed only by addDatas and only by appending, so earlier rows stay in place.
     */
    private final List<ResEZiveDeviceDataDto> mDatas = new ArrayList<>();

    public EZiveDeviceAdapter(Context context, IOnAddButtonClickListener listener) {
        this.mContext = context;
        this.mListener = listener;
    }

    /**
     * A null list adds nothing but still notifies the list view.
     */
    public void addDatas(List<ResEZiveDeviceDataDto> datas) {
        if (datas != null) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public ResEZiveDeviceDataDto getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast assumes convertView is a row this adapter built: a LinearLayout with the name
        // at child 0 and the button at child 1.
        LinearLayout row = (LinearLayout) convertView;
        if (row == null) {
            row = new LinearLayout(mContext);
            row.setGravity(Gravity.CENTER_VERTICAL);
            // 12 dp in pixels, e.g. a density of 3.0 gives 36 px.
            int pad = (int) (12 * mContext.getResources().getDisplayMetrics().density);
            row.setPadding(pad, pad, pad, pad);
            TextView name = new TextView(mContext);
            row.addView(name, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            TextView add = new TextView(mContext);
            add.setPadding(pad, 0, 0, 0);
            row.addView(add);
        }
        final ResEZiveDeviceDataDto dto = getItem(position);
        TextView name = (TextView) row.getChildAt(0);
        final TextView add = (TextView) row.getChildAt(1);
        // A null channel name shows as empty, e.g. a channel with no name on serial ABC, channel
        // 1, shows a blank first line and then "ABC #1".
        name.setText((dto.getChannelName() == null ? "" : dto.getChannelName()) + "\n" + dto.getDeviceSerial() + " #" + dto.getChannelNo());
        // A recycled row keeps its old tag, so the tag is set again on every bind to point at the
        // dto now shown.
        add.setTag(dto);
        add.setText(dto.isAdded() ? "已添加" : "添加");
        // An added channel gets a disabled "已添加" button; the click handler also checks isAdded
        // again when the click happens.
        add.setEnabled(!dto.isAdded());
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null && !dto.isAdded()) {
                    mListener.onAddButtonClick(add);
                }
            }
        });
        return row;
    }
}
