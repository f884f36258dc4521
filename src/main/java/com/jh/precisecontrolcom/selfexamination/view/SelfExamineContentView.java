/*
 * Renders the body of a rectification sheet as a vertical stack built in code: a store line, an
 * explanation line and a check-item list that does not scroll on its own. setDatas stores the
 * sheet type and content and fills in a missing content bean or item list. It then builds a
 * ReorganizeImgContentAdapter: photo taps from the adapter go to the listener, and picture taps
 * open BrowseImgActivity. The explanation is edited in another screen that is started for result
 * on the host Activity. New text comes in through updateExplain, which redraws the line and checks
 * again whether the sheet can be issued.
 */
package com.jh.precisecontrolcom.selfexamination.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.app.util.BaseToastV;
import com.jh.liveinterface.businterface.IActivityLiveCycle;
import com.jh.precisecontrolcom.selfexamination.activitys.ExamineExplainActivity;
import com.jh.precisecontrolcom.selfexamination.adapter.ReorganizeImgAdapter;
import com.jh.precisecontrolcom.selfexamination.adapter.ReorganizeImgContentAdapter;
import com.jh.precisecontrolcom.selfexamination.net.dto.ReformDetaillDto;
import com.jh.publicintelligentsupersion.activity.BrowseImgActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The body of a rectification sheet: the store, the explanation of what to rectify (on a new or
 * re-edited sheet, types 1, 2, 10, a tap edits it in ExamineExplainActivity, request code 10) and
 * the check items with their violation and rectification pictures (ReorganizeImgContentAdapter).
 * A new sheet can be issued once it has an explanation and items (SelfExamineContentListener.onEnable).
 */
public class SelfExamineContentView extends LinearLayout {

    public interface SelfExamineContentListener {
        /** Whether the sheet may be issued now. */
        void onEnable(boolean isEnable);

        /** The store wants to photograph its rectification of the item inspectOptionId. */
        void toPhoto(String inspectOptionId, LinearLayout llHintView, ReformDetaillDto.ContentBean.OptionListBean optionList,
                     ReformDetaillDto.ContentBean result);
    }

    /**
     * Request code used to start ExamineExplainActivity; the result arrives in the host Activity's
     * onActivityResult, so the host has to match this value there.
     */
    public static final int EXPLAIN_REQUEST = 10;

    private final TextView storeView;
    private final TextView explainView;
    private final RecyclerView optionsView;
    private SelfExamineContentListener listener;
    private List<IActivityLiveCycle> liveCycles;
    /**
     * Read only when setDatas builds the adapter, so setReorganizeManager has to be called before
     * setDatas to take effect.
     */
    private boolean reorganizeManager;
    /**
     * Sheet type; 1, 2 and 10 make the explanation tappable and turn on the issue check
     * (isEditable).
     */
    private int type;
    /**
     * Never null after setDatas; null before it, which the click handler, updateExplain and
     * getExamineCountNum guard against.
     */
    private ReformDetaillDto.ContentBean content;
    /**
     * Rebuilt on every setDatas call and null until then, hence the check in notityAdapter.
     */
    private ReorganizeImgContentAdapter adapter;

    public SelfExamineContentView(Context context) {
        this(context, null);
    }

