/*
 * Builds full request addresses for the patrol, reform, statistics and task-definition services by
 * joining a base address with a fixed API path. Three base addresses are read from HttpUrls once,
 * when the class is initialised, and kept in static finals. Other methods query HttpUrls,
 * AddressConfig or TaskUrlManagerContants on every call, so they pick up a base address that
 * changes later. Most methods join by plain concatenation with no separator, so the base must
 * already end where the path begins. No method takes input or keeps state.
 */
package com.jh.precisecontrolcom.patrol.utils;

import com.jh.common.app.application.AddressConfig;
import com.jh.precisecontrolcom.common.contants.HttpUrls;
import com.jh.precisecontrolcom.selfexamination.utils.TaskUrlManagerContants;

public class HttpUtils {

    /**
     * Evaluated once, at class initialisation; a base address changed afterwards in HttpUrls is
     * not seen by methods built on these three constants.
     */
    private static final String BASE_URL = HttpUrls.getStoreBaseAddress();
    private static final String BASE_URL_PATROL = HttpUrls.getBaseAddress();
    private static final String BASE_HTML_URL_PATROL = HttpUrls.getBaseHtmlAddress();

    /**
     * 无人值守网站
     * @return
     */
    public static String GetRipxb(){
        //无人值守网地址
        return AddressConfig.getInstance().getAddress("RipxbAddress");
    }

    /**
     * Returns a page address under the HTML base rather than an API path; the part after '#' is
     * the page's client-side route.
     */
    public static String getH5ExaminePageUrl() {
        // 巡查项
        StringBuilder sb = new StringBuilder();
        sb.append(BASE_HTML_URL_PATROL).append("ui/moblie/").append("#/DailyInspectionTask");
        return sb.toString();
    }

    /**
     * 获取有权限巡查的门店名称列表 *
     */
    public static String getStoreList() {
        StringBuilder sb = new StringBuilder();
        // Unlike the other builders, this one appends the slash between the service segment and
        // the operation name as a separate piece.
        sb.append(BASE_URL).append("Pelmedor.AMP.Store.SV.SynPatrolSV.svc").append("/").append("GetStoreList");
        return sb.toString();
    }

    /**
     * 获取巡查列表信息 *
     */
    public static String getComInspectTaskList() {
        return BASE_URL_PATROL + "api/ComInspectTask/GetComInspectTaskList";
    }

    /**
     * 发送催办接口
     */
    public static String SendRemind() {
        // Delegates entirely to TaskUrlManagerContants, so this address follows whatever base that
        // class uses.
        return TaskUrlManagerContants.SendRemind();
    }

    /**
     * 发送提醒
     */
    public static String InspectNotice() {
        // Yields the same address as SendRemind, since both call
        // TaskUrlManagerContants.SendRemind().
        return TaskUrlManagerContants.SendRemind();
    }

    public static String GetComInspectDetailInfo() {
        // GetRipxb reads the 'RipxbAddress' entry from AddressConfig on every call, so this
        // address follows the current configuration rather than a value fixed at class load.
        return GetRipxb() + "api/ComInspect/GetComInspectDetailInfo";
    }

    /**
     * 追加巡查子任务接口地址
     */
    public static String requestAppendPatrolSubTask() {
        // Patrol sub-task addresses are built on the BASE_URL_PATROL constant, so they keep the
        // base read when the class was initialised.
        return BASE_URL_PATROL + "api/PatrolSubTask/AppendPatrolSubTask";
    }

    /**
     * 根据子任务id和组织id新增门店巡查接口
     */
    public static String requestPublishPatrolSubTask() {
        return BASE_URL_PATROL + "api/PatrolSubTask/PublishPatrolSubTask";
    }

    /**
     * 获取任务列表信息 *
     */
    public static String getPatroTaskList() {
        return BASE_URL_PATROL + "api/PatrolSubTask/GetPatrolTaskList";
    }

