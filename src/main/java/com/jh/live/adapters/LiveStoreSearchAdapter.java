/*
 * ListView adapter for store search results. Each row shows a store picture, name, level badge,
 * watch and praise counts, category, area and distance. The adapter keeps its own list:
 * refreshData replaces the contents, addData appends a page, and clearData empties the list
 * without notifying. getView reuses rows through a ViewHolder kept in the view tag and fills them
 * from each item and its content object. setLevelImage maps the level string to a badge drawable.
 */
package com.jh.live.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.searchinterface.dto.SearchResultLiveStoreContentDTO;
import com.jh.searchinterface.dto.SearchResultLiveStoreDTO;
import com.pelmedor.commonlib.R;

import java.util.ArrayList;
import java.util.List;

public class LiveStoreSearchAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Created once and only modified afterwards, so incoming lists are copied in with addAll and
     * never kept by reference.
     */
    private List<SearchResultLiveStoreDTO> mDatas;

    public LiveStoreSearchAdapter(Context context) {
        mContext = context;
        mDatas = new ArrayList<SearchResultLiveStoreDTO>();
        mInflater = LayoutInflater.from(context);
    }

    public void clearData(){
        // No notifyDataSetChanged here; a ListView already showing rows learns of the change only
        // from a later notifying call.
        mDatas.clear();
    }

    public void refreshData(List<SearchResultLiveStoreDTO> mData) {
        // The list is emptied first, so a null or empty argument leaves no rows, and the view is
        // still notified so it redraws as empty.
        if (mDatas.size() > 0) {
            mDatas.clear();
        }
        if (mData != null && mData.size() > 0) {
            mDatas.addAll(mData);
        }
        notifyDataSetChanged();
    }

    public void addData(List<SearchResultLiveStoreDTO> mData) {
        // A null or empty page is ignored, and in that case the view is not notified.
        if (mData == null || mData.size() == 0) {
            return;
        }
        mDatas.addAll(mData);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public SearchResultLiveStoreDTO getItem(int position) {
        // An out-of-range position returns null instead of throwing.
        return position < mDatas.size() ? mDatas.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position, so ids are not stable across refreshes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchResultLiveStoreDTO itemDTO = getItem(position);
        // getView expects getItem to return an item and that item to have content, since both are
        // dereferenced without checks.
        SearchResultLiveStoreContentDTO contentDTO = itemDTO.getContent();
        ViewHolder viewHolder = null;
        if (null == convertView) {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(
                    R.layout.layout_live_store_list_item, null);
            viewHolder.riv_live_store_img = (ImageView) convertView
                    .findViewById(R.id.riv_live_store_img);
            viewHolder.iv_camera = (ImageView) convertView
                    .findViewById(R.id.iv_camera);
            viewHolder.tv_store_name = (TextView) convertView
                    .findViewById(R.id.tv_store_name);
            viewHolder.iv_level = (ImageView) convertView
                    .findViewById(R.id.iv_level);
            viewHolder.tv_level_null = (TextView) convertView
                    .findViewById(R.id.tv_level_null);
            viewHolder.tv_watch = (TextView) convertView
                    .findViewById(R.id.tv_watch);
            viewHolder.tv_praise = (TextView) convertView
                    .findViewById(R.id.tv_praise);
            viewHolder.tv_category = (TextView) convertView
                    .findViewById(R.id.tv_category);
            viewHolder.tv_area = (TextView) convertView
                    .findViewById(R.id.tv_area);
            viewHolder.tv_distance = (TextView) convertView
                    .findViewById(R.id.tv_distance);

            // The holder is stored in the tag so that recycled rows skip the findViewById lookups.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Different drawables are used while loading and on failure.
        JHImageLoader.with(mContext)
                .url(contentDTO.getStorepicurl())
                .rectRoundCorner(4)
                .placeHolder(R.drawable.bg_list_item_defalt)
                .error(R.drawable.bg_store_list_default)
                .into(viewHolder.riv_live_store_img);
        // The camera icon is always hidden in search results.
        viewHolder.iv_camera.setVisibility(View.GONE);
        viewHolder.tv_store_name.setText(contentDTO.getStorename());
        // An empty level shows the text label in place of the badge image.
        if(TextUtils.isEmpty(contentDTO.getLevel())){
            viewHolder.tv_level_null.setVisibility(View.VISIBLE);
            viewHolder.iv_level.setVisibility(View.GONE);
        }else{
            viewHolder.tv_level_null.setVisibility(View.GONE);
            viewHolder.iv_level.setVisibility(View.VISIBLE);
        }
        // Also called when level is empty. In that case the method changes nothing, and the badge
        // view is already hidden.
        setLevelImage(viewHolder.iv_level, contentDTO.getLevel());
        viewHolder.tv_watch.setText(itemDTO.getWatchnum());
        viewHolder.tv_praise.setText(itemDTO.getPraisenum());
        if(TextUtils.isEmpty(contentDTO.getRestauranttype())){
            // Fallback label shown when no category is given.
            viewHolder.tv_category.setText("品类");
        }else{
            viewHolder.tv_category.setText(contentDTO.getRestauranttype());
        }

        viewHolder.tv_area.setText(contentDTO.getArea());
        viewHolder.tv_distance.setText(itemDTO.getDistance());

        return convertView;
    }

    /**
     * level has the form "letter|digit", for example "b|2" gives icon_level_b_2. The letter is
     * matched ignoring case, and the digit must be exactly "1" to "3". Any other value clears the
     * image.
     */
    private void setLevelImage(ImageView mLevel, String level) {
        if (!TextUtils.isEmpty(level)) {
            // The image is cleared first, so a value that matches nothing leaves no badge from a
            // recycled row.
            mLevel.setImageDrawable(null);
            // The "|" is escaped because it means alternation in a regex. Parts after the second
            // are ignored: "a|1|x" still gives icon_level_a_1. A value like "a|" splits into one
            // part, because trailing empty strings are dropped, so the method returns with the
            // image cleared.
            String[] levels = level.split("\\|");
            if (levels.length < 2) {
                return;
            }
            if (levels[0].equalsIgnoreCase("a")) {
                if (levels[1].equals("1")) {
                    mLevel.setImageResource(R.drawable.icon_level_a_1);
                } else if (levels[1].equals("2")) {
                    mLevel.setImageResource(R.drawable.icon_level_a_2);
                } else if (levels[1].equals("3")) {
                    mLevel.setImageResource(R.drawable.icon_level_a_3);
                }
            } else if (levels[0].equalsIgnoreCase("b")) {
                if (levels[1].equals("1")) {
                    mLevel.setImageResource(R.drawable.icon_level_b_1);
                } else if (levels[1].equals("2")) {
                    mLevel.setImageResource(R.drawable.icon_level_b_2);
                } else if (levels[1].equals("3")) {
                    mLevel.setImageResource(R.drawable.icon_level_b_3);
                }

            } else if (levels[0].equalsIgnoreCase("c")) {
                if (levels[1].equals("1")) {
                    mLevel.setImageResource(R.drawable.icon_level_c_1);
                } else if (levels[1].equals("2")) {
                    mLevel.setImageResource(R.drawable.icon_level_c_2);
                } else if (levels[1].equals("3")) {
                    mLevel.setImageResource(R.drawable.icon_level_c_3);
                }
            }
        }
    }

    /**
     * Caches the row's views so each inflated row looks them up only once.
     */
    private class ViewHolder {
        private ImageView riv_live_store_img;
        private ImageView iv_camera;
        private ImageView iv_level;
        private TextView tv_store_name;
        private TextView tv_level_null;
        private TextView tv_watch;
        private TextView tv_praise;
        private TextView tv_category;
        private TextView tv_area;
        private TextView tv_distance;
    }
}
