/*
 * Shows a single image tile for a reported elevator fault and forwards taps to an
 * OnImgClickListener. onBindViewHolder reads the ElevatorImageModel at the bound position. When
 * isAdd() is true it shows the local image under a delete overlay; otherwise it shows a default
 * photo icon. Taps on the overlay call toDel, and taps on the image call toMagnify or toAdd
 * according to the same flag, so the caller must update the model and refresh the adapter to
 * switch states.
 */
package com.jh.live.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.live.tasks.dtos.results.ElevatorImageModel;
import com.pelmedor.commonlib.R;

import java.util.List;

/**
 * 故障图片
 */

public class ElevatorProblemImgAdapter extends RecyclerView.Adapter<ElevatorProblemImgAdapter.ViewHolder> {

    private List<ElevatorImageModel> mImgs;
    private Context mContext;
    private OnImgClickListener mListener;

    public ElevatorProblemImgAdapter(Context context, List<ElevatorImageModel> list, OnImgClickListener listener) {
        mContext = context;
        mImgs = list;
        mListener = listener;
    }

    @Override
    public ElevatorProblemImgAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_elevator_problem_img, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ElevatorProblemImgAdapter.ViewHolder viewHolder, final int position) {

        // isAdd() picks the state. A null local url skips loading, so the view keeps whatever
        // image it already held.
        if (mImgs.get(position).isAdd()) {
            viewHolder.flDel.setVisibility(View.VISIBLE);

            if (mImgs.get(position).getLocalUurl() != null) {
                JHImageLoader.with(mContext).url(mImgs.get(position).getLocalUurl()).into(viewHolder.ivPic);
            }

        } else {
            viewHolder.flDel.setVisibility(View.GONE);

            JHImageLoader.with(mContext).url(R.drawable.ic_elevator_photo).into(viewHolder.ivPic);

        }

        viewHolder.flDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.toDel();
                }
            }
        });

        // The flag is read again at click time, so a model changed without a rebind still picks
        // the matching callback.
        viewHolder.ivPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mImgs.get(position).isAdd()) {
                    if (mListener != null) {
                        mListener.toMagnify();
                    }
                } else {
                    if (mListener != null) {
                        mListener.toAdd();
                    }
                    
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // The count is always one, so only position 0 of mImgs is ever bound. The list must hold
        // at least one model or get(0) throws.
        return 1;
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivPic;
        FrameLayout flDel;

        public ViewHolder(View itemView) {
            super(itemView);

            ivPic = itemView.findViewById(R.id.iv_img);
            flDel = itemView.findViewById(R.id.fl_del);
        }
    }

    public interface OnImgClickListener {
        void toDel();

        void toMagnify();

        void toAdd();
    }
}
