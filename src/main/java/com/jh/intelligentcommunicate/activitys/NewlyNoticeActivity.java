/*
 * The activity gathers the form, and the presenter holds every value of the notice until
 * submitNotice. Receiver choices come in through two bus events, registered in onCreate and
 * unregistered in onDestroy. Title, text, flags and attachments are handed to the presenter only
 * when the right title-bar button calls send(). Pictures are picked through the album module,
 * limited to MAX_PICTURES in total. At send time they are uploaded through the upload module,
 * turned into attachments, and only then is the notice submitted. The presenter answers through
 * the INewlyNotice methods, and submitResult closes the screen.
 */
package com.jh.intelligentcommunicate.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.jh.albumsinterface.contants.AlbumsContants;
import com.jh.albumsinterface.dto.AlbumsAttrs;
import com.jh.albumsinterface.dto.PhotoModel;
import com.jh.albumsinterface.interfaces.IOnChoosePhotoFinishedListener;
import com.jh.albumsinterface.interfaces.IStartAlbumsInterface;
import com.jh.app.util.BaseToastV;
import com.jh.common.app.application.AppSystem;
import com.jh.common.dialog.ProgressDialog;
import com.jh.component.getImpl.ImplerControl;
import com.jh.comuploadinterface.constants.UploadConstants;
import com.jh.comuploadinterface.dto.UploadFileInfo;
import com.jh.comuploadinterface.dto.UploadFileType;
import com.jh.comuploadinterface.interfaces.IUpLoadDialogManager;
import com.jh.comuploadinterface.interfaces.IUploadResultListener;
import com.jh.eventControler.EventControler;
import com.jh.fragment.JHFragmentActivity;
import com.jh.intelligentcommunicate.R;
import com.jh.intelligentcommunicate.adapter.NewlyNoticeAdapter;
import com.jh.intelligentcommunicate.dto.result.SubmitNewlyNoticeRes;
import com.jh.intelligentcommunicate.entity.AttachList;
import com.jh.intelligentcommunicate.entity.SelectFileDTO;
import com.jh.intelligentcommunicate.eventbus.ChoosePeopleCommiuncateEventBusData;
import com.jh.intelligentcommunicate.eventbus.FinishCommunicateChooseStoreNewActivity;
import com.jh.intelligentcommunicate.eventbus.RefreshNoticeData;
import com.jh.intelligentcommunicate.interfaces.INewlyNotice;
import com.jh.intelligentcommunicate.model.OnNoticeCreateNotcieEvent;
import com.jh.intelligentcommunicate.presenter.NewlyNoticePresenter;
import com.jh.intelligentcommunicate.utils.ProgressDialogUtils;
import com.jh.jhstyle.view.JHTitleBar;
import com.jh.util.GUID;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Writes a new notice: title, text, pictures, whether a receipt is asked for and whether it also
 * goes by SMS, and its receivers (chosen on the receiver screen, which hands them back with
 * OnNoticeCreateNotcieEvent / ChoosePeopleCommiuncateEventBusData). Sending uploads the pictures
 * first; once sent, the list of sent notices reloads and the receiver screen closes.
 */
