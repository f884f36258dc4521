/*
 * RecyclerView adapter that shows recommended dishes as cards, each with a picture and a name.
 * Card and picture sizes are computed from the screen width on every bind. A click on a card is
 * passed to the listener given in the constructor as the row's layout position. setData replaces
 * the list and redraws every row.
 */
package com.jh.live.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.ordermealinterface.bean.RecommendedDishesResponse;
import com.jh.publicintelligentsupersion.utils.TextUtil;
import com.pelmedor.commonlib.R;

import java.util.List;

public class LiveStoreRecommendeDishesAdapter extends RecyclerView.Adapter<LiveStoreRecommendeDishesAdapter.ViewHolder> {

    /**
     * The list must be non-null, whether it comes from the constructor or from setData, because
     * getItemCount reads its size directly.
     */
    private List<RecommendedDishesResponse.DataBean> list;
    private RecommendedDishesListOnItemClick recommendedDishesListOnItemClick;
    private Context context;

    public LiveStoreRecommendeDishesAdapter(Context context,
                                            List<RecommendedDishesResponse.DataBean> objs,
                                            RecommendedDishesListOnItemClick listener) {
        this.context = context;
        this.recommendedDishesListOnItemClick = listener;
        list = objs;
    }

    public void setData(List<RecommendedDishesResponse.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The constructor's context is replaced by the parent's context, which binding then uses
        // for display metrics and image loading.
        context = viewGroup.getContext();
        final View view = LayoutInflater.from(context).inflate(R.layout.item_livestore_recommended_hisdes, viewGroup, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        int widthPixels = context.getResources().getDisplayMetrics().widthPixels;
        // The card width is 5/11 of the screen width less 48 dp, so two cards fill 10/11 of that
        // span. Example: on a 1080 px screen where 48 dp comes to 144 px, (1080-144)*5/11 = 425 px
        // after integer division.
        int width = (widthPixels - TextUtil.dp2px(context, 48)) * 5 / 11;
        viewHolder.rlContent.setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The picture is 4:3 at the card width. In the example above, 425*3/4 = 318 px high.
        viewHolder.dishesPic.setLayoutParams(new LinearLayout.LayoutParams(width,width * 3 / 4));

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (recommendedDishesListOnItemClick != null) {
                    // The layout position is read when the click happens, so it matches what is on
                    // screen at that moment.
                    recommendedDishesListOnItemClick.onItemClick(viewHolder.getLayoutPosition());
                }
            }
        });

        // No placeholder or error drawable is set here, so only the loader's own defaults apply.
        JHImageLoader.with(context).url(list.get(position).getPicture())
                .rectRoundCorner(6).into(viewHolder.dishesPic);

        viewHolder.dishesName.setText(list.get(position).getName());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface RecommendedDishesListOnItemClick {
        void onItemClick(int layoutPosition);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout rlContent;
        private final ImageView dishesPic;
        private final TextView dishesName;

        public ViewHolder(View itemView) {
            super(itemView);
            rlContent = (LinearLayout) itemView.findViewById(R.id.rl_content);
            dishesPic = (ImageView) itemView.findViewById(R.id.dishes_pic);
            dishesName = (TextView) itemView.findViewById(R.id.dishes_name);
        }
    }
}
