/*
 * Binds every row type of the second-level inspection checklist to its views: labels, helper text,
 * photo thumbnails, switches, option grids, text inputs, pickers, signatures, store text and a
 * commit button. Rows write user input straight back into the shared DataBean items, so switch
 * toggles, typed text and option checks live in the item list held by the base adapter. Clicks
 * that need another screen are sent through the ExamineSubitemBehavior instance or the
 * OnExamineSubitemListener, always with the parent position plus the row position. The constructor
 * passes the executor flag and listener to that shared instance before any row is bound. Commit
 * taps are throttled and forwarded to OnCommitListener together with the parent ViewHolder.
 */
package com.jh.autoconfigcomponent.viewcontainer.adapter;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jh.autoconfigcomponent.R;
import com.jh.autoconfigcomponent.network.bean.ExamineSubitemBean;
import com.jh.autoconfigcomponent.network.responsebody.ResCheckControl;
import com.jh.autoconfigcomponent.viewcontainer.inters.TaskInterfaces;
import com.jh.autoconfigcomponent.viewcontainer.persenter.LableDataParse;
import com.jh.autoconfigcomponent.viewcontainer.utils.Constans;
import com.jh.autoconfigcomponent.viewcontainer.widget.ExamineSubitemBehavior;
import com.jh.jhpicture.imageload.loader.JHImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * @Desc: 二级任务列表
 *
 */
public class ExamineSubitemTaskAdapter extends BaseExamineitemTaskAdapter {

    /**
     * Gates editing across the rows: camera listeners, switch enablement, text editing, picker and
     * signature clicks, and the commit button's background.
     */
    private boolean mIsExecuteTask; //是否是执行人 true-执行人 false-非执行人
    private TaskInterfaces.OnExamineSubitemListener mListener; //实现选择自检结果，跳转照片浏览
    /**
     * Sent as the first argument of every listener call so the receiver can find which group the
     * tapped row belongs to.
     */
    private int mParantPostion; //一级分类，也就是二级任务组件，在整个数据的位置
    /**
     * Time of the last accepted commit tap; it starts at 0, so the first tap always passes the
     * 1500 ms check.
     */
    private long mCommitTime; //记录上次点击提交的时间
    private TaskInterfaces.OnCommitListener mOnCommitListener; //实现提交回调
    /**
     * Not used for binding here; it is only handed back to OnCommitListener.toCommit so the
     * receiver can update the parent row.
     */
    private ExamineTaskAdapter.ViewHolder mParentvh;

    /**
     * @param mContext       上下文
     * @param postion        组件在整个数据的位置，为了通知一级刷新
     * @param parentvh       一级列表的ViewHolder
     * @param mResultSubItem 二级列表数据
     * @param workType       工单类型
     * @param taskType       任务类型
     * @param isExecuteTask  是否是执行人
     * @param listener       选择自检，跳转照片预览选择事件
     * @param onCommitListener 提交任务事件
     */
    public ExamineSubitemTaskAdapter(Context mContext, int postion, ExamineTaskAdapter.ViewHolder parentvh, List<ExamineSubitemBean.DataBean> mResultSubItem, String workType, int taskType, boolean isExecuteTask, TaskInterfaces.OnExamineSubitemListener listener, TaskInterfaces.OnCommitListener onCommitListener) {
        // The base adapter keeps the item list and the work and task types, which are read back
        // later through getmWorkType() and getmTaskType().
        super(mContext, mResultSubItem, workType, taskType);
        this.mParantPostion = postion;
        this.mParentvh = parentvh;
        this.mIsExecuteTask = isExecuteTask;
        this.mListener = listener;
        this.mOnCommitListener = onCommitListener;
        // Every bind method below goes through this same ExamineSubitemBehavior instance, so it
        // gets the executor flag and listener before any row is drawn.
        ExamineSubitemBehavior.getInstance().setParams(mIsExecuteTask, mListener);
    }

