/* Stand-in for the maker's analytics: the event ids of the app's analytics events. */
package com.pelmedor.umeng;

public class UmengConstant {
    public static final String five_video_before_camera_event = "five_video_before_camera_event";
    public static final String five_video_merge_event = "five_video_merge_event";
    public static final String five_video_save_msg = "five_video_save_msg";
    public static final String five_video_upload = "five_video_upload";
    public static final String hdygcy_health_certificate_manager = "hdygcy_health_certificate_manager";
    public static final String hdygcy_home_area = "hdygcy_home_area";
    public static final String hdygcy_live_store = "hdygcy_live_store";
    public static final String hdygcy_live_store_buy_camera = "hdygcy_live_store_buy_camera";
    public static final String hdygcy_live_store_config_camera = "hdygcy_live_store_config_camera";
    public static final String hdygcy_live_store_create = "hdygcy_live_store_create";
    public static final String hdygcy_live_store_platform = "hdygcy_live_store_platform";
    public static final String hdygcy_menu_mananger = "hdygcy_menu_mananger";
    public static final String hdygcy_mine_device = "hdygcy_mine_device";
    public static final String hdygcy_mine_device_intelligent = "hdygcy_mine_device_intelligent";
    public static final String hdygcy_mine_device_payfees = "hdygcy_mine_device_payfees";
    public static final String hdygcy_mine_device_playback = "hdygcy_mine_device_playback";
    public static final String hdygcy_store_detail = "hdygcy_store_detail";
    public static final String hdygcy_store_list = "hdygcy_store_list";
    public static final String hdygcy_store_list_area = "hdygcy_store_list_area";
    public static final String hdygcy_store_list_business = "hdygcy_store_list_business";
    public static final String hdygcy_store_list_city = "hdygcy_store_list_city";
    public static final String hdygcy_store_list_select = "hdygcy_store_list_select";
    public static final String hdygcy_store_list_type = "hdygcy_store_list_type";
    public static final String hdygcy_task = "hdygcy_task";
    public static final String hdygcy_user_comment_page_comment = "hdygcy_user_comment_page_comment";
    public static final String intelligent_communicate_notify_content = "intelligent_communicate_notify_content";
    public static final String intelligent_communicate_notify_detail = "intelligent_communicate_notify_detail";
    public static final String intelligent_communicate_notify_seach = "intelligent_communicate_notify_seach";
    public static final String intelligent_communicate_notify_send_list = "intelligent_communicate_notify_send_list";
    public static final String intelligent_communicate_receive_notify = "intelligent_communicate_receive_notify";
    public static final String intelligent_communicate_select_notity_person = "intelligent_communicate_select_notity_person";
    public static final String intelligent_communicate_task = "intelligent_communicate_task";
    public static final String patrol_task = "patrol_task";
    public static final String patrol_task_AI = "patrol_task_AI";
    public static final String patrol_task_electronic = "patrol_task_electronic";
    public static final String patrol_task_list = "patrol_task_list";
    public static final String patrol_task_photo = "patrol_task_photo";
    public static final String selfInspection_photo = "selfInspection_photo";
    public static final String selfInspection_task = "selfInspection_task";
}
