/*
 * Builds full request URLs for the live-store component without sending anything. Six getters look
 * up a base address in the AddressConfig singleton by key. Every other method joins one of those
 * bases to a fixed path. Most use the IuStore base, the H5 pages use the Wap base, and small
 * groups use the patrol-check, intelligent-device, Ezive and form bases. Nothing is cached or
 * stored, so each call reads AddressConfig again, and a base changed at runtime shows up in the
 * next URL built.
 */
package com.jh.live.utils;

import com.jh.common.app.application.AddressConfig;

/**
 * 直播组件的服务地址。每个方法返回完整的请求地址：基础地址（AddressConfig中的键，以"/"结尾）加服务路径。
 */
public class HttpUtils {

    /* 门店服务地址 */
    public static String getIuStoreAddress() {
        // Most URLs in this class are appended to this base, so this one key decides their host.
        // Example: with base B, getLiveStoreDetail returns B +
        // "...StoreQuerySV.svc/GetLiveStoreDetail".
        return AddressConfig.getInstance().getAddress("IuStoreAddress");
    }

    /* H5页面地址 */
    public static String getWapBaseAddress() {
        // Only the four H5 page methods (food safety index, device pay, ordering food and live
        // detail) append to this base.
        return AddressConfig.getInstance().getAddress("WapAddress");
    }

    /* 表单（黑匣子）服务地址 */
    public static String getFiveBalckBoxBaseAddress() {
        // Only countBusinessData uses this base, and its path starts with jc6/api/JForm rather
        // than a .svc service name.
        return AddressConfig.getInstance().getAddress("FiveBalckBoxAddress");
    }

    /* 巡查服务地址 */
    public static String getPatrolCheckRipxAddress() {
        // Used only by the six api/ComInspect methods, which follow controller/action routing
        // instead of the .svc pattern.
        return AddressConfig.getInstance().getAddress("PatrolCheckRipxAddress");
    }

    /* 智能设备服务地址 */
    public static String getIntelligentDeviceAddress() {
        // Only the two IntelligentDeviceSV methods use this base, although their paths carry the
        // same service prefix as the IuStore paths. Moving them to another host means changing
        // this call, not the path.
        return AddressConfig.getInstance().getAddress("IntelligentDevice");
    }

    /* 萤石开放平台地址 */
    public static String getEziveAddress() {
        // Only getEziveToken and getEziveList use this base, with paths under api/lapp/.
        return AddressConfig.getInstance().getAddress("EziveAddress");
    }

    /**
     * 食品安全指数H5页面（参数由调用方拼在"?"之后）
     */
    public static String getFoodSafetyIndexH5() {
        // With Wap base W, the result is W + "Areas/AStroeH5/views/foodSafetyIndex.html". The
        // AStroeH5 folder name is part of the page address and must be kept exactly as written.
        return getWapBaseAddress() + "Areas/AStroeH5/views/foodSafetyIndex.html";
    }

    /**
     * 设备服务购买H5页面（参数由调用方拼在"?"之后）
     */
    public static String getPayUrls() {
        // Shares the Areas/AStroeH5/views/ folder with the other H5 pages; only the file name,
        // devicePay.html, differs.
        return getWapBaseAddress() + "Areas/AStroeH5/views/devicePay.html";
    }

    /**
     * 在线点餐H5页面
     *
     * @param storeAppId 门店的应用id
     * @param appId      当前应用id
     */
    public static String orderingFood(String storeAppId, String appId) {
        // The only H5 builder that adds its own query. Values are concatenated without encoding,
        // so a null becomes the text "null". For example, ("s1","a2") gives W +
        // ".../orderFood.html?shopId=s1&appId=a2", with storeAppId sent as shopId.
        return getWapBaseAddress() + "Areas/AStroeH5/views/orderFood.html?shopId=" + storeAppId + "&appId=" + appId;
    }

    /**
     * 门店详情页的模块配置（旧版）
     */
    public static String getLiveStoreDetailUrl() {
        // Ends in the same operation name as getLiveStoreDetail, GetLiveStoreDetail, but on
        // ModuleLayOutDetailSV instead of StoreQuerySV, so the service segment alone tells the two
        // URLs apart.
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.ModuleLayOutDetailSV.svc/GetLiveStoreDetail";
    }

