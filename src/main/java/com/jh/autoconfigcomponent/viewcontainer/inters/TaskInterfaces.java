/*
 * Groups the callbacks used by the inspection task list: row actions (expand or collapse, inspect,
 * commit, hint), actions on a row's subitems (text, date, signature, photo and guide-option input,
 * deletion and previews), and a commit callback that carries the row's ViewHolder.
 */
package com.jh.autoconfigcomponent.viewcontainer.inters;

import android.view.View;

import com.jh.autoconfigcomponent.network.bean.ExamineSubitemBean;
import com.jh.autoconfigcomponent.network.responsebody.ResCheckControl;
import com.jh.autoconfigcomponent.network.responsebody.ResponseWorkList;
import com.jh.autoconfigcomponent.viewcontainer.adapter.ExamineTaskAdapter;
import com.jh.monitorvideointerface.bean.FiveVideoStartParam;

import java.util.List;

//任务列表的接口
public interface TaskInterfaces {
    //任务列表点击事件的接口
    interface OnExamineListener {
        //点击展开或者收起事件
        void onCollapseListener(ResponseWorkList.DataBean bean, List<ExamineSubitemBean.DataBean> listCheckDetail);

        //点击巡检事件
        void onExamineClick(int pos, ResponseWorkList.DataBean dataBean);

        //点击提交事件
        void onExamineCommit(int pos, List<ExamineSubitemBean.DataBean> datas, ResponseWorkList.DataBean dataBean,int taskType, String workType);

        //显示提示
        void onExamineHint(String alertType, View view);
    }

    /**
     * Callbacks raised from subitems inside a task row. Most methods take two positions first, an
     * outer one followed by an inner one, so the receiver can locate the subitem to update.
     */
    interface OnExamineSubitemListener {
        //输入文字
        void toSelectText(int position, int subPos);

        //选择时间
        void toSelectDate(int position, int subPos);

        //选择签名
        void toSignature(int position, int subPos);

        //选择图片
        void toCamera(int itemPosition, int position, String type, String photoModel, String photoScene);

        /**
         * Receives the file list to preview together with both positions, and a flag that tells
         * the receiver whether the files come from an examine task.
         */
        void toBrowse(int BrowsePosition, int Position, List<ExamineSubitemBean.DataBean.FileBean> files, boolean isExamineTask);

        //删除签名
        void toDelSignature(int position, int subPos);

        //选择引导选项
        void toGuideOption(int areaPos, int position, String photoModel, FiveVideoStartParam.PhotoGuideObj guideObj, String photoScene);

        //预览自查照片
        void toBrowseSelfInpection(List<ResCheckControl.CheckBean.PhotoBean> selfInpction);
    }

    /**
     * Passes the row's area position and ViewHolder together with its task type and work type, so
     * the receiver can read that row's views when committing.
     */
    interface OnCommitListener{
        void toCommit(int areaPos, ExamineTaskAdapter.ViewHolder holder, int taskType, String workType);
    }
}
