/*
 * Shows one area as a tappable label plus a corner icon, and reports taps through ItemCallBack. In
 * normal mode a tap flips the bound area's select flag, restyles the label and reports onAreaItem
 * with the new state already stored. In delete mode the icon shows a delete drawable and a tap
 * reports onDelAreaItem and then onSelectAreaItem. setAreaInfoData draws one of three looks from
 * the select flag and the delete flag. setShowDel only swaps the icon, so setAreaInfoData must be
 * called afterwards to redraw the label.
 */
package com.jh.intelligentcommunicate.area.ui;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.intelligentcommunicate.R;
import com.jh.intelligentcommunicate.area.data.AreaInfoData;

/**
 * 选择区域Item
 */
public class AreaSelectItemLayout extends FrameLayout
{

    private ItemCallBack mItemCallBack;
    private TextView mName ;
    private ImageView iv_select ;
    private AreaInfoData mAreaInfoData;

    /**
     * Field initializers run after super() and before init(), so init always starts with delete
     * mode off.
     */
    private boolean mIsShowDel = false ;


    public AreaSelectItemLayout(@NonNull Context context)
    {
        this(context, null);
    }

    public void setItemCallBack(ItemCallBack itemCallBack)
    {
        this.mItemCallBack = itemCallBack;
    }

    public AreaSelectItemLayout(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public void init()
    {
        View mine = inflate(getContext(), R.layout.area_select_item_layout_communicate, this);
        mName = mine.findViewById(R.id.tv_name);
        iv_select = mine.findViewById(R.id.iv_select);
        setShowDel(mIsShowDel);
        // This is always null during construction; it only matters when init is called again after
        // data has been bound.
        if (mAreaInfoData != null) {
            setAreaInfoData(mAreaInfoData);
        }
        mName.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (mItemCallBack != null)
                {
                    // The delete callback fires first, then onSelectAreaItem with the same item;
                    // the select flag is left unchanged.
                    if (mIsShowDel) {//如果是删除，则走删除回调
                        mItemCallBack.onDelAreaItem(mAreaInfoData);
                        mItemCallBack.onSelectAreaItem(mAreaInfoData, AreaSelectItemLayout.this);
                    } else {//否则切换选中状态并走点击回调
                        // The current flag is passed in and setAreaStatus stores its opposite, so
                        // true becomes false. An area must be bound before the first tap.
                        setAreaStatus(mAreaInfoData.isSelect());
                        mItemCallBack.onAreaItem(mAreaInfoData, AreaSelectItemLayout.this);
                    }
                }
            }
        });
    }

    /**
     * The parameter is the state before the tap: the view is drawn in the opposite state and the
     * area's select flag is set to match. It needs a bound area, or the flag write fails.
     */
    public void setAreaStatus(boolean isSelect) {
        if (isSelect) {//如果选中，就改为不选中
            mName.setBackgroundResource(R.drawable.shape_choose_lable_no_select);
            mName.setTextColor(Color.parseColor("#5E637B"));
            iv_select.setVisibility(View.GONE);
            mAreaInfoData.setSelect(false);
        } else {//如果未选中，就改为选中
            mName.setBackgroundResource(R.drawable.shape_choose_lable_select);
            mName.setTextColor(Color.parseColor("#599199"));
            iv_select.setVisibility(View.VISIBLE);
            mAreaInfoData.setSelect(true);
        }
    }
    public void setAreaInfoData(AreaInfoData areaInfoData)
    {
        // A null argument keeps the area bound earlier and just redraws it, which is how a view
        // refreshes after setShowDel.
        if (areaInfoData != null)
        {
            mAreaInfoData = areaInfoData;
        }
        if (mName != null && mAreaInfoData != null)
        {
            mName.setText(mAreaInfoData.getName());
            // Delete mode overrides selection: a selected area in delete mode gets the delete
            // background, not the selected one.
            if (mAreaInfoData.isSelect() && !mIsShowDel) {//当该区域被选中，且不在删除情况下才会选中
                mName.setBackgroundResource(R.drawable.shape_choose_lable_select);
                mName.setTextColor(Color.parseColor("#599199"));
                iv_select.setVisibility(View.VISIBLE);
            } else {
                if (mIsShowDel) { //删除情况下使用删除的背景
                    mName.setBackgroundResource(R.drawable.shape_choose_lable_select_get);
                    mName.setTextColor(Color.parseColor("#599199"));
                    iv_select.setVisibility(View.VISIBLE);
                } else {//未被选中的默认及背景设置
                    mName.setBackgroundResource(R.drawable.shape_choose_lable_no_select);
                    mName.setTextColor(Color.parseColor("#5E637B"));
                    iv_select.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Only the icon drawable changes here; background, text colour and icon visibility keep their
     * old values until setAreaInfoData runs.
     */
    public void setShowDel(boolean isShowDel) {
        mIsShowDel = isShowDel;
        if (isShowDel && iv_select != null) {
            iv_select.setImageDrawable(getContext().getDrawable(R.drawable.iocn_delete_bottom_right));
        } else {
            iv_select.setImageDrawable(getContext().getDrawable(R.drawable.iocn_select_bottom_right));
        }
    }
    /**
     * onAreaItem fires in normal mode, and the other two methods fire in that order in delete
     * mode.
     */
    public interface ItemCallBack{
        void onAreaItem(AreaInfoData areaInfoData, AreaSelectItemLayout areaSelectItemLayout);
        void onSelectAreaItem(AreaInfoData areaInfoData, AreaSelectItemLayout areaSelectItemLayout);
        void onDelAreaItem(AreaInfoData areaInfoData);
    }

}