    /**
     * 获取任务列表项信息 *
     */
    public static String getPatroTaskList_new() {
        // Same path as getPatrolChooseTaskTitle; both resolve to the Reform inspect option list on
        // the patrol base.
        return BASE_URL_PATROL + "api/Reform/GetInspectOptionList";
    }

    /**
     * 根据岗位列表获取人员
     *
     **/
    public static String requestUserByUserRoleList() {
        return BASE_URL_PATROL + "api/UserManage/GetUserByUserRoleList";
    }

    /**
     * 获取巡查明细单项
     */
    public static String requestComInspectOptionDetailInfo() {
        // Builds the same address as requestComInspectOptionDetailInfoNew, both on GetRipxb looked
        // up per call.
        return GetRipxb() + "api/ComInspect/GetComInspectOptionDetailInfo";
    }

    /**
     * 获取巡查明细单项 new
     */
    public static String requestComInspectOptionDetailInfoNew() {
        return GetRipxb()+ "api/ComInspect/GetComInspectOptionDetailInfo";
    }

    /**
     * 巡查提交数据的接口
     */
    public static String requestInspectOptionEditResult() {
        return BASE_URL_PATROL + "api/ComInspectOptionTask/ComInspectOptionEditResult";
    }

    /**
     * 提交整改图片的接口
     */
    public static String requestUpdateExamineImg() {
        return BASE_URL_PATROL + "api/ComInspectOptionResultPictures/ComInspectOptionResultPicturesEditPicSrc";
    }

    /**
     * 获取某个门店在一个月份的所有计划
     */
    public static String requestCalendarTaskByStoreId() {
        // The three calendar addresses differ only in their final action name, all on the patrol
        // base constant.
        return BASE_URL_PATROL + "api/Calendar/GetCalendarTaskByStoreId";
    }

    /**
     * 查看某天某个门店中有任务的日期
     */
    public static String requestCalendarTaskByDateAndStoreId() {
        return BASE_URL_PATROL + "api/Calendar/GetCalendarTaskByDateAndStoreId";
    }

    /**
     * 查看某天某个门店中占用的任务项
     */
    public static String requestCalendarSubTaskByDateAndStoreId() {
        return BASE_URL_PATROL + "api/Calendar/GetCalendarSubTaskByDateAndStoreId";
    }


    /**
     * 查看巡查列表总数接口地址
     */
    public static String requestGetComInspectTaskManagerList() {
        return BASE_URL_PATROL + "api/ComInspectTaskManager/GetComInspectTaskManagerList";
    }

    /**
     * 获取问题管理列表地址
     * @return
     */
    public static String requestGetReformList() {
        return BASE_URL_PATROL + "api/Reform/GetReformList";
    }

    /**
     * 获取各类问题统计数
     * @return
     */
    public static String requestGetReformNum() {
        return BASE_URL_PATROL + "api/Reform/GetReformNum";
    }

    /**
     * 获取整改任务名称的列表
     * @return
     */
    public static String requestTaskNameList() {
        return BASE_URL_PATROL + "api/Reform/GetTaskNameList";
    }

    /**
     * 获取整改图片列表
     * @return
     */
    public static String requestReformPicList() {
        // Unlike the other Reform paths, the picture list is built on GetRipxb instead of the
        // patrol base, so it can point at a different host.
        return GetRipxb() + "api/Reform/GetReformPicList";
    }

    /**
     * 获取整改项详情
     * @return
     */
    public static String requestReformDetail() {
        return BASE_URL_PATROL + "api/Reform/GetReformDetail";
    }

    /**
     * 添加问题
     * @return
     */
    public static String requestReform() {
        return BASE_URL_PATROL + "api/Reform/AddReform";
    }

    /**
     * 标记整改完成
     * @return
     */
    public static String requestUpdateReformed() {
        return BASE_URL_PATROL + "api/Reform/UpdateReformed";
    }

    /**
     * 整改项编辑
     * @return
     */
    public static String requestEditReform() {
        return BASE_URL_PATROL + "api/Reform/EditReform";
    }

