/*
 * Feeds a list of stores. Each row shows a picture, name, rating, safety score, type, watch and
 * praise counts, address, open state, area, distance and a row of feature labels. refreshData
 * replaces the stores and addData appends a page. setShowParamsConfig loads a list of field keys,
 * and setViewShow hides any keyed field whose key is missing or whose value is empty, so those
 * fields stay hidden until the keys arrive. setLevelImage turns the level string into a text and
 * an icon, and setViewChild fills the label row after layout, stopping at the first label that no
 * longer fits.
 */
package com.jh.live.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.live.tasks.dtos.results.GetStoreListShowParamsRes;
import com.jh.live.tasks.dtos.results.ResLiveStoreItemDto;
import com.jh.live.utils.DisplayUtils;
import com.pelmedor.commonlib.R;

import java.util.ArrayList;
import java.util.List;

public class LiveStoreAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Stores for the list; refreshData replaces them and addData appends to them.
     */
    private List<ResLiveStoreItemDto> mDatas;
    /**
     * Field keys from the show config. isShowParam tests membership, and a field whose key is
     * absent is hidden.
     */
    private List<String> showParamsConfigList = new ArrayList<>();

    public LiveStoreAdapter(Context context) {
        mContext = context;
        mDatas = new ArrayList<>();
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Empties the stores without notifying, so the list keeps drawing old rows until a later
     * notify, such as from refreshData or addData.
     */
    public void clearData() {
        mDatas.clear();
    }

    /**
     * 首次加载数据，刷新
     */
    public void refreshData(List<ResLiveStoreItemDto> datas) {
        // The list is cleared first, so null or empty input leaves it empty and still triggers a
        // notify.
        if (mDatas.size() > 0) {
            mDatas.clear();
        }
        if(datas != null && datas.size() > 0){
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }


    /**
     * 加载更多，刷新
     */
    public void addData(List<ResLiveStoreItemDto> datas) {
        // Null or empty pages return without a notify.
        if (datas == null || datas.size() == 0) {
            return;
        }
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public ResLiveStoreItemDto getItem(int position) {
        return position < mDatas.size() ? mDatas.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        final ResLiveStoreItemDto dto = getItem(position);
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.layout_restaurant_live_store_list_item, null);
            holder.riv_live_store_img = (ImageView) convertView.findViewById(R.id.riv_live_store_img);
            holder.tv_store_name = (TextView) convertView.findViewById(R.id.tv_store_name);
            holder.tv_watch = (TextView) convertView.findViewById(R.id.tv_watch);
            holder.tv_praise = (TextView) convertView.findViewById(R.id.tv_praise);
            holder.tv_category = (TextView) convertView.findViewById(R.id.tv_category);
            holder.tv_area = (TextView) convertView.findViewById(R.id.tv_area);
            holder.tv_distance = (TextView) convertView.findViewById(R.id.tv_distance);
            holder.ll_characteristic = (LinearLayout) convertView.findViewById(R.id.ll_characteristic);
            holder.tv_store_status = (TextView) convertView.findViewById(R.id.tv_store_status);
            holder.tv_safe_score_name = (TextView) convertView.findViewById(R.id.tv_safe_score_name);
            holder.tv_safe_score_value = (TextView) convertView.findViewById(R.id.tv_safe_score_value);
            holder.view_space = convertView.findViewById(R.id.view_space);
            holder.tv_care_level_name = (TextView) convertView.findViewById(R.id.tv_care_level_name);
            holder.tv_care_level_value = (TextView) convertView.findViewById(R.id.tv_care_level_value);
            holder.iv_category = (ImageView) convertView.findViewById(R.id.iv_category);
            holder.iv_watch = (ImageView) convertView.findViewById(R.id.iv_watch);
            holder.iv_praise = (ImageView) convertView.findViewById(R.id.iv_praise);
            holder.tv_store_address = (TextView) convertView.findViewById(R.id.tv_store_address);
            holder.iv_care_level_value = (ImageView) convertView.findViewById(R.id.iv_care_level_value);
            holder.ll_care_level_value = (LinearLayout) convertView.findViewById(R.id.ll_care_level_value);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A null store leaves the row exactly as the recycled view last showed it.
        if(dto != null){
            JHImageLoader.with(mContext).url(dto.getStorePicUrl()).placeHolder(R.drawable.bg_list_item_defalt)
                    .error(R.drawable.bg_store_list_default).into(holder.riv_live_store_img);
            holder.tv_store_name.setText(dto.getStoreName());
            // Level text and icon are set before setViewShow runs, and setViewShow then hides the
            // whole level block when the level is empty or blank.
            setLevelImage(holder.tv_care_level_value,holder.iv_care_level_value, dto.getLevel());
            // Score and type are written only when present. When they are absent, a recycled row
            // keeps its old text, but setViewShow hides those views in exactly that case.
            if (!TextUtils.isEmpty(dto.getStorescore())) {
                holder.tv_safe_score_value.setText(dto.getStorescore());
            }
            if (!TextUtils.isEmpty(dto.getRestaurantType())) {
                holder.tv_category.setText(dto.getRestaurantType()+"");
            }
            holder.tv_watch.setText(dto.getWatchNum());
            holder.tv_praise.setText(dto.getPraiseNum());
            holder.tv_store_address.setText("门店地址:" + dto.getAddress());
            // A business status of "1" shows the closed text; any other value, null included,
            // shows the normal-business text, because "1".equals cannot throw.
            holder.tv_store_status.setText("1".equals(dto.getBusinessstatusvalue()) ? "停业" : "正常营业");
            holder.tv_area.setText(dto.getArea());
            holder.tv_distance.setText(dto.getDistance());
            // Posted to the label row so that it runs after layout. By then getWidth returns the
            // real width that setViewChild fits labels into.
            holder.ll_characteristic.post(new Runnable() {
                @Override
                public void run() {
                    setViewChild(holder.ll_characteristic, dto.getLabelname());
                }
            });
            // Runs on every bind, because a recycled row still carries the visibility of the store
            // it showed last.
            setViewShow(holder, dto);
        }
        return convertView;
    }

    /**
     * Applies the key config. INVISIBLE keeps a view's space while GONE removes it, so name,
     * level, type, watch, labels, area and distance keep their place when hidden, while status,
     * score, praise and address collapse.
     */
    private void setViewShow(ViewHolder holder, ResLiveStoreItemDto dto) {
        //门店名称
        holder.tv_store_name.setVisibility(isShowParam("Name")? View.VISIBLE :View.INVISIBLE);
        //营业状态
        holder.tv_store_status.setVisibility(isShowParam("BusinessStatus_Value")?View.VISIBLE :View.GONE);
        //安全指数名称
        boolean isFoodIndexShow = !TextUtils.isEmpty(dto.getStorescore()) && isShowParam("FoodIndex");
        // The score name, the score value and the separator line show together, and only when a
        // score exists and the "FoodIndex" key is present.
        holder.tv_safe_score_name.setVisibility(isFoodIndexShow?View.VISIBLE :View.GONE);
        //安全指数值
        holder.tv_safe_score_value.setVisibility(isFoodIndexShow?View.VISIBLE :View.GONE);
        // 灰色竖线
        holder.view_space.setVisibility(isFoodIndexShow?View.VISIBLE :View.GONE);
        //主管部门-综合评级
        boolean isLevelShow = !TextUtils.isEmpty(dto.getLevel())&& !TextUtils.isEmpty(dto.getLevel().trim()) && isShowParam("Level");
        holder.tv_care_level_name.setVisibility(isLevelShow?View.VISIBLE :View.INVISIBLE);
        holder.ll_care_level_value.setVisibility(isLevelShow?View.VISIBLE :View.INVISIBLE);
        //门店分类
        boolean isCategoryShow = !TextUtils.isEmpty(dto.getRestaurantType()) && isShowParam("Category");
        holder.tv_category.setVisibility(isCategoryShow?View.VISIBLE :View.INVISIBLE);
        //门店分类图标
        holder.iv_category.setVisibility(isCategoryShow?View.VISIBLE :View.INVISIBLE);
        //观看次数
        holder.tv_watch.setVisibility(isShowParam("OpenCount")?View.VISIBLE :View.INVISIBLE);
        //观看图标
        holder.iv_watch.setVisibility(isShowParam("OpenCount")?View.VISIBLE :View.INVISIBLE);
        //点赞图标
        holder.iv_praise.setVisibility(isShowParam("ZanCount")?View.VISIBLE :View.GONE);
        //点赞数
        holder.tv_praise.setVisibility(isShowParam("ZanCount")?View.VISIBLE :View.GONE);
        //标签
        holder.ll_characteristic.setVisibility(isShowParam("Features")?View.VISIBLE :View.INVISIBLE);
        //区域
        holder.tv_area.setVisibility(isShowParam("Distance")?View.VISIBLE :View.INVISIBLE);
        //距离
        holder.tv_distance.setVisibility(isShowParam("Distance")?View.VISIBLE :View.INVISIBLE);
        //地址
        holder.tv_store_address.setVisibility(isShowParam("Address")?View.VISIBLE :View.GONE);

    }

    /**
     * Appends each entry's value to the key list without clearing it, so repeated calls add to
     * earlier keys; duplicates are harmless because only membership is checked. A null config or
     * data list adds nothing but still notifies, so visible rows rebind with the current
     * visibility.
     */
    public void setShowParamsConfig(GetStoreListShowParamsRes showParamsConfig) {
        if (showParamsConfig != null && showParamsConfig.getData() != null) {
            for (GetStoreListShowParamsRes.DataBean datum : showParamsConfig.getData()) {
                showParamsConfigList.add(datum.getExValue());
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 是否显示
     */
    private boolean isShowParam(String ExValue) {
        // Exact, case-sensitive match against the configured keys.
        return showParamsConfigList.contains(ExValue);
    }

    /**
     * 显示评级文字及本地图片
     */
    private void setLevelImage(TextView tv_care_level_value,ImageView iv_care_level_value, String level) {
        // A null, empty or blank level changes nothing here, and the views are left for
        // setViewShow to hide.
        if (!TextUtils.isEmpty(level) && !TextUtils.isEmpty(level.trim())) {
            String s = level.trim();
            iv_care_level_value.setVisibility(View.VISIBLE);
            // The first character picks the text. A letter from A to D is shown as is and the icon
            // is made visible. A digit from 1 to 5 becomes that digit followed by "星级", and the
            // icon is hidden. Any other first character leaves the recycled row's text unchanged.
            if (s.startsWith("A")) {
                tv_care_level_value.setText("A");
            } else if (s.startsWith("B")) {
                tv_care_level_value.setText("B");
            } else if (s.startsWith("C")) {
                tv_care_level_value.setText("C");
            } else if (s.startsWith("D")) {
                tv_care_level_value.setText("D");
            } else if (s.startsWith("1")) {
                tv_care_level_value.setText("1星级");
                iv_care_level_value.setVisibility(View.GONE);
            } else if (s.startsWith("2")) {
                tv_care_level_value.setText("2星级");
                iv_care_level_value.setVisibility(View.GONE);
            } else if (s.startsWith("3")) {
                tv_care_level_value.setText("3星级");
                iv_care_level_value.setVisibility(View.GONE);
            } else if (s.startsWith("4")) {
                tv_care_level_value.setText("4星级");
                iv_care_level_value.setVisibility(View.GONE);
            } else if (s.startsWith("5")) {
                tv_care_level_value.setText("5星级");
                iv_care_level_value.setVisibility(View.GONE);
            }
            // The last character picks the icon on its own, so "A1" shows the text "A" with the
            // star_1 image, and "B" shows "B" with face_b. Endings other than 1, 2, 3, A, B or C
            // leave the image unchanged. For a leading digit, the image is still set even though
            // the icon is hidden.
            if (s.endsWith("1")) {
                iv_care_level_value.setImageResource(R.drawable.icon_livecom_store_list_star_1);
            } else if (s.endsWith("2")) {
                iv_care_level_value.setImageResource(R.drawable.icon_livecom_store_list_star_2);
            } else if (s.endsWith("3")) {
                iv_care_level_value.setImageResource(R.drawable.icon_livecom_store_list_star_3);
            } else if (s.endsWith("A")) {
                iv_care_level_value.setImageResource(R.drawable.icon_livecom_store_list_face_a);
            } else if (s.endsWith("B")) {
                iv_care_level_value.setImageResource(R.drawable.icon_livecom_store_list_face_b);
            } else if (s.endsWith("C")) {
                iv_care_level_value.setImageResource(R.drawable.icon_livecom_store_list_face_c);
            }
        }
    }

    @SuppressWarnings("deprecation")
    private void setViewChild(LinearLayout parent, String characteristics) {
        // Cleared first because the row may be recycled and still hold another store's labels.
        parent.removeAllViews();
        if (!TextUtils.isEmpty(characteristics)) {
            // Read after layout through the post in getView; before layout the width would be 0
            // and no label would fit.
            int parentWith = parent.getWidth();//父类线性布局宽度
            int currWith = 0;//当前布局的宽度
            // split drops trailing empty strings, so a string made only of commas yields an empty
            // array and no labels.
            String[] lable = characteristics.split(",");
            if (lable == null || lable.length == 0) {
                return;
            }
            for (String s : lable) {
                //创建标签
                TextView textView = new TextView(mContext);
                //设置标签文字
                textView.setText(s);
                textView.setTextColor(mContext.getResources().getColor(R.color.color_599199));
                textView.setPadding(DisplayUtils.dip2px(mContext, 5), DisplayUtils.dip2px(mContext, 1), DisplayUtils.dip2px(mContext, 5), DisplayUtils.dip2px(mContext, 1));
                textView.setBackground(mContext.getDrawable(R.drawable.shape_livecom_characteristic_bg));
                textView.setGravity(Gravity.CENTER);
                textView.setMaxLines(1);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                // A TextView fixed at 5 dp wide serves as the gap after each label.
                TextView space = new TextView(mContext);
                space.setWidth(DisplayUtils.dip2px(mContext, 5));
                // Unspecified specs measure the label at its natural width.
                int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                textView.measure(spec, spec);
                int measuredWidthTicketNum = textView.getMeasuredWidth();
                // The running width counts each label plus its gap. With a 300 px row, 15 px gaps
                // and labels of 120, 100 and 90 px, the totals are 135, 250 and 355, so the third
                // label stops the loop and two labels show.
                currWith = currWith + measuredWidthTicketNum + DisplayUtils.dip2px(mContext, 5);
                // Returns at the first label that overflows, so no later label is tried, even a
                // shorter one.
                if (currWith > parentWith) {
                    return;
                }
                parent.addView(textView);
                parent.addView(space);
            }
        }
    }

    /**
     * A row's child views, looked up once at inflate time and kept in the view's tag.
     */
    private static class ViewHolder {
        ImageView riv_live_store_img;
        TextView tv_store_name;
        TextView tv_watch;//观看数量
        TextView tv_praise;//点赞数量
        TextView tv_category;//菜系
        TextView tv_area;
        TextView tv_distance;
        LinearLayout ll_characteristic;
        TextView tv_store_status;//门店状态
        TextView tv_safe_score_name;//安全指数
        TextView tv_safe_score_value;//安全指数值
        View view_space;
        TextView tv_care_level_name;//主管部门评级
        TextView tv_care_level_value;//主管部门评级值
        ImageView iv_category;
        ImageView iv_watch;
        ImageView iv_praise;
        TextView tv_store_address;
        ImageView iv_care_level_value;
        LinearLayout ll_care_level_value;
    }
}
