/*
 * Shows one supervision letter. onCreate reads the letter id, entry source and type from the
 * intent and asks LetterDetailActivityPresent for the details. The success callback fills the
 * text, status and image grids, then shows or hides sections by source, work status and type. From
 * the public-supervision source ("0"), an unprocessed letter can be answered with text and up to
 * nine images. Images are picked through the album interface and uploaded one at a time, and their
 * network URLs collect in mImgs for the reply grid and the submit call. From the my-supervision
 * source ("1"), a processed letter offers a button to the evaluation screen instead. The activity
 * is registered with EventControler while it lives and closes itself on an event of type 1.
 */
package com.jh.supervisecom.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.jh.eventControler.EventControler;
import com.jh.fragment.JHFragmentActivity;
import com.jh.publicintelligentsupersion.utils.DialogUtils;
import com.jh.publicintelligentsupersion.utils.DisplayUtils;
import com.jh.publicintelligentsupersion.views.FullyGridLayoutManager;
import com.jh.supervisecom.R;
import com.jh.supervisecom.adapter.DirectBossDetailImgsAdapter;
import com.jh.supervisecom.adapter.DirectBossImgsAdapter;
import com.jh.supervisecom.entity.resp.GetComplaintDetailRes;
import com.jh.supervisecom.entity.resp.StoreWorkComplaintRes;
import com.jh.supervisecom.event.LetterDetailOperateEvent;
import com.jh.supervisecom.presenter.LetterDetailActivityPresent;
import com.jh.supervisecom.view.FocusEditText;
import com.jh.live.views.MaxRecyclerView;
import com.jh.supervisecom.view.RecyclerViewSpacesItemDecoration;
import com.jh.util.GUID;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 信箱详情
 */
public class LetterDetailActivity extends JHFragmentActivity implements LetterDetailActivityPresent.LetterDetailActivityViewCallback, DirectBossImgsAdapter.OnImgClickListener, View.OnClickListener, IOnChoosePhotoFinishedListener {
    private ImageView iv_return;
    private TextView tv_title;
    private TextView letter_detail_tv_report_title;
    private TextView letter_detail_tv_report_status;
    private TextView letter_detail_tv_report_time;
    private TextView letter_detail_tv_report_from;
    private TextView letter_detail_tv_report_content;
    private TextView letter_detail_tv_problem_time;
    private TextView letter_detail_tv_reply_title;
    private TextView letter_detail_tv_reply;
    private TextView letter_detail_tv_reply_time;
    private TextView letter_detail_tv_operate;
    private MaxRecyclerView boss_rv_problem;
    private MaxRecyclerView letter_detail_rv_reply;
    private MaxRecyclerView letter_detail_rv_replied;
    private LinearLayout letter_detail_ll_reply;
    private LinearLayout letter_detail_ll_replied;
    private FocusEditText letter_detail_et_reply;
    private View line;
    private View line_problem_time;

    /**
     * Upper bound on reply images; addImg hands the picker the remaining room, so with 4 images
     * already added up to 5 more may be chosen.
     */
    private int maxImgNum = 9;