    /**
     * 催办
     * @return
     */
    public static String requestSendReformMessage() {
        return BASE_URL_PATROL + "api/Reform/SendReformMessage";
    }

    /**
     * 整改项列表中点击修改后, 获取巡查选项列表
     * @return
     */
    public static String requestInspectOptionDetail() {
        return BASE_URL_PATROL + "api/InspectOption/GetInspectOptionDetail";
    }

    /**
     * 根据门店id设置巡查完成 *
     */
    public static String requestSetFinishByStoreId() {
        return BASE_URL_PATROL + "api/PatrolSubTask/SetFinishByStoreId";
    }

    /**
     * 获取巡查项选择角标
     */
    public static String getPatrolChooseTaskTitle() {
        return BASE_URL_PATROL + "api/Reform/GetInspectOptionList";
    }

    /**
     * 获取巡查选项检查结果上的督导意见的列表
     *
     **/
    public static String GetSupervisoryOpinionByInspectRecordId() {
        StringBuilder sb = new StringBuilder();
        // These v2 Inspect paths hang off the HTML base constant rather than the patrol API base,
        // as do the InspectEnforce and GetReformData addresses below.
        sb.append(BASE_HTML_URL_PATROL).append("api/Inspect/v2/GetSupervisoryOpinionByInspectRecordId");
        return sb.toString();
    }

    /**
     * 获取巡查选项检查结果上的督导意见的列表（按照点位、选项、门店、操作人）
     *
     **/
    public static String GetSupervisoryOpinion() {
        StringBuilder sb = new StringBuilder();
        sb.append(BASE_HTML_URL_PATROL).append("api/Inspect/v2/GetSupervisoryOpinion");
        return sb.toString();
    }

    /**
     * 巡查选项检查结果上的督导意见添加
     *
     **/
    public static String AddSupervisoryOpinion() {
        StringBuilder sb = new StringBuilder();
        sb.append(BASE_HTML_URL_PATROL).append("api/Inspect/v2/AddSupervisoryOpinion");
        return sb.toString();
    }

    /**
     * 巡视公示提交
     *
     **/

    public static String AddInspectionPublicity() {
        StringBuilder sb = new StringBuilder();
        sb.append(BASE_HTML_URL_PATROL).append("api/Inspect/v2/AddInspectionPublicity");
        return sb.toString();
    }

    /**
     * 获取巡查选项列表（重新检查）
     *
     **/
    public static String getInspectOption() {
        StringBuilder sb = new StringBuilder();
        sb.append(BASE_HTML_URL_PATROL).append("api/InspectEnforce/GetEnforceRecheckOptionList");
        return sb.toString();
    }


    /**
     * 打开执法复查，巡检人员填写复查结果
     *
     **/
    public static String saveLawEnforcementReviewDetails() {
        StringBuilder sb = new StringBuilder();
        sb.append(BASE_HTML_URL_PATROL).append("api/InspectEnforce/SaveEnforceRecheckInfo");
        return sb.toString();
    }

    /**
     * 获取执法复查详情，保存后展示
     *
     **/
    public static String getLawEnforcementReviewDetails() {
        StringBuilder sb = new StringBuilder();
        sb.append(BASE_HTML_URL_PATROL).append("api/InspectEnforce/GetEnforceRecheckDetail");
        return sb.toString();
    }

    /**
     * 巡查结果的详情
     *
     **/
    public static String patrolResultDetail() {
        StringBuilder sb = new StringBuilder();
        // Reads the Reform data path from the HTML base, while the other Reform methods above use
        // the patrol base.
        sb.append(BASE_HTML_URL_PATROL).append("api/Reform/GetReformData");
        return sb.toString();
    }

    public static String GetDayFootPrint() {
        // The footprint addresses call HttpUrls.getBaseReportAddress() each time, whereas the
        // Stats and department methods below call the separate getter getReportBaseAddress().
        return HttpUrls.getBaseReportAddress()+"api/QuestionFootPrint/v3/GetDayFootPrint";
    }