    /**
     * 门店基本信息（名称、地址、电话、定位）
     */
    public static String getLiveStoreDetail() {
        // Each .svc URL in this class is built as base + the shared service prefix + service +
        // ".svc/" + operation; only the service and operation change from method to method.
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.StoreQuerySV.svc/GetLiveStoreDetail";
    }

    /**
     * 电梯、药店主体的基本信息
     */
    public static String GetEMBaseInfoArea() {
        // Sits on StoreQuerySV with the store reads; only the operation segment separates it from
        // getLiveStoreDetail.
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.StoreQuerySV.svc/GetEMBaseInfoArea";
    }

    /**
     * 门店资料（简介、营业时间等）
     */
    public static String getLiveStoreInformation() {
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.StoreQuerySV.svc/GetLiveStoreInformation";
    }

    /**
     * 门店基础信息
     */
    public static String getStoreStoreInfo() {
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.StoreQuerySV.svc/GetStoreStoreInfo";
    }

    /**
     * 门店证照信息
     */
    public static String getStoreLicenceInfo() {
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.StoreQuerySV.svc/GetStoreLicenceInfo";
    }

    /**
     * 门店经营类型信息
     */
    public static String getStoreOperateTypeInfo() {
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.StoreQuerySV.svc/GetStoreOperateTypeInfo";
    }

    /**
     * 门店直播在线时长
     */
    public static String getStoreOnLineTimes() {
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.StoreQuerySV.svc/GetStoreOnLineTimes";
    }

    /**
     * 门店分享内容
     */
    public static String getLiveStoreShared() {
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.StoreQuerySV.svc/GetLiveStoreShared";
    }

    /**
     * 门店所在区域（直通老板）
     */
    public static String getLiveStoreToBossArea() {
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.StoreQuerySV.svc/GetLiveStoreToBossArea";
    }

    /**
     * 门店是否开通积分、签到
     */
    public static String getStoreInitialSwitchRes() {
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.StoreQuerySV.svc/GetStoreInitialSwitchRes";
    }

    /**
     * 按门店id取门店的应用id
     */
    public static String getAppIdByStoreId() {
        // The path carries no store id, so the id must travel in the request the caller sends.
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.StoreQuerySV.svc/GetAppIdByStoreId";
    }

    /**
     * 地图上门店的基本信息
     */
    public static String GetMapStoreBase() {
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.StoreQuerySV.svc/GetMapStoreBase";
    }

    /**
     * 门店环境图片分组
     */
    public static String GetStoreAmbient() {
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.StoreQuerySV.svc/GetStoreAmbient";
    }

    /**
     * 门店图片分组下的图片
     */
    public static String getBrandPubDetail() {
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.StoreQuerySV.svc/GetBrandPubDetail";
    }

    /**
     * 门店的配送单位
     */
    public static String getStoreDistrList() {
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.StoreQuerySV.svc/GetStoreDistrList";
    }

    /**
     * 门店的委托单位
     */
    public static String getEntrustList() {
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.StoreQuerySV.svc/GetEntrustList";
    }

    /**
     * 门店人员健康证
     */
    public static String getStoreInfoHealthCertificate() {
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.StoreQuerySV.svc/GetStoreInfoHealthCertificate";
    }

    /**
     * 门店投诉处理公示
     */
    public static String GetStoreComplaintShow() {
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.StoreQuerySV.svc/GetStoreComplaintShow";
    }

    /**
     * 门店违规抓拍图片
     */
    public static String getStoreViolation() {
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.StoreQuerySV.svc/GetStoreViolation";
    }

    /**
     * 门店举报信息（举报说明、电话）
     */
    public static String getLiveStoreReportInfo() {
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.StoreQuerySV.svc/GetLiveStoreReportInfo";
    }

    /**
     * 企业入驻的门店列表
     */
    public static String GetCompanyStationedList() {
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.StoreQuerySV.svc/GetCompanyStationedList";
    }

    /**
     * 门店承诺书列表
     */
    public static String GetAllList() {
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.StoreQuerySV.svc/GetAllList";
    }

    /**
     * 门店列表（按区域、筛选条件）
     */
    public static String getStoreListData() {
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.StoreQuerySV.svc/GetStoreListData";
    }