    /**
     * Network URLs of uploaded reply images, given to imgsAdapter. Uploads append to it, a
     * confirmed delete removes from it, and submitData sends it with the reply text.
     */
    private List<String> mImgs;
    /**
     * setUi replaces both of these with lists from the response and passes the new lists to their
     * adapters with setData.
     */
    private List<String> mComplaintImgs;
    private List<String> mWorkImgs;
    private DirectBossImgsAdapter imgsAdapter;
    private DirectBossDetailImgsAdapter ComplaintAdapter;
    private DirectBossDetailImgsAdapter WorkAdapter;
    /**
     * Kept as a field so the dialog's own button callbacks can dismiss it.
     */
    Dialog dialog;
    private TextView tv_ettext_length;
    private ProgressDialog mProgressDialog;
    private IUpLoadDialogManager iUpLoadDialogManager;
    private IStartAlbumsInterface iStartAlbumsInterface;
    private LetterDetailActivityPresent present;
    /**
     * from selects the entry source ("0" public, "1" my supervision), type "3" hides the status
     * and handling views, and complaintId identifies the letter for both load and submit.
     */
    private String from;
    private String type;
    private String complaintId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_letter_detail);
        // Registering here and unregistering in onDestroy lets onEventMainThread receive
        // LetterDetailOperateEvent for the activity's lifetime.
        EventControler.getDefault().register(this);
        // Order matters: initData sets the title and adapters on views that initView finds, and
        // fillData needs the presenter and progress dialog that initData creates.
        initView();
        initData();
        initEvent();
        fillData();
    }


    /**
     * The three extra keys put here are the ones initData reads back, so they must match there.
     */
    public static void startActivity(Context context, String id, String from, String type) {
        Intent intent = new Intent(context, LetterDetailActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * 初始化视图
     */
    private void initView() {
        iv_return = findViewById(R.id.iv_return);
        tv_title = findViewById(R.id.tv_title);
        letter_detail_tv_report_title = findViewById(R.id.letter_detail_tv_report_title);
        letter_detail_tv_report_status = findViewById(R.id.letter_detail_tv_report_status);
        letter_detail_tv_report_time = findViewById(R.id.letter_detail_tv_report_time);
        letter_detail_tv_report_from = findViewById(R.id.letter_detail_tv_report_from);
        letter_detail_tv_report_content = findViewById(R.id.letter_detail_tv_report_content);
        letter_detail_tv_problem_time = findViewById(R.id.letter_detail_tv_problem_time);
        letter_detail_tv_reply_title = findViewById(R.id.letter_detail_tv_reply_title);
        letter_detail_tv_reply = findViewById(R.id.letter_detail_tv_reply);
        letter_detail_tv_reply_time = findViewById(R.id.letter_detail_tv_reply_time);
        letter_detail_tv_operate = findViewById(R.id.letter_detail_tv_operate);
        boss_rv_problem = findViewById(R.id.boss_rv_problem);
        letter_detail_rv_reply = findViewById(R.id.letter_detail_rv_reply);
        letter_detail_rv_replied = findViewById(R.id.letter_detail_rv_replied);
        letter_detail_ll_reply = findViewById(R.id.letter_detail_ll_reply);
        letter_detail_ll_replied = findViewById(R.id.letter_detail_ll_replied);
        letter_detail_et_reply = findViewById(R.id.letter_detail_et_reply);
        line = findViewById(R.id.line);
        line_problem_time = findViewById(R.id.line_problem_time);
        tv_ettext_length = findViewById(R.id.tv_ettext_length);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        from = intent.getStringExtra("from");
        complaintId = intent.getStringExtra("id");
        present = new LetterDetailActivityPresent(this, this);

        // Any other from value leaves the title as the layout defines it.
        if ("0".equals(from)) {//公众监督
            tv_title.setText("公众监督");
        } else if ("1".equals(from)) {//我的监督
            tv_title.setText("我的监督");
        }
        mProgressDialog = new ProgressDialog(this, getString(R.string.progress_is_loading), true);

        //设置问题描述布局
        setRecycleViewParam(boss_rv_problem);
        //设置处理回复图片布局
        setRecycleViewParam(letter_detail_rv_replied);
        //设置回复情况
        letter_detail_rv_reply.setLayoutManager(new FullyGridLayoutManager(this, 4) {
            // Returning false stops this grid from scrolling vertically on its own.
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The editable reply grid uses four columns with 5 dp spacing on top, left and right. The
        // read-only grids from setRecycleViewParam use three columns and pad only top and left.
        HashMap<String, Integer> decorationMap = new HashMap<>();
        decorationMap.put("top_decoration", DisplayUtils.dip2px(this, 5));
        decorationMap.put("left_decoration", DisplayUtils.dip2px(this, 5));
        decorationMap.put("right_decoration", DisplayUtils.dip2px(this, 5));
        letter_detail_rv_reply.addItemDecoration(new RecyclerViewSpacesItemDecoration(decorationMap));
        // The lists exist before the adapters are built, so each adapter starts over a non-null
        // empty list.
        mImgs = new ArrayList<>();
        mComplaintImgs = new ArrayList<>();
        mWorkImgs = new ArrayList<>();

        if (imgsAdapter == null) {
            imgsAdapter = new DirectBossImgsAdapter(this, mImgs, this);
        }
        letter_detail_rv_reply.setAdapter(imgsAdapter);

        if (ComplaintAdapter == null) {
            ComplaintAdapter = new DirectBossDetailImgsAdapter(this, mComplaintImgs);
        }
        boss_rv_problem.setAdapter(ComplaintAdapter);

        if (WorkAdapter == null) {
            WorkAdapter = new DirectBossDetailImgsAdapter(this, mWorkImgs);
        }
        letter_detail_rv_replied.setAdapter(WorkAdapter);

        // Both services are looked up by module and interface name and may be null; uploadImg and
        // addImg check for that before use.
        iUpLoadDialogManager = (IUpLoadDialogManager) ImplerControl.getInstance().
                getImpl("upload", "IUpLoadDialogManager",
                        null);
        iStartAlbumsInterface = (IStartAlbumsInterface) ImplerControl.getInstance().
                getImpl("jhalbums", "IStartAlbumsInterface", null);
    }

    /**
     * Gives a read-only grid three columns, no vertical scrolling and 5 dp top and left item
     * spacing; used for the letter images and the handling images.
     */
    private void setRecycleViewParam(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new FullyGridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        HashMap<String, Integer> decorationMap = new HashMap<>();
        decorationMap.put("top_decoration", DisplayUtils.dip2px(this, 5));
        decorationMap.put("left_decoration", DisplayUtils.dip2px(this, 5));
        recyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(decorationMap));
    }

    /**
     * 设置事件监听
     */
    private void initEvent() {
        iv_return.setOnClickListener(this);
        letter_detail_tv_operate.setOnClickListener(this);
        // Keeps the character counter in step with the reply field; only afterTextChanged does any
        // work.
        letter_detail_et_reply.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String string = letter_detail_et_reply.getText().toString();
                // The counter shows the current length. Clearing the field shows zero.
                tv_ettext_length.setText(string.length() + "/300");
            }
        });
    }

    /**
     * 填充数据
     */
    private void fillData() {
        // The dialog stays up until GetComplaintDetailSuccess or GetComplaintDetailFail dismisses
        // it.
        mProgressDialog.show();
        present.GetComplaintDetail(complaintId, from);
    }

    /**
     * Fills the page from the response, then sets visibility in three passes. Image grids follow
     * whether their list has entries. Reply sections and the button follow from and the work
     * status. Finally, type "3" hides status, time limit, handling block and button regardless of
     * the earlier passes.
     */
    private void setUi(GetComplaintDetailRes obj) {
        GetComplaintDetailRes.DataBean data = obj.getData();
        letter_detail_tv_report_title.setText(data.getTitle());
        letter_detail_tv_report_time.setText("上报时间：" + data.getComplaintTime());
        letter_detail_tv_report_from.setText("用户" + data.getFromAccount() + "的来信");
        letter_detail_tv_report_content.setText(data.getComplaintDescription());
        letter_detail_tv_problem_time.setText("任务时限：" + data.getWorkLimitTime());

        letter_detail_tv_reply.setText(data.getWorkResponse());
        letter_detail_tv_reply_time.setText("处理时间：" + data.getWorkTime());
        setWorkStatus(letter_detail_tv_report_status, data.getWorkStatus());

        //问题描述图片
        mComplaintImgs = data.getComplaintImgUrls();
        // A null or empty list hides the grid. Otherwise the adapter gets the response list, which
        // replaces the empty list it was built with.
        if (mComplaintImgs != null && mComplaintImgs.size() != 0) {
            boss_rv_problem.setVisibility(View.VISIBLE);
            ComplaintAdapter.setData(mComplaintImgs);
        } else {
            boss_rv_problem.setVisibility(View.GONE);
        }

        //处理图片
        mWorkImgs = data.getWorkImgUrls();
        if (mWorkImgs != null && mWorkImgs.size() != 0) {
            letter_detail_rv_replied.setVisibility(View.VISIBLE);
            WorkAdapter.setData(mWorkImgs);
        } else {
            letter_detail_rv_replied.setVisibility(View.GONE);
        }


        // In the my-supervision branch, statuses "0" and "2" hide the handling block and its time.
        // Any other status shows them and hides the reply input. Only status "1" shows the button,
        // labelled to go evaluate.
        if ("1".equals(from)) {//从我的监督进入
            letter_detail_tv_report_from.setVisibility(View.GONE);

            if ("0".equals(data.getWorkStatus()) || "2".equals(data.getWorkStatus())) {
                letter_detail_ll_replied.setVisibility(View.GONE);
                letter_detail_tv_reply_time.setVisibility(View.GONE);
            } else {
                //处理情况
                letter_detail_tv_reply_time.setVisibility(View.VISIBLE);
                letter_detail_ll_replied.setVisibility(View.VISIBLE);
                letter_detail_ll_reply.setVisibility(View.GONE);
            }

            //底部操作按钮
            if ("1".equals(data.getWorkStatus())) {//已处理
                letter_detail_tv_operate.setVisibility(View.VISIBLE);
                letter_detail_tv_operate.setText("去评价");
            } else {
                letter_detail_tv_operate.setVisibility(View.GONE);
            }
        } else if ("0".equals(from)) {//从公众监督进入
            // In the public-supervision branch, the handling block is always shown. Statuses "0"
            // and "2" switch it to the reply input with a submit button; other statuses show the
            // earlier reply, its images and its time. Here the handling grid's visibility follows
            // the status, replacing the image-based choice made above.
            letter_detail_tv_report_from.setVisibility(View.VISIBLE);
            letter_detail_ll_replied.setVisibility(View.VISIBLE);
            if ("0".equals(data.getWorkStatus()) || "2".equals(data.getWorkStatus())) {//未处理

                letter_detail_ll_reply.setVisibility(View.VISIBLE);//显示输入回复view，文本和图片
                letter_detail_tv_reply.setVisibility(View.GONE);
                letter_detail_rv_replied.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
                letter_detail_tv_reply_time.setVisibility(View.GONE);
                //底部操作按钮
                letter_detail_tv_operate.setVisibility(View.VISIBLE);
                letter_detail_tv_operate.setText("提交");
            } else {//已处理
                letter_detail_ll_reply.setVisibility(View.GONE);
                letter_detail_tv_reply.setVisibility(View.VISIBLE);
                letter_detail_rv_replied.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);

                letter_detail_tv_reply_time.setVisibility(View.VISIBLE);
                letter_detail_tv_operate.setVisibility(View.GONE);
            }
        }

        // Runs last so it overrides whatever the from branches showed.
        if ("3".equals(type)) {//type 为 3 时隐藏状态、时限及处理相关视图
            letter_detail_tv_report_status.setVisibility(View.GONE);
            letter_detail_ll_replied.setVisibility(View.GONE);
            letter_detail_tv_problem_time.setVisibility(View.GONE);
            letter_detail_tv_operate.setVisibility(View.GONE);
            line_problem_time.setVisibility(View.GONE);
        }
    }

    /**
     * Colour and label are chosen separately. "0" and "2" get the first colour and every other
     * value the second. Labels exist only for "0", "1", "2" and "4", so "3" or null gets the
     * second colour and keeps the view's current text.
     */
    private void setWorkStatus(TextView view, String status) {
        if ("0".equals(status) || "2".equals(status)) {
            view.setTextColor(Color.parseColor("#FF6A34"));
        } else {
            view.setTextColor(Color.parseColor("#2CD773"));
        }

        if ("0".equals(status)) {
            view.setText("未处理");
        } else if ("1".equals(status)) {
            view.setText("已处理");
        } else if ("2".equals(status)) {
            view.setText("超期未处理");
        } else if ("4".equals(status)) {
            view.setText("已评价");
        }
    }

    /**
     * Only the right button removes the image, and only when the entry at position is non-null;
     * the adapter then redraws the whole grid.
     */
    private void alertDialog(final int position) {
        dialog = DialogUtils.createAlertDialog(this, "", "您确定要删除图片么?",
                "取消", " 确认", new DialogUtils.OnDiaLogClick() {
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
     * Uploads one local image. Without an upload service it only shows a toast. Otherwise it shows
     * progress, configures the manager with a listener that matches results to this path, and then
     * queues the file.
     */
    private void uploadImg(String path) {
        if (iUpLoadDialogManager == null) {
            BaseToastV.getInstance(this).showToastShort(getResources().getString(R.string.integral_direct_unupload));
        } else {
            mProgressDialog.setMessage("上传图片中...");
            mProgressDialog.show();
            iUpLoadDialogManager.initUploadDialog(this);
            iUpLoadDialogManager.setUploadType(UploadConstants.UploadType.Old);
            final PhotoModel model = new PhotoModel();
            model.setLocalPath(path);
            iUpLoadDialogManager.setUploadResultListener(new IUploadResultListener() {
                @Override
                public void onSuccess(List<UploadFileInfo> list) {
                    mProgressDialog.dismiss();
                    // Iteration stops at the first null result, so any results after it are not
                    // looked at. Only a result whose local path equals path is used.
                    for (UploadFileInfo file : list) {
                        if (file == null) {
                            break;
                        }
                        if (path.equals(file.getFileLocalPath())) {
                            model.setWebPath(file.getFileNetUrl());
                            // A returned URL containing this marker counts as a failed upload and
                            // is not added. Otherwise the local file is deleted and the URL
                            // appended to mImgs, growing the reply grid by one.
                            if (file.getFileNetUrl().contains("=%3C%21DOCTYPE+HTML")) {
                                model.setUploadSuccessed(false);
                            } else {
                                model.setUploadSuccessed(true);
                                File fil = new File(path);
                                fil.delete();

                                mImgs.add(file.getFileNetUrl());
                                imgsAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }

                @Override
                public void onFail(String s) {
                    // Failure and cancel both close the progress dialog; only failure shows the
                    // message, and mImgs is left unchanged.
                    mProgressDialog.dismiss();
                    BaseToastV.getInstance(LetterDetailActivity.this).showToastShort(s);
                }

                @Override
                public void onCancle() {
                    mProgressDialog.dismiss();
                }
            });
            List<UploadFileInfo> files = new ArrayList<UploadFileInfo>();
            // The file is queued only while the model has no web path. Its name is "Img_", a GUID
            // and ".jpg", so repeated uploads of one path get distinct names.
            if (TextUtils.isEmpty(model.getWebPath())) {
                UploadFileInfo file = new UploadFileInfo();
                file.setFileLocalPath(model.getLocalPath());
                file.setUploadFileType(UploadFileType.picture);
                file.setFileName("Img_" + GUID.getGUID() + ".jpg");
                files.add(file);
            }
            iUpLoadDialogManager.addUploadFiles(files);
            iUpLoadDialogManager.setCanceledOnTouchOutside(false);
        }
    }

    /**
     * The operate button's meaning depends on from: "0" submits the reply and "1" opens the
     * evaluation screen for this letter.
     */
    private void submitData() {
        if ("0".equals(from)) {
            String reply = letter_detail_et_reply.getText().toString().toString();
            // Spaces are stripped only for the emptiness check. For example, "   " is rejected,
            // while " ok " is sent with its spaces.
            if (TextUtils.isEmpty(reply.replaceAll(" ", ""))) {
                BaseToastV.getInstance(this).showToastShort("请填写处理回复");
            } else {
                present.submitStoreWorkComplaint(complaintId, reply, mImgs);
            }
        } else if ("1".equals(from)) {//跳转到评价界面
            LetterEvaluateActivity.startActivity(this, complaintId);
        }
    }

    /**
     * Type 1 closes this screen. The type 0 event this activity posts after a successful submit
     * reaches it too but is ignored here.
     */
    public void onEventMainThread(LetterDetailOperateEvent even) {
        if (1 == even.getType()) {
            finish();
        }
    }

    @Override
    public void choosePhotoFinished(AlbumsAttrs albumsAttrs) {
        List<PhotoModel> photos = albumsAttrs.selectedPhoto;
        //完成选择
        if (photos != null && photos.size() > 0) {
            List<String> files = new ArrayList<>();
            for (PhotoModel ph : photos) {
                uploadImg(ph.getLocalPath());
            }
        }
    }

    /**
     * Cancelling the picker or failing to take a photo changes nothing on this screen.
     */
    @Override
    public void choosePhotoCanceled() {

    }

    @Override
    public void cantTakePhoto(String msg) {

    }

    @Override
    public void GetComplaintDetailSuccess(GetComplaintDetailRes obj) {
        mProgressDialog.dismiss();
        setUi(obj);
    }

    @Override
    public void GetComplaintDetailFail(String msg) {
        mProgressDialog.dismiss();
        BaseToastV.getInstance(this).showToastShort(msg);
    }

    @Override
    public void StoreWorkComplaintSuccess(StoreWorkComplaintRes obj) {
        if (obj.isIsSuccess()) {
            LetterDetailOperateEvent event = new LetterDetailOperateEvent();
            event.setType(0);
            EventControler.getDefault().post(event);
            finish();
        } else {
            BaseToastV.getInstance(this).showToastShort(obj.getMessage());
        }
    }

    @Override
    public void StoreWorkComplaintFail(String msg) {
        BaseToastV.getInstance(this).showToastShort(msg);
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
            // With 9 as the limit and 9 images already added this passes 0.
            attrs.max_choose_count = maxImgNum - mImgs.size();
            iStartAlbumsInterface.showAlbumsDialog(this, attrs, this);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_return) {
            finish();
        } else if (v.getId() == R.id.letter_detail_tv_operate) {
            submitData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventControler.getDefault().unregister(this);
    }
}
