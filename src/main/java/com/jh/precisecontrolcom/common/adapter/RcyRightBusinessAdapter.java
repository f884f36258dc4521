/*
 * Lists business types, each with a selection icon that toggles on tap. Selection state is kept in
 * each ResBusinessType, so rebinding shows the stored state. After each toggle, OnCheckStateChange
 * is told true when every item is now selected, or false when an item was just deselected.
 */
package com.jh.precisecontrolcom.common.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.precisecontrolcom.common.model.res.ResBusinessType;
import com.jh.publicintelligentsupersion.adapter.BaseRecycleAdapter;
import com.jh.publicintelligentsupersion.adapter.BaseRecycleHolder;
import com.jh.publicintelligentsupersion.utils.TextUtil;

import java.util.List;

public class RcyRightBusinessAdapter extends BaseRecycleAdapter<ResBusinessType> {
    private OnCheckStateChange onCheckStateChange;

    public RcyRightBusinessAdapter(Context context, List<ResBusinessType> data, int layoutID) {
        super(context, data, layoutID);

        // -1 and -2 match Android's MATCH_PARENT and WRAP_CONTENT values, so items fill the width
        // and wrap their content height.
        setItemWidthAndHeight(-1, -2);

    }

    @Override
    protected void onBindData(final BaseRecycleHolder baseHolder, final ResBusinessType businessType, final int postion) {
        TextUtil.setTextViewValue(baseHolder.getView(R.id.text_business_name, TextView.class), businessType.getTypeName(), "");
        JHImageLoader.with(context).asSquare().url(businessType.getOperateUrl()).toAdaptWidth(TextUtil.dp2px(context, 22)).into(baseHolder.getView(R.id.img_type, ImageView.class));
        baseHolder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (businessType.getIsSelected()) {
                    businessType.setIsSelected(false);
                } else {
                    businessType.setIsSelected(true);
                }
                // Only this holder's icon is updated, with no adapter notify, so other rows are
                // not rebound.
                baseHolder.getView(R.id.img_business_select, ImageView.class).setImageResource(businessType.getIsSelected() ? R.drawable.icon_gover_right_selected : R.drawable.icon_gover_right_normal);
                if (onCheckStateChange != null) {
                    if (businessType.getIsSelected()) {
                        // report "all selected" only when every item is selected
                        for (ResBusinessType model : datas) {
                            if (model.getIsSelected()) {
                                continue;
                            }
                            return;
                        }
                        onCheckStateChange.onCheckChange(true);
                    } else {
                        // Deselecting any item always reports false, even when other items are
                        // still unselected.
                        onCheckStateChange.onCheckChange(false);
                    }
                }
            }
        });
        // Sets the icon from the model's state at bind time, so reused holders show the right
        // state.
        baseHolder.getView(R.id.img_business_select, ImageView.class).setImageResource(businessType.getIsSelected() ? R.drawable.icon_gover_right_selected : R.drawable.icon_gover_right_normal);
    }

    public void setOnCheckStateChange(OnCheckStateChange onCheckStateChange) {
        this.onCheckStateChange = onCheckStateChange;
    }

    public interface OnCheckStateChange {
        void onCheckChange(boolean isAll);
    }
}
