/*
 * Renders each check item of one class as a card that is rebuilt on every bind. The card holds the
 * item's text with a 说明 link, a result line, an action row when editing is allowed, and one line
 * plus a horizontal picture strip for each submitter. The result comes from statusText, falling
 * back to statusValue: 1 means pass, 2 means fail, anything else 未检查. In edit mode a manager gets
 * pass and fail buttons that update the item in place and report through onStateClick. Anyone else
 * gets a 拍照 link that reports the item's task id. Picture taps and ticks go straight to the
 * StaffImgAdapter listener passed in.
 */
package com.jh.precisecontrolcom.patrol.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.precisecontrolcom.common.utils.CodeViews;
import com.jh.precisecontrolcom.patrol.model.res.ResInspectDetail;

import java.util.List;

/**
 * The check items of one class of a store's self-inspection: the item's text and result, who
 * submitted which pictures (StaffImgAdapter), and the actions: "说明" shows the item's
 * explanation; with isUpdate a manager marks the item passed (1) or failed (2), a store user
 * takes its photos.
 */
public class ExamineMealAdapter extends RecyclerView.Adapter<ExamineMealAdapter.ViewHolder> {
    /**
     * Labels for the pass and fail buttons. The tapped one is stored as the item's statusText, and
     * both are the fallback labels for statusValue 1 and 2.
     */
    public static final String STATUS_PASS = "合格";
    public static final String STATUS_FAIL = "不合格";

    private final Context mContext;
    private final boolean mIsManager;
    private final boolean mIsUpdate;
    private final boolean mIsReorganize;
    private final OnItemClickListener mListener;
    private final StaffImgAdapter.OnImgClickListener mImgListener;
    private final List<ResInspectDetail.ContentBean.OptionListBean> mOptions;

    public interface OnItemClickListener {
        void onPhotoClick(String taskId);

        void onStateClick(String optionTaskId, String status, int statusValue);

        void onHintImgClick(ResInspectDetail.ContentBean.OptionListBean examine);
    }

    public ExamineMealAdapter(Context context, Boolean isManager, Boolean isUpdate, OnItemClickListener listener,
                              StaffImgAdapter.OnImgClickListener imgListener,
                              List<ResInspectDetail.ContentBean.OptionListBean> options, Boolean isReorganize) {
        this.mContext = context;
        // Boolean.TRUE.equals turns a null argument into false, so callers may pass null for any
        // of the three flags.
        this.mIsManager = Boolean.TRUE.equals(isManager);
        this.mIsUpdate = Boolean.TRUE.equals(isUpdate);
        this.mIsReorganize = Boolean.TRUE.equals(isReorganize);
        this.mListener = listener;
        this.mImgListener = imgListener;
        this.mOptions = options;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout item = CodeViews.vertical(mContext);
        item.setBackgroundColor(Color.WHITE);
        item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(item);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ResInspectDetail.ContentBean.OptionListBean option = mOptions.get(position);
        LinearLayout item = (LinearLayout) holder.itemView;
        // Every bind rebuilds the card, so a recycled view must drop the previous item's children
        // first; otherwise the views of two items would stack.
        item.removeAllViews();
        LinearLayout head = CodeViews.horizontal(mContext);
        TextView text = CodeViews.row(mContext, option.getText());
        head.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        TextView hint = CodeViews.row(mContext, "说明");
        hint.setTextColor(Color.parseColor("#3F96FF"));
        hint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onHintImgClick(option);
            }
        });
        head.addView(hint);
        item.addView(head);

        // A non-empty statusText wins. For example, with empty text, statusValue 2 shows 不合格 and
        // statusValue 0 shows 未检查.
        String status = !TextUtils.isEmpty(option.getStatusText()) ? option.getStatusText()
                : option.getStatusValue() == 1 ? STATUS_PASS : option.getStatusValue() == 2 ? STATUS_FAIL : "未检查";
        final TextView statusView = CodeViews.row(mContext, "结果：" + status);
        item.addView(statusView);

        // Without isUpdate the card is read-only: it shows text, result and pictures, but no
        // buttons.
        if (mIsUpdate) {
            LinearLayout actions = CodeViews.horizontal(mContext);
            if (mIsManager) {
                actions.addView(stateButton(option, statusView, STATUS_PASS, 1));
                actions.addView(stateButton(option, statusView, STATUS_FAIL, 2));
            } else {
                TextView photo = CodeViews.row(mContext, "拍照");
                photo.setTextColor(Color.parseColor("#3F96FF"));
                photo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mListener.onPhotoClick(option.getOptionTaskId());
                    }
                });
                actions.addView(photo);
            }
            item.addView(actions);
        }

        // A null executor list simply leaves out the picture section.
        if (option.getExecutorList() != null) {
            for (ResInspectDetail.ContentBean.OptionListBean.ExecutorListBean executor : option.getExecutorList()) {
                // A null name or time shows as empty, so a person with no submit time reads as the
                // name followed by two spaces.
                item.addView(CodeViews.row(mContext, (executor.getUserName() == null ? "" : executor.getUserName())
                        + "  " + (executor.getSubmitTime() == null ? "" : executor.getSubmitTime())));
                RecyclerView pictures = new RecyclerView(mContext);
                pictures.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                // Each submitter gets its own strip and adapter, but all of them share
                // mImgListener, so that listener sees ticks from every strip.
                pictures.setAdapter(new StaffImgAdapter(mContext, executor.getPictureList(), mImgListener, mIsReorganize));
                pictures.setPadding(CodeViews.dp(mContext, 12), 0, 0, CodeViews.dp(mContext, 8));
                item.addView(pictures);
            }
        }
    }

    /**
     * Builds a pass button (value 1, green) or a fail button (value 2, orange) for one item.
     */
    private TextView stateButton(final ResInspectDetail.ContentBean.OptionListBean option, final TextView statusView,
                                 final String status, final int statusValue) {
        TextView button = CodeViews.row(mContext, status);
        button.setTextColor(Color.parseColor(statusValue == 1 ? "#2CD773" : "#FF6A34"));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is updated before the listener is called, so the listener sees the new
                // state and a later rebind shows the same result. The result line is set directly,
                // without notifying the adapter.
                option.setStatusValue(statusValue);
                option.setStatusText(status);
                statusView.setText("结果：" + status);
                mListener.onStateClick(option.getOptionTaskId(), status, statusValue);
            }
        });
        return button;
    }

    @Override
    public int getItemCount() {
        return mOptions == null ? 0 : mOptions.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
