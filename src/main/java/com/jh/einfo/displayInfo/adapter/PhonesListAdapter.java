/*
 * A BaseAdapter that shows a list of phone-number strings, one TextView row per entry. The
 * constructor and notifyDataChanged both go through addListData, which clears and refills an
 * internal list. Because of that copy, later changes to the caller's list appear only after
 * notifyDataChanged is called again. The inflater is created only when a non-null context is
 * passed, and getView relies on it.
 */
package com.jh.einfo.displayInfo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jh.einfo.R;

import java.util.ArrayList;
import java.util.List;

public class PhonesListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<String> phonesList;

    /**
     * Swaps in the new contents before notifying, so the ListView redraws from the updated copy.
     */
    public void notifyDataChanged(List<String> phonesList) {
        addListData(phonesList);
        notifyDataSetChanged();
    }

    /**
     * Creates the internal list on first use, then clears and copies. The argument must be
     * non-null, because ArrayList.addAll throws on null.
     */
    private void addListData(List<String> list) {
        if (phonesList == null) {
            phonesList = new ArrayList<>();
        }
        phonesList.clear();
        phonesList.addAll(list);
    }

    public PhonesListAdapter(Context context, List<String> menuList) {
        addListData(menuList);
        if (context != null) {
            inflater = LayoutInflater.from(context);
        }
    }

    @Override
    public int getCount() {
        return phonesList != null ? phonesList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for an empty list. Otherwise the position must be in range.
        return null != phonesList && 0 != phonesList.size() ? phonesList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHodler vh;
        // A fresh row is inflated and its TextView found once, then stored as the tag. Recycled
        // rows reuse that tagged holder.
        if (convertView == null) {
            vh = new ViewHodler();
            convertView = inflater.inflate(R.layout.entity_phone_dialog_item, null);
            vh.phones = convertView.findViewById(R.id.phones_tv);
            convertView.setTag(vh);
        } else {
            vh = (ViewHodler) convertView.getTag();
        }
        vh.phones.setText(phonesList.get(position));
        return convertView;
    }

    public class ViewHodler {
        TextView phones;
    }
}
