/*
 * Binds EmployeeCertificateListRes.DataBean items into rows of a single layout showing holder
 * name, certificate type, code and issue date, plus a square thumbnail. Tapping the thumbnail
 * opens ImgActivity when the item has a picture URL. The option button opens
 * EmployeeEditeCertificateActivity for that item. The button is shown only for some whereFrom
 * values given to the constructor.
 */
package com.jh.employeefiles.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.employeefiles.R;
import com.jh.employeefiles.activitys.EmployeeEditeCertificateActivity;
import com.jh.employeefiles.activitys.ImgActivity;
import com.jh.employeefiles.tasks.res.EmployeeCertificateListRes;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.publicintelligentsupersion.adapter.MyBaseAdapter;

public class CertificateListAdapter extends MyBaseAdapter<EmployeeCertificateListRes.DataBean> {

    private int roleFlag;
    private int whereFrom;
    private Context context;

    /**
     * isGover is accepted but not stored; only context and whereFrom are kept.
     */
    public CertificateListAdapter(Context context, boolean isGover, int whereFrom) {
        super(context);
        this.context = context;
        this.whereFrom = whereFrom;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type, so every row uses the layout from getItemLayoutId.
        return 0;
    }

    @Override
    public int getItemLayoutId(int getItemViewType) {
        return R.layout.item_certificate_filelist;
    }

    /**
     * Stores 1 for admin and 0 otherwise in roleFlag.
     */
    public void setRole(boolean isAdmin) {
        if (isAdmin) {
            roleFlag = 1;
        } else {
            roleFlag = 0;
        }
    }

    @Override
    public void handleItem(int itemViewType, int position, EmployeeCertificateListRes.DataBean item, MyBaseAdapter.ViewHolder holder, boolean isRecycle) {
        ((TextView) holder.get(R.id.tv_name, TextView.class)).setText(item.getUserName());
        ((TextView) holder.get(R.id.tv_cer_kind, TextView.class)).setText(item.getCertificateType());
        ((TextView) holder.get(R.id.tv_cer_num, TextView.class)).setText(item.getCertificateCode());
        ((TextView) holder.get(R.id.tv_cer_date, TextView.class)).setText(item.getIssueDate());

        // The option button shows only when whereFrom is 3, 4, 5 or 6; for example, 2 hides it.
        if (3 == whereFrom || 4 == whereFrom
                || 5 == whereFrom
                || 6 == whereFrom) {
            holder.get(R.id.tv_option).setVisibility(View.VISIBLE);
        } else {
            holder.get(R.id.tv_option).setVisibility(View.GONE);
        }

        // The top divider is hidden on the first row so the list does not start with a line.
        if (position == 0) {
            holder.get(R.id.v_div_top).setVisibility(View.GONE);
        } else {
            holder.get(R.id.v_div_top).setVisibility(View.VISIBLE);
        }

        JHImageLoader.with(context)
                .asSquare()
                .url(item.getPicture())
                .into(holder.get(R.id.iv_cer, ImageView.class));

        // Listeners are set again on every bind, so a recycled row always acts on its current
        // item.
        holder.get(R.id.iv_cer, ImageView.class)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // An empty or null picture URL does nothing, so no blank viewer opens.
                        if (!TextUtils.isEmpty(item.getPicture())) {
                            ImgActivity.startImgAct(context, item.getPicture());
                        }
                    }
                });
        holder.get(R.id.tv_option).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the base class's mContext and always passes an empty string and the
                // constant 3, whatever this adapter's whereFrom is.
                EmployeeEditeCertificateActivity.startActivityForResult(mContext, item, "",
                        3);
            }
        });
    }

}
