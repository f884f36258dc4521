/*
 * Renders a two-sided electronic health certificate card from a HealthCertificateModel and drives
 * an upload-and-submit flow for it. Callers set display flags with setShowView and a role with
 * setRoleType, then pass data to setModel. setModel tracks whether the front photo changed and
 * fills both faces through initViewData. The switch button flips between the front and back
 * frames, and the edit button both notifies the listener and opens the edit screen. saveViewToImg
 * either submits straight away or snapshots both faces, uploads them, and submits through
 * IEmployeeHealthListener once both upload callbacks have returned URLs.
 */
package com.jh.employeefiles.views;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.login.ILoginService;
import com.jh.employeefiles.R;
import com.jh.employeefiles.activitys.HealthCertificationEditActivity;
import com.jh.employeefiles.inter.IEmployeeHealthListener;
import com.jh.employeefiles.model.HealthCertificateModel;
import com.jh.employeefiles.tasks.bean.HealthSave;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.patrolupload.interfaces.ImageFileUpLoadInterface;
import com.jh.patrolupload.utils.FileDelUtils;
import com.jh.patrolupload.utils.FiveLocationImageUtils;
import com.jh.patrolupload.view.CustomerDialogUtils;

/**
 * 电子健康证布局
 */
public class HealthCertificateView extends LinearLayout implements View.OnClickListener,ImageFileUpLoadInterface {

    /**
     * Root content container; saveViewToImg subtracts its left padding from the screen width when
     * sizing the snapshots.
     */
    private View mContentView;
    //正面图片集合
    private ImageView health_photo,health_zhang,health_change,health_status;
    //正面文本
    private TextView health_title, health_class, health_date, health_name,health_sex, health_address, health_code;
    //背面
    private TextView health_result, health_company, health_userdate, health_edit;
    private ImageView health_zhang_back;
    private TextView overdue_be_day_view;
    private FrameLayout health_up, health_back;
    HealthCertificateModel model;
    private IEmployeeHealthListener listener;
    /**
     * Sticky flag: setModel sets it when the front certificate image differs from an earlier one,
     * and no shown code resets it to false. When true it forces saveViewToImg to snapshot and
     * upload instead of submitting directly.
     */
    boolean isPhotoChange = false;
    /**
     * Holds the first non-empty front image URL that setModel sees, kept as the baseline for later
     * comparisons.
     */
    String frontCertImg = "";
    //是否展示健康证正面
    boolean isShowHealthUp = true;
    /**
     * The role flag and user ID are passed unchanged to the edit screen opened by turnToEdit.
     */
    private int roleType;
    private String userId;
    //不合格状态 是否显示，true：显示，false：不显示 默认不显示
    private boolean isShowHistoryStatus;
    //已发卡状态是否显示，true：显示，false：不显示 默认不显示
    private boolean isShowBindStatus;
    //是否查看过期状态
    private boolean isShowOverdue;
    /**
     * 上传图片
     */
    private String localFrontImg = "";
    private String localBackImg = "";
    /**
     * URLs returned by the uploader for each side. createHealthOnLine sends whatever they hold, so
     * on a direct submit they are empty unless an earlier upload round filled them.
     */
    private String netFrontImg = "";
    private String netBackImg = "";
    //切换按钮截图前的显示状态
    private int changeVisibility = VISIBLE;
    private Context context;
    /**
     * Screen size in pixels, filled by getSysNum the first time saveViewToImg runs; zero means it
     * has not been read yet.
     */
    private int width = 0;
    int height = 0;
    //动态图片宽高
    int onLineWidth = 0;
    int onLineheight =0;

