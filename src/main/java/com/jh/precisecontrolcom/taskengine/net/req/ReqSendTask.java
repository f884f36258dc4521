/*
 * Builds the payload for sending a task: a ConditionRequest of rule options, a TaskDBean with the
 * task's name, time window, assignor, receivers and publish policy, a BusinessBean for the owning
 * business, and ObjectInfoBean entries naming each target and its executor. The nested classes
 * form a tree: TaskDBean holds a PublishPlanPolicyBean, which holds a CustomBean, and
 * ConditionRequest holds ConditionRule entries, each holding Condition entries. Every class only
 * stores what it is given and fills no defaults. Nothing keeps the AppId and OrgId repeated in
 * TaskDBean, BusinessBean and ObjectInfoBean in step.
 */
package com.jh.precisecontrolcom.taskengine.net.req;

import com.jh.precisecontrolcom.taskengine.model.StoreRoleRequest;

import java.util.List;

public class ReqSendTask {
    /**
     * request is null until setRequest; ConditionRequest has no no-arg constructor, so building
     * one always means passing its rule list.
     */
    private ConditionRequest request;

    public ConditionRequest getRequest() {
        return request;
    }

    public void setRequest(ConditionRequest request) {
        this.request = request;
    }

    public TaskDBean getTaskD() {
        return taskD;
    }

    public void setTaskD(TaskDBean taskD) {
        this.taskD = taskD;
    }

    public BusinessBean getBusiness() {
        return business;
    }

    public void setBusiness(BusinessBean business) {
        this.business = business;
    }

    private TaskDBean taskD;
    private BusinessBean business;
    /**
     * objectInfo is null until setObjectInfo, so a list must be set before entries can be added
     * through getObjectInfo.
     */
    private List<ObjectInfoBean> objectInfo;

    /**
     * Task details. Assignor is one String while TaskAssignor is a list of StoreRoleRequest
     * entries, so one task can go to several receivers; all fields stay null or false until set.
     */
    public static class TaskDBean {
        /**
         * 指定人
         */
        private String Assignor;

        private String CategoryId;
        public String getAssignor() {
            return Assignor;
        }

        public void setAssignor(String assignor) {
            Assignor = assignor;
        }

        public String getCategoryId() {
            return CategoryId;
        }

        public void setCategoryId(String categoryId) {
            CategoryId = categoryId;
        }

        public String getPrivilege() {
            return Privilege;
        }

        public void setPrivilege(String privilege) {
            Privilege = privilege;
        }

        public List<StoreRoleRequest> getTaskAssignor() {
            return TaskAssignor;
        }

        public void setTaskAssignor(List<StoreRoleRequest> taskAssignor) {
            TaskAssignor = taskAssignor;
        }

        /**
         * 接受人
         */
        private List<StoreRoleRequest> TaskAssignor;
        private String Privilege;
        /**
         * 部门
         */
        private String OrgId;
        private String AppId;
        private String SubId;
        private String ModifiedBy;
        private String Name;
        /**
         * StartTime and EndTime are plain Strings; no format or start-before-end check happens
         * here, so both rules rest with the caller.
         */
        private String StartTime;
        private String EndTime;
        /**
         * Null until set; when present it holds a ByMethod int and an optional CustomBean.
         */
        private PublishPlanPolicyBean PublishPlanPolicy;
        /**
         * Primitive boolean, so an unset value reads as false rather than absent.
         */
        private boolean LegalHolidaysState;
        /**
         * 任务分享人
         */
        private String TaskSharingAssignor;

        public String getOrgId() {
            return OrgId;
        }

        public void setOrgId(String OrgId) {
            this.OrgId = OrgId;
        }

        public String getAppId() {
            return AppId;
        }

        public void setAppId(String AppId) {
            this.AppId = AppId;
        }

        public String getSubId() {
            return SubId;
        }

        public void setSubId(String SubId) {
            this.SubId = SubId;
        }

        public String getModifiedBy() {
            return ModifiedBy;
        }

        public void setModifiedBy(String ModifiedBy) {
            this.ModifiedBy = ModifiedBy;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
        }

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String EndTime) {
            this.EndTime = EndTime;
        }

