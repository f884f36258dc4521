/*
 * deletingEmployee wraps the single id in a list, builds the request, shows the loading dialog and
 * queues an EmployeeInfoInitTask. On its worker thread the task calls releaseRequest, which posts
 * the request and keeps the server message in result. A missing or unsuccessful reply throws, and
 * the task turns that into fail; otherwise it calls success.
 */
package com.jh.orgManage.serviceProcessing;

import android.view.View;

import com.jh.app.taskcontrol.JHTaskExecutor;
import com.jh.app.util.BaseToastV;
import com.jh.common.bean.ContextDTO;
import com.jh.exception.JHException;
import com.jh.net.JHHttpClient;
import com.jh.orgManage.interfaces.IServiceProcessing;
import com.jh.orgManage.serviceProcessing.model.ReturnDto;
import com.jh.orgManage.serviceProcessing.task.EmployeeInfoInitTask;
import com.jh.orgManage.ui.activity.OrgManageMainActivity;
import com.jh.orgManage.utils.EventHandler;
import com.jh.orgManage.utils.HttpUtils;
import com.jh.orgManage.utils.JhExceptionUtils;
import com.jh.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Deletes employees of an organisation; the outcome goes out as onBatchDeletingEmployee: (0, this)
 * or (1, message).
 */
public class BatchDeletingEmployeeServiceProcessing implements IServiceProcessing<View> {

    /** The request: the organisation and the employees to delete. */
    public static class DeleteEmployeesReq {
        /**
         * GsonUtil.format builds the request body from these fields, so their names are the keys
         * that get sent.
         */
        private String OrgId;
        private List<String> EmployeeIds;

        DeleteEmployeesReq(String orgId, List<String> employeeIds) {
            OrgId = orgId;
            EmployeeIds = employeeIds;
        }
    }

    private final DeleteEmployeesReq req;
    /**
     * Written by releaseRequest and read later by processingData. It stays null if the server's
     * Message is null, and then the toast falls back to "已删除".
     */
    private String result;

    private BatchDeletingEmployeeServiceProcessing(DeleteEmployeesReq req) {
        this.req = req;
    }

    /** Deletes the employee after the user confirms nothing further; shows the loading dialog. */
    public static void deletingEmployee(OrgManageMainActivity activity, String orgId, String employeeId) {
        // The request carries a list, so the single id is wrapped in a one-element list.
        List<String> ids = new ArrayList<>();
        ids.add(employeeId);
        BatchDeletingEmployeeServiceProcessing processing = new BatchDeletingEmployeeServiceProcessing(new DeleteEmployeesReq(orgId, ids));
        activity.showLoading("删除中...", true);
        JHTaskExecutor.getInstance().addTask(new EmployeeInfoInitTask(processing));
    }

    @Override
    public void releaseRequest() {
        try {
            JHHttpClient webClient = ContextDTO.getWebClient();
            String response = webClient.request(HttpUtils.getDeleteEmployeesUrl(), GsonUtil.format(req));
            ReturnDto returnDto = GsonUtil.parseMessage(response, ReturnDto.class);
            // A null parse, from an empty or unreadable response, gets a fixed error text;
            // IsSuccess false uses the server's message as the error.
            if (returnDto == null) {
                throw new JHException("数据请求异常");
            } else if (!returnDto.isIsSuccess()) {
                throw new JHException(returnDto.getMessage());
            }
            result = returnDto.getMessage();
        } catch (Exception e) {
            // Every exception, including the JHException thrown just above, is passed through
            // JhExceptionUtils.showException and rethrown unchecked. EmployeeInfoInitTask.doTask
            // catches it and rethrows its message, which becomes fail.
            throw JhExceptionUtils.showException(e);
        }
    }

    @Override
    public void processingData(View mainView) {
        BaseToastV.getInstance(mainView.getContext()).showToastShort(result == null ? "已删除" : result);
    }

    @Override
    public void success() {
        // The event carries this object, so a listener can reach the finished processing.
        EventHandler.notifyEvent(EventHandler.Event.onBatchDeletingEmployee, 0, this);
    }

    @Override
    public void fail(String errorMessage) {
        EventHandler.notifyEvent(EventHandler.Event.onBatchDeletingEmployee, 1, errorMessage);
    }
}
