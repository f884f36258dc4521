/*
 * Binds CertifInfoListRes.DataBean certificates into the same row layout that
 * CertificateListAdapter uses, with the name fields hidden and the date label changed to validity.
 * The date shows a fixed permanent-validity text when isIsForever is true, and the validity date
 * otherwise. Whether the option button shows depends on the role flag set through setRole, not on
 * whereFrom. whereFrom is forwarded to the edit screen together with the item's user or company
 * id.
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
import com.jh.employeefiles.tasks.res.CertifInfoListRes;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.publicintelligentsupersion.adapter.MyBaseAdapter;

public class CertificateListAdapterNew extends MyBaseAdapter<CertifInfoListRes.DataBean> {

    private int roleFlag;
    private int whereFrom;
    private Context context;

    /**
     * isGover is accepted but not stored.
     */
    public CertificateListAdapterNew(Context context, boolean isGover, int whereFrom) {
        super(context);
        this.context = context;
        this.whereFrom = whereFrom;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getItemLayoutId(int getItemViewType) {
        return R.layout.item_certificate_filelist;
    }

    /**
     * Stores the flag as given; any non-zero value later makes the option button visible.
     */
    public void setRole(int roleFlag) {
        this.roleFlag = roleFlag;
    }

    @Override
    public void handleItem(int itemViewType, int position, CertifInfoListRes.DataBean item, MyBaseAdapter.ViewHolder holder, boolean isRecycle) {

        ((TextView) holder.get(R.id.tv_cer_kind, TextView.class)).setText(item.getCertifTypeName());
        ((TextView) holder.get(R.id.tv_cer_num, TextView.class)).setText(item.getCertifCode());
        // A permanent certificate shows the fixed text instead of getValidityDate.
        if (item.isIsForever()) {
            ((TextView) holder.get(R.id.tv_cer_date, TextView.class)).setText("永久有效");
        } else {
            ((TextView) holder.get(R.id.tv_cer_date, TextView.class)).setText(item.getValidityDate());
        }
        ((TextView) holder.get(R.id.tv_cer_date_label, TextView.class)).setText("证件有效期:");
        // Both the name label and the name value are hidden, because this row shows certificate
        // data only.
        holder.get(R.id.tv_name_label).setVisibility(View.GONE);
        holder.get(R.id.tv_name).setVisibility(View.GONE);
        // roleFlag defaults to 0, so until setRole is called with a non-zero value the option
        // button stays hidden.
        if (roleFlag != 0) {
            holder.get(R.id.tv_option).setVisibility(View.VISIBLE);
        } else {
            holder.get(R.id.tv_option).setVisibility(View.GONE);
        }

        if (position == 0) {
            holder.get(R.id.v_div_top).setVisibility(View.GONE);
        } else {
            holder.get(R.id.v_div_top).setVisibility(View.VISIBLE);
        }

        // emp_cer_ph fills the slot while loading and on error, including when the main image URL
        // is empty.
        JHImageLoader.with(context)
                .asSquare()
                .url(item.getCertifeMainImage())
                .rectRoundCorner(2)
                .placeHolder(R.drawable.emp_cer_ph)
                .error(R.drawable.emp_cer_ph)
                .into(holder.get(R.id.iv_cer, ImageView.class));

        holder.get(R.id.iv_cer, ImageView.class)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The viewer opens only when a main image URL exists.
                        if (!TextUtils.isEmpty(item.getCertifeMainImage())) {
                            ImgActivity.startImgAct(context, item.getCertifeMainImage());
                        }
                    }
                });
        holder.get(R.id.tv_option).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike CertificateListAdapter, this passes the item's own user or company id and
                // this adapter's whereFrom to the edit screen.
                EmployeeEditeCertificateActivity.startActivityForResultNew(mContext, item, item.getUserOrCompanyId(),
                        whereFrom);
            }
        });
    }

}
