/*
 * Shows a list of image URL strings as square images in a RecyclerView, one per row. setData
 * copies the given strings into the adapter's own list, and addOneImage appends one more. Both
 * redraw every row, and binding loads each non-empty URL through JHImageLoader.
 */
package com.jh.precisecontrolcom.patrol.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.jhpicture.imageload.loader.JHImageLoader;

import java.util.ArrayList;
import java.util.List;

public class PatrolCheckSignAdapter extends RecyclerView.Adapter<PatrolCheckSignAdapter.ViewHolder> {

    /**
     * Owned by the adapter and starts empty, so getItemCount returns 0 before any setData call.
     * The caller's lists are copied in, never kept.
     */
    private List<String> otherList = new ArrayList<>();
    private Context context = null;

    public PatrolCheckSignAdapter(Context mcontext) {
        this.context = mcontext;
    }


    /**
     * Clears and refills the same list instead of replacing the reference; mOtherList must be
     * non-null, since addAll reads it.
     */
    public void setData(List<String> mOtherList) {
        if (otherList != null) {
            otherList.clear();
            otherList.addAll(mOtherList);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends the URL as the new last row and rebinds all rows.
     */
    public void addOneImage(String imageUrl, float width,float height){
        if (otherList != null) {
            otherList.add(imageUrl);
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.patrol_check_view_sign_list_item, parent, false);
        return new ViewHolder(v);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final String result = otherList.get(position);


        // An empty entry loads nothing into the row's image view.
        if(!TextUtils.isEmpty(result)){
            JHImageLoader.with(context)
                    .asSquare()
                    .url(result).into(holder.broadcast_image);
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
     * Divides by the screen density and rounds to the nearest whole number: 30 px at density 2.0
     * gives 30 / 2 + 0.5 = 15.5, truncated to 15.
     */
    private int px2dp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * The inverse conversion, also rounded to the nearest whole number: 10 dp at density 1.5 gives
     * 15.5, cast to 15. A null context returns 1.
     */
    public static int dip2px(Context context, float dpValue) {
        if(context == null) return 1;
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }



    /**
     * Looks up the row's single image view once and registers the row as its own click listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public ImageView broadcast_image;

        public ViewHolder(View itemView) {
            super(itemView);
            broadcast_image = (ImageView) itemView.findViewById(R.id.broadcast_image);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
        }
    }
}
