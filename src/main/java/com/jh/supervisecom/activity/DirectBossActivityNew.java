/*
 * Collects a problem report: the user picks one problem category, one tag within it, writes a
 * description and attaches images, and the report is submitted through DirectBossActivityPresent.
 * onCreate calls initView, initData, initEvent and fillData in that order. The views and adapters
 * are bound to the shared lists initModels, specialSuggest and mImgs, and the category request is
 * started. The presenter answers through the getProblemData and submitBossProblem callbacks.
 * Clicks on categories and tags update dimenId, dimenName, lastPosition and index, and onClick
 * reads these to build the label list. Images reach mImgs only as network URLs: local files are
 * uploaded first, and the default picture URL is added directly.
 */
package com.jh.supervisecom.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.albumsinterface.contants.AlbumsContants;
import com.jh.albumsinterface.dto.AlbumsAttrs;
import com.jh.albumsinterface.dto.PhotoModel;
import com.jh.albumsinterface.interfaces.IOnChoosePhotoFinishedListener;
import com.jh.albumsinterface.interfaces.IStartAlbumsInterface;
import com.jh.app.util.BaseToastV;
import com.jh.common.dialog.ProgressDialog;
import com.jh.common.image.imageswitch.ImageShowActivity;
import com.jh.component.getImpl.ImplerControl;
import com.jh.comuploadinterface.constants.UploadConstants;
import com.jh.comuploadinterface.dto.UploadFileInfo;
import com.jh.comuploadinterface.dto.UploadFileType;
import com.jh.comuploadinterface.interfaces.IUpLoadDialogManager;
import com.jh.comuploadinterface.interfaces.IUploadResultListener;
import com.jh.fragment.JHFragmentActivity;
import com.jh.publicintelligentsupersion.utils.DialogUtils;
import com.jh.publicintelligentsupersion.utils.DisplayUtils;
import com.jh.publicintelligentsupersion.utils.SharedPreferencesUtils;
import com.jh.publicintelligentsupersion.views.FullyGridLayoutManager;
import com.jh.supervisecom.R;
import com.jh.supervisecom.adapter.DirectBossAdapter;
import com.jh.supervisecom.adapter.DirectBossImgsAdapter;
import com.jh.supervisecom.adapter.DirectBossProblemAdapter;
import com.jh.supervisecom.entity.req.DirectBossCommitReq;
import com.jh.supervisecom.entity.resp.GetReportConfigByOperIdRes;
import com.jh.supervisecom.entity.resp.IntegralBaseResp;
import com.jh.supervisecom.presenter.DirectBossActivityPresent;
import com.jh.supervisecom.util.BitmapWaterMark;
import com.jh.supervisecom.view.FlowLayout;
import com.jh.supervisecom.view.FocusEditText;
import com.jh.live.views.MaxRecyclerView;
import com.jh.supervisecom.view.RecyclerViewSpacesItemDecoration;
import com.jh.superviseinterface.contants.SuperviseContants;
import com.jh.util.GUID;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 直通boss
 */
