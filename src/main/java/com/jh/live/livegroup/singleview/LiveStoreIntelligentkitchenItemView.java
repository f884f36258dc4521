/*
 * Builds one card of the kitchen-device banner from a single ResIntelligenKitchenDto.ContentBean.
 * The four-argument constructor stores the bean and the listener, inflates the card layout, binds
 * the fields, and then reports the card's measured height through TreeObserverBackListener. The
 * status tip, index icon and status badge are chosen from getIsOnline() and getState(). The
 * optional sum-times label and the per-device list come from getCalculateType() and
 * getDeviceData(). All of this runs inside the constructor, so the height callback fires before
 * the caller receives the view.
 */
package com.jh.live.livegroup.singleview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.live.activitys.IntelligenKitchenListActivity;
import com.jh.live.livegroup.adapter.LiveStoreIntelligenKitchenItemAdapter;
import com.jh.live.tasks.dtos.results.ResIntelligenKitchenDto;
import com.jh.publicintelligentsupersion.views.FullyLinearLayoutManager;
import com.pelmedor.commonlib.R;

import java.util.List;

public class LiveStoreIntelligentkitchenItemView extends LinearLayout implements
        View.OnClickListener {
    private Context context;
    private String storeId;
    private LiveStoreIntelligentkitchenItemView.TreeObserverBackListener backListener;
    private RelativeLayout rl_item;
    private ImageView ivIcon;
    private TextView tvTitle;
    private ImageView tvIndex;
    private TextView tvTime;
    private TextView tvTips;
    private TextView tv_sum_times;
    private ImageView tv_kitchen_status;
    private ResIntelligenKitchenDto.ContentBean contentBean;
    private RecyclerView item_range;
    private boolean isLineFeed = false;

    /**
     * Only stores storeId and context and inflates nothing, so the card stays empty unless the
     * four-argument constructor chains through it.
     */
    public LiveStoreIntelligentkitchenItemView(Context context, String storeId) {
        super(context);
        this.storeId = storeId;
        this.context = context;
    }


    /**
     * contentBean and backListener must be assigned before initView and initData run, because
     * initData reads both. initView must come first because initData writes into the views it
     * looks up.
     */
    public LiveStoreIntelligentkitchenItemView(Context context, String storeId, ResIntelligenKitchenDto.ContentBean mContentBean, TreeObserverBackListener backListener) {
        this(context, storeId);
        this.contentBean = mContentBean;
        this.backListener = backListener;
        initView();
        initData();
    }

    @SuppressLint("WrongViewCast")
    private void initView() {
        View v = LayoutInflater.from(context).inflate(R.layout.item_kitchen_list_shadow_layout_banner, this, true);
        ivIcon = (ImageView) v.findViewById(R.id.iv_kitchen_icon);
        tvTitle = (TextView) v.findViewById(R.id.tv_kitchen_title);
        tvIndex = (ImageView) v.findViewById(R.id.tv_kitchen_index);
        tvTime = (TextView) v.findViewById(R.id.tv_kitchen_time);
        tvTips = (TextView) v.findViewById(R.id.tv_unnormal_tips);
        tv_sum_times = (TextView) v.findViewById(R.id.tv_sum_times);
        tv_kitchen_status = (ImageView) v.findViewById(R.id.tv_kitchen_status);
        item_range = (RecyclerView) v.findViewById(R.id.item_range);
        rl_item = (RelativeLayout) v.findViewById(R.id.rl_item);

    }

    /**
     * Tip styling checks getIsOnline() == 2 before getState() == 2. An item with both values
     * therefore gets the outline style with the abnormal prompt. Any other combination, for
     * example isOnline 1 with state 1, falls through to the normal style with getNormalPrompt().
     */
    private void initData() {
        JHImageLoader.with(context).url(contentBean.getLegendPic()).into(ivIcon);
        tvTitle.setText(contentBean.getName());
        tvTime.setText(contentBean.getCollectDate());

        if (contentBean.getIsOnline() == 2) {
            tvTips.setBackgroundResource(R.drawable.shape_kitchen_index_outline_bg);
            tvTips.setTextColor(context.getResources().getColor(R.color.color_9AA0B6));
            tvTips.setText(contentBean.getAbnormalPrompt());
        } else if (contentBean.getState() == 2) {
            tvTips.setBackgroundResource(R.drawable.shape_kitchen_index_unnormal_bg);
            tvTips.setTextColor(context.getResources().getColor(R.color.color_FE5454));
            tvTips.setText(contentBean.getAbnormalPrompt());
        } else {
            tvTips.setBackgroundResource(R.drawable.shape_kitchen_index_normal_bg);
            tvTips.setTextColor(context.getResources().getColor(R.color.color_599199));
            tvTips.setText(contentBean.getNormalPrompt());
        }
        // Only isOnline == 1 shows the status badge: state 1 gets the normal icon and any other
        // state gets the abnormal icon. Every other isOnline value hides the badge and uses the
        // outline index icon.
        if (contentBean.getIsOnline() == 1) {
            tvIndex.setImageResource(R.drawable.icon_device_online);
            tv_kitchen_status.setVisibility(VISIBLE);
            if (contentBean.getState() == 1) {
                tv_kitchen_status.setImageResource(R.drawable.icon_device_normal);

            } else {
                tv_kitchen_status.setImageResource(R.drawable.icon_device_abnormal);
            }
        } else {
            tv_kitchen_status.setVisibility(GONE);
            tvIndex.setImageResource(R.drawable.icon_device_outline);

        }
        // Calculate types 2 and 3 show the label with getDisinfectionNum() placed into the text,
        // so a count of 4 reads as 4 times. All other types hide the label.
        if (contentBean.getCalculateType() == 2 || contentBean.getCalculateType() == 3) {
            tv_sum_times.setVisibility(VISIBLE);
            tv_sum_times.setText("今日累计消毒:" + contentBean.getDisinfectionNum() + "次");
        } else {
            tv_sum_times.setVisibility(GONE);
        }
        tvTips.setVisibility(VISIBLE);
        if (contentBean.getCalculateType() == 2 || contentBean.getCalculateType() == 3) {
            isLineFeed = true;
        } else {
            isLineFeed = false;
        }
        List<ResIntelligenKitchenDto.ContentBean.DeviceDataBean> deviceData = contentBean.getDeviceData();
        // An empty device list hides the inner RecyclerView. Otherwise the list gets a
        // FullyLinearLayoutManager with nested scrolling disabled, so it does not take part in the
        // scrolling of its parent.
        if (deviceData.size() == 0) {
            item_range.setVisibility(GONE);
        } else {
            item_range.setVisibility(VISIBLE);
            RecyclerView.LayoutManager layoutManager = new FullyLinearLayoutManager(context);
            item_range.setNestedScrollingEnabled(false);
            item_range.setLayoutManager(layoutManager);
            item_range.setHasFixedSize(true);
            LiveStoreIntelligenKitchenItemAdapter adapter = new LiveStoreIntelligenKitchenItemAdapter(context, deviceData, true);
            item_range.setAdapter(adapter);
        }
        if (backListener != null) {
            // A measure spec of 0 means UNSPECIFIED mode, so rl_item reports its natural height
            // before it is ever laid out. That measured height is the value the listener receives.
            rl_item.measure(0,0);
            backListener.onTreeObserverBack(rl_item.getMeasuredHeight());
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_kitchen_more) {
            IntelligenKitchenListActivity.toStartActivity(context, storeId, contentBean.getName());
        }
    }

    /**
     * Callback a parent supplies to learn each card's measured height. It is called synchronously
     * from the constructor, and only when a non-null listener was passed.
     */
    public interface TreeObserverBackListener {
        void onTreeObserverBack(int height);
    }
}
