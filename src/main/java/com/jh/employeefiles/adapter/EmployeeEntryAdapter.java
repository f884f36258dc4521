package com.jh.employeefiles.adapter;

import android.content.Context;
import android.widget.TextView;

import com.jh.employeefiles.R;
import com.jh.employeefiles.model.EmployeeEntryModel;
import com.jh.publicintelligentsupersion.adapter.MyBaseAdapter;
import com.jh.publicintelligentsupersion.utils.TextUtil;

/**
 * The work history of an employee: company and period of each entry.
 */
public class EmployeeEntryAdapter extends MyBaseAdapter<EmployeeEntryModel> {

    public EmployeeEntryAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_list_employee_entry;
    }

    @Override
    public void handleItem(int itemViewType, int position, EmployeeEntryModel item, ViewHolder holder, boolean isRecycle) {
        TextUtil.setTextViewValue(holder.get(R.id.text_entry_company, TextView.class), item.getWorkCompany(), "");
        TextUtil.setTextViewValue(holder.get(R.id.text_entry_time, TextView.class), item.getWorkTime(), "");
    }
}
