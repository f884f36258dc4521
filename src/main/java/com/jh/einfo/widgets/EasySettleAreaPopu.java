/*
 * Bottom popup for drilling down through levels of areas. A horizontal row of crumbs shows the
 * levels already chosen, and a vertical list shows the choices at the current level. Tapping a
 * list item flags it as selected and tells the listener, which is expected to load the next level
 * and pass it back through setList. setList then turns the selected item into a crumb and either
 * shows the new choices or, when none come back, reports the final area and closes. Tapping an
 * earlier crumb trims the row back to that crumb and asks the listener for that level again with
 * isBackClick true.
 */
package com.jh.einfo.widgets;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.jh.einfo.R;
import com.jh.einfo.settledIn.adapter.EasySettleAreaPopuAdapter;
import com.jh.einfo.settledIn.adapter.EasySettleAreaPopuTitleAdapter;
import com.jh.einfo.settledIn.entity.AreaLevel;

import java.util.List;

public class EasySettleAreaPopu extends BasePopuWindow implements View.OnClickListener, EasySettleAreaPopuTitleAdapter.OnItemClickListener {
    private IListener listener;
    private TextView sureView;
    private TextView cancelView;
    private View layoutContent;
    private RecyclerView mRecyclerView;
    private EasySettleAreaPopuTitleAdapter titleAdapter;
    private ListView mListView;
    private EasySettleAreaPopuAdapter mAdapter;
    private boolean isBack ;

