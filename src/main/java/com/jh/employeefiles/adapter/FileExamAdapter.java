package com.jh.employeefiles.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jh.employeefiles.R;
import com.jh.employeefiles.activitys.ImgActivity;
import com.jh.employeefiles.model.FileExamModel;
import com.jh.publicintelligentsupersion.adapter.MyBaseAdapter;
import com.jh.publicintelligentsupersion.utils.TextUtil;

/**
 * The health exams of an employee: name, date and result; a tap shows the report picture.
 */
public class FileExamAdapter extends MyBaseAdapter<FileExamModel> {

    public FileExamAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_list_file_exam;
    }

    @Override
    public void handleItem(int itemViewType, int position, final FileExamModel item, ViewHolder holder, boolean isRecycle) {
        TextUtil.setTextViewValue(holder.get(R.id.text_exam_name, TextView.class), item.getExamName(), "");
        TextUtil.setTextViewValue(holder.get(R.id.text_exam_time, TextView.class), item.getExamTime(), "");
        TextUtil.setTextViewValue(holder.get(R.id.text_exam_result, TextView.class), item.getExamResult(), "");
        holder.getView().setOnClickListener(TextUtils.isEmpty(item.getExamUrl()) ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImgActivity.startImgAct(mContext, item.getExamUrl());
            }
        });
    }
}
