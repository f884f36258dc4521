/*
 * Makes each tab item a centred blue text view and sends a tap to open, which picks a destination
 * by the item's type. The store id and name given to the constructor go to every destination. They
 * are the patrol input (with an empty sub-task id), the self-inspection input, the patrol-picture
 * screen, or a web view.
 */
package com.jh.precisecontrolcom.common.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jh.precisecontrolcom.common.activitys.PatrolImgActivity;
import com.jh.precisecontrolcom.common.model.res.ResSingleTabData;
import com.jh.precisecontrolcom.common.utils.CodeViews;
import com.jh.precisecontrolcom.patrol.interfaces.PatrolInspectInterfaceImpl;
import com.jh.publicintelligentsupersion.adapter.BaseRecycleAdapter;
import com.jh.publicintelligentsupersion.adapter.BaseRecycleHolder;
import com.jh.templateinterface.reflect.JHWebReflection;
import com.jh.webviewinterface.dto.JHWebViewData;

import java.util.List;

/**
 * The action buttons of a store's map card. Type 1 starts a patrol of the store, 2 its
 * self-inspection, 3 shows its patrol pictures; others open their page (Url, with the store's id).
 */
public class SingleTabAdapter extends BaseRecycleAdapter<ResSingleTabData.Content> {
    private final String storeId;
    private final String storeName;

    public SingleTabAdapter(Context context, List<ResSingleTabData.Content> data, int layoutId, String storeId, String storeName) {
        super(context, data, layoutId);
        this.storeId = storeId;
        this.storeName = storeName;
    }

    @Override
    public BaseRecycleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each item view is a CodeViews row changed to wrap its text width and fill the parent's
        // height.
        TextView view = CodeViews.row(context, "");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.parseColor("#3F96FF"));
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new BaseRecycleHolder(view);
    }

    @Override
    protected void onBindData(BaseRecycleHolder holder, final ResSingleTabData.Content item, int position) {
        ((TextView) holder.getItemView()).setText(item.getName());
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(item);
            }
        });
    }

    /**
     * Types 1, 2 and 3 are checked before the URL, so those types ignore any URL. Any other type
     * with a null or empty URL does nothing when tapped.
     */
    void open(ResSingleTabData.Content item) {
        if (item.getType() == 1) {
            new PatrolInspectInterfaceImpl().gotoPatrolInputActivity(context, storeId, "");
        } else if (item.getType() == 2) {
            new PatrolInspectInterfaceImpl().gotoPatrolSelfInputActivity(context, storeId, storeName);
        } else if (item.getType() == 3) {
            PatrolImgActivity.startPatriolImgAct(context, storeId);
        } else if (!TextUtils.isEmpty(item.getUrl())) {
            JHWebViewData data = new JHWebViewData();
            data.setTitle(item.getName());
            // The store id is added as a query parameter, with ? or & depending on whether the URL
            // already has a query. For example, "a/b" becomes "a/b?storeId=S" and "a/b?x=1"
            // becomes "a/b?x=1&storeId=S".
            data.setUrl(item.getUrl() + (item.getUrl().contains("?") ? "&" : "?") + "storeId=" + storeId);
            JHWebReflection.startJHWebview(context, data);
        }
    }
}