        public PublishPlanPolicyBean getPublishPlanPolicy() {
            return PublishPlanPolicy;
        }

        public void setPublishPlanPolicy(PublishPlanPolicyBean PublishPlanPolicy) {
            this.PublishPlanPolicy = PublishPlanPolicy;
        }

        public boolean isLegalHolidaysState() {
            return LegalHolidaysState;
        }

        public void setLegalHolidaysState(boolean LegalHolidaysState) {
            this.LegalHolidaysState = LegalHolidaysState;
        }

        public String getTaskSharingAssignor() {
            return TaskSharingAssignor;
        }

        public void setTaskSharingAssignor(String TaskSharingAssignor) {
            this.TaskSharingAssignor = TaskSharingAssignor;
        }
    }

    /**
     * Publishing policy: ByMethod defaults to 0 when unset, and Custom is null until setCustom, so
     * a policy given only ByMethod carries no custom part.
     */
    public static class PublishPlanPolicyBean {

        private int ByMethod;
        private CustomBean Custom;

        public int getByMethod() {
            return ByMethod;
        }

        public void setByMethod(int ByMethod) {
            this.ByMethod = ByMethod;
        }

        public CustomBean getCustom() {
            return Custom;
        }

        public void setCustom(CustomBean Custom) {
            this.Custom = Custom;
        }
    }

    /**
     * Custom schedule part: Type and Day are single Strings and Value is a list of Strings stored
     * by reference; nothing here links Value's contents to Type or Day.
     */
    public static class CustomBean {

        private String Type;
        private String Day;
        private List<String> Value;

        public String getType() {
            return Type;
        }

        public void setType(String Type) {
            this.Type = Type;
        }

        public String getDay() {
            return Day;
        }

        public void setDay(String Day) {
            this.Day = Day;
        }

        public List<String> getValue() {
            return Value;
        }

        public void setValue(List<String> Value) {
            this.Value = Value;
        }
    }

    /**
     * Business record: it carries ParentOrgId next to OrgId, plus AppId, SubId, BizId, BizType and
     * BizName; all seven are Strings left null until set.
     */
    public static class BusinessBean {

        private String OrgId;
        private String ParentOrgId;
        private String AppId;
        private String SubId;
        private String BizId;
        private String BizType;
        private String BizName;

        public String getOrgId() {
            return OrgId;
        }

        public void setOrgId(String OrgId) {
            this.OrgId = OrgId;
        }

        public String getAppId() {
            return AppId;
        }

        public void setAppId(String AppId) {
            this.AppId = AppId;
        }

        public String getSubId() {
            return SubId;
        }

        public void setSubId(String SubId) {
            this.SubId = SubId;
        }

        public String getBizId() {
            return BizId;
        }

        public void setBizId(String BizId) {
            this.BizId = BizId;
        }

        public String getBizType() {
            return BizType;
        }

        public void setBizType(String BizType) {
            this.BizType = BizType;
        }

        public String getBizName() {
            return BizName;
        }

        public void setBizName(String BizName) {
            this.BizName = BizName;
        }

        public String getParentOrgId() {
            return ParentOrgId;
        }

        public void setParentOrgId(String ParentOrgId) {
            this.ParentOrgId = ParentOrgId;
        }
    }

    /**
     * One target of the task, naming the object, its org and community, the executing org and the
     * executing user.
     */
    public static class ObjectInfoBean {
        private String StoreSecTypeId;

        private String AppId;
        private String OrgId;
        private String ObjectId;
        private String SubId;
        private String ExecuteOrgId;
        private String UserId;
        private String UserName;
        private String CommunityId;

        /**
         * Fills every field except StoreSecTypeId, which only setStoreSecTypeId sets; e.g. new
         * ObjectInfoBean(a, o, obj, s, e, u, n, c) leaves StoreSecTypeId null. All eight arguments
         * are Strings, so swapping two of them still compiles and silently misplaces values.
         */
        public ObjectInfoBean(String appId, String orgId, String objectId, String subId, String executeOrgId, String userId, String userName, String communityId) {
            AppId = appId;
            OrgId = orgId;
            ObjectId = objectId;
            SubId = subId;
            ExecuteOrgId = executeOrgId;
            UserId = userId;
            UserName = userName;
            CommunityId = communityId;
        }

        public ObjectInfoBean() {
        }

        public String getStoreSecTypeId() {
            return StoreSecTypeId;
        }

        public void setStoreSecTypeId(String storeSecTypeId) {
            StoreSecTypeId = storeSecTypeId;
        }

        public String getCommunityId() {
            return CommunityId;
        }

        public void setCommunityId(String communityId) {
            CommunityId = communityId;
        }

        public String getAppId() {
            return AppId;
        }

        public void setAppId(String AppId) {
            this.AppId = AppId;
        }

        public String getOrgId() {
            return OrgId;
        }

        public void setOrgId(String OrgId) {
            this.OrgId = OrgId;
        }

        public String getObjectId() {
            return ObjectId;
        }

        public void setObjectId(String ObjectId) {
            this.ObjectId = ObjectId;
        }

        public String getSubId() {
            return SubId;
        }

        public void setSubId(String SubId) {
            this.SubId = SubId;
        }

        public String getExecuteOrgId() {
            return ExecuteOrgId;
        }

        public void setExecuteOrgId(String ExecuteOrgId) {
            this.ExecuteOrgId = ExecuteOrgId;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String UserId) {
            this.UserId = UserId;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }
    }

    /**
     * Returns the stored list itself, so adding to it changes this request directly.
     */
    public List<ObjectInfoBean> getObjectInfo() {
        return objectInfo;
    }

    public void setObjectInfo(List<ObjectInfoBean> objectInfo) {
        this.objectInfo = objectInfo;
    }


    /**
     * One rule option with an id, a name and a level. The two-argument constructor leaves Level
     * null, so callers that need a level use the three-argument form or setLevel.
     */
    public static class Condition {
        private String OptionId;
        private String OptionName;
        private String Level;

        public Condition() {}

        public Condition(String optionId, String optionName, String level) {
            OptionId = optionId;
            OptionName = optionName;
            Level = level;
        }

        public Condition(String optionId, String optionName) {
            OptionId = optionId;
            OptionName = optionName;
        }

        public String getOptionId() {
            return OptionId;
        }

        public void setOptionId(String optionId) {
            OptionId = optionId;
        }

        public String getOptionName() {
            return OptionName;
        }

        public void setOptionName(String optionName) {
            OptionName = optionName;
        }

        public String getLevel() {
            return Level;
        }

        public void setLevel(String level) {
            Level = level;
        }
    }


    /**
     * Groups Condition entries under one Type string; the list is stored as given, so an empty or
     * null list passes through unchanged.
     */
    public static class ConditionRule {
        private String Type; // 类型
        private List<Condition> RuleOptionList; // 标签

        public ConditionRule(String type, List<Condition> ruleOptionList) {
            Type = type;
            RuleOptionList = ruleOptionList;
        }

        public ConditionRule() {}

        public String getType() {
            return Type;
        }

        public void setType(String type) {
            Type = type;
        }

        public List<Condition> getRuleOptionList() {
            return RuleOptionList;
        }

        public void setRuleOptionList(List<Condition> ruleOptionList) {
            RuleOptionList = ruleOptionList;
        }
    }

    /**
     * Top of the condition tree. Its only constructor takes the rule list (which may be null), and
     * the setter can replace that list later.
     */
    public static class ConditionRequest {
        private List<ConditionRule> PatrolTaskRuleOptionInfoList; // 规则标签


        public ConditionRequest(List<ConditionRule> patrolTaskRuleOptionInfoList) {
            PatrolTaskRuleOptionInfoList = patrolTaskRuleOptionInfoList;
        }

        public List<ConditionRule> getPatrolTaskRuleOptionInfoList() {
            return PatrolTaskRuleOptionInfoList;
        }

        public void setPatrolTaskRuleOptionInfoList(List<ConditionRule> patrolTaskRuleOptionInfoList) {
            PatrolTaskRuleOptionInfoList = patrolTaskRuleOptionInfoList;
        }
    }
}
