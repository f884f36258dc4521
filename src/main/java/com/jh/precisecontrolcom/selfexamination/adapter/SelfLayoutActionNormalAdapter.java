/*
 * Grid adapter for menu items that shows only an icon in each cell, sizes cells from the screen
 * width and forwards taps to a SelfLayoutAdapter.OnRcyCallBack. An icon code starting with "res"
 * marks a built-in entry: it shows a fixed drawable and reports taps with isResource true. Any
 * other item takes its icon from the seventh ";"-separated field of its icon URL when that field
 * is present, and reports taps with false.
 */
package com.jh.precisecontrolcom.selfexamination.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.publicintelligentsupersion.adapter.BaseRecycleAdapter;
import com.jh.publicintelligentsupersion.adapter.BaseRecycleHolder;
import com.jh.publicintelligentsupersion.utils.PbClickListener;
import com.jh.templateinterface.menu.clickbinder.JHMenuItem;

import java.util.List;

public class SelfLayoutActionNormalAdapter extends BaseRecycleAdapter<JHMenuItem> {

    private SelfLayoutAdapter.OnRcyCallBack onRcyCallBack;

    public SelfLayoutActionNormalAdapter(Context context, List<JHMenuItem> datas, int layoutId) {
        super(context, datas, layoutId);
        // Multiplies before dividing so integer division does not truncate early. For example, a
        // 1080 px screen gives 1080*40/375 = 115 px (115.2 truncated).
        int width = context.getResources().getDisplayMetrics().widthPixels * 40 / 375;
        setItemWidthAndHeight(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 绑定数据
     */
    @Override
    protected void onBindData(final BaseRecycleHolder holder, final JHMenuItem item, int postion) {

        // Read before the item is rewritten below, so this bind chooses its branches from the
        // stored value, and later binds see the rewritten code.
        String flag = item.getIconum();
        if (!TextUtils.isEmpty(flag) && flag.startsWith("res")) {
            JHImageLoader.with(this.context).scale(2).
                    url(R.drawable.icon_layout_action_normal_more).into(holder.getView(R.id.img_item_icon, ImageView.class));
        } else {
            // Needs at least seven fields and a non-empty seventh one. For example,
            // "a;b;c;d;e;f;g" yields index 6, "g", which is stored as the icon code and loaded
            // below; otherwise the existing code is kept.
            if (!TextUtils.isEmpty(item.getIconUrl()) && item.getIconUrl().contains(";") && item.getIconUrl().split(";").length >= 7
                    && !TextUtils.isEmpty(item.getIconUrl().split(";")[6])) {
                item.setIconum(item.getIconUrl().split(";")[6]);
            } else {
                item.setIconum(item.getIconum());
            }
            JHImageLoader.with(this.context).scale(2).placeHolder(R.drawable.icon_gover_default).
                    url(item.getIconum()).into(holder.getView(R.id.img_item_icon, ImageView.class));
        }
        // Repeats the earlier test on the same flag, so the kind of tap reported always matches
        // the icon branch taken.
        if (!TextUtils.isEmpty(flag) && flag.startsWith("res")) {
            holder.getItemView().setOnClickListener(new PbClickListener() {
                @Override
                public void onClickView(View view) {
                    // Taps made before setOnRcyCallBack has been called are ignored.
                    if (onRcyCallBack != null) {
                        onRcyCallBack.onItemCallBack(true, holder.getItemView(), item);
                    }
                }
            });
        } else {
            holder.getItemView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onRcyCallBack != null) {
                        onRcyCallBack.onItemCallBack(false, holder.getItemView(), item);
                    }
                }
            });
        }
    }

    /**
     * 设置条目点击回调
     *
     * @param onRcyCallBack
     */
    public void setOnRcyCallBack(SelfLayoutAdapter.OnRcyCallBack onRcyCallBack) {
        this.onRcyCallBack = onRcyCallBack;
    }
}
