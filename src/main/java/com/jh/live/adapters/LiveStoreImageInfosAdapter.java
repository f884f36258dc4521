/*
 * Binds thumbnail cells from a list the caller owns and shares. Clickable entries load a 76x46 dp
 * thumbnail of their image URL and report taps to one OnItemClickListener. Other entries show the
 * default resource and have their tap handler removed. A left spacer appears only on the first
 * cell unless setHideFirst(true) is set. A tap reports the holder's position at the time of the
 * tap.
 */
package com.jh.live.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.live.tasks.dtos.results.ResLiveDetailImageInfoDto;
import com.jh.live.utils.DisplayUtils;
import com.pelmedor.commonlib.R;

import java.util.List;

public class LiveStoreImageInfosAdapter extends
        RecyclerView.Adapter<LiveStoreImageInfosAdapter.ItemViewHolder> {

    private LayoutInflater mInflater;
    private List<ResLiveDetailImageInfoDto> mImageInfos;
    /**
     * Drawable resource id shown for entries that are not clickable.
     */
    private int mResDefaultImg;
    private OnItemClickListener mOnItemClickListener;
    private Context context;
    /**
     * When true, the first cell's left spacer is hidden as well.
     */
    private boolean isHideFirst = false ;
    public LiveStoreImageInfosAdapter(Context context, List<ResLiveDetailImageInfoDto> imageInfos,int defaultImg) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        // Keeps the caller's list object, not a copy, so the caller's changes show after a notify.
        // It must not be null because getItemCount reads its size.
        mImageInfos = imageInfos;
        mResDefaultImg = defaultImg;
    }

    /**
     * Takes effect only when cells are bound again, so the caller must notify the adapter after
     * changing it.
     */
    public void setHideFirst(boolean hideFirst) {
        isHideFirst = hideFirst;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public int getItemCount() {
        return mImageInfos.size();
    }

    /**
     * The suppression covers the hasOnClickListeners call below, which needs API level 15.
     */
    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(final ItemViewHolder itemViewHolder, final int position) {
        ResLiveDetailImageInfoDto imageInfoDto = mImageInfos.get(position);
        if(imageInfoDto.isClickable()){
            // Requests a thumbnail of the image URL sized to 76 by 46 dp converted to pixels.
            String imageThumbnail = DisplayUtils.getImageThumbnail(imageInfoDto.getImageUrl(), DisplayUtils.dip2px(context,76), DisplayUtils.dip2px(context,46));
            JHImageLoader.with(context).url(imageThumbnail).rectRoundCorner(4).placeHolder(R.drawable.live_store_defult_small_image).error(R.drawable.live_store_defult_small_image)
                    .into(itemViewHolder.mImage);
            if (mOnItemClickListener != null) {
                // A holder keeps its click handler until bound to a non-clickable item. Holders
                // bound while no listener was set receive one on their next bind.
                if(!itemViewHolder.itemView.hasOnClickListeners()){
                    itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The position is read when the tap happens, so it reflects inserts or
                            // moves made after binding. mOnItemClickListener is also read then, so
                            // a replaced listener receives later taps.
                            int pos = itemViewHolder.getPosition();
                            mOnItemClickListener.onItemClick(v,pos);
                        }
                    });
                }

            }
        }else{
            // Clearing the handler makes hasOnClickListeners false again, so a later clickable
            // bind attaches a fresh one.
            itemViewHolder.itemView.setOnClickListener(null);
            // The loader is given a resource id here instead of a URL.
            JHImageLoader.with(context).url(mResDefaultImg).rectRoundCorner(4).placeHolder(R.drawable.live_store_defult_small_image).error(R.drawable.live_store_defult_small_image)
                    .into(itemViewHolder.mImage);
        }
            // With hideFirst false, only position 0 shows the spacer, and recycled holders hide it
            // everywhere else.
            if (position == 0&&!isHideFirst){
                itemViewHolder.leftView.setVisibility(View.VISIBLE);
            }else{
                itemViewHolder.leftView.setVisibility(View.GONE);
            }

    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ItemViewHolder holder = new ItemViewHolder(mInflater.inflate(
                R.layout.live_store_image_list_item, viewGroup, false));
        return holder;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView mImage;
        private View leftView ;

        public ItemViewHolder(View itemView) {
            super(itemView);
            mImage = (ImageView) itemView.findViewById(R.id.lsir_bg_img);
            leftView = itemView.findViewById(R.id.lsdi_leftview);
        }
    }

    /**
     * Already-bound clickable cells keep their handler, which reads this field when tapped, so the
     * new listener applies to them too.
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
