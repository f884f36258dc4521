/*
 * Shows a list of image URLs in a RecyclerView, loading each into a rounded-corner ImageView
 * through JHImageLoader. setData replaces the list and addOneImage appends one URL; both also
 * store a width and height in dp and trigger a full rebind. Those dimensions are read only when a
 * ViewHolder is created, so holders that already exist keep their earlier size.
 */
package com.jh.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.pelmedor.commonlib.R;

import java.util.ArrayList;
import java.util.List;

public class BroadCastImageAdapter extends RecyclerView.Adapter<BroadCastImageAdapter.ViewHolder> {
    private List<String> otherList = new ArrayList<String>();
    private Context context = null;
    /**
     * Target image size in dp; unless both are above zero, the layout file's own size is kept.
     */
    private float imageWidth = 0;
    private float imageheight = 0;

    public BroadCastImageAdapter(Context mcontext, float width, float height) {
        context = mcontext;
        imageWidth = width;
        imageheight = height;
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list show
     * only after another setData call.
     */
    public void setData(List<String> mOtherList, float width ,float height) {
        if (otherList != null) {
            otherList.clear();
            otherList.addAll(mOtherList);
        }
        imageWidth = width;
        imageheight = height;
        notifyDataSetChanged();
    }

    public void addOneImage(String imageUrl, float width ,float height) {
        if (otherList != null) {
            otherList.add(imageUrl);
            imageWidth = width;
            imageheight = height;
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.view_broadcast_image_list_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        String result = otherList.get(position);
        // Null or empty URLs start no load and leave the ImageView as it was.
        if (result != null && !TextUtils.isEmpty(result)) {
            JHImageLoader.with(context)
                    .url(result)
                    .rectRoundCorner(4)
                    .scale(2)
                    .into(holder.broadcast_image);
        }

    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public ImageView broadcast_image;

        public ViewHolder(View itemView) {
            super(itemView);
            this.broadcast_image = (ImageView) itemView.findViewById(R.id.broadcast_image);
            itemView.setOnClickListener(this);

            // Size the image only when both dimensions (in dp) are set
            ViewGroup.LayoutParams layoutParams = broadcast_image.getLayoutParams();
            if(imageWidth>0 && imageheight>0){
                // For example, 100 dp at density 2.0 gives 100 * 2 + 0.5 = 200.5, cast to 200 px.
                layoutParams.width = dip2px(context,imageWidth);
                layoutParams.height = dip2px(context,imageheight);
                broadcast_image.setLayoutParams(layoutParams);
            }
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();

        }
    }

    @Override
    public int getItemCount() {
        return otherList.size();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


    /**
     * Inverse of dip2px: 300 px at density 2.0 gives 150 + 0.5, cast to 150 dp.
     */
    private int px2dp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Multiplies by screen density and adds 0.5 before the int cast, rounding positive values to
     * the nearest pixel: 33 dp at density 1.5 gives 49.5 + 0.5 = 50. Without a context it returns
     * 1.
     */
    public static int dip2px(Context context, float dpValue) {
        if (context == null) {
            return 1;
        } else {
            float scale = context.getResources().getDisplayMetrics().density;
            return (int) (dpValue * scale + 0.5F);
        }
    }
}
