/*
 * Shows a list of examine subitems followed by one extra commit row at the end. getItemViewType
 * maps each item's type string to a code from types. onCreateViewHolder turns that code into a
 * layout and a matching holder class. onBindViewHolder sends each holder to one of the abstract
 * bind methods, which a subclass must implement. The commit row has no bean and is bound with only
 * its position. Work type, task type, finish type and user name are kept here only so they can be
 * read back through the getters.
 */
package com.jh.autoconfigcomponent.viewcontainer.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.jh.autoconfigcomponent.R;
import com.jh.autoconfigcomponent.network.bean.ExamineSubitemBean;
import com.jh.autoconfigcomponent.viewcontainer.view.AutoRecyclerView;

import java.util.List;

/**
 * Subclasses supply all eleven abstract bind methods, and those methods hold all the per-row data
 * binding. This class only chooses layouts and routes each holder to its bind method.
 */
public abstract class BaseExamineitemTaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //相应的bean
    private List<ExamineSubitemBean.DataBean> mResultSubItem;
    /**
     * Public so subclasses and outside code can reach it. Here it is used only to get a
     * LayoutInflater for each new holder.
     */
    public Context mContext;
    /**
     * Each entry equals its own index (types[n] == n), so the codes are 0 to 13. getTypes hands
     * out this same array, so writing into the returned array changes the codes that
     * getItemViewType returns and onCreateViewHolder compares.
     */
    private int[] types = {0,1,2,3,4,5,6,7,8,9,10,11,12,13};
    /**
     * Stays 0 until setmFinishType is called. Nothing in this class reads it except the getter.
     */
    private int mFinishType;
    private String mWorkType;
    private int mTaskType;

    /**
     * Null until setmUserName is called.
     */
    private String mUserName;

    /**
     * The list is kept by reference and read again on every count, type and bind call. Changes
     * made to it from outside must be followed by the usual RecyclerView notify calls. A null list
     * makes getItemCount throw.
     */
    public BaseExamineitemTaskAdapter(Context context, List<ExamineSubitemBean.DataBean> resultSubItem, String workType, int taskType) {
        mContext = context;
        mResultSubItem = resultSubItem;
        mWorkType = workType;
        mTaskType = taskType;
    }

    public int getmFinishType() {
        return mFinishType;
    }

    public void setmFinishType(int mFinishType) {
        this.mFinishType = mFinishType;
    }

    /**
     * Returns the internal array, not a copy.
     */
    public int[] getTypes(){
        return types;
    }

    public String getmWorkType() {
        return mWorkType;
    }

    public int getmTaskType() {
        return mTaskType;
    }

    public String getmUserName() {
        return mUserName;
    }

    public void setmUserName(String username) {
        mUserName = username;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Compares against types[] entries rather than literals, so these branches follow any
        // change made to the array.
        if (viewType == types[5]){//switch
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_examine_task_subitem_single_check, parent, false);
            holder = new ViewHolderSingleCheck(view);
        } else if (viewType == types[3]||viewType == types[4]){//radio/checkbox
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_examine_task_subitem_more_check, parent, false);
            holder = new ViewHolderMoreCheck(view);
        } else if (viewType == types[0]){//text
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_examine_task_subitem_text, parent, false);
            holder = new ViewHolderText(view);
        } else if (viewType == types[1]||viewType == types[2]) {//camera
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_examine_task_subitem_photo, parent, false);
            holder = new ViewHolderCamera(view);
        } else if (viewType == types[6]||viewType == types[7]) {//select/date
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_examine_task_subitem_select, parent, false);
            holder = new ViewHolderSelectAndDate(view);
        } else if (viewType == types[8]){//abarbeitung
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_examine_task_subitem_abarbeitung, parent, false);
            holder = new ViewHolderAbarbeitung(view);
        } else if (viewType == types[9]){//inspection 无选项
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_examine_task_subitem_inspection, parent, false);
            holder = new ViewHolderInspection(view);
        } else if (viewType == types[10]){//last_item 按钮
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_examine_task_subitem_commit, parent, false);
            holder = new ViewHolderCommit(view);
        } else if (viewType == types[11]){//store
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_examine_task_subitem_store, parent, false);
            holder = new ViewHolderStore(view);
        } else if (viewType == types[12]){//signature
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_examine_task_subitem_signature, parent, false);
            holder = new ViewHolderSignature(view);
        } else if (viewType == types[13]){//inspection 有选项
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_examine_task_subitem_inspection_check, parent, false);
            holder = new ViewHolderInspectionCheck(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_examine_task_subitem_text, parent, false);
            holder = new ViewHolderText(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Must be checked before reading the list: the commit row sits at position size(), where
        // mResultSubItem.get would throw IndexOutOfBoundsException.
        if (holder instanceof ViewHolderCommit){
           // The string argument is always empty from this call site, so implementations get
           // nothing useful from it.
           overideButton((ViewHolderCommit) holder, "", position);
        }else{
            // Every holder class extends RecyclerView.ViewHolder directly and none extends
            // another. Each holder therefore matches exactly one branch, and the order of the
            // instanceof checks does not matter.
            ExamineSubitemBean.DataBean dataBean;
            dataBean = mResultSubItem.get(position);
            if (holder instanceof ViewHolderCamera) {
                overideCameraVh((ViewHolderCamera) holder, dataBean, position);
            } else if (holder instanceof ViewHolderSingleCheck) {
                overideSingleVh((ViewHolderSingleCheck) holder, dataBean, position);
            } else if (holder instanceof ViewHolderMoreCheck) {
                overideMoreCheckVh((ViewHolderMoreCheck) holder, dataBean, position);
            } else if (holder instanceof ViewHolderText) {
                overideTextVh((ViewHolderText) holder, dataBean, position);
            } else if (holder instanceof ViewHolderSelectAndDate) {
                overideSelectAndDateVh((ViewHolderSelectAndDate) holder, dataBean, position);
            } else if (holder instanceof ViewHolderAbarbeitung) {
                overideAbarbeitung((ViewHolderAbarbeitung) holder, dataBean, position);
            } else if (holder instanceof ViewHolderInspection) {
                overideInspection((ViewHolderInspection) holder, dataBean, position);
            } else if (holder instanceof ViewHolderStore) {
                overidStore((ViewHolderStore) holder, dataBean, position);
            } else if (holder instanceof ViewHolderSignature) {
                overidSignature((ViewHolderSignature) holder, dataBean, position);
            } else if (holder instanceof ViewHolderInspectionCheck) {
                overideInspectionCheck((ViewHolderInspectionCheck) holder, dataBean, position);
            }
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the commit button. An empty list still yields 1, showing only that
        // button.
        return mResultSubItem.size()+1;//+提交按钮item
    }

    @Override
    public int getItemViewType(int position) {
        int type = -1;
        if ((position+1)==getItemCount()){//最后提交按钮item
            type = types[10];
        }else{
            // Calls equals on the type string, so a bean with a null type throws
            // NullPointerException. A string that matches no branch leaves type at -1.
            String subitemType = mResultSubItem.get(position).getType();
            if (subitemType.equals("text")){
                type = types[0];
            } else if (subitemType.equals("wuding")){
                type = types[1];
            } else if (subitemType.equals("wudphoto")){//拍照
                type = types[2];
            } else if (subitemType.equals("radio")){
                type = types[3];
            } else if (subitemType.equals("checkbox")){
                type = types[4];
            } else if (subitemType.equals("switch")){
                type = types[5];
            } else if (subitemType.equals("select")){
                type = types[6];
            } else if (subitemType.equals("date")){
                type = types[7];
            } else if (subitemType.equals("rectification")){
                type = types[8];
            } else if(subitemType.equals("inspectControl")){
                // "inspectControl" is split by isIfHasRadio. True gives code 13 and the layout
                // with an option list; false gives code 9 and the layout without one.
                if (mResultSubItem.get(position).isIfHasRadio())
                    type = types[13];
                else
                 type = types[9];
            }else if (subitemType.equals("store")){
                type = types[11];
            } else if (subitemType.equals("signature")){
                type = types[12];
            }
        }
        return type;
    }

    /**
     * Bound for the final row. The position is getItemCount() - 1, which equals the list size.
     */
    public abstract void overideButton(ViewHolderCommit holder, String s, int position);

    /**
     * Bound for both "wuding" and "wudphoto" items, so the implementation must handle both kinds
     * of bean.
     */
    public abstract void overideCameraVh(ViewHolderCamera holder, ExamineSubitemBean.DataBean dataBean, int position);

    /**
     * Bound for both "radio" and "checkbox" items. dataBean's type tells them apart.
     */
    public abstract void overideMoreCheckVh(ViewHolderMoreCheck holder, ExamineSubitemBean.DataBean dataBean,int position);

    public abstract void overideSingleVh(ViewHolderSingleCheck holder, ExamineSubitemBean.DataBean dataBean,int position);

    public abstract void overideTextVh(ViewHolderText holder, ExamineSubitemBean.DataBean dataBean,int position);

    /**
     * Bound for both "select" and "date" items.
     */
    public abstract void overideSelectAndDateVh(ViewHolderSelectAndDate holder, ExamineSubitemBean.DataBean dataBean,int position);

    public abstract void overideAbarbeitung(ViewHolderAbarbeitung holder, ExamineSubitemBean.DataBean dataBean,int position);

    /**
     * Only for "inspectControl" beans whose isIfHasRadio is false.
     */
    public abstract void overideInspection(ViewHolderInspection holder, ExamineSubitemBean.DataBean dataBean,int position);

    /**
     * Only for "inspectControl" beans whose isIfHasRadio is true.
     */
    public abstract void overideInspectionCheck(ViewHolderInspectionCheck holder, ExamineSubitemBean.DataBean dataBean,int position);

    public abstract void overidStore(ViewHolderStore holder, ExamineSubitemBean.DataBean dataBean,int position);

    public abstract void overidSignature(ViewHolderSignature holder, ExamineSubitemBean.DataBean dataBean,int position);

    /**
     * Holds the views of the commit layout. Like the other holders, it looks up its views once at
     * creation so binding does not search the tree again. findViewById returns null for an id that
     * the inflated layout lacks.
     */
    class ViewHolderCommit extends RecyclerView.ViewHolder {
        TextView tvHint;
        Button bnCommit;
        TextView tvExecuteDescribe;

        public ViewHolderCommit(@NonNull View itemView) {
            super(itemView);
            tvHint = itemView.findViewById(R.id.tv_hint);
            bnCommit = itemView.findViewById(R.id.bn_commit);
            tvExecuteDescribe = itemView.findViewById(R.id.tv_task_execute);
        }
    }

    /**
     * Used for radio and checkbox rows. gvMoreCheck is the nested list where the options are
     * shown.
     */
    class ViewHolderMoreCheck extends RecyclerView.ViewHolder{
        TextView tvExaminiteNick;
        AutoRecyclerView gvMoreCheck;
        View line;
        TextView tvExamineDescribe;

        public ViewHolderMoreCheck(@NonNull View itemView) {
            super(itemView);
            tvExaminiteNick = itemView.findViewById(R.id.tv_examinite_nick);
            gvMoreCheck = itemView.findViewById(R.id.gv_check);
            line = itemView.findViewById(R.id.line);
            tvExamineDescribe = itemView.findViewById(R.id.tv_describe);
        }
    }

    /**
     * Used for "switch" rows. The Switch is looked up by the examine_state id.
     */
    class ViewHolderSingleCheck extends RecyclerView.ViewHolder{
        TextView tvExaminiteNick;
        Switch aSwitch;
        View line;
        TextView tvExamineDescribe;
        public ViewHolderSingleCheck(@NonNull View itemView) {
            super(itemView);
            tvExaminiteNick = itemView.findViewById(R.id.tv_examinite_nick);
            aSwitch = itemView.findViewById(R.id.examine_state);
            line = itemView.findViewById(R.id.line);
            tvExamineDescribe = itemView.findViewById(R.id.tv_describe);
        }
    }

    /**
     * Used for "text" rows and for every row whose type string was not recognised. etText is the
     * input field of that layout.
     */
    class ViewHolderText extends RecyclerView.ViewHolder{
        TextView tvExaminiteNick;
        EditText etText;
        View line;
        TextView tvExamineDescribe;
        public ViewHolderText(@NonNull View itemView) {
            super(itemView);
            tvExaminiteNick = itemView.findViewById(R.id.tv_examinite_nick);
            etText = itemView.findViewById(R.id.et_temperature);
            line = itemView.findViewById(R.id.line);
            tvExamineDescribe = itemView.findViewById(R.id.tv_describe);
        }
    }

    /**
     * The only holder class declared public here. It serves both "wuding" and "wudphoto" rows.
     */
    public class ViewHolderCamera extends RecyclerView.ViewHolder{
        TextView tvExaminiteNick;
        ImageView ivPhoto;
        TextView tvPhotoNum;
        ImageView ivCamera;
        FrameLayout flBrowse;
        View line;
        ImageView ivPlay;
        TextView tvExamineDescribe;
        public ViewHolderCamera(@NonNull View itemView) {
            super(itemView);
            tvExaminiteNick = itemView.findViewById(R.id.tv_examinite_nick);
            ivPhoto = itemView.findViewById(R.id.iv_photo);
            tvPhotoNum = itemView.findViewById(R.id.tv_photo_num);
            ivCamera = itemView.findViewById(R.id.iv_camera);
            flBrowse = itemView.findViewById(R.id.fl_browse);
            line = itemView.findViewById(R.id.line);
            // ivPlay is taken from the iv_examine_status view; the other photo holders reuse the
            // same id for their ivPlay.
            ivPlay = itemView.findViewById(R.id.iv_examine_status);
            tvExamineDescribe = itemView.findViewById(R.id.tv_describe);
        }
    }

    class ViewHolderSelectAndDate extends RecyclerView.ViewHolder{
        TextView tvExamineNick;
        TextView tvExamineValue;
        View line;
        TextView tvExamineDescribe;

        public ViewHolderSelectAndDate(@NonNull View itemView) {
            super(itemView);
            tvExamineNick = itemView.findViewById(R.id.tv_examinite_nick);
            tvExamineValue = itemView.findViewById(R.id.tv_examine_value);
            line = itemView.findViewById(R.id.line);
            tvExamineDescribe = itemView.findViewById(R.id.tv_describe);
        }
    }

    /**
     * Used for "rectification" rows. Its layout holds two photo groups. The first is ivPhoto,
     * tvPhotoNum, flBrowse and ivPlay; the second is ivImg, flBg, tvAbarbeitungPhotoNum and
     * ivSelfPlay. A bind implementation fills them separately.
     */
    class ViewHolderAbarbeitung extends RecyclerView.ViewHolder{
        View line;
        TextView tvExaminiteNick;
        ImageView ivPhoto;
        TextView tvPhotoNum;
        ImageView ivCamera;
        FrameLayout flBrowse;
        ImageView ivImg;
        FrameLayout flBg;
        ImageView ivPlay;
        TextView tvAbarbeitungPhotoNum;
        ImageView ivSelfPlay;
        TextView tvExamineDescribe;

        public ViewHolderAbarbeitung(@NonNull View itemView) {
            super(itemView);
            line = itemView.findViewById(R.id.line);
            tvExaminiteNick = itemView.findViewById(R.id.tv_examinite_nick);
            ivPhoto = itemView.findViewById(R.id.iv_photo);
            tvPhotoNum = itemView.findViewById(R.id.tv_photo_num);
            ivCamera = itemView.findViewById(R.id.iv_camera);
            flBrowse = itemView.findViewById(R.id.fl_browse);
            ivImg = itemView.findViewById(R.id.iv_img);
            flBg = itemView.findViewById(R.id.fl_bg);
            ivPlay = itemView.findViewById(R.id.iv_examine_status);
            tvAbarbeitungPhotoNum = itemView.findViewById(R.id.tv_abarbeitung_photo_num);
            ivSelfPlay = itemView.findViewById(R.id.iv_examine_status_self);
            tvExamineDescribe = itemView.findViewById(R.id.tv_describe);
        }
    }

    /**
     * Used for "inspectControl" rows without options. Besides the photo views it has
     * tvExamineValue, which ViewHolderInspectionCheck lacks.
     */
    class ViewHolderInspection extends RecyclerView.ViewHolder{
        View line;
        TextView tvExaminiteNick;
        ImageView ivPhoto;
        TextView tvPhotoNum;
        ImageView ivCamera;
        FrameLayout flBrowse;
        TextView tvExamineValue;
        ImageView ivPlay;
        TextView tvExamineDescribe;


        public ViewHolderInspection(@NonNull View itemView) {
            super(itemView);
            line = itemView.findViewById(R.id.line);
            tvExaminiteNick = itemView.findViewById(R.id.tv_examinite_nick);
            ivPhoto = itemView.findViewById(R.id.iv_photo);
            tvPhotoNum = itemView.findViewById(R.id.tv_photo_num);
            ivCamera = itemView.findViewById(R.id.iv_camera);
            flBrowse = itemView.findViewById(R.id.fl_browse);
            tvExamineValue = itemView.findViewById(R.id.tv_examine_value);
            ivPlay = itemView.findViewById(R.id.iv_examine_status);
            tvExamineDescribe = itemView.findViewById(R.id.tv_describe);
        }
    }

    /**
     * Used for "inspectControl" rows with options. rvCheckContent takes the place of the value
     * text in ViewHolderInspection.
     */
    class ViewHolderInspectionCheck extends RecyclerView.ViewHolder{
        View line;
        TextView tvExaminiteNick;
        ImageView ivPhoto;
        TextView tvPhotoNum;
        ImageView ivCamera;
        FrameLayout flBrowse;
        ImageView ivPlay;
        TextView tvExamineDescribe;
        RecyclerView rvCheckContent;


        public ViewHolderInspectionCheck(@NonNull View itemView) {
            super(itemView);
            line = itemView.findViewById(R.id.line);
            tvExaminiteNick = itemView.findViewById(R.id.tv_examinite_nick);
            ivPhoto = itemView.findViewById(R.id.iv_photo);
            tvPhotoNum = itemView.findViewById(R.id.tv_photo_num);
            ivCamera = itemView.findViewById(R.id.iv_camera);
            flBrowse = itemView.findViewById(R.id.fl_browse);
            ivPlay = itemView.findViewById(R.id.iv_examine_status);
            tvExamineDescribe = itemView.findViewById(R.id.tv_describe);
            rvCheckContent = itemView.findViewById(R.id.rv_content);
        }
    }

    /**
     * Used for "store" rows. It has only a content text and the divider, with no title or
     * description view.
     */
    class ViewHolderStore extends RecyclerView.ViewHolder{
        TextView tvStoreContent;
        View line;

        public ViewHolderStore(@NonNull View itemView) {
            super(itemView);
            tvStoreContent = itemView.findViewById(R.id.tv_content);
            line = itemView.findViewById(R.id.line);
        }
    }

    /**
     * Used for "signature" rows. It has no divider view, and its title field tvNick is found by
     * the same tv_examinite_nick id that other holders name tvExaminiteNick.
     */
    class ViewHolderSignature extends RecyclerView.ViewHolder{
        ImageView ivSignature;
        TextView tvDate;
        TextView tvNick;
        ImageView ivDel;
        TextView tvExamineDescribe;

        public ViewHolderSignature(@NonNull View itemView) {
            super(itemView);
            ivSignature = itemView.findViewById(R.id.iv_signature);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvNick = itemView.findViewById(R.id.tv_examinite_nick);
            ivDel = itemView.findViewById(R.id.iv_del);
            tvExamineDescribe = itemView.findViewById(R.id.tv_describe);
        }
    }
}
