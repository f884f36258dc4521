/*
 * Shows each label with a checked or unchecked icon and keeps at most one of them ticked, like a
 * radio group. The constructor keeps the caller's lists themselves, not copies, so a tap rewrites
 * the caller's Boolean list in place. Each item is a fixed fraction of the screen width. A
 * construction-time flag decides whether rows accept taps and which text colour they use.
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

public class RvRadioCheckAdapter extends RecyclerView.Adapter<RvRadioCheckAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Labels and check states are matched by index; the Boolean list must cover every label index,
     * since the item count is taken from this list.
     */
    private List<String> mOptionsLabeles;
    private List<Boolean> mOptionsLabelesCheck;
    /**
     * When false, no tap listener is attached, so the selection cannot change, and labels use the
     * task_past_due colour.
     */
    private boolean mIsExecuteTask;

    public RvRadioCheckAdapter(Context context, List<String> optionsLabeles, List<Boolean> optionsLabelesCheck, boolean isExecuteTask) {
        this.mContext = context;
        this.mOptionsLabeles = optionsLabeles;
        this.mOptionsLabelesCheck = optionsLabelesCheck;
        this.mIsExecuteTask = isExecuteTask;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_check_content, viewGroup, false);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Width is screen width / 3.5, truncated; for example, 720 px gives 205 px.
        layoutParams.width = (int) (getScreenWidth(mContext) / 3.5);
        return new ViewHolder(view);
    }

    /**
     * Works only when the context is an Activity, because of the cast on the next line.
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

        if (mOptionsLabelesCheck.get(position)) {
            viewHolder.iv.setImageResource(R.drawable.ic_examine_subitem_radio);
        } else {
            viewHolder.iv.setImageResource(R.drawable.ic_examine_subtask_nonradio);
        }

        if (mIsExecuteTask) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears every other ticked entry before ticking the tapped one, so at most
                    // one entry ends up true. For example, [true, false, false] with a tap on row
                    // 2 becomes [false, false, true].
                    for (int i = 0; i < mOptionsLabelesCheck.size(); i++) {
                        if (i != position && mOptionsLabelesCheck.get(i)) {
                            mOptionsLabelesCheck.set(i, false);
                        }
                    }
                    // Tapping the row that is already ticked leaves it ticked; this click handler
                    // never untoggles it.
                    mOptionsLabelesCheck.set(position, true);
                    // Rebinds all rows, since the entry that was just cleared may be anywhere in
                    // the list.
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
     * Picks the colour from the flag; from Android M onward the theme-taking overload is used with
     * a null theme.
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
