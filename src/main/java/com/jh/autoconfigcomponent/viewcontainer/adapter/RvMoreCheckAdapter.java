/*
 * Shows each label with a checked or unchecked icon and lets the user tick any number of them. The
 * constructor keeps the caller's two lists themselves, not copies, so taps change the caller's
 * Boolean list directly. Items are sized to a fixed fraction of the screen width. A flag given at
 * construction decides whether rows react to taps and which text colour they use.
 */
package com.jh.autoconfigcomponent.viewcontainer.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.autoconfigcomponent.R;

import java.util.List;

public class RvMoreCheckAdapter extends RecyclerView.Adapter<RvMoreCheckAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Label at index i is drawn with the check state at index i; the Boolean list must be at least
     * as long as this one, because the item count comes from this list.
     */
    private List<String> mOptionsLabeles;
    private List<Boolean> mOptionsLabelesCheck;
    /**
     * Fixed for the adapter's lifetime: when true, rows get a tap listener and the
     * task_check_color text; when false, they get neither listener nor that colour, and use
     * task_past_due instead.
     */
    private boolean mIsExecuteTask;

    public RvMoreCheckAdapter(Context context, List<String> optionsLabeles, List<Boolean> optionsLabelesCheck, boolean isExecuteTask) {
        this.mContext = context;
        this.mOptionsLabeles = optionsLabeles;
        this.mOptionsLabelesCheck = optionsLabelesCheck;
        this.mIsExecuteTask = isExecuteTask;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_check_content, viewGroup, false);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Each item gets a width of screen width / 3.5, truncated; a 1080 px screen gives 308 px.
        layoutParams.width = (int) (getScreenWidth(mContext) / 3.5);
        return new ViewHolder(view);
    }

    /**
     * The cast requires the context to be an Activity; any other Context throws ClassCastException
     * here.
     */
    private int getScreenWidth(Context context){
        DisplayMetrics outMetrics = new DisplayMetrics();
        ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        String result = mOptionsLabeles.get(position);
        viewHolder.tvNick.setText(result);
        setTextColor(viewHolder.tvNick, mIsExecuteTask);

        // Unboxes the stored Boolean, so a null entry would throw a NullPointerException.
        if (mOptionsLabelesCheck.get(position)) {
            viewHolder.iv.setImageResource(R.drawable.ic_examine_subitem_radio);
        } else {
            viewHolder.iv.setImageResource(R.drawable.ic_examine_subtask_nonradio);
        }

        if (mIsExecuteTask) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips only the tapped entry, for example [true, false] becomes [true, true]
                    // after a tap on row 1.
                    mOptionsLabelesCheck.set(position, !mOptionsLabelesCheck.get(position));
                    // Rebinds every row so each icon is redrawn from the updated list.
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mOptionsLabeles.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView iv;
        TextView tvNick;

        public ViewHolder(View itemView) {
            super(itemView);

            iv = itemView.findViewById(R.id.iv_check);
            tvNick = itemView.findViewById(R.id.tv_nick);
        }
    }

    /**
     * The M-and-above branch uses the overload that takes a theme, passing null; older devices use
     * the single-argument form.
     */
    private void setTextColor(TextView view, boolean isExecuteTask) {
        if (isExecuteTask) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                view.setTextColor(mContext.getResources().getColor(R.color.task_check_color, null));
            } else {
                view.setTextColor(mContext.getResources().getColor(R.color.task_check_color));
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                view.setTextColor(mContext.getResources().getColor(R.color.task_past_due, null));
            } else {
                view.setTextColor(mContext.getResources().getColor(R.color.task_past_due));
            }
        }
    }
}
