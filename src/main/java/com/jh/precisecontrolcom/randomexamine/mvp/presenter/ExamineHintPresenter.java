/*
 * Fetches the detail text of one inspection point and passes the result to a view.
 * requestInspectOptionDetail posts the option id to the detail endpoint through HttpRequestUtils,
 * which parses the reply as ExamineHintDto. Success and failure each go to the matching
 * ExamineHintView method, and both are dropped when the presenter was built without a view.
 */
package com.jh.precisecontrolcom.randomexamine.mvp.presenter;

import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.precisecontrolcom.patrol.utils.HttpUtils;
import com.jh.precisecontrolcom.selfexamination.net.dto.ExamineHintDto;
import com.jh.precisecontrolcom.selfexamination.net.params.ExamineHintParams;

public class ExamineHintPresenter {

    private ExamineHintView mExamineHintView;

    public ExamineHintPresenter(ExamineHintView mExamineHintView) {
        this.mExamineHintView = mExamineHintView;
    }

    /**
     * 请求检查要点的详细内容
     * @param inspectOptionId 选项id
     */
    public void requestInspectOptionDetail (String inspectOptionId) {
        ExamineHintParams examineHintParams = new ExamineHintParams();
        examineHintParams.setInspectOptionId(inspectOptionId);
        HttpRequestUtils.postHttpData(examineHintParams, HttpUtils.requestInspectOptionDetail(),
                new ICallBack<ExamineHintDto>() {
            @Override
            public void success(ExamineHintDto examineHintDto) {
                if (null != mExamineHintView) {
                    mExamineHintView.inspectOptionDetailSucces(examineHintDto);
                }
            }

            @Override
            public void fail(String msg, boolean isNetworkError) {
                if (null != mExamineHintView) {
                    mExamineHintView.inspectOptionDetailFail(msg);
                }
            }
        }, ExamineHintDto.class);
    }

    /**
     * The host screen implements this to receive either the parsed detail or the failure message.
     */
    public interface ExamineHintView {
        void inspectOptionDetailSucces(ExamineHintDto examineHintDto);
        void inspectOptionDetailFail(String msg);
    }
}
