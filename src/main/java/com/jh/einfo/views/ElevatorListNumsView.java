/*
 * Shows up to four count cells, each a number text and a label text in its own container, plus
 * three divider views, all inflated from one layout in the constructor. Callers choose a mode with
 * setNumValue, which hides cells and sets label strings according to the count passed, then writes
 * the four number strings.
 */
package com.jh.einfo.views;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jh.einfo.R;

public class ElevatorListNumsView extends FrameLayout {
    private Context mContext;
    /**
     * tvNums1 to tvNums4 hold the numbers and tv1 to tv4 their labels; rv1 to rv4 and view1 to
     * view3 are the containers and dividers that setNumValue hides per mode.
     */
    private TextView tvNums1,tvNums2,tvNums3,tvNums4;
    private TextView tv1,tv2,tv3,tv4;
    private View view1,view2,view3;
    private RelativeLayout rv1,rv2,rv3,rv4;
    public ElevatorListNumsView(@NonNull Context context) {
        this(context,null);
    }

    public ElevatorListNumsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * Both shorter constructors chain here, so whichever one the framework uses, the layout is
     * inflated and the child views looked up once per instance.
     */
    public ElevatorListNumsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initContext(context);
    }

    private void initContext(Context context){
        mContext = context;
        // Inflating without a parent drops the layout's root layout attributes; addView below then
        // attaches it with the FrameLayout's default params.
        View mView = LayoutInflater.from(mContext).inflate(R.layout.list_nums_view,null);
        tvNums1 = mView.findViewById(R.id.tv_nums1);
        tvNums2 = mView.findViewById(R.id.tv_nums2);
        tvNums3 = mView.findViewById(R.id.tv_nums3);
        tvNums4 = mView.findViewById(R.id.tv_nums4);
        tv1 = mView.findViewById(R.id.tv1);
        tv2 = mView.findViewById(R.id.tv2);
        tv3 = mView.findViewById(R.id.tv3);
        tv4 = mView.findViewById(R.id.tv4);
        view1 = mView.findViewById(R.id.view1);
        view2 = mView.findViewById(R.id.view2);
        view3 = mView.findViewById(R.id.view3);
        rv1 = mView.findViewById(R.id.rv1);
        rv2 = mView.findViewById(R.id.rv2);
        rv3 = mView.findViewById(R.id.rv3);
        rv4 = mView.findViewById(R.id.rv4);
        addView(mView);

    }

    /**
     * Only counts 2, 3 and 4 change layout or labels; any other count just writes the numbers.
     * Hidden cells are made visible again only in mode 4, and only the fourth cell and third
     * divider, so calling with 2 and then 3 still shows a single cell.
     */
    public void setNumValue(int nums,String nums1,String nums2 ,String nums3,String nums4){
        // Hides the second, third and fourth containers and all three dividers, leaving only the
        // first cell, labelled from entity_medicinal_true.
        if(nums == 2){
            view1.setVisibility(GONE);
            rv2.setVisibility(GONE);
            view3.setVisibility(GONE);
            rv4.setVisibility(GONE);
            view3.setVisibility(GONE);
            rv4.setVisibility(GONE);
            view2.setVisibility(GONE);
            rv3.setVisibility(GONE);
            tv1.setText(mContext.getResources().getString(R.string.entity_medicinal_true));
        }else if(nums == 3){
            // Drops the fourth cell and its divider and labels the first three from the elevator
            // count strings.
            view3.setVisibility(GONE);
            rv4.setVisibility(GONE);
            tv1.setText(mContext.getResources().getString(R.string.entity_elevator_count));
            tv2.setText(mContext.getResources().getString(R.string.entity_elevator_usecount));
            tv3.setText(mContext.getResources().getString(R.string.entity_elevator_nousecount));
        }else if(nums == 4){
            // Restores the fourth cell and its divider, colours the third number, and sets the
            // first three labels to 12 sp; the fourth label keeps its layout size.
            view3.setVisibility(VISIBLE);
            rv4.setVisibility(VISIBLE);
            tvNums3.setTextColor(mContext.getResources().getColor(R.color.color_FF6A34));
            tv1.setText(mContext.getResources().getString(R.string.entity_main_persion_count));
            tv1.setTextSize(12);
            tv2.setText(mContext.getResources().getString(R.string.entity_main_card_true));
            tv2.setTextSize(12);
            tv3.setText(mContext.getResources().getString(R.string.entity_main_card_lq));
            tv3.setTextSize(12);
            tv4.setText(mContext.getResources().getString(R.string.entity_main_card_flase));
        }
        // Numbers are written for all four cells in every mode, so hidden cells still hold the
        // values passed in.
        tvNums1.setText(nums1);
        tvNums2.setText(nums2);
        tvNums3.setText(nums3);
        tvNums4.setText(nums4);
    }
}
