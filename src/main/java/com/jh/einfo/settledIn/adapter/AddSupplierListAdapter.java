/*
 * Backs a list of supplier entries, each row showing the supplier name, a licence name and a
 * rounded licence image loaded by JHImageLoader, with a default drawable as placeholder and error
 * image. Data comes in through refreshData, which replaces the contents, or addData, which
 * appends; both notify the view. Each row's delete icon carries its position as a tag, and one
 * shared click listener turns a tap into deleteItemClickListener.deleteItem(position) so the owner
 * can remove the entry. setIsForbidView switches those icons to a disabled state for rows bound
 * after the call.
 */
package com.jh.einfo.settledIn.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.einfo.R;
import com.jh.einfo.settledIn.entity.SupplierList;
import com.jh.jhpicture.imageload.loader.JHImageLoader;

import java.util.ArrayList;
import java.util.List;

public class AddSupplierListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Owned by the adapter and never replaced. Callers' lists are copied into it, so later changes
     * to a passed list do not reach the view.
     */
    private List<SupplierList> mDatas;
    private deleteItemClickListener itemListener;
    /**
     * When true, getView disables every delete icon it binds. The flag is read only at bind time,
     * so rows already on screen keep their old state until they are rebound.
     */
    private boolean isForBidView;

    public void setItemListener(deleteItemClickListener itemListener) {
        this.itemListener = itemListener;
    }

    public AddSupplierListAdapter(Context context) {
        this.context = context;
        mDatas = new ArrayList<SupplierList>();
    }
    /**
     * Empties the rows without calling notifyDataSetChanged, so the view keeps its old rows until
     * a later refresh or notify.
     */
    public void clearData() {
        mDatas.clear();
    }

    /**
     * A null or empty list still clears and notifies, which leaves an empty view.
     */
    public void refreshData(List<SupplierList> datas) {
        if (mDatas.size() > 0) {
            mDatas.clear();
        }
        if (datas != null && datas.size() > 0) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    public void addData(List<SupplierList> datas) {
        // A null or empty list returns early and skips the notify, since nothing changes.
        if (datas == null || datas.size() == 0) {
            return;
        }
        mDatas.addAll(datas);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null instead of throwing for a position at or past the end.
        return position < mDatas.size() ? mDatas.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.entity_item_supplier_list, null);

            holder.item_supplier_type = (TextView) convertView.findViewById(R.id.item_supplier_type);
            holder.item_supplier_name = (TextView) convertView.findViewById(R.id.item_supplier_name);
            holder.item_supplier_defaul_image = (ImageView) convertView.findViewById(R.id.item_supplier_defaul_image);
            holder.iv_delete_upload_supplier = (ImageView) convertView.findViewById(R.id.iv_delete_upload_supplier);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SupplierList supplierList=mDatas.get(position);

        String defaulImg = supplierList.getLicImage();
        JHImageLoader.with(context)
                .url(defaulImg)
                .rectRoundCorner(4)
                .placeHolder(R.drawable.entity_supplier_default_img)
                .error(R.drawable.entity_supplier_default_img)
                .into(holder.item_supplier_defaul_image);
        // The delete icon appears only when the entry has a licence image. An entry with a null or
        // empty image URL shows the default drawable and no icon.
        if (!TextUtils.isEmpty(defaulImg)) {
            holder.iv_delete_upload_supplier.setVisibility(View.VISIBLE);
        } else {
            holder.iv_delete_upload_supplier.setVisibility(View.GONE);
        }
        if (isForBidView) {
            holder.iv_delete_upload_supplier.setEnabled(false);
        } else {
            holder.iv_delete_upload_supplier.setEnabled(true);
        }
        // The tag is rewritten on every bind because recycled views move between positions. The
        // shared listener reads it back to know which entry to delete.
        holder.iv_delete_upload_supplier.setTag(position);
        holder.iv_delete_upload_supplier.setOnClickListener(listener);

        holder.item_supplier_type.setText(supplierList.getSupName());
        holder.item_supplier_name.setText(supplierList.getLicName());
        return convertView;
    }
    public void setIsForbidView(boolean b){
        this.isForBidView=b;
    }
    class   ViewHolder {
        private TextView item_supplier_type;
        private TextView item_supplier_name;
        private ImageView item_supplier_defaul_image;
        private ImageView iv_delete_upload_supplier;
    }
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // setItemListener must have been called before any tap, because the listener is
            // invoked without a null check.
            int position = (int) v.getTag();
            itemListener.deleteItem(position);
        }
    };
    public interface deleteItemClickListener {
        void deleteItem(int position);
    }
}