    public EasySettleAreaPopu(Context context, List<AreaLevel> popuBeans, IListener listener) {
        super(context, R.layout.easy_settle_area_popu);
        this.listener = listener;
        sureView = (TextView) view.findViewById(R.id.sure_view);
        cancelView = (TextView) view.findViewById(R.id.cancel_view);
        layoutContent = view.findViewById(R.id.layout_content);

        //标题
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycleview);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(manager);
        titleAdapter = new EasySettleAreaPopuTitleAdapter(context);
        titleAdapter.setOnItemListener(this);
        mRecyclerView.setAdapter(titleAdapter);
        // The row starts with a single placeholder crumb at level 0. setList compares levels
        // against the last crumb, so a real area deeper than level 0 is appended after it, and the
        // placeholder is then removed.
        titleAdapter.getList().add(new AreaLevel("", "请选择", 0));
        titleAdapter.notifyDataSetChanged();
        //选择列表
        mListView = (ListView) view.findViewById(R.id.listview);
        mAdapter = new EasySettleAreaPopuAdapter(context);
        mListView.setAdapter(mAdapter);
        // popuBeans becomes the first level of choices.
        mAdapter.setList(popuBeans);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // With no listener set, a tap does nothing, not even the highlight.
                if (listener != null) {
                    AreaLevel currentArea = mAdapter.getItem(position);
                    // Selection is exclusive: the clicked entry is flagged and entries whose code
                    // differs are cleared. This lets setList find the chosen area later by its
                    // flag.
                    for (int i = 0; i < mAdapter.getCount(); i++) {
                        AreaLevel itemArea = mAdapter.getItem(i);
                        if (currentArea.getCode() == itemArea.getCode()){
                            itemArea.setSelect(true);
                        } else {
                            itemArea.setSelect(false);
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                    listener.onVerticalItemClicked(currentArea, position);
                }

            }
        });
        // Both the whole popup view and the content panel get this listener, and onClick tells
        // them apart by id.
        view.setOnClickListener(this);
        layoutContent.setOnClickListener(this);
        sureView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
    }

    public void show() {
        // showAtLocation is called only while the activity window is active. If it is not active
        // yet, the same show is tried once more after 600 ms and skipped if the window is still
        // inactive.
        if (((Activity) mContext).getWindow().isActive()) {
            showAtLocation(((Activity) mContext).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.role_actionsheet_in);
            animation.setFillEnabled(true);
            // Fill-after keeps the panel at the animation's end position instead of letting it
            // snap back.
            animation.setFillAfter(true);
            layoutContent.startAnimation(animation);
        } else {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    if (((Activity) mContext).getWindow().isActive()) {
                        showAtLocation(((Activity) mContext).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.role_actionsheet_in);
                        animation.setFillEnabled(true);
                        animation.setFillAfter(true);
                        layoutContent.startAnimation(animation);
                    }
                }
            }, 600);
        }
    }

    @Override
    public void onItemClick(AreaLevel areaLevel, int position) {
        // Tapping the last crumb does nothing. For an earlier crumb, every crumb after it is
        // removed, back to front so the indices stay valid; e.g. with three crumbs and position 0,
        // indices 2 and then 1 are dropped.
        if (listener != null && position != titleAdapter.getItemCount() - 1) {
            for (int i = titleAdapter.getItemCount()-1; i > position; i--) {
                titleAdapter.getList().remove(i);
            }
            titleAdapter.notifyDataSetChanged();
            // The back flag and isBackClick true tell the listener to reload that level. When
            // setList is called with isBackClick true, it skips the crumb update, so the trimmed
            // row is not rebuilt from the old selection.
            areaLevel.setBack(true);
            isBack = true;
            listener.onHorizontalItemClicked(areaLevel, position, true);
        }
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    public interface IListener<T> {
        void onVerticalItemClicked(AreaLevel areaLevel, int position); //竖列点击

        void onHorizontalItemClicked(AreaLevel areaLevel, int position, boolean isBackClick);  //横列点击

        void onCurretItemArea(AreaLevel areaLevel); //当前choice的areaLevel
    }

    @Override
    public void dismiss() {
        // Closing is deferred: the out animation runs first. Only when it ends is the panel hidden
        // and the real dismissal posted to a Handler.
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.role_actionsheet_out);
        animation.setFillEnabled(true);
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                layoutContent.setVisibility(View.INVISIBLE);
                new Handler().post(new Runnable() {
                    public void run() {
                        try {
                            // super.dismiss runs outside the animation callback, and any exception
                            // it throws is ignored.
                            superDismiss();
                        } catch (Exception e) {
                        }
                    }
                });
            }
        });
        layoutContent.startAnimation(animation);
    }

    public void superDismiss() {
        // Gives the posted Runnable access to the base class dismiss, which the override above
        // replaces.
        super.dismiss();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            // A tap on the view with id container closes the popup.
            case R.id.container: {
                dismiss();
                break;
            }
            // The panel has its own click listener, so taps inside it are handled here and do
            // nothing instead of reaching the outer view.
            case R.id.layout_content: {
                break;
            }
            // Confirm only closes the popup, the same as cancel.
            case R.id.sure_view: {
                if (listener != null) {
                }
                dismiss();
                break;
            }
            case R.id.cancel_view: {
                dismiss();
                break;
            }
        }
    }

    public void setList(List<AreaLevel> list, boolean isBackClick) {
        // isBackClick false means the list still holds the level the user just picked from. The
        // flagged item in it becomes a crumb before the list is replaced.
        if (!isBackClick) {
            for (int i = 0; i < mAdapter.getCount(); i++) {
                AreaLevel currentArea = mAdapter.getItem(i);
                if (currentArea.isSelect()) {
                    // A selected area deeper than the last crumb is appended as a new crumb
                    // object, and the row scrolls to it. Otherwise it is taken as a sibling, and
                    // the last crumb's code, level and name are overwritten. E.g. with crumbs at
                    // levels 1 and 2, a pick at level 3 appends and a pick at level 2 replaces the
                    // level-2 crumb.
                    if (titleAdapter.getItem(titleAdapter.getItemCount()-1).getLevel() < currentArea.getLevel()) {
                        AreaLevel titleArea = new AreaLevel(currentArea.getCode(), currentArea.getName(), currentArea.getLevel());
                        titleAdapter.getList().add(titleArea);
                        mRecyclerView.smoothScrollToPosition(titleAdapter.getItemCount() - 1);
                    } else {
                        AreaLevel titleArea = titleAdapter.getItem(titleAdapter.getItemCount()-1);
                        if (!titleArea.getCode().equals(currentArea.getCode())) {
                            titleArea.setCode(currentArea.getCode());
                            titleArea.setLevel(currentArea.getLevel());
                            titleArea.setName(currentArea.getName());
                        }
                    }
                    break;
                }
            }
        }
        // Removes placeholder crumbs while more than one crumb remains. A lone placeholder
        // therefore survives, but [placeholder, province] becomes [province].
        for (int i = titleAdapter.getItemCount()-1; i >= 0; i--) {
            if (titleAdapter.getItemCount() > 1 && "请选择".equals(titleAdapter.getItem(i).getName())) {
                titleAdapter.getList().remove(i);
            }
        }
        titleAdapter.notifyDataSetChanged();
        // A non-empty list is the next level to pick from. An empty or null list means the last
        // pick has no children: the flagged item is reported through onCurretItemArea and the
        // popup closes, but only when a listener is set.
        if (list != null && list.size() > 0) {
            mAdapter.setList(list);
            mAdapter.notifyDataSetChanged();
        } else {
            for (int i = 0; i < mAdapter.getCount(); i++) {
                AreaLevel areaLevel = mAdapter.getItem(i);
                if (areaLevel.isSelect()) {
                    if (listener != null) {
                        listener.onCurretItemArea(areaLevel);
                        dismiss();
                    }
                    break;
                }
            }
        }
    }

    public String getTitle() {
        String title = "";
        // Crumb names are joined with no separator and then trimmed; "A", "B", "C" give "ABC", and
        // an empty row gives "".
        if (titleAdapter != null && titleAdapter.getItemCount() > 0) {
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < titleAdapter.getItemCount(); i++) {
                AreaLevel itemArea = titleAdapter.getItem(i);
                buffer.append(itemArea.getName());
            }
            title = buffer.toString().trim();
        }

        return title;
    }
}
