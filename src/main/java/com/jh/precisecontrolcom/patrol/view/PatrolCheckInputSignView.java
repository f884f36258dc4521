/*
 * Builds the sign-off section of a patrol check form. The user either collects customer and
 * inspector signatures, which are delegated to the click listener and shown again through
 * updateUi, or takes one photo that is uploaded and then previewed. initView reads type, isPhoto
 * and signaturePic, so the constructors set those fields before calling it. The photo path runs
 * from a camera permission request to gotoTakePhoto, which records localPath and starts the camera
 * on the hosting activity, then to uploadImg, whose success callback fills photoNetUrl and imgs.
 * Linked documents come in through setLinkList; onItemClickZ then uses getId to pull ids from the
 * tapped entry before opening the matching screen.
 */
package com.jh.precisecontrolcom.patrol.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jh.advertisement.reflect.JHWebReflection;
import com.jh.albumsinterface.dto.PhotoModel;
import com.jh.albumsinterface.interfaces.IStartAlbumsInterface;
import com.jh.app.util.BaseToastV;
import com.jh.common.app.application.AddressConfig;
import com.jh.common.app.application.AppSystem;
import com.jh.common.dialog.ProgressDialog;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.component.getImpl.ImplerControl;
import com.jh.comuploadinterface.constants.UploadConstants;
import com.jh.comuploadinterface.dto.UploadFileInfo;
import com.jh.comuploadinterface.dto.UploadFileType;
import com.jh.comuploadinterface.interfaces.IUpLoadDialogManager;
import com.jh.comuploadinterface.interfaces.IUploadResultListener;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.jhpicture.imagepreview.activity.JHImageBrowse;
import com.jh.permission.JHPermission;
import com.jh.permission.PermissionListener;
import com.jh.permission.PermissionOptions;
import com.jh.precisecontrolcom.controlopinion.ui.PatrolControlOpinionActivity;
import com.jh.precisecontrolcom.patrol.activitys.PatrolCheckReportActivity;
import com.jh.precisecontrolcom.patrol.activitys.PatrolCheckReportInfoActivity;
import com.jh.precisecontrolcom.patrol.activitys.SceneCheckActivity;
import com.jh.precisecontrolcom.patrol.adapter.PatrolCheckLinkListAdapter;
import com.jh.precisecontrolcom.patrol.interfaces.IPatrolCheckSignViewClickListener;
import com.jh.publicintelligentsupersion.views.FullyLinearLayoutManager;
import com.jh.precisecontrolcom.patrol.model.OptionSetting;
import com.jh.signature.view.OnMultiClickListener;
import com.jh.precisecontrolcom.patrol.utils.PatrolImageLoadUtils;
import com.jh.precisecontrolcom.selfexamination.activitys.ReorganizeControlActivity;
import com.jh.precisecontrolcom.selfexamination.net.dto.PatrolCheckOptionInfoDto;
import com.jh.precisecontrolcom.selfexamination.net.params.ParamUtils;
import com.jh.util.GUID;
import com.jh.utils.TextUtil;
import com.jh.webviewinterface.dto.JHWebViewData;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A compound view that inflates its layout into itself and handles its own clicks and the link
 * list's item clicks. The hosting Activity is stored so the camera can be started for a result.
 */
public class PatrolCheckInputSignView extends PatrolAnchorView implements View.OnClickListener, PatrolCheckLinkListAdapter.onItemClick{

    private ImageView customer_sign;
    private ImageView inspect_sign;
    private ImageView inspect_sign3;
    private ImageView inspect_add;
    private ImageView inspect_delete;
    private ImageView sign_image;
    private ImageView sign_image1;
    private ImageView sign_image2;
    private IPatrolCheckSignViewClickListener patrolCheckSignViewClickListener = null;
    /**
     * Stored signature URLs used only by updateResultAndSign for read-only display; index 0 is the
     * first inspector or the customer, index 1 the second inspector.
     */
    private List<String> customerSignList = null;
    private List<String> inspectSignList = null;
    View view;
    private TextView option_result;
    private TextView option_handle;
    private LinearLayout patrol_turn_top;
    private RelativeLayout inspect_rel;
    private RelativeLayout notice_rel;
    private RecyclerView sign_recycl;
    private PatrolCheckLinkListAdapter adapter;
    /**
     * URL of the second inspector signature shown by updateUi; when it is non-empty, deleting that
     * row notifies the listener.
     */
    private String inspectTSign = "";
    private TextView option_result_num;
    private String subTaskId;
    private String storeId;
    private String recordsId;

