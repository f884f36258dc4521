/*
 * Backs a ListView single-select with the same label and flag lists as MoreCheckAdapter, but uses
 * item_radio_content rows and a check image for the chosen entry. A tap clears every other flag
 * and sets the tapped one, so after any tap exactly one entry is true. The caller's flag list is
 * changed in place and holds the choice.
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
public class RadioCheckAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> mOptionsLabeles;
    private List<Boolean> mOptionsLabelesCheck;

    public RadioCheckAdapter(List<String> optionsLabeles, List<Boolean> optionsLabelesCheck, Context context) {
        mOptionsLabeles = optionsLabeles;
        mOptionsLabelesCheck = optionsLabelesCheck;
        mContext = context;
    }

    @Override
    public int getCount() {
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
        if (v == null) {
            vh = new ViewHolder();
            v = LayoutInflater.from(mContext).inflate(R.layout.item_radio_content, viewGroup, false);
            vh.iv = (ImageView) v.findViewById(R.id.iv_check);
            vh.tvNick = (TextView) v.findViewById(R.id.tv_nick);
            v.setTag(vh);
        } else {
            vh = (ViewHolder) v.getTag();
        }
        String result = mOptionsLabeles.get(position);
        vh.tvNick.setText(result);
        // The binding shows each flag exactly as stored; before the first tap several or none may
        // be true.
        if (mOptionsLabelesCheck.get(position)) {
            vh.iv.setImageResource(R.drawable.ic_examine_subitem_check);
        } else {
            vh.iv.setImageResource(R.drawable.ic_examine_subtask_nonradio);
        }

        // Rebound on every getView so the captured position matches the row view's current
        // position.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: flags [false,true,false], tap at 0: the loop clears index 1, then index
                // 0 is set, giving [true,false,false]. Tapping the already-selected row keeps it
                // selected rather than toggling it.
                for (int i = 0; i < mOptionsLabelesCheck.size(); i++) {
                    if (i != position && mOptionsLabelesCheck.get(i)) {
                        mOptionsLabelesCheck.set(i, false);
                    }
                }
                mOptionsLabelesCheck.set(position, true);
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
