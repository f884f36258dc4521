/*
 * Shows InspectionItems as ListView rows with the item name, its first picture and a two-state
 * result label. setData copies the items into the adapter's own list and redraws; getView reuses
 * rows through a holder stored in the view tag and leaves binding to updateUi.
 */
package com.jh.business.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.business.model.InspectionItems;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.pelmedor.commonlib.R;

import java.util.ArrayList;
import java.util.List;

public class PatrolStoreInfoListAdapter extends BaseAdapter {

    private List<InspectionItems> otherList = new ArrayList<>();
    private Context context = null;

    public PatrolStoreInfoListAdapter(Context mcontext) {
        context = mcontext;
    }

    /**
     * Clears and refills the existing list rather than keeping the caller's list, then redraws.
     */
    public void setData(List<InspectionItems> mList) {
        if (otherList != null) {
            otherList.clear();
        }
        otherList.addAll(mList);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return otherList.size();
    }

    @Override
    public Object getItem(int position) {
        return otherList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VoucherOtherViewHolder mHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.patrol_store_check_list_item, null);
            mHolder = new VoucherOtherViewHolder();
            mHolder.item_text = (TextView) convertView.findViewById(R.id.item_text);
            mHolder.item_status = (TextView) convertView.findViewById(R.id.item_status);
            mHolder.item_img = (ImageView) convertView.findViewById(R.id.item_img);
            convertView.setTag(mHolder);
        } else {
            mHolder = (VoucherOtherViewHolder) convertView.getTag();
        }
        InspectionItems check = otherList.get(position);
        updateUi(mHolder, check, position);
        return convertView;
    }

    private void updateUi(VoucherOtherViewHolder mHolder, final InspectionItems check, final int position) {
        if (check != null) {
            // itemPics holds URLs separated by ";", and only the first is shown: for "a;b" the row
            // loads "a".
            String imgUrl = check.getItemPics();
            if(!TextUtils.isEmpty(imgUrl)){
                String[] arrStr = imgUrl.split(";");
                // The same drawable serves as placeholder while loading and as the image when
                // loading fails.
                JHImageLoader.with(context).url(arrStr[0]).scale(1).rectRoundCorner(4).placeHolder(R.drawable.patrol_image_error_big).error(R.drawable.patrol_image_error_big).into(mHolder.item_img);
                mHolder.item_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            } else {
                // Clearing the drawable keeps a recycled row from showing the previous item's
                // picture.
                mHolder.item_img.setImageDrawable(null);
            }
            mHolder.item_text.setText(check.getItemName());
            // Only a tag code of "0" gets the first label with the orange border; every other
            // value, null included, gets the other label with the green border.
            if("0".equals(check.getItemTagCode())){
                mHolder.item_status.setText("不合格");
                mHolder.item_status.setBackgroundResource(R.drawable.patrol_border_orange_2);
            }else{
                mHolder.item_status.setText("合格");
                mHolder.item_status.setBackgroundResource(R.drawable.patrol_border_green_2);
            }
        }
    }

    /**
     * Caches the three child views found once when the row is inflated.
     */
    public class VoucherOtherViewHolder {
        TextView item_text;
        TextView item_status;
        ImageView item_img;
    }
}
