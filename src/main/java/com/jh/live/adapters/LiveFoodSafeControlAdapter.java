/*
 * Binds food-safety control readings into RecyclerView rows, each showing a name and a number
 * followed by "℃". The constructor keeps the given list reference, and every count and lookup
 * reads from it. Clicking a row builds a web page URL from LiveFoodSafeControlView.CONTROLURL, the
 * store id and that row's name, and opens it through the webview component that ImplerControl
 * returns. A click handler is attached only once setOnItemClickListener has stored a non-null
 * listener, so it must be called before rows are bound.
 */
package com.jh.live.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.component.getImpl.ImplerControl;
import com.jh.live.livegroup.singleview.LiveFoodSafeControlView;
import com.jh.live.tasks.dtos.results.LiveFoodSafeControlBean;
import com.jh.webviewinterface.dto.JHWebViewData;
import com.jh.webviewinterface.interfaces.IStartJHWebViewActivity;
import com.jh.webviewinterface.jhwebviewconstants.JHWebviewConstants;
import com.pelmedor.commonlib.R;

import java.util.List;

public class LiveFoodSafeControlAdapter extends RecyclerView.Adapter<LiveFoodSafeControlAdapter.ItemViewHolder> {
    private LayoutInflater mInflater;
    private List<LiveFoodSafeControlBean> mImageInfos;
    private Context context;
    private String storeId;

    public LiveFoodSafeControlAdapter(Context context, List<LiveFoodSafeControlBean> infos,String storeId) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.mImageInfos = infos;
        this.storeId = storeId;
    }

    @Override
    public int getItemCount() {
        // The constructor's list must be non-null, since its size is read here.
        return mImageInfos.size();
    }

    @Override
    @SuppressLint("NewApi")
    public void onBindViewHolder(final ItemViewHolder itemViewHolder, final int position) {
        final LiveFoodSafeControlBean mImageInfo = mImageInfos.get(position);
        itemViewHolder.nameView.setText(mImageInfo.getName());
        itemViewHolder.numView.setText(mImageInfo.getNum() + "℃");

        // hasOnClickListeners keeps a recycled row from getting a second handler; the first
        // handler stays valid because it reads the position at click time.
        if (null != mOnItemClickListener && !itemViewHolder.itemView.hasOnClickListeners()) {
            itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the row is clicked rather than captured at bind
                    // time, so a recycled holder opens the row it currently shows.
                    int pos = itemViewHolder.getPosition();
                    JHWebViewData mJHWebViewData=new JHWebViewData();
                    // The name is URL-encoded with Uri.encode, so characters such as spaces or "&"
                    // do not break the query string.
                    mJHWebViewData.setUrl(LiveFoodSafeControlView.CONTROLURL+storeId+"&userName="+Uri.encode(mImageInfos.get(pos).getName()));
                    mJHWebViewData.setTitle("");
                    // If the webview component returns no implementation, the click does nothing.
                    IStartJHWebViewActivity start=(IStartJHWebViewActivity) ImplerControl.getInstance().getImpl(JHWebviewConstants.COMPONENTNAME,"IStartJHWebViewActivity",null);
                    if (start!=null){
                        start.startJHWebViewActivity(context,mJHWebViewData,false);
                    }
                }
            });
        }
        // right_view is hidden only on the last item; for example, with 4 items, positions 0 to 2
        // show it and position 3 does not.
        if(position != getItemCount() - 1) {
            itemViewHolder.leftView.setVisibility(View.VISIBLE);
        } else {
            itemViewHolder.leftView.setVisibility(View.GONE);
        }
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView mImage;
        private TextView numView;
        private TextView nameView;
        private View leftView;
        public ItemViewHolder(View itemView) {
            super(itemView);
            mImage = (ImageView) itemView.findViewById(R.id.lsir_bg_img);
            numView = (TextView) itemView.findViewById(R.id.num_view);
            nameView = (TextView) itemView.findViewById(R.id.name_view);
            leftView = itemView.findViewById(R.id.right_view);
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // Inflated against the parent with attachToRoot false, so the item layout's params are
        // resolved while the RecyclerView adds the view itself.
        ItemViewHolder itemViewHolder = new ItemViewHolder(mInflater.inflate(R.layout.live_store_control_item, viewGroup, false));
        return itemViewHolder;
    }
    private OnItemClickListener mOnItemClickListener;

    /**
     * The listener is only checked for null before the click handler is attached.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
