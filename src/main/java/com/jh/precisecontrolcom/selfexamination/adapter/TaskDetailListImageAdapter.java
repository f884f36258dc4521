/*
 * Shows a list of image URLs as square pictures sized to half the usable screen width, loaded with
 * JHImageLoader. Tapping a picture opens BrowseImgActivity on the whole list, starting at that
 * picture's position.
 */
package com.jh.precisecontrolcom.selfexamination.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.editshare.utils.DisplayUtil;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.precisecontrolcom.selfexamination.view.CustomRoundAngleImageView;
import com.jh.publicintelligentsupersion.activity.BrowseImgActivity;
import com.jh.qgp.view.xrv.utils.Utils;

import java.util.ArrayList;

public class TaskDetailListImageAdapter extends RecyclerView.Adapter<TaskDetailListImageAdapter.ViewHolder>{
    private Context context;

    private ArrayList<String> mdto;

    /**
     * 实例化TaskDetailListImageAdapter
     *
     * @param mdto
     */
    public TaskDetailListImageAdapter(Context context, ArrayList<String> mdto) {
        this.context = context;
        this.mdto = mdto;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_image_task_overview, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        String imageUrl = mdto.get(position);

        // The side is (screen width − 35dp) / 2; on a 720px screen at density 2 that is (720 − 70)
        // / 2 = 325px.
        int width = Utils.getScreenWidth(context) - DisplayUtil.dip2px(context, 35);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width / 2, width / 2);
        holder.iv_image_task_detial.setLayoutParams(params);
        JHImageLoader.with(context)
                .url(imageUrl)
                .into(holder.iv_image_task_detial);

        holder.iv_image_task_detial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the whole list and this row's position, so browsing can move through
                // every image.
                BrowseImgActivity.toStartAcitivity(context, position, mdto);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives 0 rows.
        return mdto != null && mdto.size() > 0 ? mdto.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private CustomRoundAngleImageView iv_image_task_detial;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_image_task_detial = itemView.findViewById(R.id.iv_image_task_detial);
        }
    }
}
