/*
 * Binds department entries to a single-choice list: each row shows the entry's name and a selected
 * or normal check icon. Tapping a row makes it the only selected entry in the shared data list,
 * then redraws every row so the icons follow the flags.
 */
package com.jh.precisecontrolcom.patrolnew.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.precisecontrolcom.patrolnew.net.dto.GetDepartmentListDto;
import com.jh.publicintelligentsupersion.adapter.BaseRecycleAdapter;
import com.jh.publicintelligentsupersion.adapter.BaseRecycleHolder;
import com.jh.publicintelligentsupersion.utils.TextUtil;

import java.util.List;

public class RcyRightSectionAdapter extends BaseRecycleAdapter<GetDepartmentListDto.DataBean> {
    private OnCheckStateChange onCheckStateChange;

    public RcyRightSectionAdapter(Context context, List<GetDepartmentListDto.DataBean> datas, int layoutId) {
        super(context, datas, layoutId);
        // -1 and -2 are Android's MATCH_PARENT and WRAP_CONTENT layout values, passed to the base
        // adapter's item size setter.
        setItemWidthAndHeight(-1, -2);
    }

    @Override
    protected void onBindData(BaseRecycleHolder publicHolder, final GetDepartmentListDto.DataBean ResSectionType, int postion) {

        TextUtil.setTextViewValue(publicHolder.getView(R.id.text_business_name, TextView.class), ResSectionType.getName(), "");
        //系统默认是单选，button 状态 onClick
        publicHolder.getItemView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Tapping a row that is already selected changes no flags. Otherwise every flag is
                // cleared first, so tapping row 2 while row 0 is selected leaves only row 2
                // selected.
                if (!ResSectionType.isSelected()) {
                    for (GetDepartmentListDto.DataBean bean : datas) {
                        bean.setSelected(false);
                    }
                    ResSectionType.setSelected(true);
                }

                notifyDataSetChanged();

            }

        });
        ImageView imgB = publicHolder.getView(R.id.img_business_select, ImageView.class);
        // The icon is read from the flag at bind time, which is why the click handler refreshes
        // all rows and not just the tapped one.
        imgB.setImageResource(ResSectionType.isSelected() ? R.drawable.icon_gover_right_selected : R.drawable.icon_gover_right_normal);

    }

    public void setOnCheckStateChange(OnCheckStateChange onCheckStateChange) {
        this.onCheckStateChange = onCheckStateChange;
    }


    public interface OnCheckStateChange {
        void onCheckChange(boolean flag);
    }


}