    /**
     * 食安门店列表（新版）
     */
    public static String getSafeFoodStoreList() {
        // Both this and getStoreListData are StoreQuerySV operations, so switching a caller
        // between them changes only the operation segment of the URL.
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.StoreQuerySV.svc/GetSafeFoodStoreList";
    }

    /**
     * 门店列表的筛选条件
     */
    public static String getStoreFilterInfosUrl() {
        // The Url suffix of the Java name is not in the path; the operation is
        // GetStoreFilterInfos. The same holds for GetStoreFilterShow and GetStoreListShowParams
        // below.
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.StoreQuerySV.svc/GetStoreFilterInfos";
    }

    /**
     * 门店列表筛选条件的显示配置
     */
    public static String getStoreFilterShowUrl() {
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.StoreQuerySV.svc/GetStoreFilterShow";
    }

    /**
     * 门店列表的显示参数
     */
    public static String getStoreListShowParamsUrl() {
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.StoreQuerySV.svc/GetStoreListShowParams";
    }

    /**
     * 特色可筛选列表
     */
    public static String getSpelFilterConfig() {
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.StoreQuerySV.svc/GetSpelFilterConfig";
    }

    /**
     * 附近美食分类
     */
    public static String getFoodSortList() {
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.StoreQuerySV.svc/GetFoodSortList";
    }

    /**
     * 视频水印列表
     */
    public static String getWaterList() {
        // The watermark list sits on StoreQuerySV with the store reads, not on LiveSV with the
        // video operations.
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.StoreQuerySV.svc/GetWaterList";
    }

    /**
     * 当前用户管理的门店
     */
    public static String getLiveStoreList() {
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.StoreQuerySV.svc/GetLiveStoreList";
    }

    /**
     * 当前用户关联的门店
     */
    public static String getCkoStoreRelatLists() {
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.StoreQuerySV.svc/GetCkoStoreRelatLists";
    }

    /**
     * 按名称搜索关联的门店
     */
    public static String getSearchStoreRelatList() {
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.StoreQuerySV.svc/GetSearchStoreRelatList";
    }

    /**
     * 门店认领信息
     */
    public static String getKetchenList() {
        // First of three StoreQueryTwoSV operations. This service sits on the same IuStore base,
        // so only the service segment differs from StoreQuerySV.
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.StoreQueryTwoSV.svc/GetKetchenList";
    }

    /**
     * 提交购买（接入）申请
     */
    public static String addPurchaseInfo() {
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.StoreQueryTwoSV.svc/AddPurchaseInfo";
    }

    /**
     * 门店是否已购买接入
     */
    public static String getBenefitIsEnable() {
        // Read counterpart of addPurchaseInfo on the same StoreQueryTwoSV service.
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.StoreQueryTwoSV.svc/GetBenefitIsEnable";
    }

    /**
     * 用户功能权限检查（GET，带actionCode、userId、appId）
     */
    public static String checkUserAccess() {
        // Returned without "?"; for this GET the caller adds the query string, as with
        // checkStoreAccess.
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.AccessSV.svc/CheckUserAccess";
    }

    /**
     * 门店功能权限检查（GET，带actionCode、storeId、appId）
     */
    public static String checkStoreAccess() {
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.AccessSV.svc/CheckStoreAccess";
    }

    /**
     * 门店评论列表
     */
    public static String LiveStoreCommentListUrl() {
        // CommentQuerySV holds the comment reads down to getComplaintRecordUrl. The writes from
        // LiveStoreCommentPraise on use CommentSV, so the two groups differ in the service
        // segment.
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.CommentQuerySV.svc/GetStoreCommentList";
    }

    /**
     * 门店评论管理列表
     */
    public static String LiveStoreCommentManagerListUrl() {
        // Same CommentQuerySV service as LiveStoreCommentListUrl; only the operation segment adds
        // Manager.
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.CommentQuerySV.svc/GetStoreCommentManagerList";
    }

    /**
     * 门店详情页的评论摘要
     */
    public static String getLiveStoreDiscuss() {
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.CommentQuerySV.svc/GetLiveStoreDiscuss";
    }

    /**
     * 评论的回复列表
     */
    public static String getStoreCommentReplayUrl() {
        // Replies are read here and written through LiveStoreCommentReply on CommentSV.
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.CommentQuerySV.svc/GetStoreCommentReplay";
    }

