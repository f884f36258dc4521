package com.jh.orgManage.serviceProcessing.task;

import com.jh.app.util.BaseTask;
import com.jh.exception.JHException;
import com.jh.orgManage.interfaces.IServiceProcessing;

import java.util.ArrayList;

/**
 * Runs a step of the organisation management (its releaseRequest) in the background and reports
 * to it. Also holds the replies of the position and role lists.
 */
public class EmployeeInfoInitTask extends BaseTask {
    private final IServiceProcessing<?> processing;

    public EmployeeInfoInitTask(IServiceProcessing<?> processing) {
        this.processing = processing;
    }

    @Override
    public void doTask() throws JHException {
        try {
            processing.releaseRequest();
        } catch (RuntimeException e) {
            throw new JHException(e.getMessage());
        }
    }

    @Override
    public void success() {
        processing.success();
    }

    @Override
    public void fail(String errorMessage) {
        processing.fail(errorMessage);
    }

    /** A position of the organisation. */
    public static class ListPosition {
        private String Id;
        private String Name;

        public String getId() {
            return Id;
        }

        public String getName() {
            return Name;
        }
    }

    /** A role of the organisation, and whether the employee has it. */
    public static class ListCustomRoleInfo {
        private String Id;
        private String Name;
        private boolean Selected;

        public String getId() {
            return Id;
        }

        public String getName() {
            return Name;
        }

        public boolean isSelected() {
            return Selected;
        }

        public void setSelected(boolean selected) {
            Selected = selected;
        }
    }

    /** The positions of the organisation. */
    public static class PositionReturnDto {
        private boolean IsSuccess;
        private String Message;
        private ArrayList<ListPosition> Data;

        public boolean isIsSuccess() {
            return IsSuccess;
        }

        public String getMessage() {
            return Message;
        }

        public ArrayList<ListPosition> getData() {
            return Data;
        }
    }

    /** The roles of the organisation. */
    public static class CustomRoleInfoReturnDto {
        private boolean IsSuccess;
        private String Message;
        private ArrayList<ListCustomRoleInfo> Data;

        public boolean isIsSuccess() {
            return IsSuccess;
        }

        public String getMessage() {
            return Message;
        }

        public ArrayList<ListCustomRoleInfo> getData() {
            return Data;
        }
    }
}
