/*
 * Wires the click and text-change handling and the read-only versus editable styling of an
 * inspection sub-item onto its views. One shared instance holds a listener and an execute/submit
 * flag set through setParams; the factory methods return inner TextWatcher and click-listener
 * objects that read those two fields when an event fires, so setParams should be called before the
 * views are bound. Text edits are written straight into the item's data bean. Camera and browse
 * clicks are forwarded to the shared listener, and camera clicks only fire in execute mode and are
 * throttled.
 */
package com.jh.autoconfigcomponent.viewcontainer.widget;

import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.autoconfigcomponent.R;
import com.jh.autoconfigcomponent.network.bean.ExamineSubitemBean;
import com.jh.autoconfigcomponent.network.responsebody.ResCheckControl;
import com.jh.autoconfigcomponent.viewcontainer.inters.TaskInterfaces;
import com.jh.monitorvideointerface.bean.FiveVideoStartParam;

import java.util.List;

/**
 * 巡检项的行为类：负责将巡检项的各个监听事件提取出来
 */
public class ExamineSubitemBehavior {
    /**
     * Created on the first getInstance call and never replaced, so every listener handed out is an
     * inner object of this same instance and shares its mListener and mIsExecuteTask.
     */
    private static ExamineSubitemBehavior mExamineSubitemBehavior;
    private TaskInterfaces.OnExamineSubitemListener mListener;
    private boolean mIsExecuteTask;//是否为执行任务 true 执行任务 false 提交任务

    private ExamineSubitemBehavior() {
    }

    public static ExamineSubitemBehavior getInstance() {
        if (mExamineSubitemBehavior == null) {
            mExamineSubitemBehavior = new ExamineSubitemBehavior();
        }
        return mExamineSubitemBehavior;
    }

    /**
     * Both values are read when an event fires, not when a listener is built, so calling this
     * again changes how listeners already attached to views behave.
     */
    public void setParams(boolean isExecuteTask, TaskInterfaces.OnExamineSubitemListener listener) {
        this.mListener = listener;
        this.mIsExecuteTask = isExecuteTask;
    }

    /**
     * Each call builds a new watcher bound to one data bean, so each input field needs its own.
     */
    public TextListener getTextListener(ExamineSubitemBean.DataBean result) {
        return new TextListener(result);
    }

    /**
     * This variant leaves photoGuide false, so a click always goes to toCamera with the given
     * type.
     */
    public OnCameraListener getOnCameraListener(int parentPostion, int postion, String type, String photoModel, String photoScene) {
        return new OnCameraListener(parentPostion, postion, type, photoModel, photoScene);
    }

    /**
     * This variant leaves type null; the photoGuide flag alone picks toGuideOption or toCamera on
     * click.
     */
    public OnCameraListener getOnCameraListener(int parentPostion, int position, boolean photoGuide, String photoModel, FiveVideoStartParam.PhotoGuideObj photoGuideObj, String photoScene) {
        return new OnCameraListener(parentPostion, position, photoGuide, photoModel, photoGuideObj, photoScene);
    }

    /**
     * The isExecuteTask passed here is kept inside the returned listener and used instead of the
     * shared flag.
     */
    public FileBrowseListener getFileBrowseListener(int mParantPostion, int position, List<ExamineSubitemBean.DataBean.FileBean> files, boolean isExecuteTask) {
        return new FileBrowseListener(mParantPostion, position, files, isExecuteTask);
    }

    public FileBrowseListener getFileBrowseListener(List<ResCheckControl.CheckBean.PhotoBean> selfInpctio) {
        return new FileBrowseListener(selfInpctio);
    }