    public SelfExamineContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        // 12dp in pixels, e.g. 24 px at density 2.0; the store line's bottom and the explanation's
        // top use half of it, so the two lines sit close together.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        storeView = new TextView(context);
        storeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        storeView.setTextColor(Color.parseColor("#333333"));
        storeView.setPadding(pad, pad, pad, pad / 2);
        addView(storeView);
        explainView = new TextView(context);
        explainView.setTextColor(Color.parseColor("#5E637B"));
        explainView.setPadding(pad, pad / 2, pad, pad);
        explainView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only editable sheets open the editor, and only when the view's context is an
                // Activity, since a result can only come back to one; the current text, or an
                // empty string, is passed along.
                if (isEditable() && getContext() instanceof Activity) {
                    ExamineExplainActivity.toStartActivityForResult((Activity) getContext(),
                            content == null ? "" : content.getReformText(), EXPLAIN_REQUEST);
                }
            }
        });
        addView(explainView);
        optionsView = new RecyclerView(context);
        optionsView.setLayoutManager(new LinearLayoutManager(context));
        // Nested scrolling is off so that, inside a scrolling parent, flings move the parent
        // rather than this list.
        optionsView.setNestedScrollingEnabled(false);
        addView(optionsView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private boolean isEditable() {
        return type == 1 || type == 2 || type == 10;
    }

    public void setmIActivityLiveCycles(List<IActivityLiveCycle> liveCycles) {
        this.liveCycles = liveCycles;
    }

    public void setmCheckListener(SelfExamineContentListener listener) {
        this.listener = listener;
    }

    public void setReorganizeManager(boolean reorganizeManager) {
        this.reorganizeManager = reorganizeManager;
    }

    /** Shows the sheet content as a sheet of type. */
    public void setDatas(int type, ReformDetaillDto.ContentBean content) {
        this.type = type;
        // Missing content becomes an empty bean and a missing item list an empty list, so the
        // adapter and the getters below never see null.
        this.content = content == null ? new ReformDetaillDto.ContentBean() : content;
        if (this.content.getOptionList() == null) {
            this.content.setOptionList(new ArrayList<ReformDetaillDto.ContentBean.OptionListBean>());
        }
        storeView.setText(this.content.getStoreName());
        showExplain();
        // A new adapter on each call; it gets the same option list object that content holds, so
        // notityAdapter redraws from that shared list.
        adapter = new ReorganizeImgContentAdapter(getContext(), type, this.content.getOptionList(),
                new ReorganizeImgContentAdapter.OnReorganizeImgListener() {
                    @Override
                    public void onHintClick(String optionId, String name) {
                        // A tap on an item's hint only shows a toast naming the item to
                        // photograph; no data changes.
                        BaseToastV.getInstance(getContext()).showToastShort("请按检查项「" + name + "」拍摄整改后的照片");
                    }

                    @Override
                    public void onPhotoClick(String optionId, LinearLayout llExamine, ReformDetaillDto.ContentBean.OptionListBean option,
                                             ReformDetaillDto.ContentBean result) {
                        // Photo taps are dropped if no listener has been set.
                        if (listener != null) {
                            listener.toPhoto(optionId, llExamine, option, result);
                        }
                    }
                }, new ReorganizeImgAdapter.OnBrowseImgListener() {
                    @Override
                    public void onImgClick(List<ReformDetaillDto.ContentBean.OptionListBean.ViolationPicsBean> pics, int prePos,
                                           CustomSelfExamineView.SelfExamineType t, View view) {
                        // Collects each violation picture's source in order; prePos is the index
                        // BrowseImgActivity opens at.
                        ArrayList<String> urls = new ArrayList<String>();
                        for (ReformDetaillDto.ContentBean.OptionListBean.ViolationPicsBean pic : pics) {
                            urls.add(pic.getPictureSrc());
                        }
                        BrowseImgActivity.toStartAcitivity(getContext(), prePos, urls);
                    }

                    @Override
                    public void onReorganizeClick(String[] pics, int prePos, CustomSelfExamineView.SelfExamineType t, View view) {
                        // Rectification pictures arrive as an array and are copied into a list for
                        // the same viewer.
                        ArrayList<String> urls = new ArrayList<String>();
                        for (String pic : pics) {
                            urls.add(pic);
                        }
                        BrowseImgActivity.toStartAcitivity(getContext(), prePos, urls);
                    }
                }, this.content.getReformText(), this.content, reorganizeManager);
        optionsView.setAdapter(adapter);
        // Reports the initial issue state; if the listener is set after setDatas, this first
        // report never reaches it.
        checkEnable();
    }

    private void showExplain() {
        String text = content == null ? null : content.getReformText();
        if (TextUtils.isEmpty(text)) {
            // An empty explanation invites a tap on editable sheets and shows a none-marker on the
            // others.
            explainView.setText(isEditable() ? "整改说明：点击填写" : "整改说明：无");
        } else {
            explainView.setText("整改说明：" + text);
        }
    }

    private void checkEnable() {
        // Only editable sheets report. Issuing needs non-empty explanation text and at least one
        // item. Example: text set with two items gives onEnable(true); text set with zero items
        // gives false; type 3 makes no call at all.
        if (listener != null && isEditable()) {
            listener.onEnable(content != null && !TextUtils.isEmpty(content.getReformText())
                    && content.getOptionList() != null && !content.getOptionList().isEmpty());
        }
    }

    /** The explanation written in ExamineExplainActivity. */
    public void updateExplain(String explain) {
        // Before setDatas there is no content to hold the text, so it is dropped.
        if (content == null) {
            return;
        }
        content.setReformText(explain);
        showExplain();
        checkEnable();
    }

    /** The sheet content as edited. */
    public ReformDetaillDto.ContentBean getContentData() {
        // The same object passed to setDatas (or the empty one made for null), carrying the
        // explanation as updated; no copy is made.
        return content;
    }

    public void notityAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /** The number of items the store has to photograph. */
    public int getExamineCountNum() {
        // 0 before setDatas; afterwards the list is never null, so this is the plain item count.
        return content == null || content.getOptionList() == null ? 0 : content.getOptionList().size();
    }
}
