/*
 * Shows each link string of the list in R.layout.layout_link and makes the whole row open that
 * link with an ACTION_VIEW intent when tapped. Every row uses the same single view type.
 */
package com.jh.intelligentcommunicate.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.jh.intelligentcommunicate.R;
import com.jh.publicintelligentsupersion.adapter.MyBaseAdapter;
import com.jh.publicintelligentsupersion.utils.TextUtil;

/**
 * The links of a notice; a tap opens the link in the browser.
 */
public class LinkAdapter extends MyBaseAdapter<String> {

    public LinkAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.layout_link;
    }

    @Override
    public void handleItem(int itemViewType, int position, final String item, ViewHolder holder, boolean isRecycle) {
        TextUtil.setTextViewValue(holder.get(R.id.tv_link, TextView.class), item, "");
        // The listener is set again on each bind, so a recycled row opens the item it shows now
        // and not the one it showed first.
        holder.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Uri.parse does not check the string. If no app handles the URI,
                    // startActivity throws ActivityNotFoundException, a RuntimeException, which is
                    // caught so that the tap does nothing.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(item));
                    // NEW_TASK is added because mContext is not known to be an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                } catch (RuntimeException ignored) {
                    // no browser for the link
                }
            }
        });
    }
}
