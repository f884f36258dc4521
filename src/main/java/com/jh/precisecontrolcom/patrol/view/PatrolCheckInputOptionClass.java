/*
 * Collapsible section of a patrol check form showing one class title, its list of check options,
 * and a count of how many options have a photo. The constructor copies the given options and
 * inflates the layout at full display width. It binds a RecyclerView that does not scroll
 * vertically to a PatrolCheckOptionListAdapter, which receives the result-change and photo-click
 * listeners. Tapping the header row shows or hides the list, and updateUi recounts the photos and
 * redraws the rows after options change.
 */
package com.jh.precisecontrolcom.patrol.view;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.precisecontrolcom.patrol.adapter.PatrolCheckOptionListAdapter;
import com.jh.precisecontrolcom.patrol.interfaces.IPatrolCheckOptionPhotoClickListener;
import com.jh.precisecontrolcom.patrol.interfaces.IPatrolCheckOptionResultChangeListener;
import com.jh.publicintelligentsupersion.views.FullyLinearLayoutManager;
import com.jh.precisecontrolinterface.model.OptionCheck;

import java.util.ArrayList;
import java.util.List;

public class PatrolCheckInputOptionClass extends PatrolAnchorView implements View.OnClickListener {

    private RecyclerView option_recyclerview;
    private TextView option_class;
    private TextView option_numT;
    private RelativeLayout option_rel;
    private ImageView option_image;
    /**
     * True while the option list is expanded; the section starts expanded.
     */
    private boolean recyIsShow = true;
    /**
     * Own copy of the list: items added to or removed from the caller's list later are not seen,
     * but the OptionCheck objects themselves are shared, so edits to them are.
     */
    private List<OptionCheck> checkList = new ArrayList<>();
    private PatrolCheckOptionListAdapter selfCheckAdapter;
    private boolean isCanEdit = true;
    private String title = "";//标题
    private Context context;

    private IPatrolCheckOptionResultChangeListener patrolCheckOptionResultChangeListener;
    private IPatrolCheckOptionPhotoClickListener patrolCheckOptionPhotoClickListener;
    private int tagPosition;

    public PatrolCheckInputOptionClass(Context context, String title, List<OptionCheck> mCheckList,
                                       IPatrolCheckOptionResultChangeListener patrolCheckOptionResultChangeListener,
                                       IPatrolCheckOptionPhotoClickListener patrolCheckOptionPhotoClickListener,
                                       boolean isCanEdit,int tagPosition) {
        super(context);
        this.context = context;
        this.title = title;
        this.patrolCheckOptionResultChangeListener = patrolCheckOptionResultChangeListener;
        this.patrolCheckOptionPhotoClickListener = patrolCheckOptionPhotoClickListener;
        this.isCanEdit = isCanEdit;
        this.tagPosition = tagPosition;
        // addAll throws if mCheckList is null.
        checkList.clear();
        checkList.addAll(mCheckList);
        initView(context);
    }

    View view;

    private void initView(Context context) {
        // With no context nothing is inflated and every view field stays null.
        if (context == null) {
            return;
        }
        view = LayoutInflater.from(context).inflate(
                R.layout.patrol_check_view_option_classlist, this);

        // The cast requires an Activity context; any other Context throws ClassCastException.
        Activity activity = (Activity) context;
        // Fixes the width to the display width so the section spans the screen inside any parent.
        ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(activity.getWindowManager().getDefaultDisplay().getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(param);
        option_recyclerview = (RecyclerView) view
                .findViewById(R.id.option_recyclerview);
        option_class = (TextView) view.findViewById(R.id.option_class);
        option_numT = (TextView) view.findViewById(R.id.option_numT);
        option_rel = (RelativeLayout) view.findViewById(R.id.option_rel);
        option_image = (ImageView) view.findViewById(R.id.option_image);
        option_rel.setOnClickListener(this);
        option_class.setText(title);
        RecyclerView.LayoutManager lineManager = new FullyLinearLayoutManager(
                context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        option_recyclerview.getItemAnimator().setChangeDuration(300);
        option_recyclerview.setLayoutManager(lineManager);
        option_recyclerview.setHasFixedSize(true);

        // The true argument and tagPosition are passed through to the adapter unchanged.
        selfCheckAdapter = new PatrolCheckOptionListAdapter(context, patrolCheckOptionResultChangeListener,true,patrolCheckOptionPhotoClickListener,isCanEdit,tagPosition);
        option_recyclerview.setAdapter(selfCheckAdapter);

        // The adapter gets the same list instance as checkList, so both work on the same options.
        selfCheckAdapter.setData(checkList);
        // In read-only mode the count label is hidden, but setOption_numT still updates its text.
        if (!isCanEdit) {
            option_numT.setVisibility(GONE);
        }
        setOption_numT();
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
        // Recounts before refreshing the rows so the label and the list reflect the same option
        // state.
        setOption_numT();
        selfCheckAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyChanged() {
        selfCheckAdapter.notifyDataSetChanged();
    }

    public void setOption_numT() {
        int p = 0;
        // With an empty list the label keeps its previous text.
        if (checkList != null & checkList.size() > 0) {
            for (OptionCheck optionCheck : checkList) {
                if (optionCheck != null && optionCheck.getInspectOptionGuideList() != null && optionCheck.getInspectOptionGuideList().size() > 0) {
                    // An option counts once when the first entry of its guide list has a non-empty
                    // network image path; later entries are not checked. For example, three
                    // options where only the first two carry a path give "2/3".
                    if (!TextUtils.isEmpty(optionCheck.getInspectOptionGuideList().get(0).getNetImgPath())) {
                        p = p + 1;
                    }
                }
            }
            option_numT.setText(p + "/" + checkList.size());
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.option_rel) {
            // Toggles between expanded (down arrow, list visible) and collapsed (up arrow, list
            // gone).
            if (!recyIsShow) {
                option_image.setImageResource(R.drawable.patrol_second_down);
                option_recyclerview.setVisibility(VISIBLE);
                recyIsShow = true;
            } else {
                option_image.setImageResource(R.drawable.patrol_second_up);
                option_recyclerview.setVisibility(GONE);
                recyIsShow = false;
            }
        }
    }


    @Override
    public void hiddenTopMargin(boolean isShow) {
        super.hiddenTopMargin(isShow);
    }
}
