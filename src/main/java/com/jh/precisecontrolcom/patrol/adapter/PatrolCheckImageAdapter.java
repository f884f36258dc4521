/*
 * Shows square thumbnails loaded from URL strings and opens an image browser on tap. The adapter
 * owns its list and copies into it in setData, so later changes to the caller's own list have no
 * effect until the next setData or addOneImage. On a tap, the clicked position, the whole list, a
 * fixed source tag and the isUpdate flag are handed to BrowseImgActivity.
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
import com.jh.publicintelligentsupersion.activity.BrowseImgActivity;

import java.util.ArrayList;
import java.util.List;

public class PatrolCheckImageAdapter extends RecyclerView.Adapter<PatrolCheckImageAdapter.ViewHolder> {

    private ArrayList<String> otherList = new ArrayList<>();
    private Context context = null;
    private boolean isUpdate;//是否为修改


    public PatrolCheckImageAdapter(Context mcontext) {
        this.context = mcontext;
    }

    private float imageWidth = 0;
    private float imageheight = 0;

    /**
     * Clears, then copies, so the adapter's list never shares storage with the argument; every row
     * is then refreshed.
     */
    public void setData(List<String> mOtherList) {
        if (otherList != null) {
            otherList.clear();
            otherList.addAll(mOtherList);
        }
        this.notifyDataSetChanged();
    }

    /**
     * Appends one URL at the end and refreshes all rows; width and height are stored in the fields
     * above.
     */
    public void addOneImage(String imageUrl, float width, float height) {
        if (otherList != null) {
            otherList.add(imageUrl);
            this.imageWidth = width;
            this.imageheight = height;
            this.notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.patrol_check_view_image_list_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String result = otherList.get(position);
        // An empty string loads nothing, which leaves the holder's previous image in place.
        if (!TextUtils.isEmpty(result)) {
            JHImageLoader.with(context)
                    .asSquare()
                    .url(result)
                    .into(holder.broadcast_image);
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
     * Rounds to the nearest value: at density 2.0, 97 px gives 97 / 2 + 0.5 = 49, so the result is
     * 49 dp.
     */
    private int px2dp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public static int dip2px(Context context, float dpValue) {
        // A null context returns 1 without reading metrics; otherwise, for example, 48 dp at
        // density 2.0 gives 96.5, which is truncated to 96 px.
        if (context == null) return 1;
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView broadcast_image;

        public ViewHolder(View itemView) {
            super(itemView);
            broadcast_image = (ImageView) itemView.findViewById(R.id.broadcast_image);
            itemView.setOnClickListener(this);
        }

        public void onClick(View v) {
            // getAdapterPosition gives the row's current adapter position, which RecyclerView
            // reports as NO_POSITION (-1) while a layout update is pending.
            int position = getAdapterPosition();
            BrowseImgActivity.toStartAcitivity(context, position, otherList, "patrolInputCheck", isUpdate);
        }
    }

    public boolean isUpdate() {
        return isUpdate;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }
}