    /**
     * 评论的点赞状态
     */
    public static String getGreateStatusStoreCommentUrl() {
        // A read-only status check; the praise itself is sent through LiveStoreCommentPraise on
        // CommentSV.
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.CommentQuerySV.svc/GetGreateStatusStoreComment";
    }

    /**
     * 发表评论前的初始化信息（评分项、标签）
     */
    public static String getStoreInitCommentUrl() {
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.CommentQuerySV.svc/GetStoreInitComment";
    }

    /**
     * 投诉记录
     */
    public static String getComplaintRecordUrl() {
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.CommentQuerySV.svc/GetComplaintRecord";
    }

    /**
     * 评论点赞
     */
    public static String LiveStoreCommentPraise() {
        // First of the CommentSV operations. The Java names mix Live-prefixed and get-prefixed
        // styles, but all of them append to the IuStore base.
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.CommentSV.svc/StoreCommentPraise";
    }

    /**
     * 回复评论
     */
    public static String LiveStoreCommentReply() {
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.CommentSV.svc/StoreCommentReply";
    }

    /**
     * 评论置顶
     */
    public static String LiveStoreCommentTop() {
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.CommentSV.svc/StoreCommentTop";
    }

    /**
     * 投诉评论
     */
    public static String LiveStoreCommentComplaint() {
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.CommentSV.svc/StoreCommentComplaint";
    }

    /**
     * 发表门店评论
     */
    public static String getStoreSubmitCommentUrl() {
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.CommentSV.svc/SubmitStoreComment";
    }

    /**
     * 发表直播评论
     */
    public static String getLiveCommentUrl() {
        // Live comments go through CommentSV like store comments, while live praise
        // (getLivePraiseUrl) goes through LiveSV.
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.CommentSV.svc/SubmitLiveComment";
    }

    /**
     * 直播点赞
     */
    public static String getLivePraiseUrl() {
        // LiveSV covers live praise, camera and channel binding, and the video lists through
        // getChefVideoList; all of these use the IuStore base.
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.LiveSV.svc/LivePraise";
    }

    /**
     * 门店的直播（摄像头）列表
     */
    public static String getLiveStoreVideoList() {
        // Three LiveSV video lists follow (live, live detail, recordings). Each is its own
        // operation rather than one operation with a type flag in the path.
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.LiveSV.svc/GetLiveStoreVideoList";
    }

    /**
     * 门店视频区的直播列表
     */
    public static String getLiveStoreLiveDetail() {
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.LiveSV.svc/GetLiveStoreLiveDetail";
    }

    /**
     * 门店的录像列表
     */
    public static String getLiveVideoList() {
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.LiveSV.svc/GetLiveVideoList";
    }

    /**
     * 门店全部视频（直播、录像、图片）
     */
    public static String getStoreMaterArea() {
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.LiveSV.svc/GetStoreMaterArea";
    }

    /**
     * 摄像头位置名称列表
     */
    public static String getLiveTitleInfo() {
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.LiveSV.svc/GetLiveTitleInfo";
    }

    /**
     * 直播列表
     */
    public static String getLiveSourcesNewUrl() {
        // The New and Url in the Java name are not in the path; the operation is GetLiveSources.
        // The same holds for getLiveCategorysNewUrl and getLiveDetailNewUrl.
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.LiveSV.svc/GetLiveSources";
    }

    /**
     * 直播分类
     */
    public static String getLiveCategorysNewUrl() {
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.LiveSV.svc/GetLiveCategorys";
    }

    /**
     * 按门店取直播详情
     */
    public static String getLiveDetailByStoreIdUrl() {
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.LiveSV.svc/GetLiveDetailByStoreId";
    }

    /**
     * 直播详情
     */
    public static String getLiveDetailNewUrl() {
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.LiveSV.svc/GetLiveDetail";
    }

    /**
     * 直播鉴权key
     */
    public static String getJHLiveAuthKeyUrl() {
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.LiveSV.svc/GetJHLiveAuthKey";
    }

    /**
     * 门店已接入的直播
     */
    public static String getBusLiveLists() {
        // This read and the deleteLive, submitLiveCamera, submitBusLiveEzive and
        // submitChannelNumber writes after it all use LiveSV on the IuStore base.
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.LiveSV.svc/GetBusLiveLists";
    }

