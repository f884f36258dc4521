/*
 * Lists chefs with photo, name, view and like counts, position, grade and abstract, and opens the
 * chef detail screen when a row is tapped. The store id, shop app id and store app id given to the
 * constructor are shared by all rows. setData copies the chef list in, and onBindViewHolder fills
 * each row from it. The holder's click handler reads the same list at the tapped position to build
 * the StoreChefInfo passed to ChefInfoActivity.
 */
package com.jh.live.chefin.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.live.chefin.net.StoreChefInfo;
import com.jh.live.chefin.net.res.ResChefList;
import com.jh.live.chefin.ui.ChefInfoActivity;
import com.pelmedor.commonlib.R;

import java.util.ArrayList;
import java.util.List;

public class ChefListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context = null;
    private List<ResChefList.Chef> otherList = new ArrayList<>();
    /**
     * These three ids are held only to be copied into the StoreChefInfo of a tapped row.
     */
    private String storeId;
    private String shopAppId;
    private String storeAppId;

    public ChefListAdapter(Context mcontext, String storeId, String shopAppId, String storeAppId) {
        this.context = mcontext;
        this.storeId = storeId;
        this.shopAppId = shopAppId;
        this.storeAppId = storeAppId;
    }

    /**
     * A null list keeps the current chefs and still refreshes.
     */
    public void setData(List<ResChefList.Chef> mOtherList) {
        if (mOtherList != null) {
            this.otherList.clear();
            otherList.addAll(mOtherList);
        }
        notifyDataSetChanged();
    }

    public void onlyNotify() {
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.activity_live_chef_item1, parent, false);
        return new NormalViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder != null) {
            NormalViewHolder mHolder = (NormalViewHolder) holder;
            ResChefList.Chef chefInfo = otherList.get(position);
            if (chefInfo != null) {
                // An empty icon URL skips loading and shows the default photo.
                if(!TextUtils.isEmpty(chefInfo.getUserIcon())){
                    JHImageLoader.with(context).url(chefInfo.getUserIcon())
                            .placeHolder(R.drawable.icon_store_chef_headimg)
                             .rectRoundCorner(14)
                            .into(mHolder.iv_photo_icon);
                }else{
                    // Setting the default image explicitly also clears a photo left behind in a
                    // recycled row.
                    mHolder.iv_photo_icon.setImageResource(R.drawable.icon_store_chef_headimg);
                }
                mHolder.info_name.setText(chefInfo.getUserName());
                // Concatenating with an empty string turns the value into text. If these counts
                // are ints, passing them to setText directly would make it look them up as string
                // resource ids.
                mHolder.check_looknum.setText(""+chefInfo.getBrowseNum());
                mHolder.check_lovenum.setText(""+chefInfo.getLikeNum());
                mHolder.chef_position.setText(chefInfo.getPositionName());
                mHolder.chef_grade.setText(chefInfo.getGradeName());
                // A null or empty abstract sets the text to empty explicitly, so a recycled row
                // does not keep another chef's description.
                if(TextUtils.isEmpty(chefInfo.getAbstract())){
                    mHolder.chef_des.setText("");
                }else{
                    mHolder.chef_des.setText(chefInfo.getAbstract());
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return otherList == null ? 0 : otherList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public class NormalViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView info_name;
        private ImageView iv_photo_icon;
        private TextView check_looknum;
        private TextView check_lovenum;
        private TextView chef_position;
        private TextView chef_grade;
        private TextView chef_des;

        public NormalViewHolder(View itemView) {
            super(itemView);
            info_name = (TextView) itemView.findViewById(R.id.info_name);
            iv_photo_icon = (ImageView) itemView.findViewById(R.id.iv_photo_icon);
            check_looknum = (TextView) itemView.findViewById(R.id.check_looknum);
            check_lovenum = (TextView) itemView.findViewById(R.id.check_lovenum);
            chef_position = (TextView) itemView.findViewById(R.id.chef_position);
            chef_grade = (TextView) itemView.findViewById(R.id.chef_grade);
            chef_des = (TextView) itemView.findViewById(R.id.chef_des);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // getAdapterPosition returns NO_POSITION while a row is being removed or before layout
            // catches up with a data change; indexing the list with it would throw.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // The constructor takes its arguments in this order: store name, icon, user id, store
            // id, archives id, user name, shop app id, store app id. Store id, shop app id and
            // store app id come from the adapter; the rest come from the tapped chef.
            StoreChefInfo info = new StoreChefInfo(otherList.get(position).getStoreName(),otherList.get(position).getUserIcon(),
                    otherList.get(position).getUserId(),storeId,otherList.get(position).getArchivesId(),otherList.get(position).getUserName(),shopAppId,storeAppId);
            ChefInfoActivity.startActivity(context,info);
        }
    }
}
