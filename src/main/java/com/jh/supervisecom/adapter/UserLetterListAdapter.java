/*
 * Binds a list of PosList records to list rows through a BaseAdapter, reusing inflated rows
 * through a ViewHolder kept in each row's tag. getView fills in the name, three key texts taken by
 * position from the record's key list, a state badge and label chosen by the numeric state, and a
 * thumbnail from the first of the record's comma-separated image URLs. The list is held by
 * reference rather than copied, and getCount and getView read it directly on each call.
 */
package com.jh.supervisecom.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.supervisecom.R;
import com.jh.supervisecom.entity.dto.MyLetterKeyValueDto;
import com.jh.supervisecom.entity.dto.PosList;

import java.util.ArrayList;
import java.util.List;

public class UserLetterListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held as given, not copied; it must not be null, since getCount calls size() on it.
     */
    private ArrayList<PosList> letterList;

    public UserLetterListAdapter(Context context, ArrayList<PosList> letterList) {
        this.context = context;
        this.letterList = letterList;
    }

    @Override
    public int getCount() {
        return letterList.size();
    }

    @Override
    public Object getItem(int position) {
        return letterList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an item's id changes if items before it are inserted
        // or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Only a freshly inflated row looks up its child views; a recycled convertView brings its
        // ViewHolder back through the tag set below, so findViewById runs once per row view.
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated without a parent, so layout params declared on the XML root are not applied
            // to the row.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_inte_user_letter, null);
            holder.user_name = (TextView) convertView.findViewById(R.id.item_user_name);
            holder.uset_problem = (TextView) convertView.findViewById(R.id.item_letter_problem);
            holder.user_range = (TextView) convertView.findViewById(R.id.item_letter_range);
            holder.defaul_image = (ImageView) convertView.findViewById(R.id.item_defaul_image);
            holder.user_time = (TextView) convertView.findViewById(R.id.item_letter_time);
            holder.store_status = (TextView) convertView.findViewById(R.id.item_update_status);
            holder.tvLetterState = (TextView) convertView.findViewById(R.id.tv_letter_state);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        PosList posList = letterList.get(position);
        //姓名
        holder.user_name.setText(posList.getAccText());
        //内容
        List<MyLetterKeyValueDto> keyList = posList.getKeyList();
        // The key list must hold at least three entries: index 0 fills the problem text, 1 the
        // range and 2 the time; a shorter list throws IndexOutOfBoundsException.
        holder.uset_problem.setText(keyList.get(0).getKeyText());
        holder.user_range.setText(keyList.get(1).getKeyText());
        holder.user_time.setText(keyList.get(2).getKeyText());
        // States 0 and 1 show the badge and clear the label, and every other state hides the
        // badge. Each branch sets both the badge visibility and the label text, because a recycled
        // row still carries the previous record's values.
        if (posList.getPosState() == 0 || 1 == posList.getPosState()) {
            //未通知
            holder.store_status.setBackground(context.getResources().getDrawable(R.drawable.shape_text_letter_state));
            holder.store_status.setText(context.getString(R.string.comprehensive_rectification));
            holder.tvLetterState.setText("");
            holder.store_status.setVisibility(View.VISIBLE);
        } else if (posList.getPosState() == 2) {
            //整改中
            holder.tvLetterState.setText(context.getString(R.string.rectification_ing));
            holder.tvLetterState.setTextColor(context.getResources().getColor(R.color.integral_letter_msg));
            //处置
            holder.store_status.setVisibility(View.GONE);
        } else if (3 == posList.getPosState()) {
            holder.store_status.setVisibility(View.GONE);
            //处置完成
            holder.tvLetterState.setText(context.getString(R.string.rectification_success));
            holder.tvLetterState.setTextColor(context.getResources().getColor(R.color.integral_letter_complete));
        } else {
            holder.store_status.setVisibility(View.GONE);
            holder.tvLetterState.setText("");
        }

        //发单图片
        String defaulImg = posList.getPosImg();
        // Only the first URL of a comma-separated value is shown: for example, "a.jpg,b.jpg"
        // splits into two parts and "a.jpg" is loaded. A value made only of commas splits into an
        // empty array, so no image call is made for that row.
        if (!TextUtils.isEmpty(defaulImg)) {
            String[] imgs = defaulImg.split(",");
            if(imgs!=null && imgs.length>0){
                Uri uri = Uri.parse(imgs[0]);
                holder.defaul_image.setImageURI(uri);
                JHImageLoader.with(context)
                        .url(imgs[0])
                        .rectRoundCorner(3)
                        .scale(2)
                        .placeHolder(R.drawable.direct_default_photo)
                        .error(R.drawable.direct_default_photo)
                        .into(holder.defaul_image);
            }
        } else {
            // With no image string, the default photo resource goes through the same loader chain,
            // so it gets the same corner and scale settings as a real image.
            JHImageLoader.with(context)
                    .url(R.drawable.direct_default_photo)
                    .rectRoundCorner(3)
                    .scale(2)
                    .placeHolder(R.drawable.direct_default_photo)
                    .error(R.drawable.direct_default_photo)
                    .into(holder.defaul_image);
        }
        return convertView;
    }

    /**
     * Caches a row's child views so recycled rows skip findViewById; one instance lives in each
     * inflated row's tag.
     */
    class ViewHolder {
        private TextView user_name;
        private TextView uset_problem;
        private TextView user_time;
        private TextView user_range;
        private ImageView defaul_image;
        private TextView store_status;
        private TextView tvLetterState;
    }

}
