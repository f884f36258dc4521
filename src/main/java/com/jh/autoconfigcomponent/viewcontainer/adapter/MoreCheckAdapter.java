/*
 * Backs a ListView multi-select: each row shows a label and a radio-style image that reflects the
 * matching Boolean. Tapping a row flips that Boolean in the caller's own list and redraws, so the
 * caller reads the selection from that list afterwards. The two lists must be the same length,
 * since getCount uses the labels and getView indexes the flags at the same position.
 */
package com.jh.autoconfigcomponent.viewcontainer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.autoconfigcomponent.R;

import java.util.List;

/**
 * 属性设置选择
 */
public class MoreCheckAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> mOptionsLabeles;
    private List<Boolean> mOptionsLabelesCheck;

    public MoreCheckAdapter(List<String> optionsLabeles, List<Boolean> optionsLabelesCheck, Context context) {
        mOptionsLabeles = optionsLabeles;
        mOptionsLabelesCheck = optionsLabelesCheck;
        mContext = context;
    }

    @Override
    public int getCount() {
        // The row count comes from the label list only.
        return mOptionsLabeles.size();
    }

    @Override
    public String getItem(int i) {
        return mOptionsLabeles.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View v, ViewGroup viewGroup) {
        ViewHolder vh;
        // Rows are recycled through the view tag, so each layout is inflated and looked up only
        // once.
        if (v == null) {
            vh = new ViewHolder();
            v = LayoutInflater.from(mContext).inflate(R.layout.item_check_content, viewGroup, false);
            vh.iv = (ImageView) v.findViewById(R.id.iv_check);
            vh.tvNick = (TextView) v.findViewById(R.id.tv_nick);
            v.setTag(vh);
        } else {
            vh = (ViewHolder) v.getTag();
        }
        String result = mOptionsLabeles.get(position);
        vh.tvNick.setText(result);
        if (mOptionsLabelesCheck.get(position)) {
            vh.iv.setImageResource(R.drawable.ic_examine_subitem_radio);
        } else {
            vh.iv.setImageResource(R.drawable.ic_examine_subtask_nonradio);
        }

        // A fresh listener is attached on every getView because a recycled row view now stands for
        // a different position.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles only this row, e.g. [true,false] tapped at 1 becomes [true,true];
                // notifyDataSetChanged then redraws the icons.
                mOptionsLabelesCheck.set(position,!mOptionsLabelesCheck.get(position));
                notifyDataSetChanged();
            }
        });

        return v;
    }

    class ViewHolder {
        ImageView iv;
        TextView tvNick;
    }

}
