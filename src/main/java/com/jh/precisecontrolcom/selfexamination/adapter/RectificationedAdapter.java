package com.jh.precisecontrolcom.selfexamination.adapter;

import android.content.Context;
import android.view.View;

import com.jh.app.util.BaseToastV;
import com.jh.net.NetStatus;
import com.jh.precisecontrolcom.selfexamination.model.res.ResRefromManger;
import com.jh.precisecontrolcom.selfexamination.reorganize.government.show.ReorganizeGovernmentShowActivity;

/**
 * The rectification sheets of the management tabs, shown like RectificationAdapter's rows; a tap
 * opens the government's view of the sheet (remind, pass, rectify again).
 */
public class RectificationedAdapter extends RectificationAdapter {

    /** A count row was tapped: the numbers not yet done (all, compulsory) and its type. */
    public interface IOnItemClickListener {
        void onClick(String undoNum, String compulsoryUndoNum, int type);
    }

    private final Context context;
    private final int handleType;

    public RectificationedAdapter(Context context, String handleType, boolean isShowPatrol) {
        super(context, handleType, isShowPatrol);
        this.context = context;
        int type = 0;
        try {
            type = Integer.parseInt(handleType);
        } catch (Exception e) {
        }
        this.handleType = type;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final ResRefromManger.ContentBean item = getList().get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetStatus.hasNet(context)) {
                    BaseToastV.getInstance(context).showToastShort("网络不可用，请检查网络");
                    return;
                }
                context.startActivity(ReorganizeGovernmentShowActivity.getIntent(context, item.getId(),
                        item.getStoreName(), handleType, item.getReformState()));
            }
        });
    }
}
