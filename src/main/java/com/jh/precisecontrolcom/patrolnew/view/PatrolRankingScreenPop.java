package com.jh.precisecontrolcom.patrolnew.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jh.precisecontrolcom.common.utils.CodeViews;
import com.jh.precisecontrolcom.patrolnew.net.ScreenRankingBean;

import java.util.List;

/**
 * The filter popup of the statistics header: lists the entries (a linked list shows a year's
 * months under it); tapping the checked entry again reports onItemClickedSame.
 */
public class PatrolRankingScreenPop extends PopupWindow {
    private final Context mContext;
    private final IListener mListener;

    public interface IListener {
        void onItemClicked(ScreenRankingBean t, int position);

        void onItemClickedSame(ScreenRankingBean t, int position);
    }

    public PatrolRankingScreenPop(Context context, IListener listener) {
        super(context);
        this.mContext = context;
        this.mListener = listener;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    public void show(View anchor, List<ScreenRankingBean> data, int maxHeight, boolean isLinkage) {
        ScrollView scroll = new ScrollView(mContext);
        LinearLayout list = CodeViews.vertical(mContext);
        scroll.addView(list);
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                ScreenRankingBean bean = data.get(i);
                if (isLinkage && bean.getSecondList() != null) {
                    list.addView(CodeViews.row(mContext, bean.getShowText()));
                    for (int j = 0; j < bean.getSecondList().size(); j++) {
                        list.addView(entry(bean.getSecondList().get(j), j));
                    }
                } else {
                    list.addView(entry(bean, i));
                }
            }
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(anchor.getRootView().getWidth(), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        setHeight(maxHeight > 0 && list.getMeasuredHeight() > maxHeight ? maxHeight : ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(scroll);
        showAsDropDown(anchor);
    }

    private TextView entry(final ScreenRankingBean bean, final int position) {
        TextView row = CodeViews.row(mContext, bean.getShowText());
        row.setTextColor(bean.isChecked() ? Color.parseColor("#3F96FF") : Color.parseColor("#333333"));
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener == null) {
                    return;
                }
                if (bean.isChecked()) {
                    mListener.onItemClickedSame(bean, position);
                } else {
                    mListener.onItemClicked(bean, position);
                }
            }
        });
        return row;
    }
}
