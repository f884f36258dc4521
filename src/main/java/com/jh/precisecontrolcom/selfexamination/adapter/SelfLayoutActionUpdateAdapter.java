/*
 * Grid adapter for menu items that shows an icon with a name of at most four characters in
 * quarter-screen-wide cells, and forwards taps to a SelfLayoutAdapter.OnRcyCallBack. An icon code
 * starting with "res" shows a fixed drawable and reports taps with isResource true. Any other item
 * takes its icon from the seventh ";"-separated field of its icon URL when that field is present,
 * falls back to its stored code otherwise, and reports taps with false.
 */
package com.jh.precisecontrolcom.selfexamination.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.publicintelligentsupersion.adapter.BaseRecycleAdapter;
import com.jh.publicintelligentsupersion.adapter.BaseRecycleHolder;
import com.jh.publicintelligentsupersion.utils.PbClickListener;
import com.jh.publicintelligentsupersion.utils.TextUtil;
import com.jh.templateinterface.menu.clickbinder.JHMenuItem;

import java.util.List;

public class SelfLayoutActionUpdateAdapter extends BaseRecycleAdapter<JHMenuItem> {


    private SelfLayoutAdapter.OnRcyCallBack onRcyCallBack;

    public SelfLayoutActionUpdateAdapter(Context context, List<JHMenuItem> datas, int layoutId) {
        super(context, datas, layoutId);
        // One quarter of the screen width gives four cells per row; for example, 1080 px gives 270
        // px cells.
        int width = context.getResources().getDisplayMetrics().widthPixels / 4;
        setItemWidthAndHeight(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 绑定数据
     */
    @Override
    protected void onBindData(final BaseRecycleHolder holder, final JHMenuItem item, int postion) {

        String name = item.getName();
        // Names longer than four characters are cut to their first four, and a name of exactly
        // four passes through unchanged. A null name is handed to TextUtil.setTextViewValue as it
        // is.
        if (name != null && name.length() > 3) {
            name = name.substring(0, 4);
        }
        TextUtil.setTextViewValue(
                holder.getView(R.id.text_icon, TextView.class), name, "");

        // Captured before the item's code is rewritten below, so both branch tests in this bind
        // agree; later binds read the rewritten value.
        String flag = item.getIconum();
        if (!TextUtils.isEmpty(flag) && flag.startsWith("res")) {
            JHImageLoader.with(this.context).asSquare().
                    url(R.drawable.icon_layout_action).into(holder.getView(R.id.img_item_icon, ImageView.class));
        } else {
            // Needs at least seven fields and a non-empty seventh one. For example,
            // "a;b;c;d;e;f;g" stores "g" as the icon code; shorter strings or an empty seventh
            // field keep the existing code.
            if (!TextUtils.isEmpty(item.getIconUrl()) && item.getIconUrl().contains(";") && item.getIconUrl().split(";").length >= 7
                    && !TextUtils.isEmpty(item.getIconUrl().split(";")[6])) {
                item.setIconum(item.getIconUrl().split(";")[6]);
            } else {
                item.setIconum(item.getIconum());
            }
            // The placeholder stays shown while the image loads or if the code yields no image.
            JHImageLoader.with(this.context).asSquare().placeHolder(R.drawable.icon_gover_default).
                    url(item.getIconum()).into(holder.getView(R.id.img_item_icon, ImageView.class));
        }


        // Same test as the icon branch, so isResource matches the drawable shown.
        if (!TextUtils.isEmpty(flag) && flag.startsWith("res")) {
            holder.getItemView().setOnClickListener(new PbClickListener() {
                @Override
                public void onClickView(View view) {
                    // No callback set means the tap does nothing.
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
