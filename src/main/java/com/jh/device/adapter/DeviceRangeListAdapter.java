/*
 * Shows a list of ThresholdSetting entries as editable rows and writes every edit straight back
 * into the same entry objects. setData hands over the list, onBindViewHolder picks a single-value
 * or a min/max layout for each entry, and addChangeListener attaches a TextWatcher that reads the
 * row index from the field's tag at edit time. Tapping a row stores its adapter position in
 * nowChoicePosition, and clickTrueBtn later removes the entry at that index, so it deletes index 0
 * if no row was tapped.
 */
package com.jh.device.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jh.device.interfaces.DialogChangeInterface;
import com.jh.device.model.ThresholdSetting;
import com.jh.device.utils.PointLengthFilter;
import com.pelmedor.commonlib.R;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public class DeviceRangeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements DialogChangeInterface {
    private Context context = null;
    /**
     * Held by reference, not copied: text edits and humidity toggles change the caller's
     * ThresholdSetting objects, and clickTrueBtn removes entries from the caller's list.
     */
    private List<ThresholdSetting> otherList = null;
    /**
     * Index of the last tapped row; starts at 0 and is not shifted when entries are removed.
     */
    private int nowChoicePosition = 0;
    /**
     * EditTexts that already carry this adapter's TextWatcher. Recycled holders are bound many
     * times, so without this set each bind would stack another watcher on the same field. Weak
     * keys let a field drop out once its view is garbage-collected.
     */
    private final Set<EditText> watchedFields = Collections.newSetFromMap(new WeakHashMap<EditText, Boolean>());

    public DeviceRangeListAdapter(Context mcontext) {
        this.context = mcontext;
    }

    /**
     * A null argument keeps the current list but still triggers a full rebind.
     */
    public void setData(List<ThresholdSetting> mOtherList) {
        if (mOtherList != null) {
            otherList = mOtherList;
        }

        notifyDataSetChanged();
    }

    public void onlyNotify() {
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.device_range_list_item, parent, false);
        return new NormalViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder != null) {
            final NormalViewHolder mHolder = (NormalViewHolder) holder;
            // Shadows the field of the same name; only the tags below receive this row's index,
            // and the field is left untouched.
            final int nowChoicePosition = position;
            final ThresholdSetting temp = otherList.get(position);
            // threshold type 1 is a min/max range, anything else a single value
            if (1 != temp.getThresholdType()) {
                mHolder.ll_range.setVisibility(View.GONE);
                mHolder.rl_range_title.setVisibility(View.GONE);
                mHolder.ll_range_one.setVisibility(View.VISIBLE);

                mHolder.tv_one_name.setText(temp.getUnitDesc());
                // The tag must be set before setText: setText fires any watcher attached on an
                // earlier bind, and that watcher reads the tag to pick the entry. With the fresh
                // index the displayed value is written back into this row's own entry instead of
                // the entry the holder showed before.
                mHolder.tv_one_value.setTag(nowChoicePosition);
                mHolder.tv_one_value.setText(temp.getMinValue() + "");
                addChangeListener(mHolder.tv_one_value, false, true);

                mHolder.tv_one_unit.setText(temp.getUnit());
            } else {
                mHolder.ll_range.setVisibility(View.VISIBLE);
                mHolder.rl_range_title.setVisibility(View.VISIBLE);
                mHolder.ll_range_one.setVisibility(View.GONE);
                mHolder.tv_rangetitle.setText(temp.getUnitDesc());

                // 0 hides the toggle, 1 shows the unchecked radio icon and any other value shows
                // the checked one.
                if (temp.getHidHumidityType() == 0) {
                    mHolder.rb_hidvalue.setVisibility(View.GONE);
                } else {
                    mHolder.rb_hidvalue.setVisibility(View.VISIBLE);
                    if (1 == temp.getHidHumidityType()) {
                        Drawable drawable= context.getResources().getDrawable(R.drawable.icon_bind_radio);
                        // A drawable fresh from resources has empty bounds, and
                        // setCompoundDrawables draws with the bounds it is given, so they are set
                        // to the drawable's minimum size first.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        mHolder.rb_hidvalue.setCompoundDrawables(drawable,null,null,null);
                    } else {
                        Drawable drawable= context.getResources().getDrawable(R.drawable.icon_bind_radio_check);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        mHolder.rb_hidvalue.setCompoundDrawables(drawable,null,null,null);
                    }
                }

                mHolder.rb_hidvalue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Switches 1 to 2 and any other value to 1 on the entry captured at bind
                        // time, then rebinds every row so the branch above picks the matching
                        // icon.
                        if (1 == temp.getHidHumidityType()) {
                            temp.setHidHumidityType(2);
                        } else {
                            temp.setHidHumidityType(1);
                        }
                        DeviceRangeListAdapter.this.notifyDataSetChanged();
                    }
                });
                mHolder.tv_min_unit.setText(temp.getUnit());
                mHolder.tv_max_unit.setText(temp.getUnit());
                mHolder.tv_min.setTag(nowChoicePosition);
                mHolder.tv_max.setTag(nowChoicePosition);
                mHolder.tv_min.setText(temp.getMinValue() + "");
                mHolder.tv_max.setText(temp.getMaxValue() + "");

                // setFilters replaces the earlier filter array, so rebinding does not pile up
                // filters; the single-value field gets no filter.
                mHolder.tv_min.setFilters(new InputFilter[]{new PointLengthFilter(1)});
                mHolder.tv_max.setFilters(new InputFilter[]{new PointLengthFilter(1)});

                // isMin picks which end the watcher writes: tv_min updates minValue and tv_max
                // updates maxValue.
                addChangeListener(mHolder.tv_min, true, true);
                addChangeListener(mHolder.tv_max, true, false);
            }

        }
    }

    /**
     * Adds at most one watcher per field. The watcher captures no position, so the tag set by the
     * latest bind decides which entry each edit lands in. With isRange false the text goes to
     * minValue, matching the single-value row, which shows minValue.
     */
    private void addChangeListener(final EditText ed, final boolean isRange, final boolean isMin) {
        if (!watchedFields.add(ed)) {
            return;
        }
        ed.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }

            public void afterTextChanged(Editable s) {
                // Unboxes the Integer from setTag; both branches of onBindViewHolder set the tag
                // before calling addChangeListener, so it is present when the first edit arrives.
                int position = (int) ed.getTag();
                if (isRange) {
                    if (isMin) {
                        // The raw text is stored, so clearing the field saves an empty string.
                        otherList.get(position).setMinValue(s.toString());

                    } else {
                        otherList.get(position).setMaxValue(s.toString());
                    }
                } else {
                    otherList.get(position).setMinValue(s.toString());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return otherList == null ? 0 : otherList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void clickTrueBtn() {
        // Removes the entry at the last tapped row, or at 0 if no row was tapped; the
        // DialogChangeInterface caller decides when this runs.
        otherList.remove(nowChoicePosition);
        notifyDataSetChanged();
    }

    @Override
    public void clickFalseBtn() {
        // Changes no data and only rebinds every row.
        notifyDataSetChanged();
    }

    /**
     * Holds the views for both layouts of a row; onBindViewHolder shows either ll_range_one, or
     * ll_range together with rl_range_title.
     */
    public class NormalViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv_rangetitle, tv_min_unit, tv_max_unit, tv_one_name, tv_one_unit;
        private TextView rb_hidvalue;
        private EditText tv_min, tv_max, tv_one_value;

        private LinearLayout ll_range, ll_range_one;
        private RelativeLayout rl_range_title;


        public NormalViewHolder(View itemView) {
            super(itemView);
            tv_rangetitle = itemView.findViewById(R.id.tv_rangetitle);
            rl_range_title = itemView.findViewById(R.id.rl_range_title);
            tv_min_unit = itemView.findViewById(R.id.tv_min_unit);
            tv_max_unit = itemView.findViewById(R.id.tv_max_unit);
            tv_one_name = itemView.findViewById(R.id.tv_one_name);
            tv_one_value = itemView.findViewById(R.id.tv_one_value);
            tv_one_name = itemView.findViewById(R.id.tv_one_name);
            tv_one_unit = itemView.findViewById(R.id.tv_one_unit);

            rb_hidvalue = itemView.findViewById(R.id.rb_hidvalue);
            tv_min = itemView.findViewById(R.id.tv_min);
            tv_max = itemView.findViewById(R.id.tv_max);

            ll_range = itemView.findViewById(R.id.ll_range);
            ll_range_one = itemView.findViewById(R.id.ll_range_one);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is NO_POSITION while the row is being removed or before layout; such
            // taps keep the previous choice.
            int pos = getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION) {
                nowChoicePosition = pos;
            }
        }
    }
}
