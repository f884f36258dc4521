/*
 * Shows a store's chefs as RecyclerView rows: a circular avatar, name, browse and like counts,
 * position, grade and description, with every row sized to the width and height passed at
 * construction. Callers hand in the list through setData, and onBindViewHolder reads it by
 * position. A tap on a row combines that chef's fields with the store and app ids held here into a
 * StoreChefInfo and opens ChefInfoActivity with it.
 */
package com.jh.live.chefin.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.live.chefin.net.StoreChefInfo;
import com.jh.live.chefin.net.res.ResChefList;
import com.jh.live.chefin.ui.ChefInfoActivity;
import com.pelmedor.commonlib.R;

import java.util.List;

public class StoreInfoChefListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used to inflate rows, load avatars and start the detail screen.
     */
    private Context context = null;
    /**
     * Holds the caller's list itself, not a copy. Until setData gets a non-null list it is null,
     * and getItemCount then reports 0.
     */
    private List<ResChefList.Chef> otherList;
    private String storeId;
    private String shopAppId;
    private String storeAppId;
    /**
     * Pixel size applied to each row's ll_content container on every bind.
     */
    private int width;
    private int height;

    public StoreInfoChefListAdapter(Context mcontext, String storeId,String shopAppId, String storeAppId, int width, int height) {
        context = mcontext;
        this.storeId = storeId;
        this.shopAppId = shopAppId;
        this.storeAppId = storeAppId;
        this.width = width;
        this.height = height;
    }


    /**
     * A null argument leaves the current list in place, but the refresh still runs.
     */
    public void setData(List<ResChefList.Chef> mOtherList) {
        if (mOtherList != null) {
            this.otherList = mOtherList;
        }
        notifyDataSetChanged();
    }

    /**
     * Redraws every row from the current list without replacing it, so changes made to the held
     * chef objects show up.
     */
    public void onlyNotify() {
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).
                inflate(R.layout.activity_live_chef_item, parent, false);
        return new StoreInfoChefListAdapter.NormalViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder != null) {
            StoreInfoChefListAdapter.NormalViewHolder mHolder = (StoreInfoChefListAdapter.NormalViewHolder) holder;
            ResChefList.Chef chefInfo = otherList.get(position);
            if (chefInfo != null) {
                // Built fresh on each bind, so every row gets the fixed width and height whatever
                // sizes the inflated layout declares.
                LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                contentParams.height = height;
                contentParams.width = width;
                mHolder.ll_content.setLayoutParams(contentParams);
                if (!TextUtils.isEmpty(chefInfo.getUserIcon())) {
                    JHImageLoader.with(context).url(chefInfo.getUserIcon()).placeHolder(R.drawable.icon_store_chef_headimg).asCircle().into(mHolder.iv_photo_icon);
                } else {
                    mHolder.iv_photo_icon.setImageResource(R.drawable.icon_store_chef_headimg);
                }
                mHolder.info_name.setText(chefInfo.getUserName());
                // The counts are turned into strings first, because setText with a bare int is
                // taken as a string resource id.
                mHolder.check_looknum.setText(chefInfo.getBrowseNum()+"");
                mHolder.check_lovenum.setText(chefInfo.getLikeNum()+"");
                mHolder.chef_position.setText(chefInfo.getPositionName());
                mHolder.chef_grade.setText(chefInfo.getGradeName());
                // An empty or null abstract clears the text, so a recycled row shows no stale
                // description.
                if (TextUtils.isEmpty(chefInfo.getAbstract())){
                    mHolder.chef_des.setText("");
                }else {
                    mHolder.chef_des.setText(chefInfo.getAbstract());
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return otherList == null ? 0
                : otherList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * An inner, not static, class, so it can read the adapter's list, ids and context. The whole
     * row is its click target.
     */
    public class NormalViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView info_name;
        private ImageView iv_photo_icon;
        private TextView check_looknum;
        private TextView check_lovenum;
        private TextView chef_position;
        private TextView chef_grade;
        private TextView chef_des;
        private LinearLayout ll_content;


        public NormalViewHolder(View itemView) {
            super(itemView);
            info_name = (TextView) itemView.findViewById(R.id.info_name);
            iv_photo_icon = (ImageView) itemView.findViewById(R.id.iv_photo_icon);
            check_looknum = (TextView) itemView.findViewById(R.id.check_looknum);
            check_lovenum = (TextView) itemView.findViewById(R.id.check_lovenum);
            chef_position = (TextView) itemView.findViewById(R.id.chef_position);
            chef_grade = (TextView) itemView.findViewById(R.id.chef_grade);
            chef_des = (TextView) itemView.findViewById(R.id.chef_des);
            ll_content = (LinearLayout) itemView.findViewById(R.id.ll_content);
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // RecyclerView reports NO_POSITION while the item is being removed or before layout
            // settles. Reading the list then could pick the wrong chef or an invalid index.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // Arguments follow StoreChefInfo's constructor order: storeName, userIcon, userId,
            // storeId, archivesId, userName, shopAppId, storeAppId.
            StoreChefInfo info = new StoreChefInfo(otherList.get(position).getStoreName(),otherList.get(position).getUserIcon(),otherList.get(position).getUserId(),storeId, otherList.get(position).getArchivesId(),otherList.get(position).getUserName(),shopAppId,storeAppId);
            ChefInfoActivity.startActivity(context,info);

        }

    }
}