    /**
     * 删除门店的直播
     */
    public static String deleteLive() {
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.LiveSV.svc/DeleteLive";
    }

    /**
     * 添加直播摄像头
     */
    public static String submitLiveCamera() {
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.LiveSV.svc/SubmitLiveCamera";
    }

    /**
     * 添加萤石摄像头
     */
    public static String submitBusLiveEzive() {
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.LiveSV.svc/SubmitBusLiveEzive";
    }

    /**
     * 绑定通道
     */
    public static String submitChannelNumber() {
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.LiveSV.svc/SubmitChannelNumber";
    }

    /**
     * 门店已绑定的摄像头位置
     */
    public static String getStoreBindingTitle() {
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.LiveSV.svc/GetStoreBindingTitle";
    }

    /**
     * 直播盒子（DVR）的通道
     */
    public static String getDvrAisleData() {
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.LiveSV.svc/GetDvrAisleData";
    }

    /**
     * 主体的直播视频
     */
    public static String GetLiveVideoInfo() {
        // Reading and saving a subject's live video both use LiveSV; SaveLiveVideoInfo is the
        // matching write.
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.LiveSV.svc/GetLiveVideoInfo";
    }

    /**
     * 保存主体的直播视频
     */
    public static String SaveLiveVideoInfo() {
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.LiveSV.svc/SaveLiveVideoInfo";
    }

    /**
     * 门店短视频
     */
    public static String getShortVideoForByStoreId() {
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.LiveSV.svc/GetShortVideoForByStoreId";
    }

    /**
     * 厨师短视频
     */
    public static String getChefVideoList() {
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.LiveSV.svc/GetChefVideoList";
    }

    /**
     * 国标设备的通道
     */
    public static String GetGbDeviceList() {
        // GbDeviceSV holds four operations: list, add, bind a channel and delete.
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.GbDeviceSV.svc/GetGbDeviceList";
    }

    /**
     * 添加国标设备
     */
    public static String submitGbDevice() {
        // Adding a device and binding its channel are separate GbDeviceSV operations.
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.GbDeviceSV.svc/SubmitGbDevice";
    }

    /**
     * 绑定国标设备通道
     */
    public static String SubmitGbDeviceTerrace() {
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.GbDeviceSV.svc/SubmitGbDeviceTerrace";
    }

    /**
     * 删除国标设备
     */
    public static String deleteGbDevice() {
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.GbDeviceSV.svc/DeleteGbDevice";
    }

    /**
     * 我的摄像头
     */
    public static String getCamerasData() {
        // EquipmentSV covers cameras, recordings, cloud storage and the morning-check machines;
        // each method here only names an operation on that service.
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.EquipmentSV.svc/GetCamerasData";
    }

    /**
     * 设备某天的缓存录像
     */
    public static String getCacheEquFiles() {
        // The day is not in the path; it travels in the request. getEquCacheRecords lists the days
        // that have recordings.
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.EquipmentSV.svc/GetCacheEquFiles";
    }

    /**
     * 设备能力（是否支持云存储等）
     */
    public static String getDeviceAbility() {
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.EquipmentSV.svc/GetDeviceAbility";
    }

    /**
     * 设备的云存储服务
     */
    public static String getCloudStorageService() {
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.EquipmentSV.svc/GetCloudStorageService";
    }

    /**
     * 设备有缓存录像的日期
     */
    public static String getEquCacheRecords() {
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.EquipmentSV.svc/GetEquCacheRecords";
    }

    /**
     * 门店的晨检仪
     */
    public static String getMorningMachine() {
        // Four morning-check machine operations, including the history read, all use EquipmentSV.
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.EquipmentSV.svc/GetMorningMachine";
    }

    /**
     * 添加晨检仪
     */
    public static String submitMorningMachine() {
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.EquipmentSV.svc/SubmitMorningMachine";
    }

    /**
     * 修改（重命名、删除）晨检仪
     */
    public static String updMorningMachine() {
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.EquipmentSV.svc/UpdMorningMachine";
    }

    /**
     * 晨检仪的晨检记录
     */
    public static String getMoringingMachineHistory() {
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.EquipmentSV.svc/GetMoringingMachineHistory";
    }