    /**
     * Camera row: label and helper text, a thumbnail of the first file with a count badge, and a
     * camera button that only executors can use.
     */
    @Override
    public void overideCameraVh(ViewHolderCamera vh, ExamineSubitemBean.DataBean result, final int position) {
        vh.tvExaminiteNick.setText(result.getLabel());
        ExamineSubitemBehavior.getInstance().setTextDes(result.getHelpers(), vh.tvExamineDescribe);
        ExamineSubitemBehavior.getInstance().setTextColor(mContext, vh.tvExaminiteNick);

        // Only the first file is shown as the thumbnail; the badge appears for two or more files,
        // e.g. 3 files shows "3", while 1 file hides the badge.
        if (result.getFiles() != null && result.getFiles().size() > 0) {
            ExamineSubitemBean.DataBean.FileBean file = result.getFiles().get(0);
            JHImageLoader.with(mContext).url(file.getFileUrl()).rectRoundCorner(5).into(vh.ivPhoto);
            ExamineSubitemBehavior.getInstance().isShowPlayBn(result.getType(), result.getFiles(), vh.ivPlay);
            if (result.getFiles() != null && result.getFiles().size() > 1) {
                vh.tvPhotoNum.setVisibility(View.VISIBLE);
                vh.tvPhotoNum.setText(String.valueOf(result.getFiles().size()));
            } else {
                vh.tvPhotoNum.setVisibility(View.GONE);
            }
            vh.flBrowse.setVisibility(View.VISIBLE);
            // The browse listener gets both positions and the file list, so the browser can act on
            // this row's files.
            vh.flBrowse.setOnClickListener(ExamineSubitemBehavior.getInstance().getFileBrowseListener(mParantPostion, position, result.getFiles(), mIsExecuteTask));
        } else {
            // With no files the browse area is hidden, so an empty thumbnail is never shown.
            vh.flBrowse.setVisibility(View.GONE);
        }
        ExamineSubitemBehavior.getInstance().setImageBg(vh.ivCamera);
        if (mIsExecuteTask) { //执行人才有拍照
            // With photo guidance on, the overload that takes the guide flag and guide object is
            // used; otherwise the one that takes the item type. A null photo scene is passed as an
            // empty string.
            vh.ivCamera.setOnClickListener(result.isPhotoGuide() ?
                    ExamineSubitemBehavior.getInstance().getOnCameraListener(mParantPostion, position, result.isPhotoGuide(), result.getPhotoModel(), result.getPhotoGuideObj(), result.getPhotoScene() != null ? result.getPhotoScene() : "")
                    : ExamineSubitemBehavior.getInstance().getOnCameraListener(mParantPostion, position, result.getType(), result.getPhotoModel(), result.getPhotoScene() != null ? result.getPhotoScene() : ""));
        }
    }


