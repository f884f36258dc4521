/*
 * Shows a horizontal strip of check images inside an anchor view, sized to the full screen width.
 * The constructor inflates the layout into this view and attaches a PatrolCheckImageAdapter to its
 * RecyclerView. setImageList then shows or hides the strip and hands over the list, setUpdate
 * passes its flag on to the adapter, and updateUi asks the adapter to rebind every row. The
 * context passed in must be an Activity, because the width is read from its window's default
 * display.
 */
package com.jh.precisecontrolcom.patrol.view;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.precisecontrolcom.patrol.adapter.PatrolCheckImageAdapter;
import com.jh.publicintelligentsupersion.adapter.SpacesItemDecoration;

import java.util.List;

public class PatrolCheckInputOptionTop extends PatrolAnchorView implements View.OnClickListener {
    private String title = "";
    private RecyclerView optionimg_recyclerview;
    private PatrolCheckImageAdapter selfCheckAdapter;
    private Context context;
    private boolean isUpdate;
    /**
     * Holds what inflate returns when this view is the parent, which is this view itself, so the
     * width params set on it size the whole component.
     */
    View view;

    public PatrolCheckInputOptionTop(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        if (context != null) {
            view = LayoutInflater.from(context).inflate(R.layout.patrol_check_view_option_top, this);
            // This cast throws ClassCastException unless the view is built with an Activity
            // context.
            Activity activity = (Activity) context;
            // Width is the display width in pixels; height wraps the image row.
            ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(activity.getWindowManager().getDefaultDisplay().getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(param);
            optionimg_recyclerview = view.findViewById(R.id.optionimg_recyclerview);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            optionimg_recyclerview.addItemDecoration(new SpacesItemDecoration(0, 0, 25, 0));
            optionimg_recyclerview.setLayoutManager(linearLayoutManager);

            optionimg_recyclerview.getItemAnimator().setChangeDuration(300);
            // Declares that the list's own size does not depend on its items, so adapter changes
            // need not relayout the strip.
            optionimg_recyclerview.setHasFixedSize(true);
            optionimg_recyclerview.setFocusable(false);
            selfCheckAdapter = new PatrolCheckImageAdapter(context);
            // isUpdate is still false here, because no setter can have run during construction;
            // setUpdate pushes the real value later.
            selfCheckAdapter.setUpdate(isUpdate);
            optionimg_recyclerview.setAdapter(selfCheckAdapter);

        }
    }


    /**
     * 设置图片列表
     *
     * @param imgList
     */
    public void setImageList(List<String> imgList) {
        // A null or empty list only hides the strip; the adapter keeps whatever list it held
        // before.
        if (imgList != null && imgList.size() > 0) {
            optionimg_recyclerview.setVisibility(View.VISIBLE);
            selfCheckAdapter.setData(imgList);
        } else {
            optionimg_recyclerview.setVisibility(View.GONE);
        }
    }

    @Override
    public void invalidate() {
        super.invalidate();
    }

    @Override
    public void postInvalidate() {
        super.postInvalidate();
    }


    @Override
    public void updateUi() {
        // Rebinds every row from the adapter's current data and flag.
        selfCheckAdapter.notifyDataSetChanged();
    }

    @Override
    public void hiddenTopMargin(boolean isShow) {
        super.hiddenTopMargin(isShow);
    }

    @Override
    public void onClick(View view) {

    }


    public boolean isUpdate() {
        return isUpdate;
    }

    /**
     * Stores the flag and forwards it to the adapter built in the constructor, so the view and the
     * adapter report the same value.
     */
    public void setUpdate(boolean update) {
        isUpdate = update;
        selfCheckAdapter.setUpdate(isUpdate);
    }
}