    /**
     * 智慧厨房设备列表
     */
    public static String getIntelligenKitchenList() {
        // With base D, the result is D + "...IntelligentDeviceSV.svc/GetIntelligenKitchenList".
        return getIntelligentDeviceAddress() + "Pelmedor.AMP.Store.SV.IntelligentDeviceSV.svc/GetIntelligenKitchenList";
    }

    /**
     * 智慧厨房设备数据
     */
    public static String getIntelligentDeviceData() {
        // Same intelligent-device base and IntelligentDeviceSV service as
        // getIntelligenKitchenList; only the operation differs.
        return getIntelligentDeviceAddress() + "Pelmedor.AMP.Store.SV.IntelligentDeviceSV.svc/GetIntelligentDeviceData";
    }

    /**
     * 萤石开放平台取accessToken（参数拼在地址后）
     */
    public static String getEziveToken() {
        // With Ezive base E, this gives E + "api/lapp/token/get".
        return getEziveAddress() + "api/lapp/token/get";
    }

    /**
     * 萤石开放平台的设备列表（参数拼在地址后）
     */
    public static String getEziveList() {
        // With Ezive base E, this gives E + "api/lapp/device/list"; it shares only the base with
        // getEziveToken.
        return getEziveAddress() + "api/lapp/device/list";
    }

    /**
     * 门店食品安全指数
     */
    public static String getFoodSafetyIndex() {
        // FoodSafeSV serves the four food-safety reads down to getLiveStoreFrom.
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.FoodSafeSV.svc/GetFoodSafetyIndex";
    }

    /**
     * 门店量化分级
     */
    public static String getLiveStoreLevel() {
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.FoodSafeSV.svc/GetLiveStoreLevel";
    }

    /**
     * 门店食品安全等级
     */
    public static String getLiveStoreFoodSafe() {
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.FoodSafeSV.svc/GetLiveStoreFoodSafe";
    }

    /**
     * 门店食材来源
     */
    public static String getLiveStoreFrom() {
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.FoodSafeSV.svc/GetLiveStoreFrom";
    }

    /**
     * 门店食安管控（门店id拼在地址后）
     */
    public static String getStoreFoodControl() {
        // Ends with "/" so the store id can be appended directly: base B and id 42 give B +
        // "api/FoodSafeControl/GetStoreFoodControl/42". Adding another "/" would double it.
        return getIuStoreAddress() + "api/FoodSafeControl/GetStoreFoodControl/";
    }

    /**
     * 主体的经营范围
     */
    public static String GetBusinessScope() {
        // EntitySV holds six subject reads, from business scope to pharmacist certificates.
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.EntitySV.svc/GetBusinessScope";
    }

    /**
     * 电梯的主体单位
     */
    public static String GetElevarorUnito() {
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.EntitySV.svc/GetElevarorUnito";
    }

    /**
     * 单位主页的证照
     */
    public static String GetUnitHomeLicenceInfo() {
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.EntitySV.svc/GetUnitHomeLicenceInfo";
    }

    /**
     * 单位主页的基本信息
     */
    public static String GetUnitHomeBaseInfo() {
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.EntitySV.svc/GetUnitHomeBaseInfo";
    }

    /**
     * 人员公示
     */
    public static String GetUserPublicity() {
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.EntitySV.svc/GetUserPublicity";
    }

    /**
     * 药师证书
     */
    public static String GetPharmacistCerts() {
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.EntitySV.svc/GetPharmacistCerts";
    }

    /**
     * 电梯停用原因
     */
    public static String GetElevatorStopReason() {
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.ElevatorSV.svc/GetElevatorStopReason";
    }

    /**
     * 修改电梯状态
     */
    public static String UpdateElevatorStatus() {
        // ElevatorSV has just this write and GetElevatorStopReason, both on the IuStore base.
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.ElevatorSV.svc/UpdateElevatorStatus";
    }

    /**
     * 门店的量化评分方式
     */
    public static String GetQuantizationMethod() {
        // With patrol base P, this gives P + "api/ComInspect/GetQuantizationMethod"; the other
        // five ComInspect methods change only the action name.
        return getPatrolCheckRipxAddress() + "api/ComInspect/GetQuantizationMethod";
    }