    public static String SaveFootPrintPoint() {
        return HttpUrls.getBaseReportAddress()+"api/QuestionFootPrint/v3/SaveFootPrintPoint";
    }

    //整改率统计
    public static String StatsSolveRate() {
        // The report base is fetched on each call, so every statistics address reflects the
        // current HttpUrls value.
        return HttpUrls.getReportBaseAddress()+"api/Stats/v3/StatsSolveRate";
    }

    //合格率统计
    public static String StatsStandardRate() {
        return HttpUrls.getReportBaseAddress()+"api/Stats/v3/StatsStandardRate";
    }

    //错题量统计
    public static String StatsRanking() {
        return HttpUrls.getReportBaseAddress()+"api/Stats/v3/StatsRanking";
    }

    //完成率统计
    public static String StatsRankingByStatisStatus() {
        return HttpUrls.getReportBaseAddress()+"api/Stats/v3/StatsRankingByStatisStatus";
    }

    /**
     * 获取部门接口
     * */
    public static String GetDepartmentList() {
        return HttpUrls.getReportBaseAddress()+"api/Basics/GetDepartmentList";
    }

    /**
     * 根据appId获取部门接口
     * */
    public static String GetDepByAppId() {
        return HttpUrls.getReportBaseAddress()+"api/StatsConfig/v3/GetDepByAppId";
    }

    /**
     * 根据门店id和任务id新增门店
     * */
    public static String AppendStoreForPatrolTask() {
        // Calls HttpUrls.getBaseAddress() directly instead of using the BASE_URL_PATROL constant,
        // so it reads the base afresh each time while keeping the same path form.
        return HttpUrls.getBaseAddress()+"api/PatrolSubTask/AppendStoreForPatrolTask";
    }

    /**
     * 获取区域接口
     * */
    public static String GetAreaByLevel(){
        // Area lookup uses its own base from HttpUrls.getBaseRipxAddress(), not the AddressConfig
        // entry used by GetRipxb.
        return HttpUrls.getBaseRipxAddress()+"api/Area/GetAreaByLevel";
    }

    /**
     * ----------------------------任务定义相关接口-----------------------------------------------------------
     * */

    /**
     * 获取应用下岗位
     * @return
     */
    public static String GetOperateInfo(){
        // Each task-definition method from here to the end of the class builds on
        // HttpUrls.getBaseTepAddress(), which is queried on every call.
        return HttpUrls.getBaseTepAddress()+"api/TaskDefinition/GetOperateInfoV2";
    }

    /**
     * 根据id获取应用下岗位
     * @return
     */
    public static String GetOperateInfoById(){
        return HttpUrls.getBaseTepAddress()+"api/TaskDefinition/GetOperateInfoById";
    }

    /**
     * 获取选中门店
     * @return
     */
    public static String ChoseStore(){
        return HttpUrls.getBaseTepAddress()+"api/TaskDefinition/ChoseStore";
    }

    /**
     * 获取人员岗位列表
     * @return
     */
    public static String GetUserRoleList(){
        return HttpUrls.getBaseTepAddress()+"api/UserManager/GetUserRoleList";
    }

    /**
     * 获取APP表单列表
     * @return
     */
    public static String GetTaskAppFormList(){
        return HttpUrls.getBaseTepAddress()+"api/TaskAppForm/GetTaskAppFormList";
    }

    /**
     * 任务定义操作
     * @return
     */
    public static String TaskDefinitionOperationV2(){
        return HttpUrls.getBaseTepAddress()+"api/TaskDefinition/TaskDefinitionOperationV2";
    }

    /**
     * 根据应用岗位id获取角色
     * @return
     */
    public static String GetRoleByAppOperIds(){
        return HttpUrls.getBaseTepAddress()+"api/TaskDefinition/GetRoleByAppOperIds";
    }

    /**
     * 选择应用获取应用分类列表
     * @return
     */
    public static String GetTaskAppCategoryList(){
        return HttpUrls.getBaseTepAddress()+"api/TaskAppCategory/GetTaskAppCategoryList";
    }
}
