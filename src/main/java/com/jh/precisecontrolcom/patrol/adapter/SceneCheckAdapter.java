/*
 * Lists on-site check results for a ListView. setData replaces the list and refreshes it. getView
 * builds a new row for each call with the item text, a pass/fail label and, when the item has
 * pictures, a 48dp thumbnail of the first one.
 */
package com.jh.precisecontrolcom.patrol.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.precisecontrolcom.common.utils.CodeViews;
import com.jh.precisecontrolcom.selfexamination.net.dto.SceneCheckBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The check items of the on-site verification sheet: text, result ("1" passed) and first picture.
 */
public class SceneCheckAdapter extends BaseAdapter {
    private final Context mContext;
    /**
     * Never null: it starts empty and setData replaces null with an empty list, so getCount and
     * getItem need no check.
     */
    private List<SceneCheckBean> data = new ArrayList<>();

    public SceneCheckAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<SceneCheckBean> data) {
        this.data = data == null ? new ArrayList<SceneCheckBean>() : data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public SceneCheckBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SceneCheckBean bean = getItem(position);
        LinearLayout row = CodeViews.horizontal(mContext);
        TextView text = CodeViews.row(mContext, bean.getInspectOptionText());
        // Only the exact string "1" counts as passed; any other value, including null, shows 不合格
        // in orange.
        TextView status = CodeViews.text(mContext, "1".equals(bean.getStatus()) ? "合格" : "不合格", 14,
                "1".equals(bean.getStatus()) ? "#2CD773" : "#FF6A34");
        row.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        row.addView(status);
        if (!TextUtils.isEmpty(bean.getPictures())) {
            ImageView image = new ImageView(mContext);
            int size = CodeViews.dp(mContext, 48);
            row.addView(image, new LinearLayout.LayoutParams(size, size));
            // The pictures field holds entries separated by semicolons, and only the first is
            // loaded; for example, "a.jpg;b.jpg" shows a.jpg.
            JHImageLoader.with(mContext).url(bean.getPictures().split(";")[0]).into(image);
        }
        return row;
    }
}