    /**
     * 门店是否需要评分
     */
    public static String IsNeedSetScore() {
        return getPatrolCheckRipxAddress() + "api/ComInspect/IsNeedSetScore";
    }

    /**
     * 门店的巡查次数
     */
    public static String getNewPatrolInspectTimesInfo() {
        return getPatrolCheckRipxAddress() + "api/ComInspect/GetNewPatrolInspectTimesInfo";
    }

    /**
     * 门店的自查次数（九宫格）
     */
    public static String GetComInspectNum() {
        // This method, GetInspectNum and GetCountByStoreId feed grid cells from the patrol base,
        // while the GetLattice* cells come from NinePlaceSV on the IuStore base.
        return getPatrolCheckRipxAddress() + "api/ComInspect/GetComInspectNum";
    }

    /**
     * 门店的复查次数（九宫格）
     */
    public static String GetInspectNum() {
        return getPatrolCheckRipxAddress() + "api/ComInspect/GetInspectNum";
    }

    /**
     * 门店的安全承诺数（九宫格）
     */
    public static String GetCountByStoreId() {
        return getPatrolCheckRipxAddress() + "api/ComInspect/GetCountByStoreId";
    }

    /**
     * 九宫格：健康证、安全管理员
     */
    public static String GetLatticeHealth() {
        // NinePlaceSV supplies the three GetLattice* cells and the two grid configurations.
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.NinePlaceSV.svc/GetLatticeHealth";
    }

    /**
     * 九宫格：量化分级
     */
    public static String GetLatticeLevel() {
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.NinePlaceSV.svc/GetLatticeLevel";
    }

    /**
     * 九宫格：证照
     */
    public static String GetLatticePapers() {
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.NinePlaceSV.svc/GetLatticePapers";
    }

    /**
     * 九宫格配置
     */
    public static String getNinePlaceAddress() {
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.NinePlaceSV.svc/GetNinePlace";
    }

    /**
     * 九宫格配置（第二种来源）
     */
    public static String getNinePlaceAddress2() {
        // The Java name ends in 2, but the operation is GetNinePlaceTwo on the same NinePlaceSV
        // service.
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.NinePlaceSV.svc/GetNinePlaceTwo";
    }

    /**
     * 表单业务数据条数（索票、添加剂公示）
     */
    public static String countBusinessData() {
        // With form base F, this gives F + "jc6/api/JForm/CountBusinessData"; the jc6 segment is
        // part of the fixed path, not of the base.
        return getFiveBalckBoxBaseAddress() + "jc6/api/JForm/CountBusinessData";
    }

    /**
     * 门店菜单（绿色菜单）
     */
    public static String getLiveStoreDetailGreenMenu() {
        // GoodsSV holds the menu, hot-sale, recommended-dish and menu-to-screen operations. The
        // two api/Drugs methods between them use a different path style on the same base.
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.GoodsSV.svc/GetLiveStoreDetailGreenMenu";
    }

    /**
     * 热销商品（GET，带shopId、分页）
     */
    public static String getHotSaleProducts() {
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.GoodsSV.svc/GetHotSaleProducts";
    }

    /**
     * 推荐菜（GET，带shopId）
     */
    public static String getNewRestaurantOrderMeal() {
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.GoodsSV.svc/GetNewRestaurantOrderMeal";
    }

    /**
     * 药品进货（门店id拼在地址后）
     */
    public static String getStockPur() {
        // Same trailing-"/" convention as getStoreFoodControl: the caller appends the store id
        // directly after it.
        return getIuStoreAddress() + "api/Drugs/GetStockPur/";
    }

    /**
     * 药品销售（门店id拼在地址后）
     */
    public static String getDrugsInfo() {
        return getIuStoreAddress() + "api/Drugs/GetDrugsInfo/";
    }

    /**
     * 推荐菜单与电子屏的关联
     */
    public static String getRelevance() {
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.GoodsSV.svc/GetRelevance";
    }

    /**
     * 关联推荐菜单与电子屏
     */
    public static String relevance() {
        // Pairs with getRelevance: this one sets the menu-to-screen link, and that one reads it;
        // both are GoodsSV operations.
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.GoodsSV.svc/Relevance";
    }