    /**
     * 设置名称字体颜色
     *
     * @param context
     * @param tvNick
     */
    public void setTextColor(Context context, TextView tvNick) {
        // Execute mode uses examine_task_nick_color and submit mode uses task_past_due. On API 23
        // and later the getColor overload that takes a theme is called with a null theme; older
        // devices use the one-argument form.
        if (mIsExecuteTask) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                tvNick.setTextColor(context.getResources().getColor(R.color.examine_task_nick_color, null));
            } else {
                tvNick.setTextColor(context.getResources().getColor(R.color.examine_task_nick_color));
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                tvNick.setTextColor(context.getResources().getColor(R.color.task_past_due, null));
            } else {
                tvNick.setTextColor(context.getResources().getColor(R.color.task_past_due));
            }
        }
    }

    /**
     * 设置图片背景
     *
     * @param iv
     */
    public void setImageBg(ImageView iv) {
        if (mIsExecuteTask) {
            iv.setImageResource(R.drawable.ic_examine_photo);
        } else {
            iv.setImageResource(R.drawable.ic_examine_camera_photo_read);
        }
    }

    /**
     * 设置描述
     *
     * @param des
     * @param tvDes
     */
    public void setTextDes(List<String> des, TextView tvDes) {
        // Only in execute mode, and only when the list has at least one entry, is the field shown,
        // with just the first string; every other case hides it.
        if (mIsExecuteTask) {
            if (des != null && des.size() > 0) {
                tvDes.setVisibility(View.VISIBLE);
                tvDes.setText(des.get(0));
            } else {
                tvDes.setVisibility(View.GONE);
            }
        } else {
            tvDes.setVisibility(View.GONE);
        }
    }

    /**
     * 设置播放按钮是否显示
     *
     * @param type
     * @param fileBeans
     * @param ivPlay
     */
    public void isShowPlayBn(String type, List<ExamineSubitemBean.DataBean.FileBean> fileBeans, ImageView ivPlay) {
        // type must not be null. A "wudphoto" type, a null list or an empty list hides the button
        // before any file is looked at.
        if (type.equals("wudphoto") || fileBeans == null || fileBeans.size() <= 0) {
            ivPlay.setVisibility(View.GONE);
        } else {//显示
            // Only the first file decides. File type "2" shows the button; any other type hides
            // it.
            if ("2".equals(fileBeans.get(0).getFileType())) {
                ivPlay.setVisibility(View.VISIBLE);
            } else {
                ivPlay.setVisibility(View.GONE);
            }
        }
    }

    public void isShowPlayBnSelf(String type, List<ResCheckControl.CheckBean.PhotoBean> fileBeans, ImageView ivPlay) {
        if (type.equals("wudphoto") || fileBeans == null || fileBeans.size() <= 0) {
            ivPlay.setVisibility(View.GONE);
        } else {//显示视屏按钮
            // The button is shown only when the first photo has a non-null, non-empty attachment
            // id.
            if (fileBeans.get(0).getAttachmentId() != null && fileBeans.get(0).getAttachmentId().length() > 0) {
                ivPlay.setVisibility(View.VISIBLE);
            } else {
                ivPlay.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 输入框监听
     */
    public class TextListener implements TextWatcher {
        private ExamineSubitemBean.DataBean mResult;

        public TextListener(ExamineSubitemBean.DataBean result) {
            this.mResult = result;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The whole current text replaces the bean's text on every change, so the bean always
            // matches the field, including an empty string after it is cleared.
            mResult.setText(s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }


    /**
     * 拍照的监听事件
     */
    public class OnCameraListener implements View.OnClickListener {
        private int mParentPostion;
        private int postion;
        private String type;
        private String photoModel;
        private boolean photoGuide;
        private FiveVideoStartParam.PhotoGuideObj photoGuideObj;
        /**
         * Starts at 0, so the first click always passes the 1500 ms check in onClick.
         */
        private long mClickGuideTime;
        private String mPhotoScene;
        public OnCameraListener(int parentPostion, int postion, String type, String photoModel, String photoScene) {
            mParentPostion = parentPostion;
            this.postion = postion;
            this.type = type;
            this.photoModel = photoModel;
            this.mPhotoScene = photoScene;
        }

        public OnCameraListener(int parentPostion, int position, boolean photoGuide, String photoModel, FiveVideoStartParam.PhotoGuideObj photoGuideObj, String photoScene) {
            this.mParentPostion = parentPostion;
            this.photoModel = photoModel;
            this.postion = position;
            this.photoGuide = photoGuide;
            this.photoGuideObj = photoGuideObj;
            this.mPhotoScene = photoScene;
        }
        @Override
        public void onClick(View v) {
            // Nothing happens without a listener or outside execute mode, so in submit mode the
            // camera views do not react.
            if (mListener != null) {
                if (mIsExecuteTask) {
                    // Throttles clicks. If a click is accepted at 10,000 ms, one at 11,200 ms (gap
                    // 1,200) is dropped and one at 11,600 ms (gap 1,600) is accepted. Dropped
                    // clicks do not update the timestamp.
                    if(System.currentTimeMillis()-mClickGuideTime > 1500) {
                        mClickGuideTime = System.currentTimeMillis();
                        if(photoGuide){
                            mListener.toGuideOption(mParentPostion, postion, photoModel, photoGuideObj, mPhotoScene);
                        }else{
                            mListener.toCamera(mParentPostion, postion, type, photoModel, mPhotoScene);
                        }
                    }
                }
            }
        }
    }

    /**
     * 浏览图片的监听事件
     */
    public class FileBrowseListener implements View.OnClickListener {
        /**
         * Set only by the constructors: the first constructor sets 1 and the second sets 2. It
         * picks which listener method onClick calls.
         */
        private int type;//1 点击专业任务 2 点击 自检
        private int mParantPostion;
        private int position;
        private List<ExamineSubitemBean.DataBean.FileBean> files;
        /**
         * Shadows the outer mIsExecuteTask. Only the first constructor sets it; the
         * self-inspection constructor leaves it false, and that path never reads it.
         */
        private boolean mIsExecuteTask;
        private List<ResCheckControl.CheckBean.PhotoBean> selfInpction;

        public FileBrowseListener(int parantPostion, int position, List<ExamineSubitemBean.DataBean.FileBean> files, boolean isExecuteTask) {
            this.mParantPostion = parantPostion;
            this.position = position;
            this.files = files;
            this.type = 1;
            this.mIsExecuteTask = isExecuteTask;

        }

        public FileBrowseListener(List<ResCheckControl.CheckBean.PhotoBean> selfInpctio) {
            this.selfInpction = selfInpctio;
            this.type = 2;
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // Type 1 passes the positions, the file list and this listener's own execute flag;
                // type 2 passes only the self-inspection photo list.
                if (type == 1) {
                    mListener.toBrowse(mParantPostion, position, files, mIsExecuteTask);
                } else if (type == 2) {
                    mListener.toBrowseSelfInpection(selfInpction);
                }
            }
        }
    }
}