    public HealthCertificateView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public HealthCertificateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public HealthCertificateView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    /**
     * Inflates the card layout into this view (attach = true) and caches each child view. All
     * three constructors call it, so the children exist before any setter runs.
     */
    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.em_health_certification_view, this, true);
        mContentView = this.findViewById(R.id.rll_content);
        health_up = (FrameLayout)this.findViewById(R.id.health_up);
        health_back = (FrameLayout)this.findViewById(R.id.health_back);
        health_photo = (ImageView) this.findViewById(R.id.health_photo);
        health_zhang = (ImageView)this.findViewById(R.id.health_zhang);
        health_change = (ImageView)this.findViewById(R.id.health_change);
        health_status = (ImageView)this.findViewById(R.id.health_status);
        health_title = (TextView)this.findViewById(R.id.health_title);
        health_class = (TextView)this.findViewById(R.id.health_class);
        health_date = (TextView)this.findViewById(R.id.health_date);
        health_name = (TextView) this.findViewById(R.id.health_name);
        health_sex = (TextView)this.findViewById(R.id.health_sex);
        health_address = (TextView)this.findViewById(R.id.health_address);
        health_code = (TextView)this.findViewById(R.id.health_code);
        health_result = (TextView)this.findViewById(R.id.health_result);
        health_company = (TextView)this.findViewById(R.id.health_company);
        health_userdate = (TextView)this.findViewById(R.id.health_userdate);
        health_edit = (TextView)this.findViewById(R.id.health_edit);
        health_zhang_back = (ImageView)this.findViewById(R.id.health_zhang_back);
        overdue_be_day_view = (TextView)this.findViewById(R.id.overdue_be_day_view);
        initListener();
    }

    /**
     * setShowView can later turn off the photo's clickable state through its isCanPhoto argument.
     */
    private void initListener() {
        health_photo.setOnClickListener(this);
        health_change.setOnClickListener(this);
        health_edit.setOnClickListener(this);
    }

    /**
     * 只关注 Front 的 certImg 对差异进行记录
     * @param model
     */
    public void setModel(HealthCertificateModel model){
        //对比两个健康证的差异 主要对比是前面的照片是否修改可以
        if(model != null && this.model != null){
            // Marks a photo change when the front image URL differs between the previous and new
            // model in either direction: old non-empty and not equal to new, or new non-empty and
            // not equal to old. Two empty values count as unchanged.
            if(model.getFront() != null && this.model.getFront() != null) {
                if ((!TextUtils.isEmpty(this.model.getFront().getCertImg())
                        && !this.model.getFront().getCertImg().equals(model.getFront().getCertImg()))) {
                    isPhotoChange = true;
                }else if(!TextUtils.isEmpty(model.getFront().getCertImg()) && !(model.getFront().getCertImg().equals(this.model.getFront().getCertImg()))){
                    isPhotoChange = true;
                }
            }
        }
        //赋值原始对象
        this.model = model;
        // 保存记录的正面原始data
        if(this.model != null && model.getFront() != null) {
            // The first non-empty front image becomes the baseline, and any later non-null image
            // that differs from it flags a change. Example: a first model with a.jpg sets the
            // baseline, a later b.jpg sets isPhotoChange, and going back to a.jpg does not clear
            // it.
            if (TextUtils.isEmpty(frontCertImg)) {
                frontCertImg = model.getFront().getCertImg();
            } else if (model.getFront().getCertImg() != null && frontCertImg != null
                    && !frontCertImg.equals(model.getFront().getCertImg())) {
                isPhotoChange = true;
            }
        }
        // Renders with the flags stored at this moment. setShowView should therefore run before
        // setModel, or its overdue and status flags only apply at the next initViewData.
        initViewData();
    }

    public void setHealthListener(IEmployeeHealthListener listener){
        this.listener = listener;
    }

    public HealthCertificateModel getHealthModel(){
        return  this.model;
    }

    /**
     * @param isShowBindStatus   按需求展示已发卡状态
     * @param isShowHistoryStatus 按需求展示不合格状态
     * @param isShowHealthChange  是否展示切换按钮
     * @param isShowEdit          是否展示编辑按钮
     * @param showOverdue         是否展示过期提示
     */
    public void setShowView(boolean isShowBindStatus, boolean isShowHistoryStatus,
                            boolean isShowHealthChange, boolean isShowEdit, boolean isCanPhoto,boolean showOverdue){
        // Three flags are stored for initViewData and the rest are applied immediately.
        // health_status is shown here only when both status flags are true, and initViewData may
        // change it again. isCanPhoto is not stored at all.
        this.isShowBindStatus = isShowBindStatus;
        this.isShowHistoryStatus = isShowHistoryStatus;
        this.isShowOverdue = showOverdue;
        if(isShowBindStatus && isShowHistoryStatus){
            health_status.setVisibility(VISIBLE);
        }else{
            health_status.setVisibility(GONE);
        }
        if(isShowHealthChange){
            health_change.setVisibility(VISIBLE);
        }else{
            health_change.setVisibility(GONE);
        }
        if(isShowEdit){
            health_edit.setVisibility(VISIBLE);
        }else{
            health_edit.setVisibility(GONE);
        }
        if(showOverdue){
            overdue_be_day_view.setVisibility(VISIBLE);
        }else{
            overdue_be_day_view.setVisibility(GONE);
        }
        if(isCanPhoto){
            health_photo.setClickable(true);
        }else{
            health_photo.setClickable(false);
        }
    }

    /**
     *  角色标识
     */
    public void setRoleType(int roleType,String userId){
       this.roleType = roleType;
        this.userId = userId;
    }


    @Override
    public void onClick(View view) {
        if(view == health_change){
            isShowHealthUp = !isShowHealthUp;
            showHealthUi();
        }else if(view == health_edit){
            // The edit button does two things: it notifies the listener if one is set, and it
            // opens the edit screen for the current exam ID whether or not a listener exists. Both
            // need a model.
            if(listener != null && model != null){
                listener.onHealthEditClick(model.getExamId());
            }
            if(model != null){
                turnToEdit(model.getExamId());
            }
        }else if(view == health_photo){
            // Photo taps are forwarded only when both a listener and a model exist.
            if(listener != null && model != null) {
                listener.onHealthPhotoClick();
            }
        }
    }

    /**
     * 跳转编辑界面
     */
    private void turnToEdit(String healthId) {
        // Passes an empty string as the fourth argument, along with the login service's current
        // account.
        HealthCertificationEditActivity.startActivity(context,this.roleType,healthId,"",this.userId,
                ILoginService.getIntance().getCurrentAccount());
    }
    /**
     *  显示健康证正反面
     */
    private void showHealthUi() {
        // Only the visibility of the two frames changes; the button icon is the same drawable in
        // both branches.
        if(isShowHealthUp){
            health_change.setImageResource(R.drawable.icon_em_health_change);
            health_up.setVisibility(VISIBLE);
            health_back.setVisibility(GONE);
        }else{
            health_change.setImageResource(R.drawable.icon_em_health_change);
            health_up.setVisibility(GONE);
            health_back.setVisibility(VISIBLE);
        }
    }
    /**
     * 供外部调用，展示健康证正面或背面
     * @param isShowHealthUp
     */
    public void showHealthUI(boolean isShowHealthUp) {
        // Switches faces the same way, but from the argument. It does not update the
        // isShowHealthUp field, so the next switch-button tap toggles from the field's existing
        // value.
        if(isShowHealthUp){
            health_change.setImageResource(R.drawable.icon_em_health_change);
            health_up.setVisibility(VISIBLE);
            health_back.setVisibility(GONE);
        }else{
            health_change.setImageResource(R.drawable.icon_em_health_change);
            health_up.setVisibility(GONE);
            health_back.setVisibility(VISIBLE);
        }
    }

    /**
     * 初始化显示数据
     * */
    public void initViewData(){
        // Does nothing without a model and a front side. The back side is read further down with
        // no check of its own, so a model with a front is expected to carry a back too.
        if(model != null && model.getFront() != null){
            HealthCertificateModel.CertificateFront front = model.getFront();
            // With no front image URL, the add-image drawable is shown; the seal below is hidden
            // entirely when its URL is empty.
            if(!TextUtils.isEmpty(front.getCertImg())){
                JHImageLoader.with(context)
                        .url(front.getCertImg())
                        .placeHolder(R.drawable.icon_em_health_addimg)
                        .rectRoundCorner(8)
                        .into(health_photo);
            }else{
                health_photo.setImageResource(R.drawable.icon_em_health_addimg);
            }
            if(!TextUtils.isEmpty(front.getSealImg())){
                JHImageLoader.with(context)
                        .url(front.getSealImg())
                        .placeHolder(R.drawable.icon_em_zhang)
                        .rectRoundCorner(8)
                        .into(health_zhang);
                health_zhang.setVisibility(VISIBLE);
            }else{
                health_zhang.setVisibility(GONE);
            }
            health_title.setText(front.getTitle());
            health_class.setText(front.getExamType());
            health_date.setText(front.getExamDate());
            health_name.setText(front.getExamName());
            health_sex.setText(front.getExamSex());
            health_address.setText(front.getCpyName());
            health_code.setText(front.getBarNum());

            // Picks the overdue banner by days remaining: 16–30 uses blue tones, 1–15 orange, 0 or
            // less shows expired on red, and above 30 hides the banner. Example: getRestDays() =
            // 20 gives "健康证有效期还剩 20天" in the blue style, while 15 falls into the orange branch.
            if(isShowOverdue){
                StringBuffer stringBuffer = new StringBuffer();
                if(model.getRestDays() <= 30 && model.getRestDays() >15 ){
                    overdue_be_day_view.setVisibility(VISIBLE);
                    stringBuffer.append("健康证有效期还剩 ").append(model.getRestDays()).append("天");
                    overdue_be_day_view.setTextColor( context.getResources().getColor(R.color.rgb428bfe));//428bfe
                    overdue_be_day_view.setBackgroundColor(context.getResources().getColor(R.color.rgbf3f8ff));//f3f8ff
                }else if(model.getRestDays() <= 15 && model.getRestDays() >0 ){
                    overdue_be_day_view.setVisibility(VISIBLE);
                    stringBuffer.append("健康证有效期还剩 ").append(model.getRestDays()).append("天");
                    overdue_be_day_view.setTextColor( context.getResources().getColor(R.color.rgbff6a34));
                    overdue_be_day_view.setBackgroundColor(context.getResources().getColor(R.color.rgbfff3ef));
                }else if(model.getRestDays() <= 0 ){
                    overdue_be_day_view.setVisibility(VISIBLE);
                    stringBuffer.append("健康证已过期");
                    overdue_be_day_view.setTextColor(context.getResources().getColor(R.color.white));
                    overdue_be_day_view.setBackgroundColor(context.getResources().getColor(R.color.rgbff3b30));
                }else{
                    // More than 30 days left hides the banner, although its text and colors are
                    // still set.
                    overdue_be_day_view.setVisibility(GONE);
                    stringBuffer.append("最新体检未通过 ");
                    overdue_be_day_view.setTextColor( context.getResources().getColor(R.color.rgbff6a34));
                    overdue_be_day_view.setBackgroundColor(context.getResources().getColor(R.color.rgbfff3ef));
                }
                overdue_be_day_view.setText(stringBuffer.toString());
            }else{
                overdue_be_day_view.setVisibility(GONE);
            }

            // 5 已发卡 & 打开状态
            if("5".equals(front.getStatus()) && isShowBindStatus){
               health_status.setImageResource(R.drawable.icon_em_pass);
                health_change.setVisibility(GONE);
                health_status.setVisibility(VISIBLE);
           }else if("1".equals(model.getLate()) && isShowHistoryStatus){
                health_status.setImageResource(R.drawable.icon_em_unpass);
                health_change.setVisibility(GONE);
                health_status.setVisibility(VISIBLE);
           }else if("1".equals(model.getLate())){
                health_change.setVisibility(GONE);
           }else{
                health_status.setVisibility(GONE);
           }

            HealthCertificateModel.CertificateBack back = model.getBack();
            health_result.setText(back.getExamRst());
            health_company.setText(back.getExamOrg());
            health_userdate.setText(back.getExamDate());
            if(!TextUtils.isEmpty(back.getSealImg())){
                JHImageLoader.with(context)
                        .url(back.getSealImg())
                        .placeHolder(R.drawable.icon_em_zhang)
                        .rectRoundCorner(8)
                        .into(health_zhang_back);
                health_zhang_back.setVisibility(VISIBLE);
            }else{
                health_zhang_back.setVisibility(GONE);
            }
            // Requests a redraw after all texts and images are set; postInvalidate may be called
            // from any thread.
            postInvalidate();

        }
    }

    //点击提交的时候，对控件进行截图
    public void saveViewToImg(){
        // Nothing happens without a listener, since both submission paths end in
        // listener.onHealthSubmit.
        if(listener != null) {
            // Reads the screen size once; getSysNum casts the context, so it must be an Activity.
            if(width == 0){
                getSysNum(context);
            }
            // 照片未修改
            if(!isPhotoChange && !"0".equals(model.getIsGenerate())){//目前是 0 生成正式 1不生成正式方PDF
                //直接提交
                createHealthOnLine();
            }else{
                try {
                    // Each snapshot is the screen width minus the content's left padding, by 210
                    // dp. Example: a 1080 px screen with 30 px left padding gives images 1050 px
                    // wide.
                    onLineWidth = width - mContentView.getPaddingLeft();
                    onLineheight = ViewUtils.dip2px(context, 210);
                    // Clearing both URLs makes upLoadSuccess wait for two fresh results before it
                    // submits.
                    netFrontImg = "";
                    netBackImg = "";
                    //隐藏切换按钮
                    changeVisibility = health_change.getVisibility();
                    health_change.setVisibility(GONE);
                    //生成正反面截图并上传
                    CustomerDialogUtils.showDialogProgress(context, "上传中,请稍后...");
                    localFrontImg = ViewUtils.saveBitmap(context, ViewUtils.createBitmap(health_up,onLineWidth,onLineheight));
                    localBackImg = ViewUtils.saveBitmap(context, ViewUtils.createBitmap(health_back,onLineWidth,onLineheight));
                    // Each uploader is tagged "front" or "back". The callbacks receive that tag as
                    // their side argument, which is how results are matched to sides whatever
                    // order they arrive in.
                    new FiveLocationImageUtils(context, localFrontImg, this, "front");
                    new FiveLocationImageUtils(context, localBackImg, this, "back");
                }catch (Exception pE){
                    // A failure while drawing or saving the bitmaps closes the progress dialog and
                    // restores the switch button before telling the user.
                    CustomerDialogUtils.hiddenDialogProgress();
                    health_change.setVisibility(changeVisibility);
                    if(this != null)
                        Toast.makeText(context,"生成电子健康证失败",Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Fills width and height from the default display's metrics; the cast means the passed context
     * must be an Activity.
     */
    public void getSysNum(Context mContext) {
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
        width = dm.widthPixels;
        height = dm.heightPixels;
    }

    @Override
    public void upLoadSuccess(String filePath, String imageUrl, Object side) {
        // Records the URL for the tagged side and deletes that side's snapshot and the uploader's
        // file; a side that is not a String is ignored. Submission waits for both URLs. Example:
        // if front returns first, netBackImg is still empty, so nothing is submitted until the
        // back callback fills it.
        if( side instanceof String){
            if(side.toString().equals("front")) {
                netFrontImg =imageUrl;
                FileDelUtils.delete(context , localFrontImg);
            }else if(side.toString().equals("back")) {
                netBackImg = imageUrl;
                FileDelUtils.delete(context , localBackImg);
            }
            FileDelUtils.delete(context , filePath);
            if(!TextUtils.isEmpty(netFrontImg) && !TextUtils.isEmpty(netBackImg) && listener != null){
                CustomerDialogUtils.hiddenDialogProgress();
                createHealthOnLine();
            }
        }

    }

    /**
     *  提交前置人修改的电子健康证
     */
    private void createHealthOnLine(){
        // Builds the request from the model and the uploaded URLs; imgUrl always carries the
        // model's current front image. The model, its front side and the listener are all expected
        // to be non-null.
        HealthSave save = new HealthSave();
        save.setExamId(model.getExamId());//健康证ID
        save.setBackImg(netBackImg);//背面图片
        save.setFrontImg(netFrontImg);//正面图片
        save.setImgUrl(model.getFront().getCertImg());//在不改变正面图片的情况下，默认线上图片
        save.setUserId(ContextDTO.getUserId());//提交人的userId
        save.setOrgId(AppSystem.getInstance().readXMLFromAssets("appId.xml", "orgId"));//组织ID
        listener.onHealthSubmit(save);
    }

    /**
     * Closes the progress dialog, tells the user, restores the switch button and deletes the
     * failed snapshot. There is no retry, and the other upload's callback may still arrive.
     */
    @Override
    public void upLoadFaild(String filePath, Object side) {
        CustomerDialogUtils.hiddenDialogProgress();
        health_change.setVisibility(changeVisibility);
        Toast.makeText(context,"上传失败,请重试",Toast.LENGTH_SHORT).show();
        // side is compared against the tag strings, so any other value only deletes the uploader's
        // file.
        if("front".equals(side)) {
            FileDelUtils.delete(context , localFrontImg);
        }else if("back".equals(side)) {
            FileDelUtils.delete(context , localBackImg);
        }
        FileDelUtils.delete(context , filePath);
    }
}