    /**
     * Switch row whose checked state mirrors DataBean.isCheck.
     */
    @Override
    public void overideSingleVh(ViewHolderSingleCheck vh, final ExamineSubitemBean.DataBean result, final int position) {
        vh.tvExaminiteNick.setText(result.getLabel());

        ExamineSubitemBehavior.getInstance().setTextDes(result.getHelpers(), vh.tvExamineDescribe);
        ExamineSubitemBehavior.getInstance().setTextColor(mContext, vh.tvExaminiteNick);

        if (mIsExecuteTask) {
            vh.aSwitch.setEnabled(true);
        } else {
            vh.aSwitch.setEnabled(false);
        }
        // The old listener is removed before setChecked. Otherwise restoring this item's state on
        // a recycled view would fire the previous item's listener and overwrite that item's check
        // value.
        vh.aSwitch.setOnCheckedChangeListener(null);
        if (result.isCheck()) {
            vh.aSwitch.setChecked(true);
        } else {
            vh.aSwitch.setChecked(false);
        }
        // The new listener writes the toggle straight into this row's bean, so the value is kept
        // when the row scrolls off and back.
        vh.aSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                result.setCheck(isChecked);
            }
        });
    }

    /**
     * Option row: a three-column grid of option labels, backed by a per-option Boolean list stored
     * on the bean.
     */
    @Override
    public void overideMoreCheckVh(ViewHolderMoreCheck vh, final ExamineSubitemBean.DataBean result, int position) {
        vh.tvExaminiteNick.setText(result.getLabel());
        ExamineSubitemBehavior.getInstance().setTextDes(result.getHelpers(), vh.tvExamineDescribe);
        ExamineSubitemBehavior.getInstance().setTextColor(mContext, vh.tvExaminiteNick);
        //多选数据绑定
        if (result.getOptionLabels() != null && result.getOptionLabels().size() > 0) {
            vh.gvMoreCheck.setVisibility(View.VISIBLE);
            //根据条目类型确定多选还是单选
            if (getItemViewType(position) == getTypes()[3]) {
                // The check list is created once, one false per option, e.g. 4 labels give [false,
                // false, false, false]. Because it is kept on the bean, later binds reuse the
                // user's choices.
                if (result.getOptionLabelsCheck() == null) { //初始化数据
                    result.setOptionLabelsCheck(new ArrayList<Boolean>());
                    for (int i = 0; i < result.getOptionLabels().size(); i++) {
                        result.getOptionLabelsCheck().add(false);
                    }
                }
                // The child adapter gets the bean's own check list, so checks made in the grid
                // change the data directly; a new adapter is built on each bind.
                RvRadioCheckAdapter radioCheckAdapter = new RvRadioCheckAdapter(mContext, result.getOptionLabels(), result.getOptionLabelsCheck(), mIsExecuteTask);
                GridLayoutManager gl = new GridLayoutManager(mContext, 3);
                vh.gvMoreCheck.setLayoutManager(gl);
                vh.gvMoreCheck.setAdapter(radioCheckAdapter);
            } else {
                if (result.getOptionLabelsCheck() == null) {
                    result.setOptionLabelsCheck(new ArrayList<Boolean>());
                    for (int i = 0; i < result.getOptionLabels().size(); i++) {
                        result.getOptionLabelsCheck().add(false);
                    }
                }
                RvMoreCheckAdapter moreCheckAdapter = new RvMoreCheckAdapter(mContext, result.getOptionLabels(), result.getOptionLabelsCheck(), mIsExecuteTask);
                GridLayoutManager gl = new GridLayoutManager(mContext, 3);
                vh.gvMoreCheck.setLayoutManager(gl);
                vh.gvMoreCheck.setAdapter(moreCheckAdapter);
            }
        } else {
            vh.gvMoreCheck.setVisibility(View.GONE);
        }
    }



    /**
     * Free-text row whose EditText writes into the bean through a watcher from
     * ExamineSubitemBehavior.
     */
    @Override
    public void overideTextVh(ViewHolderText vh, final ExamineSubitemBean.DataBean result, final int position) {
        vh.tvExaminiteNick.setText(result.getLabel());
        ExamineSubitemBehavior.getInstance().setTextDes(result.getHelpers(), vh.tvExamineDescribe);
        ExamineSubitemBehavior.getInstance().setTextColor(mContext, vh.tvExaminiteNick);
        // The watcher from the previous bind is kept in the view tag and removed first. Without
        // this, setText below would be reported to the previous item's watcher and overwrite that
        // item's text.
        if (vh.etText.getTag() instanceof TextWatcher) {
            vh.etText.removeTextChangedListener((TextWatcher) vh.etText.getTag());
        }
        if (result.getText() != null) {
            vh.etText.setText(result.getText());
            // The text colour is applied only when there is stored text.
            ExamineSubitemBehavior.getInstance().setTextColor(mContext, vh.etText);
        } else {
            vh.etText.setText("");
        }
        if (!mIsExecuteTask) {
            vh.etText.setEnabled(false);
        }
        TextWatcher textWatcher = ExamineSubitemBehavior.getInstance().getTextListener(result);
        vh.etText.addTextChangedListener(textWatcher);
        // The watcher is stored in the tag so the next bind of this recycled view can remove it.
        vh.etText.setTag(textWatcher);
    }


    /**
     * Picker row showing a label and a chosen value; tapping the row opens a date or option
     * picker.
     */
    @Override
    public void overideSelectAndDateVh(ViewHolderSelectAndDate vh, final ExamineSubitemBean.DataBean result, final int position) {
        if (result.getLabel() != null) {
            vh.tvExamineNick.setText(result.getLabel());
        }
        if (result.getValue() != null) {
            vh.tvExamineValue.setText(result.getValue());
        }
        ExamineSubitemBehavior.getInstance().setTextDes(result.getHelpers(), vh.tvExamineDescribe);
        ExamineSubitemBehavior.getInstance().setTextColor(mContext, vh.tvExamineNick);
        ExamineSubitemBehavior.getInstance().setTextColor(mContext, vh.tvExamineValue);
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping only opens a picker for executors with a listener set. Type "date" calls
                // toSelectDate, "select" calls toSelectText, and any other type does nothing.
                if (mListener != null && mIsExecuteTask) {
                    if (result.getType().equals("date")) {
                        mListener.toSelectDate(mParantPostion, position);
                    } else if (result.getType().equals("select")) {
                        mListener.toSelectText(mParantPostion, position);
                    }
                }
            }
        });
    }


    /**
     * Rectification row that shows both the self-inspection media and the row's own files, plus a
     * camera button.
     */
    @Override
    public void overideAbarbeitung(ViewHolderAbarbeitung vh, final ExamineSubitemBean.DataBean result, final int position) {
        // A photo status of 1 hides the whole row; any other value shows it.
        if (result.getPhotoStatus() == 1) {
            vh.itemView.setVisibility(View.GONE);
        } else {
            vh.itemView.setVisibility(View.VISIBLE);
        }
        ExamineSubitemBehavior.getInstance().setTextDes(result.getHelpers(), vh.tvExamineDescribe);
        if (result.getLabel() != null) {
            vh.tvExaminiteNick.setText(result.getLabel());
        }
        // Self-inspection media use the first entry's URL; this browse listener takes only the
        // list, with no positions. The count badge follows the same two-or-more rule as the files.
        if (result.getSelfInspection() != null && result.getSelfInspection().size() > 0) {
            JHImageLoader.with(mContext).url(result.getSelfInspection().get(0).getUrl()).rectRoundCorner(4).into(vh.ivImg);
            vh.ivImg.setOnClickListener(ExamineSubitemBehavior.getInstance().getFileBrowseListener(result.getSelfInspection()));
            vh.flBg.setVisibility(View.VISIBLE);
            ExamineSubitemBehavior.getInstance().isShowPlayBnSelf(result.getType(), result.getSelfInspection(), vh.ivSelfPlay);
            if (result.getSelfInspection().size() > 1) {
                vh.tvAbarbeitungPhotoNum.setVisibility(View.VISIBLE);
                vh.tvAbarbeitungPhotoNum.setText(String.valueOf(result.getSelfInspection().size()));
            } else {
                vh.tvAbarbeitungPhotoNum.setVisibility(View.GONE);
            }
        } else {
            vh.flBg.setVisibility(View.GONE);
        }
        // The row's own files are shown the same way as in the camera row: first thumbnail, count
        // badge for 2+ files, browse listener with positions.
        if (result.getFiles() != null && result.getFiles().size() > 0) {
            ExamineSubitemBean.DataBean.FileBean file = result.getFiles().get(0);
            JHImageLoader.with(mContext).url(file.getFileUrl()).rectRoundCorner(5).into(vh.ivPhoto);
            ExamineSubitemBehavior.getInstance().isShowPlayBn(result.getType(), result.getFiles(), vh.ivPlay);
            if (result.getFiles().size() > 1) {
                vh.tvPhotoNum.setVisibility(View.VISIBLE);
                vh.tvPhotoNum.setText(String.valueOf(result.getFiles().size()));
            } else {
                vh.tvPhotoNum.setVisibility(View.GONE);
            }
            vh.flBrowse.setVisibility(View.VISIBLE);
            vh.flBrowse.setOnClickListener(ExamineSubitemBehavior.getInstance().getFileBrowseListener(mParantPostion, position, result.getFiles(), mIsExecuteTask));
        } else {
            vh.flBrowse.setVisibility(View.GONE);
        }
        ExamineSubitemBehavior.getInstance().setTextColor(mContext, vh.tvExaminiteNick);
        ExamineSubitemBehavior.getInstance().setImageBg(vh.ivCamera);
        if (mIsExecuteTask) {
            vh.ivCamera.setOnClickListener(result.isPhotoGuide() ?
                    ExamineSubitemBehavior.getInstance().getOnCameraListener(mParantPostion, position, result.isPhotoGuide(), result.getPhotoModel(), result.getPhotoGuideObj(), result.getPhotoScene() != null ? result.getPhotoScene() : "")
                    : ExamineSubitemBehavior.getInstance().getOnCameraListener(mParantPostion, position, result.getType(), result.getPhotoModel(), result.getPhotoScene() != null ? result.getPhotoScene() : ""));
        }
    }

    /**
     * Self-check row with a camera button and a result value picked from options; LableDataParse
     * decides whether photos and options apply for this work type.
     */
    @Override
    public void overideInspection(ViewHolderInspection vh, final ExamineSubitemBean.DataBean result, final int position) {
        if (result.getLabel() != null) {
            vh.tvExaminiteNick.setText(result.getLabel());
        }
        ExamineSubitemBehavior.getInstance().setTextDes(result.getHelpers(), vh.tvExamineDescribe);
        // A status of 1 from verifySelfPhotoStatus makes the camera read-only.
        boolean isReadPhone = LableDataParse.getInstance().verifySelfPhotoStatus(result, getmWorkType()) == 1 ? true : false;
        // For read-only photos the camera is greyed out and disabled. The bean's file list is
        // cleared in place, so the thumbnail code below finds nothing and the photos are gone from
        // the data too.
        if (isReadPhone) { //自检点不拍照，就清空照片，而且拍照按钮置灰
            vh.ivCamera.setImageResource(R.drawable.ic_examine_camera_photo_read);
            vh.ivCamera.setEnabled(false);
            if (result.getFiles() != null)
                result.getFiles().clear();
        } else {
            vh.ivCamera.setImageResource(R.drawable.ic_examine_photo);
            vh.ivCamera.setEnabled(true);
        }
        if (result.getFiles() != null && result.getFiles().size() > 0) {
            ExamineSubitemBean.DataBean.FileBean file = result.getFiles().get(0);
            JHImageLoader.with(mContext).url(file.getFileUrl()).rectRoundCorner(5).into(vh.ivPhoto);
            ExamineSubitemBehavior.getInstance().isShowPlayBn(result.getType(), result.getFiles(), vh.ivPlay);
            if (result.getFiles().size() > 1) {
                vh.tvPhotoNum.setVisibility(View.VISIBLE);
                vh.tvPhotoNum.setText(String.valueOf(result.getFiles().size()));
            } else {
                vh.tvPhotoNum.setVisibility(View.GONE);
            }
            vh.flBrowse.setVisibility(View.VISIBLE);
            vh.flBrowse.setOnClickListener(ExamineSubitemBehavior.getInstance().getFileBrowseListener(mParantPostion, position, result.getFiles(), mIsExecuteTask));
        } else {
            vh.flBrowse.setVisibility(View.GONE);
        }
        // Auto-fill runs only when an option list exists and no value has been set yet (null or
        // empty), so a value already chosen is never replaced.
        boolean existed = result.getOptionSelectInspect() != null && (result.getValue() == null || result.getValue().length() <= 0) ? true : false;
        if (existed) { //自检结果，后台返回一个对象集合，自动匹配选中的自检结果
            // Each selected option overwrites text with its key and value with its name. If
            // several are selected, the last one in list order wins.
            for (int i = 0; i < result.getOptionSelectInspect().size(); i++) {
                ExamineSubitemBean.DataBean.OptionlabelsTwo optionlabelsTwo = result.getOptionSelectInspect().get(i);
                if (optionlabelsTwo.isSelected()) {
                    result.setText(optionlabelsTwo.getKey());
                    result.setValue(optionlabelsTwo.getName());
                }
            }
        }
        if (result.getValue() != null) {
            vh.tvExamineValue.setText(result.getValue());
        }

        // A status of 1 from verifySelectOptionStatus hides the value field and pins the camera
        // button to the right edge.
        boolean isHide = LableDataParse.getInstance().verifySelectOptionStatus(result, getmWorkType()) == 1 ? true : false;
        if (isHide) { //自检策略不填写，就会按钮隐藏，拍照按钮居右
            vh.tvExamineValue.setVisibility(View.GONE);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) vh.ivCamera.getLayoutParams();
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            vh.ivCamera.setLayoutParams(lp);
        } else {
            vh.tvExamineValue.setVisibility(View.VISIBLE);
        }

        ExamineSubitemBehavior.getInstance().setTextColor(mContext, vh.tvExaminiteNick);
        ExamineSubitemBehavior.getInstance().setTextColor(mContext, vh.tvExamineValue);
        // setImageBg is skipped for a read-only camera.
        if (!isReadPhone) {
            ExamineSubitemBehavior.getInstance().setImageBg(vh.ivCamera);
        }
        if (mIsExecuteTask) {
            // For executors, tapping the value opens the option picker for this row through
            // toSelectText.
            vh.tvExamineValue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null && mIsExecuteTask) {
                        mListener.toSelectText(mParantPostion, position);
                    }
                }
            });
            vh.ivCamera.setOnClickListener(result.isPhotoGuide() ?
                    ExamineSubitemBehavior.getInstance().getOnCameraListener(mParantPostion, position, result.isPhotoGuide(), result.getPhotoModel(), result.getPhotoGuideObj(), result.getPhotoScene() != null ? result.getPhotoScene() : "")
                    : ExamineSubitemBehavior.getInstance().getOnCameraListener(mParantPostion, position, result.getType(), result.getPhotoModel(), result.getPhotoScene() != null ? result.getPhotoScene() : ""));
        }
    }

    /**
     * Self-check row where the options are shown as an in-row radio grid instead of a picker; the
     * photo handling matches overideInspection.
     */
    @Override
    public void overideInspectionCheck(ViewHolderInspectionCheck vh, final ExamineSubitemBean.DataBean result, final int position) {
        if (result.getLabel() != null) {
            vh.tvExaminiteNick.setText(result.getLabel());
        }
        ExamineSubitemBehavior.getInstance().setTextDes(result.getHelpers(), vh.tvExamineDescribe);
        boolean isReadPhone = LableDataParse.getInstance().verifySelfPhotoStatus(result, getmWorkType()) == 1 ? true : false;
        if (isReadPhone) { //自检点不拍照，就清空照片，而且拍照按钮置灰
            vh.ivCamera.setImageResource(R.drawable.ic_examine_camera_photo_read);
            vh.ivCamera.setEnabled(false);
            if (result.getFiles() != null)
                result.getFiles().clear();
        } else {
            vh.ivCamera.setImageResource(R.drawable.ic_examine_photo);
            vh.ivCamera.setEnabled(true);
        }
        if (result.getFiles() != null && result.getFiles().size() > 0) {
            ExamineSubitemBean.DataBean.FileBean file = result.getFiles().get(0);
            JHImageLoader.with(mContext).url(file.getFileUrl()).rectRoundCorner(5).into(vh.ivPhoto);
            ExamineSubitemBehavior.getInstance().isShowPlayBn(result.getType(), result.getFiles(), vh.ivPlay);
            if (result.getFiles().size() > 1) {
                vh.tvPhotoNum.setVisibility(View.VISIBLE);
                vh.tvPhotoNum.setText(String.valueOf(result.getFiles().size()));
            } else {
                vh.tvPhotoNum.setVisibility(View.GONE);
            }
            vh.flBrowse.setVisibility(View.VISIBLE);
            vh.flBrowse.setOnClickListener(ExamineSubitemBehavior.getInstance().getFileBrowseListener(mParantPostion, position, result.getFiles(), mIsExecuteTask));
        } else {
            vh.flBrowse.setVisibility(View.GONE);
        }
        // Unlike overideInspection, the options must be non-empty here, not just non-null.
        boolean existed = result.getOptionSelectInspect() != null && result.getOptionSelectInspect().size() > 0 ? true : false;
        boolean isHide = LableDataParse.getInstance().verifySelectOptionStatus(result, getmWorkType()) == 1 ? true : false;

        // The grid is shown only when options exist and the option status does not hide them.
        if (existed && !isHide) {
            vh.rvCheckContent.setVisibility(View.VISIBLE);
            final RvInspectionRadioCheckAdapter adapter = new RvInspectionRadioCheckAdapter(mContext, result, mIsExecuteTask, new RvInspectionRadioCheckAdapter.OnNotityParentListener() {
                @Override
                public void onNotity() {
                    // The child adapter's callback rebinds this row, which builds a new child
                    // adapter from the updated bean. The position is the one captured when the row
                    // was bound.
                    notifyItemChanged(position);
                }
            });
            GridLayoutManager gl = new GridLayoutManager(mContext, 3);
            vh.rvCheckContent.setLayoutManager(gl);
            vh.rvCheckContent.setAdapter(adapter);
        } else {
            vh.rvCheckContent.setVisibility(View.GONE);
        }

        ExamineSubitemBehavior.getInstance().setTextColor(mContext, vh.tvExaminiteNick);
        if (!isReadPhone) {
            ExamineSubitemBehavior.getInstance().setImageBg(vh.ivCamera);
        }
        if (mIsExecuteTask) {
            vh.ivCamera.setOnClickListener(result.isPhotoGuide() ?
                    ExamineSubitemBehavior.getInstance().getOnCameraListener(mParantPostion, position, result.isPhotoGuide(), result.getPhotoModel(), result.getPhotoGuideObj(), result.getPhotoScene() != null ? result.getPhotoScene() : "")
                    : ExamineSubitemBehavior.getInstance().getOnCameraListener(mParantPostion, position, result.getType(), result.getPhotoModel(), result.getPhotoScene() != null ? result.getPhotoScene() : ""));
        }
    }

    /**
     * Commit footer: hint and button text chosen by task and work type, an optional completed-by
     * line, and a throttled commit tap.
     */
    @Override
    public void overideButton(final ViewHolderCommit vh, String value, final int position) {
        boolean isCommitTask = false;
        // Four combinations are handled: task 0 or 1 with work "1" or "2". Any other combination
        // leaves whatever text the view already had.
        if (getmTaskType() == 0 && getmWorkType().equals("1")) {
            vh.tvHint.setText(mContext.getResources().getText(R.string.examine_task_non_commint_hint));
            vh.bnCommit.setText(mContext.getResources().getText(R.string.examine_commint));
        } else if (getmTaskType() == 0 && getmWorkType().equals("2")) {
            vh.tvHint.setText(mContext.getResources().getText(R.string.examine_task_commint_hint));
            vh.bnCommit.setText(mContext.getResources().getText(R.string.examine_commint));
        } else if (getmTaskType() == 1 && getmWorkType().equals("1")) {
            vh.tvHint.setText(mContext.getResources().getText(R.string.examine_task_non_commint_hint));
            vh.bnCommit.setText(mContext.getResources().getText(R.string.examine_commint_task));
        } else if (getmTaskType() == 1 && getmWorkType().equals("2")) {
            vh.tvHint.setText(mContext.getResources().getText(R.string.examine_task_commint_hint_success));
            vh.bnCommit.setText(mContext.getResources().getText(R.string.examine_commint_seach));
        }
        vh.tvExecuteDescribe.setVisibility(View.VISIBLE);
        // The completed-by line is shown only when a user name exists and the finish type is 1. A
        // name that Constans.isPhoneNum treats as a phone number is masked with
        // Constans.encryptionPhone first.
        if (getmUserName().length() > 0 && getmFinishType() == 1) {
            vh.tvExecuteDescribe.setVisibility(View.VISIBLE);
            if (Constans.isPhoneNum(getmUserName())) {//手机号
                vh.tvExecuteDescribe.setText("任务已由" + Constans.encryptionPhone(getmUserName()) + "完成");
            } else {//姓名
                vh.tvExecuteDescribe.setText("任务已由" + getmUserName() + "完成");
            }
        } else {
            vh.tvExecuteDescribe.setVisibility(View.GONE);
        }
        // This only picks the button background; the click listener below is attached whether the
        // style is active or grey.
        isCommitTask = mIsExecuteTask || (getmTaskType() == 1 && getmWorkType().equals("2")); //执行人，或任务类型1且工单类型2时，按钮显示可提交样式
        if (isCommitTask) {
            vh.bnCommit.setBackground(mContext.getResources().getDrawable(R.drawable.examine_commit_button_bg, null));
        } else {
            vh.bnCommit.setBackground(mContext.getResources().getDrawable(R.drawable.examine_commit_button_bg_gray, null));
        }

        vh.bnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnCommitListener != null) {
                    if (mListener != null) {
                        // Taps within 1500 ms of the last accepted one are dropped, e.g. taps at
                        // 10000, 11200 and 11600 ms: the second is dropped (1200 ms), and the
                        // third passes (1600 ms after 10000). The throttle applies only when
                        // mListener is set.
                        if (System.currentTimeMillis() - mCommitTime <= 1500) {
                            return;
                        }
                        mCommitTime = System.currentTimeMillis();
                    }
                    // Passes the parent position and parent ViewHolder along with the types, so
                    // the receiver knows which group to submit.
                    mOnCommitListener.toCommit(mParantPostion, mParentvh, getmTaskType(), getmWorkType());
                }
            }
        });
    }

    /**
     * Store row: the name and address in one TextView, each in its own colour.
     */
    @Override
    public void overidStore(ViewHolderStore vh, ExamineSubitemBean.DataBean result, int postion) {
        //商铺信息拼接
        StringBuffer sb = new StringBuffer();
        int labelLength = 0;
        // The label length marks where the name colour ends. With no label it stays 0, and the
        // whole text gets the address colour.
        if (result.getLabel() != null && result.getLabel().length() > 0) {
            sb.append(result.getLabel());
            labelLength = result.getLabel().length();
        }
        if (result.getStoreAddress() != null && result.getStoreAddress().length() > 0) {
            sb.append("（").append(result.getStoreAddress()).append(")");
        }
        // Example: label "ABC" and address "X" build "ABC（X)" (6 chars); the name colour covers 0
        // to 3 and the address colour covers 3 to 6.
        SpannableStringBuilder style = new SpannableStringBuilder(sb.toString());
        //名称与地址分别设置颜色
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.examine_store_color, null)), 0, labelLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.examine_store_hint_color, null)), labelLength, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.examine_store_color)), 0, labelLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.examine_store_hint_color)), labelLength, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        vh.tvStoreContent.setText(style, TextView.BufferType.SPANNABLE);
        ExamineSubitemBehavior.getInstance().setTextColor(mContext, vh.tvStoreContent);
    }

    /**
     * Signature row: the image is scaled to the signature width dimension, with a date and a
     * delete button shown once a signature exists.
     */
    @Override
    public void overidSignature(ViewHolderSignature vh, final ExamineSubitemBean.DataBean result, final int postion) {
        JHImageLoader.with(mContext).url(result.getSignatureUrl()).toAdaptWidth((int) mContext.getResources().getDimension(R.dimen.examine_signature_width)).into(vh.ivSignature);
        ExamineSubitemBehavior.getInstance().setTextDes(result.getHelpers(), vh.tvExamineDescribe);
        // Both the date and the URL must be present before the date and the delete button show;
        // otherwise both are hidden.
        if (result.getSignatureDate() != null && result.getSignatureUrl() != null) {
            vh.tvDate.setText(result.getSignatureDate());
            vh.tvDate.setVisibility(View.VISIBLE);
            vh.ivDel.setVisibility(View.VISIBLE);
        } else {
            vh.tvDate.setVisibility(View.GONE);
            vh.ivDel.setVisibility(View.GONE);
        }
        ExamineSubitemBehavior.getInstance().setTextColor(mContext, vh.tvNick);
        // Only executors get the handlers: tapping the row opens signing through toSignature, and
        // the delete icon calls toDelSignature with both positions.
        if (mIsExecuteTask) {
            vh.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.toSignature(mParantPostion, postion);
                    }
                }
            });
            vh.ivDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.toDelSignature(mParantPostion, postion);
                    }
                }
            });
        }
    }


}
