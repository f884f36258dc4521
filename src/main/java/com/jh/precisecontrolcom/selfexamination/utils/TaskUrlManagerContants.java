package com.jh.precisecontrolcom.selfexamination.utils;

import com.jh.precisecontrolcom.common.contants.HttpUrls;

/**
 * Addresses of the task-management endpoints (reminders, patrol tasks, self-inspection task
 * queries, reform audit), all on the patrol REST host.
 */
public class TaskUrlManagerContants {

    /** Sends a reminder to the executor of a task or reform. */
    public static String SendRemind() {
        return HttpUrls.getBaseAddress() + "api/PatrolTask/SendRemind";
    }

    /** Patrol tasks of the user, filtered by state. */
    public static String GetPatrolTaskList() {
        return HttpUrls.GetPatrolTaskList();
    }

    /** Audit of a reform made after an enforcement. */
    public static String EnforcingReformAuditTask() {
        return HttpUrls.getBaseAddress() + "api/InspectEnforce/EnforcingReformAuditTask";
    }

    /** Self-inspection tasks for the task query. */
    public static String selfGetTaskSelect() {
        return HttpUrls.getBaseAddress() + "api/ComInspectTask/GetTaskSelect";
    }

    /** Descriptions of the self-inspection task types. */
    public static String GetTaskTypeDesc() {
        return HttpUrls.getBaseAddress() + "api/ComInspectTask/GetTaskTypeDesc";
    }

    /** Counts of the self-inspection tasks by type. */
    public static String GetTaskTypeCount() {
        return HttpUrls.getBaseAddress() + "api/ComInspectTask/GetTaskTypeCount";
    }
}