    /**
     * 厨师排行
     */
    public static String getChefSortList() {
        // ChefSV carries both reads (ranking, archives, dictionary, shop app id) and writes
        // (ChefGiveLike, SubArchives) on one service.
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.ChefSV.svc/GetChefSortList";
    }

    /**
     * 给厨师点赞
     */
    public static String ChefGiveLike() {
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.ChefSV.svc/ChefGiveLike";
    }

    /**
     * 厨师档案
     */
    public static String GetArchivesById() {
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.ChefSV.svc/GetArchivesById";
    }

    /**
     * 门店的厨师
     */
    public static String GetArchivesByStoreId() {
        // GetArchivesById, GetArchivesByStoreId and GetArchivesByUserIdAndStoreId differ only in
        // the operation segment, each naming the key it looks up by.
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.ChefSV.svc/GetArchivesByStoreId";
    }

    /**
     * 当前用户在门店的厨师档案
     */
    public static String GetArchivesByUserIdAndStoreId() {
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.ChefSV.svc/GetArchivesByUserIdAndStoreId";
    }

    /**
     * 厨师档案的字典（等级等）
     */
    public static String GetArcDictionByCode() {
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.ChefSV.svc/GetArcDictionByCode";
    }

    /**
     * 提交厨师档案
     */
    public static String SubArchives() {
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.ChefSV.svc/SubArchives";
    }

    /**
     * 厨师所在门店的应用id
     */
    public static String getChefShopAppid() {
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.ChefSV.svc/GetChefShopAppid";
    }

    /**
     * 入驻申请的答复列表
     */
    public static String BusinessReplyUrl() {
        // The operation segment getCooperBusReplyLists starts with a lower-case g, unlike its
        // neighbours, and is sent exactly as written.
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.BusinessEnterQuerySV.svc/getCooperBusReplyLists";
    }

    /**
     * 入驻申请答复的详情
     */
    public static String BusinessDetailUrl() {
        // Detail of one reply from the list at BusinessReplyUrl; same service, different
        // operation.
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.BusinessEnterQuerySV.svc/GetCooperBusReplyDetail";
    }

    /**
     * 门店的营业执照
     */
    public static String getBusinessLicense() {
        // A read on BusinessEnterQuerySV. The matching write, submitBusinessLicense, is on
        // BusinessEnterSV, so the two differ in the service segment.
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.BusinessEnterQuerySV.svc/GetBusinessLicense";
    }

    /**
     * 提交营业执照
     */
    public static String submitBusinessLicense() {
        // The write side of the business license; its service, BusinessEnterSV, drops the Query of
        // BusinessEnterQuerySV.
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.BusinessEnterSV.svc/SubmitBusinessLicense";
    }

    /**
     * 共治审核的积分设置
     */
    public static String GetAuditPicIntegralSetInfo() {
        // With base B, this gives B + "...CoGovernanceSV.svc/GetAuditPicIntegralSetInfo".
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.CoGovernanceSV.svc/GetAuditPicIntegralSetInfo";
    }

    /**
     * 提交共治审核
     */
    public static String SingleSubmit() {
        // The only write among the CoGovernanceSV operations; the other three read settings, the
        // video URL and the media list.
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.CoGovernanceSV.svc/SingleSubmit";
    }

    /**
     * 共治视频的播放地址
     */
    public static String getVideoUrl() {
        // Returns the URL of a request that itself yields a video URL; the video address is not
        // built here.
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.CoGovernanceSV.svc/GetVideoUrl";
    }

    /**
     * 共治图片、视频列表
     */
    public static String getCoGovernanceImgList() {
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.CoGovernanceSV.svc/GetCoGovernanceImgList";
    }

    /**
     * 门店点赞、取消点赞
     */
    public static String getLiveStorePraiseUrl() {
        // The only StoreSV operation in this class; it differs from StoreQuerySV in the service
        // segment alone.
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.StoreSV.svc/LiveStorePraise";
    }

    /**
     * 直播详情H5页面（参数由调用方拼在"?"之后）
     */
    public static String getLiveDetailH5() {
        // Like getFoodSafetyIndexH5, it returns the page with no query, so the caller adds "?" and
        // the parameters.
        return getWapBaseAddress() + "Areas/AStroeH5/views/liveDetail.html";
    }
}