public class DirectBossActivityNew extends JHFragmentActivity implements
        DirectBossActivityPresent.GetProblemDataViewCallBack, View.OnClickListener,
        DirectBossImgsAdapter.OnImgClickListener, IOnChoosePhotoFinishedListener,
        DirectBossProblemAdapter.OnClickProblemItem {

    private ImageView iv_return;
    private TextView tv_title;
    /** 提交 */
    private TextView boss_commit;
    /** 问题类型 */
    private MaxRecyclerView boss_rv_problem;
    /** 图片列表 */
    private MaxRecyclerView boss_rv_img;
    /** 问题描述 */
    private FocusEditText boss_et_problem;
    /** 标签类型 */
    private FlowLayout boss_label_list;
    private DirectBossProblemAdapter directBossProblemAdapter;
    private DirectBossImgsAdapter imgsAdapter;
    private DirectBossAdapter directBossAdapter;
    private DirectBossActivityPresent mPresenter;
    /**
     * Class id of the selected category. It is set from the first category on load and again on
     * each category change, and it is sent as the label's dimenId.
     */
    private String dimenId;
    /**
     * Name of the selected category. It forms the first half of the label title built in onClick.
     */
    private String dimenName;
    /**
     * Position of the selected tag in specialSuggest, where -1 means no tag is selected. It is
     * reset to -1 whenever the category changes, and onClick builds a label only when the value
     * lies in 0..size-1.
     */
    private int index = -1;
    /**
     * Position in initModels of the selected category. It starts at 0 to match
     * getProblemDataSuccess, which marks item 0 as selected.
     */
    private int lastPosition = 0;
    /** 图片路径 */
    private List<String> mImgs;
    private TextView tv_ettext_length;
    /**
     * This is the tag list handed to directBossAdapter. It is cleared and refilled in place and
     * never reassigned.
     */
    private List<GetReportConfigByOperIdRes.DataBean.IncidListBean> specialSuggest = new ArrayList<>();
    /**
     * Starts empty and is replaced by the response list in getProblemDataSuccess, then pushed to
     * the adapter through setData.
     */
    private List<GetReportConfigByOperIdRes.DataBean> initModels;

    /** 最大图片选取数量 */
    private int maxImgNum = 9;

    /** 上传对话框 */
    private IUpLoadDialogManager iUpLoadDialogManager;
    /** 相册 */
    private IStartAlbumsInterface iStartAlbumsInterface;
    /** 加载框 */
    private ProgressDialog mProgressDialog;
    /**
     * Created while the activity is constructed, so it posts to that thread's looper. initImg uses
     * it to run uploadImg from the watermark callback.
     */
    private Handler mHandler = new Handler();

    /**
     * 
     * @param context
     *            上下文
     * @param mStoreAppId
     *            应用id
     * @param mStoreId
     *            门店id
     * @param mShopAppId
     *            门店应用id
     * @param lat
     *            定位纬度
     * @param lng
     *            定位经度
     * @param path
     *            本地图片路径
     */
    public static void startActivity(Context context, String mStoreAppId, String mStoreId, String mShopAppId,
                                     String lat, String lng, String path) {
        // The extra keys must match those read in initData. "locaUrl" carries the local image path
        // that becomes the first upload.
        Intent intent = new Intent(context, DirectBossActivityNew.class);
        intent.putExtra("storeAppId", mStoreAppId);
        intent.putExtra("storeId", mStoreId);
        intent.putExtra("shopAppId", mShopAppId);
        intent.putExtra("lat", lat);
        intent.putExtra("lng", lng);
        intent.putExtra("locaUrl", path);
        context.startActivity(intent);
    }

    /**
     * Casts context to Activity, so callers must pass an Activity. A successful submit returns
     * result code 0 with the response code as an extra.
     */
    public static void startActivityForResult(Context context, int reqCode, String mStoreAppId, String mStoreId,
            String mShopAppId, String lat, String lng, String path) {
        Intent intent = new Intent(context, DirectBossActivityNew.class);
        intent.putExtra("storeAppId", mStoreAppId);
        intent.putExtra("storeId", mStoreId);
        intent.putExtra("shopAppId", mShopAppId);
        intent.putExtra("lat", lat);
        intent.putExtra("lng", lng);
        intent.putExtra("locaUrl", path);
        ((Activity) context).startActivityForResult(intent, reqCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before the other init steps because they use the views it finds.
        // fillData comes last because it shows mProgressDialog, which is created in initData.
        setContentView(R.layout.activity_direct_boss);
        initView();
        initData();
        initEvent();
        fillData();
    }

    private void initView() {
        iv_return = (ImageView) findViewById(R.id.iv_return);
        tv_title = (TextView) findViewById(R.id.tv_title);
        boss_commit = (TextView) findViewById(R.id.boss_commit);
        boss_rv_problem = (MaxRecyclerView) findViewById(R.id.boss_rv_problem);
        boss_rv_img = (MaxRecyclerView) findViewById(R.id.boss_rv_img);
        boss_et_problem = (FocusEditText) findViewById(R.id.boss_et_problem);
        boss_label_list = (FlowLayout) findViewById(R.id.boss_label_list);
        tv_ettext_length = (TextView) findViewById(R.id.tv_ettext_length);
    }

    private void initData() {
        tv_title.setText("直通负责人");
        mProgressDialog = new ProgressDialog(this, getString(R.string.progress_is_loading), true);
        // 问题类型
        boss_rv_problem.setLayoutManager(new FullyGridLayoutManager(this, 4) {
            // Turns off the grid's own vertical scrolling, so the grid lays out every row inside
            // the enclosing layout.
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // RecyclerViewSpacesItemDecoration reads spacing from these keys. The 15dp value is
        // converted to pixels for the current screen density.
        HashMap<String, Integer> itemDecoration = new HashMap<>();
        itemDecoration.put("top_decoration", DisplayUtils.dip2px(this, 15.0F));
        boss_rv_problem.addItemDecoration(new RecyclerViewSpacesItemDecoration(itemDecoration));
        initModels = new ArrayList<>();
        // During onCreate the adapter is always null, so a new adapter is always built over the
        // empty initModels list.
        if (directBossProblemAdapter == null) {
            directBossProblemAdapter = new DirectBossProblemAdapter(this, initModels, this);
        }
        boss_rv_problem.setAdapter(directBossProblemAdapter);

        // 图片
        boss_rv_img.setLayoutManager(new FullyGridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        HashMap<String, Integer> decorationMap = new HashMap<>();
        decorationMap.put("top_decoration", DisplayUtils.dip2px(this, 10.0F));
        decorationMap.put("left_decoration", DisplayUtils.dip2px(this, 10.0F));
        decorationMap.put("right_decoration", DisplayUtils.dip2px(this, 10.0F));
        boss_rv_img.addItemDecoration(new RecyclerViewSpacesItemDecoration(decorationMap));
        // Holds network URLs only. Local files are added only after a successful upload, as the
        // URL the upload returns.
        mImgs = new ArrayList<>();
        if (imgsAdapter == null) {
            imgsAdapter = new DirectBossImgsAdapter(this, mImgs, this);
        }
        boss_rv_img.setAdapter(imgsAdapter);

        // 问题标签的分类
        directBossAdapter = new DirectBossAdapter(this, specialSuggest);
        boss_label_list.setAdapter(directBossAdapter);
        // The click listener sets index, and the submit step reads it.
        boss_label_list.setItemClickListener(new TagCloudLayoutItemOnClick());

        // These extras are null when the activity was started without the two helper methods.
        String mStoreAppId = getIntent().getStringExtra("storeAppId");
        String mStoreId = getIntent().getStringExtra("storeId");
        String mShopAppId = getIntent().getStringExtra("shopAppId");
        String lat = getIntent().getStringExtra("lat");
        String lng = getIntent().getStringExtra("lng");
        String path = getIntent().getStringExtra("locaUrl");
        mPresenter = new DirectBossActivityPresent(this, this);
        mPresenter.setStoreAppId(mStoreAppId);
        mPresenter.setStoreId(mStoreId);
        mPresenter.setShopAppId(mShopAppId);
        mPresenter.setLat(lat);
        mPresenter.setLng(lng);
        // 添加图片
        iUpLoadDialogManager = (IUpLoadDialogManager) ImplerControl.getInstance().getImpl("upload", "IUpLoadDialogManager", null);
        iStartAlbumsInterface = (IStartAlbumsInterface) ImplerControl.getInstance().getImpl(
                "jhalbums", "IStartAlbumsInterface", null);

        // initImgWithNoMark uses this stored URL only when the launch path is missing or points to
        // an empty file.
        String defultNetPic = SharedPreferencesUtils.init(this).getString("default_pic_net_url");
        initImgWithNoMark(path, defultNetPic);
    }

    private void initEvent() {
        iv_return.setOnClickListener(this);
        boss_commit.setOnClickListener(this);
        boss_et_problem.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            // Reads the field itself instead of the Editable. The "/300" suffix is display text
            // only, because this watcher does not cut the input.
            @Override
            public void afterTextChanged(Editable editable) {
                // The counter shows the current length, so "abc" shows "3/300" and an empty field
                // shows "0/300".
                String s = boss_et_problem.getText().toString();
                tv_ettext_length.setText(s.length() + "/300");
            }
        });
    }

    private void fillData() {
        // The progress dialog is closed by getProblemDataSuccess or getProblemDataFail.
        mPresenter.getProblemData();
        mProgressDialog.show();
    }

    /**
     * Kept as a field so the anonymous button handlers can reach the dialog and dismiss it.
     */
    Dialog dialog;

    /**
     * Asks for confirmation before deleting. Only the right-hand (confirm) button removes the
     * image at position and refreshes the grid.
     */
    private void alertDialog(final int position) {
        dialog = DialogUtils.createAlertDialog(this, "", "您确定要删除图片么?", "取消", " 确认", new DialogUtils.OnDiaLogClick() {
            @Override
            public void onLeft() {
                dialog.dismiss();
            }

            @Override
            public void onRight() {
                dialog.dismiss();
                if (mImgs.get(position) != null) {
                    mImgs.remove(position);
                    imgsAdapter.notifyDataSetChanged();
                }

            }
        });

    }

    /**
     * 上传图片
     * @param path
     */
    private void uploadImg(final String path) {
        // Without an upload component the method shows a toast and returns, so nothing is added to
        // mImgs.
        if(iUpLoadDialogManager == null){
            BaseToastV.getInstance(this).showToastShort(getResources().getString(R.string.integral_direct_unupload));
            return;
        }
        mProgressDialog.setMessage("上传图片中...");
        mProgressDialog.show();
        // The dialog is initialised and the listener attached before addUploadFiles is called, so
        // the results reach this listener.
        iUpLoadDialogManager.initUploadDialog(this);
        iUpLoadDialogManager.setUploadType(UploadConstants.UploadType.Old);
        final PhotoModel model = new PhotoModel();
        model.setLocalPath(path);

        iUpLoadDialogManager.setUploadResultListener(new IUploadResultListener() {

            @Override
            public void onSuccess(List<UploadFileInfo> fileInfos) {
                mProgressDialog.dismiss();

                // Stops at the first null entry. Only an info whose local path equals path updates
                // the model.
                for (UploadFileInfo info : fileInfos) {
                    if (info == null) {
                        break;
                    }
                    if (path.equals(info.getFileLocalPath())) {
                        model.setWebPath(info.getFileNetUrl());
                        // A returned URL that contains this fragment is treated as a failed
                        // upload: the model is flagged as unsuccessful and nothing is added to
                        // mImgs.
                        if (null != info.getFileNetUrl() && info.getFileNetUrl().contains("=%3C%21DOCTYPE+HTML")) {
                            model.setUploadSuccessed(false);
                        } else {
                            model.setUploadSuccessed(true);
                            // After a good upload the local file is deleted and its network URL
                            // appended. A launch image is therefore removed from disk once it is
                            // uploaded.
                            File file = new File(path);
                            file.delete();
                            mImgs.add(info.getFileNetUrl());
                            imgsAdapter.notifyDataSetChanged();

                        }
                    }
                }

            }

            @Override
            public void onFail(String error) {
                // On failure the progress dialog is closed and the error shown. The image list
                // stays unchanged.
                mProgressDialog.dismiss();
                BaseToastV.getInstance(DirectBossActivityNew.this).showToastShort(error);
            }

            @Override
            public void onCancle() {
                mProgressDialog.dismiss();
            }
        });

        List<UploadFileInfo> fileInfos = new ArrayList<UploadFileInfo>();
        // The model carries only a local path at this point. One picture entry named "Img_" + GUID
        // + ".jpg" is queued when the model has no web path yet.
        if (TextUtils.isEmpty(model.getWebPath())) {
            UploadFileInfo info = new UploadFileInfo();
            info.setFileLocalPath(model.getLocalPath());
            info.setUploadFileType(UploadFileType.picture);
            info.setFileName("Img_" + GUID.getGUID() + ".jpg");
            fileInfos.add(info);
        }

        iUpLoadDialogManager.addUploadFiles(fileInfos);
        iUpLoadDialogManager.setCanceledOnTouchOutside(false);

    }

    @Override
    public void choosePhotoFinished(AlbumsAttrs albumsAttrs) {
        List<PhotoModel> photoModels = albumsAttrs.selectedPhoto;

        if (photoModels != null && photoModels.size() > 0) {

            List<PhotoModel> uploadingModels = new ArrayList<PhotoModel>();
            for (PhotoModel model : photoModels) {
                // 开始上传
                uploadImg(model.getLocalPath());
            }
        }
    }

    @Override
    public void cantTakePhoto(String str) {
    }

    @Override
    public void choosePhotoCanceled() {
    }


    @Override
    public void onClickProblemItem(int position) {
        if(position != lastPosition) {
            initModels.get(lastPosition).setSelect(false);
            initModels.get(position).setSelect(true);
            directBossProblemAdapter.setData(initModels);
            dimenId = initModels.get(position).getClassId();
            dimenName = initModels.get(position).getClassName();
            specialSuggest.clear();
            specialSuggest.addAll(mPresenter.getSpecialSuggest(dimenId));
            for (int i = 0 ; i < specialSuggest.size();i++){
                specialSuggest.get(i).setSelect(false);
            }
            directBossAdapter.notifyDataSetChanged();
            index = -1;
            lastPosition = position;
        }
    }

    @SuppressLint("NewApi")
    private boolean checkThisIsDestory() {
        boolean isFinish = (this != null && isFinishing());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            isFinish = isFinish || isDestroyed();
        }
        return isFinish;
    }

    @Override
    public void getProblemDataSuccess(GetReportConfigByOperIdRes dto) {
        if (checkThisIsDestory()) {
            return;
        }
        mProgressDialog.dismiss();
        if (dto != null && dto.getData() != null && dto.getData().size() > 0) {
            dimenId = dto.getData().get(0).getClassId();
            dimenName = dto.getData().get(0).getClassName();
            dto.getData().get(0).setSelect(true);
            initModels = dto.getData();
            directBossProblemAdapter.setData(initModels);
            specialSuggest.clear();
            specialSuggest.addAll(mPresenter.getSpecialSuggest(dimenId));
            directBossAdapter.notifyDataSetChanged();
            boss_commit.setEnabled(true);
            boss_commit.setBackgroundColor(getResources().getColor(R.color.integral_direct_commit));
        }
    }

    @Override
    public void getProblemDataFail(String error) {
        mProgressDialog.dismiss();
        BaseToastV.getInstance(this).showToastLong(error);
    }

    @Override
    public void submitBossProblemSuccess(IntegralBaseResp dto) {
        mProgressDialog.dismiss();
        if (dto != null && dto.isIsSuccess()) {
            Intent intent = new Intent();
            intent.putExtra(SuperviseContants.RESULT_MSG , dto.getCode());
            setResult(0 , intent);
            finish();
        }
    }

    @Override
    public void submitBossProblemFail(String error) {
        mProgressDialog.dismiss();
        BaseToastV.getInstance(this).showToastShort(error);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_return) {
            finish();
        } else if (view.getId() == R.id.boss_commit) {
            //提交
            String other_suggest = boss_et_problem.getText().toString().trim();
            // Trimming and then removing spaces means input made only of spaces is rejected.
            if (TextUtils.isEmpty(other_suggest.replaceAll(" ",""))) {
                BaseToastV.getInstance(this).showToastShort("请填写问题描述");
            } else {
                mPresenter.setSuggestContent(other_suggest);
                List<DirectBossCommitReq.LabelList> list = new ArrayList<>();
                DirectBossCommitReq.LabelList label = new DirectBossCommitReq.LabelList();
                // A label is built only for a selected tag. Example: category "A" and tag "B" give
                // the title "A-B".
                if (specialSuggest != null && index < specialSuggest.size() && index >= 0) {
                    label.setLabelId(specialSuggest.get(index).getIncidId());
                    label.setTitle(dimenName + "-" + specialSuggest.get(index).getIncidName());
                    label.setDimenId(dimenId);
                    list.add(label);
                }
                if (mImgs != null && mImgs.size() > 0) {
                    // With no images, setImagePath is not called here.
                    mPresenter.setImagePath(mImgs);
                }
                mPresenter.setIntegralType();
                if (list != null && list.size() > 0) {
                    // A label whose id is empty is treated the same as no label at all, and both
                    // show the same toast.
                    if(TextUtils.isEmpty(list.get(0).getLabelId()) || list.get(0).getLabelId() == null) {
                        BaseToastV.getInstance(this).showToastShort("请选择直通项目");
                        return;
                    }
                } else if (list == null || list.size() == 0) {
                    BaseToastV.getInstance(this).showToastShort("请选择直通项目");
                    return;
                }
                mProgressDialog.setMessage("数据提交中...");
                mProgressDialog.show();
                mPresenter.setLabelList(list);
                mPresenter.submitBossMsg();
            }
        }

    }

    @Override
    public void onDelImg(int position) {
        alertDialog(position);

    }

    @Override
    public void onMagnifyImg(int position) {
        List<String> maginfyImags = new ArrayList<>();
        maginfyImags.addAll(mImgs);
        ImageShowActivity.startViewPic(this, maginfyImags, position, true);
    }

    @Override
    public void addImg() {
        if (iStartAlbumsInterface != null) {
            AlbumsAttrs attrs = new AlbumsAttrs();
            attrs.isAutoUpload = false;
            attrs.isSingleChoose = false;
            attrs.isPhotoZoom = false;
            attrs.dialogType = AlbumsContants.AlbumsDialogType.All;
            attrs.max_choose_count = maxImgNum - mImgs.size();
            iStartAlbumsInterface.showAlbumsDialog(this, attrs, this);
        }
    }


    /**
     * Single selection: a tap deselects every tag, selects the tapped one and stores its position
     * in index for the submit step.
     */
    class TagCloudLayoutItemOnClick implements FlowLayout.TagItemClickListener {

        @Override
        public void itemClick(int position) {
            index = position;
            for (int i = 0; i < specialSuggest.size(); i++) {
                specialSuggest.get(i).setSelect(false);
            }
            specialSuggest.get(position).setSelect(true);
            directBossAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Only an existing, non-empty file at path is uploaded. Otherwise the stored default URL is
     * added directly. If there is no such URL, a default image is saved locally and uploaded, but
     * only when saveDefaultImg returns a non-empty path.
     */
    private void initImgWithNoMark(final String path , String defultNetPic){
        File markimg = new File(path);
        if (markimg.exists() && markimg.length()>0 ){
            uploadImg(path);
        }else if (!TextUtils.isEmpty(defultNetPic)){
            mImgs.add(defultNetPic);
            imgsAdapter.notifyDataSetChanged();
        }else{
            String absPath = BitmapWaterMark.saveDefaultImg(DirectBossActivityNew.this);
            if (!TextUtils.isEmpty(absPath)){
                uploadImg(absPath);
            }
        }
    }


    /**
     * Works like initImgWithNoMark, but first draws the masked phone text onto the image at 800 by
     * 600, passing path as both the source and the last path argument. On success, uploadImg is
     * posted through mHandler. On error, a default image is uploaded directly from the callback.
     */
    private void initImg(String phone, final String path , String defultNetPic) {
        File markimg = new File(path);
        if (markimg.exists()) {
            BitmapWaterMark.getMarkTextBitmapDrawable(DirectBossActivityNew.this, path,
                    setPhoneState(phone), 800, 600, true, path, new BitmapWaterMark.ISaveCallback() {

                        @Override
                        public void onSuccess() {
                            mHandler.post(new Runnable() {

                                @Override
                                public void run() {
                                    uploadImg(path);
                                }
                            });
                        }

                        @Override
                        public void onErrow() {
                            String absPath = BitmapWaterMark.saveDefaultImg(DirectBossActivityNew.this);
                            if (!TextUtils.isEmpty(absPath)) {
                                uploadImg(absPath);
                            }
                        }
                    });
        } else if (!TextUtils.isEmpty(defultNetPic)){
            mImgs.add(defultNetPic);
            imgsAdapter.notifyDataSetChanged();
        } else {
            String absPath = BitmapWaterMark.saveDefaultImg(DirectBossActivityNew.this);
            if (!TextUtils.isEmpty(absPath)) {
                uploadImg(absPath);
            }
        }
    }

    /**
     * Keeps the first three characters and the last one and masks the rest with '*'. Example:
     * "12345678" becomes "123****8". Strings of four characters or fewer come back unchanged, null
     * becomes "" and an empty string is returned as it is.
     */
    public String setPhoneState(String phone) {
        if (!TextUtils.isEmpty(phone) && phone.length() > 0) {
            StringBuilder phoneSb = new StringBuilder();
            int length = phone.length();
            for (int i = 0; i <= length - 1; i++) {
                char c = phone.charAt(i);
                if (i < 3 || i >= length - 1) {
                    phoneSb.append(c);
                } else {
                    phoneSb.append('*');
                }
            }
            phone = phoneSb.toString();
        } else if (phone == null) {
            phone = "";
        }

        return phone;
    }

}
