package com.jh.einfo.settledIn.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.einfo.settledIn.entity.StoreEnterStepDto;

import java.util.ArrayList;
import java.util.List;

/**
 * The steps of a store's settle-in, each with whether it is filled. The licence step
 * ("se_licence") shows the licence's own state text when the server gave one. In maintenance
 * mode (setIsShow(true)) a filled step reads "edit" instead of "filled".
 */
public class StoreEnterStepAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<StoreEnterStepDto> mDatas = new ArrayList<StoreEnterStepDto>();
    private boolean isShow;
    private String licenceState;
    private String licenceStateText;

    public StoreEnterStepAdapter(Context context) {
        this.mContext = context;
    }

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }

    public void setLicenceState(String licenceState) {
        this.licenceState = licenceState;
    }

    public void setLicenceStateText(String licenceStateText) {
        this.licenceStateText = licenceStateText;
    }

    public void clearData() {
        mDatas.clear();
    }

    /** Adds the steps and shows them. */
    public void addData(List<StoreEnterStepDto> dtos) {
        if (dtos != null) {
            mDatas.addAll(dtos);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public StoreEnterStepDto getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** The state text of a step as the list shows it. */
    String stateText(StoreEnterStepDto dto) {
        if (dto.getCode() != null && dto.getCode().contains("licence") && !TextUtils.isEmpty(licenceStateText)) {
            return licenceStateText;
        }
        if (dto.getStatus() == 1) {
            return isShow ? "修改" : "已填写";
        }
        return "未填写";
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row;
        if (convertView instanceof LinearLayout) {
            row = (LinearLayout) convertView;
        } else {
            row = ListRowViews.row(mContext);
            row.addView(ListRowViews.title(mContext));
            row.addView(ListRowViews.note(mContext));
        }
        StoreEnterStepDto dto = getItem(position);
        ((TextView) row.getChildAt(0)).setText(dto.getName());
        TextView state = (TextView) row.getChildAt(1);
        state.setText(stateText(dto));
        state.setTextColor(dto.getStatus() == 1 ? Color.parseColor("#999999") : Color.parseColor("#FF3B2F"));
        return row;
    }
}
