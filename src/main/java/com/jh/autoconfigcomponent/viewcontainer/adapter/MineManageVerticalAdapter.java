/*
 * Shows cover images from ManageItemBean entries and limits the list to the first three unless
 * expanded mode is on. Callers supply the list through setmImageInfos and switch modes with
 * setExpendState. Neither setter notifies the RecyclerView, so changes appear only after the
 * caller triggers a refresh.
 */
package com.jh.autoconfigcomponent.viewcontainer.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jh.autoconfigcomponent.R;
import com.jh.autoconfigcomponent.bean.ManageItemBean;
import com.jh.autoconfigcomponent.utils.DeviceUtils;
import com.jh.jhpicture.imageload.loader.JHImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MineManageVerticalAdapter extends RecyclerView.Adapter<MineManageVerticalAdapter.ItemViewHolder> {
    private List<ManageItemBean> mImageInfos;

    private boolean isExpend;

    private Context context;

    private LayoutInflater mInflater;

    /**
     * Screen width minus 44dp, divided by three. For example, if dip2px(44) returns 132 on a
     * 1080-pixel screen, the result is (1080-132)/3 = 316.
     */
    private int width;

    public MineManageVerticalAdapter(Context context){
        this.context = context;
        mInflater = LayoutInflater.from(context);
        mImageInfos = new ArrayList<>();

        width = (DeviceUtils.getScreenWidth(context)-DeviceUtils.dip2px(context,44))/3;
    }

    /**
     * Collapsed mode shows min(size, 3) items and expanded mode shows all of them. For example, 5
     * items give 3 collapsed and 5 expanded, while 2 items give 2 either way.
     */
    @Override
    public int getItemCount() {
        int count = 3;
        if (isExpend){
            count = mImageInfos.size();
        }else {
            if (mImageInfos.size()<=3){
                count = mImageInfos.size();
            }
        }
        return count;
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(ItemViewHolder itemViewHolder, int position) {
        ManageItemBean bean = mImageInfos.get(position);
        ViewGroup.LayoutParams params = itemViewHolder.mImage.getLayoutParams();
        // Height is fixed at 300 pixels whatever the screen width.
        params.height = 300;
        itemViewHolder.mImage.setLayoutParams(params);

        // Loads with 4-radius rounded corners and uses the same drawable as both placeholder and
        // error image.
        JHImageLoader.with(context)
                .url(bean.getFrontCoverImgUrl())
                .rectRoundCorner(4)
                .placeHolder(R.drawable.soffffffra8)
                .error(R.drawable.soffffffra8)
                .into(itemViewHolder.mImage);
        // Position is stored as the view's tag so the click handler can read it back.
        itemViewHolder.mImage.setTag(position);
        itemViewHolder.mImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Integer postion = (Integer)v.getTag();
            }
        });

    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated against the parent without attaching, so the item layout's own layout params
        // apply.
        return new ItemViewHolder(mInflater.inflate(R.layout.mine_manage_vertical_item_view,viewGroup,false));
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView mImage;
        public ItemViewHolder(View itemView) {
            super(itemView);
            mImage = (ImageView) itemView.findViewById(R.id.logo_view);

        }
    }

    public List<ManageItemBean> getmImageInfos() {
        return mImageInfos;
    }

    public void setmImageInfos(List<ManageItemBean> mImageInfos) {
        // Replaces the list reference only; getItemCount reads the new list on the next layout
        // pass.
        this.mImageInfos = mImageInfos;
    }

    public void setExpendState(boolean isExpend){
        this.isExpend = isExpend;
    }

    public boolean isExpendState(){
        return isExpend;
    }
}