    private RelativeLayout rl_sign;
    private RelativeLayout rl_pic;
    private Button btn_pic;
    private Button btn_sign;
    private RelativeLayout rl_btns;
    private RelativeLayout rl_detail_photo;
    private ImageView iv_detail_pic;
    /**
     * Only the value 1 shows the sign/photo mode buttons; any other value hides them.
     */
    private int type;
    /**
     * When false, initView hides the mode buttons through updateBtnStauts(4), even if type is 1.
     */
    private boolean isPhoto;
    /**
     * True while photo mode is selected; the host reads it through getIsCheckPic.
     */
    private boolean isCheckPic;

    private ImageView iv_pic;
    private RelativeLayout rl_pictxt;
    private TextView tv_delete;
    private TextView tv_resume;

    /**
     * Path the camera was told to write to, set on each call to gotoTakePhoto.
     */
    private String localPath;

    private List<PatrolCheckOptionInfoDto.OptionInfoList.configInfo> linkList;
    /**
     * Network URL of the uploaded photo; null until an upload succeeds and again after the photo
     * is deleted.
     */
    private String photoNetUrl;
    /**
     * Filled by getId from the link entry's "Id" parameter and passed on to the rectify and notice
     * screens.
     */
    private String Id;
    private String InspectRecordId;
    private ImageView wartmark_bottom_img;
    private FrameLayout wartmark_bottom;
    private TextView patrol_bottom_text;
    /**
     * Id set by isShow and used when the notice row is clicked; null blocks that click.
     */
    private String url = null;
    /**
     * Decides whether tapping the photo box takes a new photo (false) or previews the uploaded one
     * (true).
     */
    private boolean isHavePhoto = false;
    private String title = "";
    /**
     * Passed to the notice report screen; it starts true until setCanEdit changes it.
     */
    public boolean isCanEdit = true;

    private Activity context;

    /**
     * Used for an editable form; signaturePic stays null here, so the signing panel is shown.
     */
    public PatrolCheckInputSignView(Activity context,
                                    IPatrolCheckSignViewClickListener patrolCheckSignViewClickListener,
                                    List<String> customerSignList, List<String> inspectSignList, int type,boolean isPhoto) {
        // Field initializers run after super(), so the fields below are assigned after they have
        // their default values and before initView reads them.
        super(context);
        this.context = context;
        this.patrolCheckSignViewClickListener = patrolCheckSignViewClickListener;
        this.customerSignList = customerSignList;
        this.inspectSignList = inspectSignList;
        this.type = type;
        this.isPhoto = isPhoto;
        initView(context);
    }
    /**
     * Used to display a stored signature picture; type stays 0 and isPhoto stays false, so
     * initView hides the mode buttons.
     */
    public PatrolCheckInputSignView(Activity context,
                                    IPatrolCheckSignViewClickListener patrolCheckSignViewClickListener,
                                    List<String> customerSignList, List<String> inspectSignList, String signaturePic) {
        super(context);
        this.context = context;
        this.patrolCheckSignViewClickListener = patrolCheckSignViewClickListener;
        this.customerSignList = customerSignList;
        this.inspectSignList = inspectSignList;
        this.signaturePic = signaturePic;
        initView(context);
    }

    /**
     * Affects only the edit flag passed to the notice report screen when the notice row is opened.
     */
    public void setCanEdit(boolean canEdit){
        isCanEdit = canEdit;
    }