public class NewlyNoticeActivity extends JHFragmentActivity implements View.OnClickListener, INewlyNotice,
        JHTitleBar.OnViewClickListener, NewlyNoticeAdapter.IOnImageDeleteListener, IOnChoosePhotoFinishedListener {
    /** Most pictures a notice takes. */
    private static final int MAX_PICTURES = 9;

    private EditText etTitle;
    private EditText etContent;
    private TextView tvReceivers;
    private CheckBox cbBack;
    private CheckBox cbSms;
    private NewlyNoticeAdapter fileAdapter;
    /**
     * Created on first use by showLoadDataMes and reused afterwards; only its message changes.
     */
    private ProgressDialog progressDialog;
    /**
     * Holds the receivers as they arrive, then the form values set in send(), until submitNotice.
     */
    private NewlyNoticePresenter presenter;

    /** Opens the screen, or brings back the one already open (the receiver screen above it closes). */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, NewlyNoticeActivity.class);
        // With SINGLE_TOP together with CLEAR_TOP, an existing instance is reused instead of
        // recreated, so the title, text and pictures already entered survive.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newly_notice);
        presenter = new NewlyNoticePresenter(this, this);
        presenter.setOrgId(AppSystem.getInstance().readXMLFromAssets("appId.xml", "orgId"));
        JHTitleBar titleBar = (JHTitleBar) findViewById(R.id.newly_notice_title_bar);
        titleBar.setTitleText(getString(R.string.communicate_newly_title));
        // The right-hand text is the send action; onRightClick calls send().
        titleBar.setRightText(getString(R.string.communicate_newly_send), R.color.base_black, true);
        titleBar.setOnViewClick(this);
        etTitle = (EditText) findViewById(R.id.newly_notice_title);
        etContent = (EditText) findViewById(R.id.newly_notice_content);
        tvReceivers = (TextView) findViewById(R.id.newly_notice_receivers);
        cbBack = (CheckBox) findViewById(R.id.newly_notice_back);
        cbSms = (CheckBox) findViewById(R.id.newly_notice_sms);
        GridView files = (GridView) findViewById(R.id.newly_notice_files);
        fileAdapter = new NewlyNoticeAdapter(this, this);
        files.setAdapter(fileAdapter);
        tvReceivers.setOnClickListener(this);
        findViewById(R.id.newly_notice_add_pic).setOnClickListener(this);
        // Needed for the onEventMainThread methods to receive the receiver screen's answers. The
        // unregister in onDestroy stops the bus from keeping this activity.
        EventControler.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventControler.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.newly_notice_receivers) {
            // The receiver screen reports back through the two events below, not through an
            // activity result.
            CommunicateChooseStoreNewActivity.startChoosePeopleActivity(this);
        } else if (v.getId() == R.id.newly_notice_add_pic) {
            choosePictures();
        }
    }

    /** The stores or people chosen on the receiver screen. */
    public void onEventMainThread(OnNoticeCreateNotcieEvent event) {
        // These values replace any earlier choice, so choosing again overrides the old receivers.
        presenter.setNoticeType(event.getNoticeType());
        presenter.setEntity(event.getEntity());
        presenter.setIsCheckAll(event.getIsCheckAll());
        presenter.setStoreName(event.getStoreName());
        // This count is what send() checks; zero or less blocks sending.
        presenter.setSelectCount(event.getSelectNum());
        // Notice type 1 selects the stores wording, and any other type the people wording, each
        // formatted with the count. For example, 3 chosen stores fill the stores string with 3.
        tvReceivers.setText(getString(event.getNoticeType() == 1 ? R.string.communicate_receivers_stores
                : R.string.communicate_receivers_people, event.getSelectNum()));
    }

    /** The conditions (stores) or groups (people) the receivers were chosen by. */
    public void onEventMainThread(ChoosePeopleCommiuncateEventBusData event) {
        // Stores only what the receivers were chosen by; the receiver text on screen does not
        // change here.
        presenter.setNoticeType(event.getNoticeType());
        presenter.setList(event.getStoreList());
        presenter.setRoleNames(event.getRoleNames());
        presenter.setPersonType(event.getPeopleDatas());
    }

    private void choosePictures() {
        // Pictures still allowed. For example, with 7 already added, left is 2 and the album lets
        // at most 2 more be picked.
        int left = MAX_PICTURES - fileAdapter.getAllFileData().size();
        if (left <= 0) {
            BaseToastV.getInstance(this).showToastShort(getString(R.string.communicate_pictures_full, MAX_PICTURES));
            return;
        }
        // The album module is looked up by name at run time; when it is absent the user gets a
        // toast and no picker opens.
        IStartAlbumsInterface albums = (IStartAlbumsInterface) ImplerControl.getInstance()
                .getImpl("jhalbums", "IStartAlbumsInterface", null);
        if (albums == null) {
            BaseToastV.getInstance(this).showToastShort(getString(R.string.error_no_upload));
            return;
        }
        AlbumsAttrs attrs = new AlbumsAttrs();
        // Pictures are not uploaded on pick; they are uploaded together when the notice is sent.
        attrs.isAutoUpload = false;
        attrs.isSingleChoose = false;
        attrs.isPhotoZoom = false;
        attrs.dialogType = AlbumsContants.AlbumsDialogType.All;
        attrs.max_choose_count = left;
        albums.showAlbumsDialog(this, attrs, this);
    }

    @Override
    public void choosePhotoFinished(AlbumsAttrs attrs) {
        List<SelectFileDTO> chosen = new ArrayList<SelectFileDTO>();
        if (attrs.selectedPhoto != null) {
            // Each picked photo becomes a SelectFileDTO with its local path and file name; a null
            // selection adds nothing.
            for (PhotoModel photo : attrs.selectedPhoto) {
                SelectFileDTO dto = new SelectFileDTO();
                dto.setLocalUrl(photo.getLocalPath());
                // The same type code "2" is used for the attachments built after upload.
                dto.setFileType("2");
                dto.setFileName(new File(photo.getLocalPath()).getName());
                chosen.add(dto);
            }
        }
        if (!chosen.isEmpty()) {
            fileAdapter.addFileData(chosen);
        }
    }

    @Override
    public void choosePhotoCanceled() {
    }

    @Override
    public void onImageDelete(List<SelectFileDTO> selectedPicUrls) {
    }

    /** Checks the notice; pictures are uploaded first, then it is sent. */
    private void send() {
        // Checks run in order (title, then text, then receivers) and stop at the first failure
        // with a toast. trim makes text of only spaces count as empty.
        String title = etTitle.getText().toString().trim();
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            BaseToastV.getInstance(this).showToastShort(getString(R.string.communicate_input_title));
            return;
        }
        if (TextUtils.isEmpty(content)) {
            BaseToastV.getInstance(this).showToastShort(getString(R.string.communicate_input_content));
            return;
        }
        if (presenter.getSelectCount() <= 0) {
            BaseToastV.getInstance(this).showToastShort(getString(R.string.communicate_choose_receivers));
            return;
        }
        presenter.setTitle(title);
        presenter.setContent(content);
        // Flags go to the presenter as "1" or "0". isAgain is always "0", and the title is also
        // used as appelName.
        presenter.setIsBack(cbBack.isChecked() ? "1" : "0");
        presenter.setIsSms(cbSms.isChecked() ? "1" : "0");
        presenter.setIsAgain("0");
        presenter.setAppelName(title);
        // The pictures are copied into a list of their own before upload starts.
        List<SelectFileDTO> files = new ArrayList<SelectFileDTO>(fileAdapter.getAllFileData());
        // Without pictures the notice is submitted at once, skipping the upload module.
        if (files.isEmpty()) {
            presenter.submitNotice();
        } else {
            uploadThenSend(files);
        }
    }

    private void uploadThenSend(final List<SelectFileDTO> files) {
        IUpLoadDialogManager upload = (IUpLoadDialogManager) ImplerControl.getInstance()
                .getImpl("upload", "IUpLoadDialogManager", null);
        // When the upload module is absent, the notice is not sent and the user only sees a toast.
        if (upload == null) {
            BaseToastV.getInstance(this).showToastShort(getString(R.string.error_no_upload));
            return;
        }
        // Each of the three listener outcomes hides this progress dialog again.
        showLoadDataMes(getString(R.string.communicate_uploading));
        upload.initUploadDialog(this);
        upload.setUploadType(UploadConstants.UploadType.Old);
        // The listener is set before addUploadFiles at the end, so it is already in place when
        // results arrive.
        upload.setUploadResultListener(new IUploadResultListener() {
            @Override
            public void onSuccess(List<UploadFileInfo> fileInfos) {
                List<AttachList> attachments = new ArrayList<AttachList>();
                for (UploadFileInfo info : fileInfos) {
                    // Files that came back without a net URL are skipped. For example, 3 pictures
                    // with one missing URL give 2 attachments, and the notice is still sent with
                    // those 2.
                    if (info == null || TextUtils.isEmpty(info.getFileNetUrl())) {
                        continue;
                    }
                    AttachList attach = new AttachList();
                    attach.setAttachName(info.getFileName());
                    attach.setAttachType("2");
                    attach.setAttachLink(info.getFileNetUrl());
                    // Both the link and the cover point at the uploaded file's net URL.
                    attach.setAttachCover(info.getFileNetUrl());
                    attachments.add(attach);
                }
                hidenLoadDataMes();
                presenter.setAttachList(attachments);
                presenter.submitNotice();
            }

            @Override
            public void onFail(String error) {
                // On failure the notice is not sent and the form stays as it was, so pressing send
                // again repeats the upload.
                hidenLoadDataMes();
                BaseToastV.getInstance(NewlyNoticeActivity.this).showToastShort(error);
            }

            @Override
            public void onCancle() {
                hidenLoadDataMes();
            }
        });
        List<UploadFileInfo> infos = new ArrayList<UploadFileInfo>();
        for (SelectFileDTO file : files) {
            UploadFileInfo info = new UploadFileInfo();
            info.setFileLocalPath(file.getLocalUrl());
            info.setUploadFileType(UploadFileType.picture);
            // Each upload gets a new generated name, and that name (not the local one) becomes the
            // attachment name at 1106.
            info.setFileName("Img_" + GUID.getGUID() + ".jpg");
            infos.add(info);
        }
        upload.addUploadFiles(infos);
    }

    @Override
    public void showLoadDataMes(String message) {
        if (progressDialog == null) {
            progressDialog = ProgressDialogUtils.getDialog(this, message);
        } else {
            progressDialog.setMessage(message);
        }
        // Showing is skipped while the activity is finishing.
        if (!isFinishing()) {
            progressDialog.show();
        }
    }

    @Override
    public void hidenLoadDataMes() {
        // Dismisses only a dialog that exists and is showing, so calling it more than once is
        // harmless.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showLoadDataFailView(String message, boolean isNoNetWork) {
        // No network gives the no-network text. Otherwise the message is shown, or the generic
        // send-failed text when the message is empty.
        BaseToastV.getInstance(this).showToastShort(isNoNetWork ? getString(R.string.communicate_no_net)
                : (TextUtils.isEmpty(message) ? getString(R.string.communicate_send_fail) : message));
    }

    @Override
    public void submitResult(SubmitNewlyNoticeRes res) {
        // Shows the server's message, or the default success text when it is empty.
        BaseToastV.getInstance(this).showToastShort(TextUtils.isEmpty(res.getMessage())
                ? getString(R.string.communicate_send_success) : res.getMessage());
        // The list of sent notices reloads on this event, and the receiver screen closes on the
        // next one, before this screen finishes.
        EventControler.getDefault().post(new RefreshNoticeData());
        EventControler.getDefault().post(new FinishCommunicateChooseStoreNewActivity());
        finish();
    }

    @Override
    public void onLeftClick() {
        // Closes the screen without sending; whatever was entered is dropped.
        finish();
    }

    @Override
    public void onRightClick() {
        send();
    }

    @Override
    public void onCenterClick() {
    }
}