    /**
     * Does nothing when act is null, which leaves every view field null. act must be an Activity,
     * because its window manager supplies the screen width.
     */
    private void initView(final Context act) {
        if (act != null) {
            view = LayoutInflater.from(act).inflate(R.layout.patrol_check_view_sign, this);
            // The root gets the full display width and wraps its height.
            ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(((Activity) act).getWindowManager().getDefaultDisplay().getWidth(),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(param);
            patrol_turn_top = (LinearLayout) view.findViewById(R.id.patrol_turn_top);
            option_result = (TextView) view.findViewById(R.id.option_result);
            option_handle = (TextView) view.findViewById(R.id.option_handle);

            customer_sign = (ImageView) view.findViewById(R.id.customer_sign);
            inspect_sign = (ImageView) view.findViewById(R.id.inspect_sign);
            sign_image = (ImageView) view.findViewById(R.id.sign_image);
            sign_image1 = (ImageView) view.findViewById(R.id.sign_image1);
            sign_image2 = (ImageView) view.findViewById(R.id.sign_image2);
            option_result_num = (TextView) view.findViewById(R.id.option_result_num);
            inspect_rel = (RelativeLayout) view.findViewById(R.id.inspect_rel);
            inspect_add = (ImageView) view.findViewById(R.id.inspect_add);
            inspect_delete = (ImageView) view.findViewById(R.id.inspect_delete);
            inspect_sign3 = (ImageView) view.findViewById(R.id.inspect_sign3);
            notice_rel = (RelativeLayout) view.findViewById(R.id.notice_rel);
            sign_recycl = (RecyclerView) view.findViewById(R.id.sign_recycl);
            inspect_add.setOnClickListener(this);
            inspect_delete.setOnClickListener(this);
            notice_rel.setOnClickListener(this);
            // The notice row stays hidden until isShow(true, ...) is called.
            notice_rel.setVisibility(GONE);
            adapter = new PatrolCheckLinkListAdapter(act);
            rl_sign = (RelativeLayout) view.findViewById(R.id.rl_sign);
            rl_pic = (RelativeLayout) view.findViewById(R.id.rl_pic);
            rl_pictxt = (RelativeLayout) view.findViewById(R.id.rl_pictxt);
            btn_sign = (Button) view.findViewById(R.id.btn_sign);
            btn_pic = (Button) view.findViewById(R.id.btn_pic);
            iv_pic = (ImageView) view.findViewById(R.id.iv_potrol_pic);
            tv_delete = (TextView) view.findViewById(R.id.tv_pic_delete);
            tv_resume = (TextView) view.findViewById(R.id.tv_resume);
            rl_btns = (RelativeLayout) view.findViewById(R.id.rl_btns);
            rl_detail_photo = (RelativeLayout) view.findViewById(R.id.rl_detail_photo);
            iv_detail_pic = (ImageView) view.findViewById(R.id.iv_detail_pic);
            btn_pic.setOnClickListener(this);
            btn_sign.setOnClickListener(this);
            iv_pic.setOnClickListener(this);
            tv_delete.setOnClickListener(this);
            tv_resume.setOnClickListener(this);

            if(type == 1){
                rl_btns.setVisibility(VISIBLE);
            }else{
                rl_btns.setVisibility(GONE);
            }
            // Runs after the type check, so a false isPhoto hides the buttons even when type is 1.
            if(!isPhoto){
                updateBtnStauts(4);
            }
            // A stored signature picture replaces the signing panel with a read-only image.
            if (!TextUtils.isEmpty(signaturePic)){
                rl_sign.setVisibility(GONE);
                rl_detail_photo.setVisibility(VISIBLE);
                JHImageLoader.with(act).url(signaturePic).into(iv_detail_pic);
            }else {
                rl_sign.setVisibility(VISIBLE);
                rl_detail_photo.setVisibility(GONE);
            }

            imgs = new ArrayList<>();
            // The upload component is looked up at runtime and can be null; uploadImg checks for
            // that and shows a toast.
            iUpLoadDialogManager = (IUpLoadDialogManager) ImplerControl
                    .getInstance().getImpl("upload",
                            "IUpLoadDialogManager", null);
            mProgressDialog = new ProgressDialog(act, "加载中......", true);
            RecyclerView.LayoutManager linearLayoutManager = new FullyLinearLayoutManager(act);
            sign_recycl.setLayoutManager(linearLayoutManager);
            // Item change animations run for 300 ms; a fixed size and no focus keep the list from
            // taking scroll focus inside the form.
            sign_recycl.getItemAnimator().setChangeDuration(300);
            sign_recycl.setHasFixedSize(true);
            sign_recycl.setFocusable(false);
            sign_recycl.setAdapter(adapter);
            adapter.setItemClick(this);
            patrol_turn_top.setOnClickListener(this);
            // Each signature box asks the listener to start signing with index 0. The finished
            // image comes back through updateUi under the matching key.
            customer_sign.setOnClickListener(new OnMultiClickListener() {

                @Override
                public void onMultiClick(View v) {
                    patrolCheckSignViewClickListener.signCustomerClicked(0);
                }
            });
            inspect_sign.setOnClickListener(new OnMultiClickListener() {

                @Override
                public void onMultiClick(View v) {
                    patrolCheckSignViewClickListener.signInspectClicked(0);
                }
            });
            inspect_sign3.setOnClickListener(new OnMultiClickListener() {

                @Override
                public void onMultiClick(View v) {
                    patrolCheckSignViewClickListener.signInspectClickedT(0);
                }
            });

            // The watermark block stays hidden until setImagePath gets a non-empty path.
            this.wartmark_bottom_img = (ImageView) findViewById(R.id.wartmark_bottom_img);
            this.patrol_bottom_text = (TextView) findViewById(R.id.patrol_bottom_text);
            wartmark_bottom = (FrameLayout) findViewById(R.id.wartmark_bottom);
            wartmark_bottom.setVisibility(GONE);
        }
    }

    private String signaturePic;
    public void hiddenTopLin(){

    }

    @Override
    public void invalidate() {
        super.invalidate();
    }

    @Override
    public void postInvalidate() {
        super.postInvalidate();
    }

    /**
     * temString picks the target image: "customer", "inspect" or "inspect2". Any other key, or an
     * empty path, changes nothing. The path is turned into a loadable URL first.
     */
    public void updateUi(String temString, String imagePath) {
        if(!TextUtils.isEmpty(imagePath)) {
            String url = PatrolImageLoadUtils.getPhotoLocalImageUrl(imagePath);
            if ("customer".equals(temString)) {
                sign_image2.setVisibility(VISIBLE);
                JHImageLoader.with(context).url(url).into(sign_image2);
            } else if ("inspect".equals(temString)) {
                sign_image.setVisibility(VISIBLE);
                JHImageLoader.with(context).url(url).into(sign_image);
            } else if ("inspect2".equals(temString)){
                // Storing the URL lets a later tap on inspect_delete tell the listener to drop
                // this signature.
                inspectTSign = url;
                sign_image1.setVisibility(VISIBLE);
                JHImageLoader.with(context).url(url).into(sign_image1);
            }
        }
    }


    /**
     * Joins the selections with a full-width comma and shows the result. For example, ["A","B"]
     * builds "A，B，", and the substring drops the last character to give "A，B". A null or empty
     * list clears the text.
     */
    public void setContent(List<String> mSelectLists){
        String temString = "";
        String substring = "";
        if(mSelectLists != null && mSelectLists.size() != 0) {
            for (int i= 0;i <mSelectLists.size();i ++){
                temString =temString+ mSelectLists.get(i)+"，";
            }
            substring = temString.substring(0,temString.length()-1);
        }
        option_result_num.setText(substring);
    }

    /**
     * A null table leaves its text view unchanged.
     */
    public void updateResult(OptionSetting.OptionTable optionResult,OptionSetting.OptionTable optionHandle ) {
        if (optionResult!=null) {
            option_result.setText(optionResult.getText());
        }
        if (optionHandle!=null) {
            option_handle.setText(optionHandle.getText());
        }
    }

    /**
     * Switches the section to read-only display. It needs both signature lists to be non-null,
     * which the constructors take as given.
     */
    public void updateResultAndSign(String mSelectResult,String mSelectTaskNum) {
        option_result.setText(""+mSelectResult);
        option_handle.setText(""+mSelectTaskNum);
        if (inspectSignList.size()>0) {
            sign_image.setVisibility(VISIBLE);
            JHImageLoader.with(context).url(inspectSignList.get(0)).into(sign_image);
        }
        // A second inspector signature also reveals the second inspector row, which is hidden by
        // default.
        if (inspectSignList.size()>1) {
            inspect_rel.setVisibility(VISIBLE);
            sign_image1.setVisibility(VISIBLE);
            JHImageLoader.with(context).url(inspectSignList.get(1)).into(sign_image1);
        }
        if (customerSignList.size()>0) {
            sign_image2.setVisibility(VISIBLE);
            JHImageLoader.with(context).url(customerSignList.get(0)).into(sign_image2);
        }
        // Hides every signing and add/delete control, so the shown signatures cannot be changed.
        customer_sign.setVisibility(GONE);
        inspect_sign.setVisibility(GONE);
        inspect_sign3.setVisibility(GONE);
        inspect_add.setVisibility(GONE);
        inspect_delete.setVisibility(GONE);
    }
    @Override
    public void onClick(View v) {
        // The first three checks are separate ifs rather than an else chain; each view id matches
        // at most one branch, so the outcome is the same.
        if (v.getId() == R.id.patrol_turn_top) {
            patrolCheckSignViewClickListener.turnToTop();
        }
        // Reveals the second inspector row and swaps the add control for the delete control.
        if (v.getId()==R.id.inspect_add) {
            inspect_add.setVisibility(GONE);
            inspect_rel.setVisibility(VISIBLE);
            inspect_delete.setVisibility(VISIBLE);
        }
        if (v.getId()==R.id.inspect_delete) {
            // The listener is told only when a second signature was actually captured; the row is
            // reset either way.
            if(!TextUtils.isEmpty(inspectTSign) && patrolCheckSignViewClickListener != null) {
                patrolCheckSignViewClickListener.signInspectDeleted("inspect2");
            }
            inspectTSign = "";
            sign_image1.setVisibility(GONE);
            inspect_rel.setVisibility(GONE);
            inspect_add.setVisibility(VISIBLE);
        }
        if (v.getId() == R.id.notice_rel) {
            // Needs both an id from isShow and a configured address. The report screen gets the
            // stored id and the current edit flag.
            if(!TextUtils.isEmpty(url)) {
                String httpUrl = AddressConfig.getInstance().getAddress("PatrolCheckRipxAddress");
                if(!TextUtils.isEmpty(httpUrl)) {
                    StringBuffer buffer = new StringBuffer();
                    if(httpUrl.contains("test")) {
                        buffer.append(httpUrl);
                    }else{
                        buffer.append("https://ripx-ui.example/");
                    }
                    buffer.append("ui/moblie/#/InspectionNotice?id=").append(url);
                    PatrolCheckReportActivity.startActivity(context, storeId, subTaskId, url,isCanEdit,0);
                }
            }
        }

        if (v.getId() == R.id.btn_sign) {
            // Selects signature mode: it clears the photo flag, highlights the sign button and
            // swaps the panels. The photo-mode branch below mirrors this.
            isCheckPic(false);
            btn_sign.setBackground(context.getResources().getDrawable(R.drawable.bg_inspect_sign_checked));
            btn_pic.setBackground(context.getResources().getDrawable(R.drawable.bg_inspect_sign_uncheck));

            btn_sign.setTextColor(context.getResources().getColor(R.color.self_inspect_FFFFFF));
            btn_pic.setTextColor(context.getResources().getColor(R.color.self_inspect_343536));


            rl_sign.setVisibility(VISIBLE);
            rl_pic.setVisibility(GONE);
        } else if (v.getId() == R.id.btn_pic) {
            isCheckPic(true);
            btn_pic.setBackground(context.getResources().getDrawable(R.drawable.bg_inspect_sign_checked));
            btn_sign.setBackground(context.getResources().getDrawable(R.drawable.bg_inspect_sign_uncheck));

            btn_pic.setTextColor(context.getResources().getColor(R.color.self_inspect_FFFFFF));
            btn_sign.setTextColor(context.getResources().getColor(R.color.self_inspect_343536));


            rl_sign.setVisibility(GONE);
            rl_pic.setVisibility(VISIBLE);
        } else if(v.getId() == R.id.iv_potrol_pic){
            // Without an uploaded photo, a tap requests the camera permission and, if granted,
            // opens the camera; a denial does nothing. With a photo, a tap opens a preview of
            // imgs.
            if(!isHavePhoto) {
                JHPermission.getInstance(context).request(new PermissionOptions.Builder()
                        .setPermissions(Manifest.permission.CAMERA)
                        .build(), new PermissionListener() {
                    @Override
                    public void onGranted() {
                        gotoTakePhoto();
                    }

                    @Override
                    public void onDenied(List<String> permission) {

                    }
                });
            }else{
                if (imgs != null && imgs.size() >0){
                    JHImageBrowse.with(context).src(imgs).create();
                }

            }
        }else if(v.getId() == R.id.tv_pic_delete){
            /**
             * 删除照片
             */
             imgs.clear();
             // Clearing the URL and imgs, restoring the placeholder and setting isHavePhoto to
             // false return the box to its empty state. updateBtnStauts(3) re-enables the sign
             // button that a successful upload disabled.
             setPhotoNetUrl(null);
            iv_pic.setImageDrawable(context.getResources().getDrawable(R.drawable.inspect_photo_bg));
            updateBtnStauts(3);
            isHavePhoto = false;
            rl_pictxt.setVisibility(GONE);
        }else if(v.getId()== R.id.tv_resume){
            // Retaking skips the permission request, because this control only appears after a
            // photo has been uploaded.
            gotoTakePhoto();
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
    }

    @Override
    public void hiddenTopMargin(boolean is) {
        super.hiddenTopMargin(is);
    }

    @Override
    public void onWindowSystemUiVisibilityChanged(int visible) {
        super.onWindowSystemUiVisibilityChanged(visible);
    }

    /**
     * The image is scaled to half of widthPixels with 8-unit rounded corners; an empty path leaves
     * the block hidden.
     */
    public void setImagePath(String imagePath, int widthPixels) {
        if(!TextUtils.isEmpty(imagePath)) {
            JHImageLoader.with(context).rectRoundCorner(8).toAdaptWidth(widthPixels/2).url(imagePath).into(wartmark_bottom_img);
            wartmark_bottom.setVisibility(VISIBLE);
        }
    }

    /**
     * A null id keeps the previous one, so the row can be shown or hidden without changing which
     * notice it opens.
     */
    public void isShow(boolean bott, String mToShowBott) {
        if (mToShowBott!=null) {
            this.url = mToShowBott;
        }
        if (bott) {
            notice_rel.setVisibility(VISIBLE);
        }else {
            notice_rel.setVisibility(GONE);
        }
    }

    /**
     * Opens the given URL in the web view component with the given title; an empty URL is ignored.
     */
    public void turnToWebView(String url,String params,String title){
        if(!TextUtils.isEmpty(url)) {
            JHWebViewData jhWebViewData = new JHWebViewData();
            jhWebViewData.setTitle(title);
            jhWebViewData.setUrl(url);
            JHWebReflection.startJHWebview(getContext(), jhWebViewData);

        }
    }
    /**
     * A null or empty list keeps the previous list and adapter data, while storeId and subTaskId
     * are always replaced.
     */
    public void setLinkList (List<PatrolCheckOptionInfoDto.OptionInfoList.configInfo> linkList, String storeId,
                             String subTaskId,String recordsId){
        if (linkList!=null && linkList.size() > 0){
            this.linkList = linkList;
            adapter.setData(linkList);
            adapter.notifyDataSetChanged();
        }
        this.storeId = storeId;
        this.subTaskId = subTaskId;
    }

    @Override
    public void onItemClickZ(String name,boolean isRectifyNoticeStatus) {


        if ("检查结果记录表".equals(name)) {
            // The record sheet URL is the configured base address plus a page path with storeId,
            // appId and SubTaskId query parameters.
            getId(name);
            StringBuffer buffer = new StringBuffer();
            buffer.append(AddressConfig.getInstance().getAddress("PatrolPromiseH5"))
                    .append("Areas/AStroeH5/views/InspectionResultRecord.html?")
                    .append("storeId=").append(storeId)
                    .append("&appId=").append(ParamUtils.getAppId())
                    .append("&SubTaskId=").append(subTaskId);
            PatrolCheckReportInfoActivity.startActivity(context,buffer.toString(),subTaskId,storeId);
        } else if ("监督意见书".equals(name)) {
            getId(name);
            PatrolControlOpinionActivity.toStartActivity(getContext(),subTaskId,InspectRecordId);
        } else if ("执法整改单".equals(name)) {
            getId(name);
            // The rectify screen type defaults to 5 and becomes 3 when the notice status flag is
            // set. For example, a true flag opens the "执法整改单" screen with type 3 and category "3".
            int curType =5;
            if (isRectifyNoticeStatus) {
                curType = 3;
            }
            getContext().startActivity(ReorganizeControlActivity.getIntent(getContext(), curType, "执法整改单", Id, "3",false));
        } else if ("巡查整改单".equals(name)) {
            getId(name);
            int curType =5;
            if (isRectifyNoticeStatus) {
                curType = 3;
            }
            getContext().startActivity(ReorganizeControlActivity.getIntent(getContext(), curType, "巡查整改单", Id, "4",false));
        } else if ("现场核查单".equals(name)) {
            getId(name);
            context.startActivity(SceneCheckActivity.getIntent(context,storeId,subTaskId));
        } else if ("检查告知书".equals(name)) {
            getId(name);
            // The notice screen opens only when the address is configured; it gets Id from getId
            // and always opens as read-only.
            String httpUrl = AddressConfig.getInstance().getAddress("PatrolCheckRipxAddress");
            if(!TextUtils.isEmpty(httpUrl)) {
                StringBuffer buffer = new StringBuffer();
                if(httpUrl.contains("test")) {
                    buffer.append(httpUrl);
                }else{
                    buffer.append("https://ripx-ui.example/");
                }
                buffer.append("ui/moblie/#/InspectionNotice?id=").append(Id);
                PatrolCheckReportActivity.startActivity(context, storeId, subTaskId, Id,false,0);
            }
        }
    }

    /**
     * 从名称匹配的链接项中读取 SubTaskId、Id、InspectRecordId
     *
     * @param name
     */
    private void getId(String name) {
        // Requires linkList to have been set by setLinkList with a non-empty list, since iteration
        // over a null list throws. Only the first entry whose name matches is read; parameters
        // with other names are ignored, and missing ones keep their earlier values.
        for (PatrolCheckOptionInfoDto.OptionInfoList.configInfo configInfo1 : linkList) {
            if (configInfo1.getName().equals(name)) {
                List<PatrolCheckOptionInfoDto.OptionInfoList.ConFiginfoT> paramsList = configInfo1.getDic();
                for (PatrolCheckOptionInfoDto.OptionInfoList.ConFiginfoT conFiginfoT : paramsList) {
                    if (conFiginfoT.getName().equals("SubTaskId")) {
                        subTaskId = conFiginfoT.getValue();
                    } else if (conFiginfoT.getName().equals("Id")) {
                        Id = conFiginfoT.getValue();
                    }  else if (conFiginfoT.getName().equals("InspectRecordId")) {
                        InspectRecordId = conFiginfoT.getValue();
                    }
                }
                break;
            }

        }
    }

    /**
     * Shown while an upload runs and dismissed in every upload callback.
     */
    private ProgressDialog mProgressDialog;

    private IStartAlbumsInterface iStartAlbumsInterface;
    private IUpLoadDialogManager iUpLoadDialogManager;

    /**
     * Holds at most the one uploaded photo URL, which is what the preview browser shows.
     */
    private List<String> imgs = new ArrayList<>();

    /**
     * Previews the local file at once, registers the result listener, then hands the upload
     * manager one picture file with a GUID-based name.
     */
    public void uploadImg(final String path) {
        if (iUpLoadDialogManager == null) {
            BaseToastV.getInstance(context).showToastShort("未集成相关组件");
        } else {
            mProgressDialog.setMessage("上传图片中...");
            mProgressDialog.show();
            iUpLoadDialogManager.initUploadDialog(context);
            iUpLoadDialogManager.setUploadType(UploadConstants.UploadType.Old);
            final PhotoModel model = new PhotoModel();
            model.setLocalPath(path);
            // The local preview appears before the upload finishes; if the upload fails or is
            // cancelled, only the dialog is dismissed and this preview stays.
            JHImageLoader.with(context).url(model.getLocalPath()).into(iv_pic);
            // 设置上传结果回调
            iUpLoadDialogManager
                    .setUploadResultListener(new IUploadResultListener() {

                        @Override
                        public void onSuccess(List<UploadFileInfo> uploadedFiles) {
                            mProgressDialog.dismiss();
                            // Results are matched to this upload by local path; a null entry ends
                            // the loop.
                            for (UploadFileInfo tFile : uploadedFiles) {
                                if (tFile == null) {
                                    break;
                                }
                                if (path.equals(tFile
                                        .getFileLocalPath())) {
                                    model.setWebPath(tFile
                                            .getFileNetUrl());
                                    // A returned URL that contains this marker is treated as a
                                    // failed upload, and the photo state is left unchanged.
                                    if (tFile
                                            .getFileNetUrl()
                                            .contains("=%3C%21DOCTYPE+HTML")) {
                                        model.setUploadSuccessed(false);
                                    } else {
                                        model.setUploadSuccessed(true);
                                        // On success the local file is deleted, the URL is stored,
                                        // the sign button is disabled so photo mode is kept, and
                                        // the delete/retake row is shown.
                                        File file = new File(path);
                                        file.delete();
                                        setPhotoNetUrl(tFile.getFileNetUrl());
                                        updateBtnStauts(0);
                                        rl_pictxt.setVisibility(VISIBLE);
                                        isHavePhoto = true;
                                        // imgs is replaced rather than added to, so it holds only
                                        // the newest photo.
                                        imgs.clear();
                                        imgs.add(tFile.getFileNetUrl());
                                        Log.e("PatrolCheckSign",tFile.getFileNetUrl());
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFail(String errorMsg) {
                            mProgressDialog.dismiss();
                        }

                        @Override
                        public void onCancle() {
                            mProgressDialog.dismiss();
                        }
                    });

            // 上传数据。
            List<UploadFileInfo> files = new ArrayList<UploadFileInfo>();

            // The model is new and has no web path yet, so the file is always added.
            if (TextUtils.isEmpty(model.getWebPath())) {
                UploadFileInfo fileInfo = new UploadFileInfo();
                fileInfo.setFileLocalPath(model
                        .getLocalPath());
                fileInfo.setUploadFileType(UploadFileType.picture);
                fileInfo.setFileName("Img_"
                        + GUID.getGUID()
                        + ".jpg");
                files.add(fileInfo);
            }
            iUpLoadDialogManager.addUploadFiles(files);
            iUpLoadDialogManager.setCanceledOnTouchOutside(false);
        }
    }

    /**
     * 拍照
     */
    private void gotoTakePhoto() {

        // The file name is the current time in milliseconds plus ".jpg", inside a ".image/" folder
        // under the app directory; the folder is created if it is missing.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        localPath = AppSystem.getInstance().getAppDirPath() + ".image/"
                + System.currentTimeMillis() + ".jpg";
        setLocalPath(localPath);
        File imageFile = new File(localPath);
        imageFile.getParentFile().mkdirs();
        // The file Uri goes through TextUtil and gets read/write grant flags so the camera app can
        // write to it.
        Uri uri = TextUtil.getUriForUri(context, Uri.fromFile(imageFile));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The result arrives in the hosting activity with request code 0; getLocalPath then gives
        // the file the camera was told to write.
        context.startActivityForResult(intent, 0);

    }

    /**
     * Code 0 disables the sign button, 1 disables the photo button, 3 re-enables the sign button
     * in its unchecked style, and 4 hides both buttons; other codes do nothing.
     */
    public void updateBtnStauts(int type) {
        if(type == 0){
            btn_sign.setBackground(context.getResources().getDrawable(R.drawable.bg_inspect_sign_btn_unenable));
            btn_sign.setTextColor(context.getResources().getColor(R.color.self_inspect_FFFFFF));
            btn_sign.setEnabled(false);
        }else if(type == 1){
            btn_pic.setBackground(context.getResources().getDrawable(R.drawable.bg_inspect_sign_btn_unenable));
            btn_pic.setTextColor(context.getResources().getColor(R.color.self_inspect_FFFFFF));
            btn_pic.setEnabled(false);
        }else if(type == 3){
            btn_sign.setBackground(context.getResources().getDrawable(R.drawable.bg_inspect_sign_uncheck));
            btn_sign.setTextColor(context.getResources().getColor(R.color.self_inspect_343536));
            btn_sign.setEnabled(true);
        }else if(type == 4){
            rl_btns.setVisibility(GONE);
        }
    }

    private boolean isBtnSignEnable;
    private boolean isBtnPicEnable;

    /**
     * Stays null until an upload succeeds and after the photo is deleted.
     */
    public String getPhotoNetUrl() {
        return photoNetUrl;
    }

    public void setPhotoNetUrl(String photoNetUrl) {
        this.photoNetUrl = photoNetUrl;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    /**
     * True after the photo mode button was tapped, false after the sign button.
     */
    public boolean getIsCheckPic() {
        return isCheckPic;
    }

    public void isCheckPic(boolean isCheckPic) {
        this.isCheckPic = isCheckPic;
    }
}
