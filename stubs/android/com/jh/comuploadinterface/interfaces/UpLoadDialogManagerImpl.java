/* Stand-in for another component's implementation: the upload component's IUpLoadDialogManager, sending files to the file server. */
package com.jh.comuploadinterface.interfaces;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.jh.common.upload.UploadClient;
import com.jh.comuploadinterface.constants.UploadConstants;
import com.jh.comuploadinterface.dto.UploadFileInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Register as ImplerControl ("upload", "IUpLoadDialogManager"). addUploadFiles uploads the files one
 * after another (UploadClient: the file server's "api/File/Upload", or an absolute URL set with
 * setUploadUrl) behind a progress dialog; when all are sent the listener gets them, each with its
 * address, on the main thread. The first failure ends the batch with onFail; cancelling the dialog
 * ends the batches running with onCancle. Callers share this one instance: each batch keeps the
 * listener set for it, so a new batch leaves the answers of earlier ones to their callers.
 */
public class UpLoadDialogManagerImpl implements IUpLoadDialogManager {
    private Context context;
    private UploadConstants.UploadType uploadType = UploadConstants.UploadType.Old;
    private String uploadUrl;
    private IUploadResultListener listener;
    private boolean canceledOnTouchOutside = true;
    private ProgressDialog dialog;
    /** Counts batches; the answers of batches up to cancelled (their dialog was cancelled) are dropped. */
    private int batch;
    private int cancelled;
    /** Batches sent and not yet answered. */
    private int running;

    @Override
    public void initUploadDialog(Context context) {
        dismissUploadDialog(this.context);
        this.context = context;
        this.uploadType = UploadConstants.UploadType.Old;
        this.uploadUrl = null;
        this.listener = null;
        this.canceledOnTouchOutside = true;
    }

    @Override
    public void setUploadType(UploadConstants.UploadType uploadType) {
        if (uploadType != null) {
            this.uploadType = uploadType;
        }
    }

    public UploadConstants.UploadType getUploadType() {
        return uploadType;
    }

    @Override
    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    @Override
    public void setUploadResultListener(IUploadResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        canceledOnTouchOutside = cancel;
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(cancel);
        }
    }

    @Override
    public void addUploadFiles(List<UploadFileInfo> files) {
        final List<UploadFileInfo> todo = files == null ? new ArrayList<UploadFileInfo>() : new ArrayList<UploadFileInfo>(files);
        final IUploadResultListener answer = listener;
        final String url = uploadUrl;
        final int id = ++batch;
        running++;
        showUploadDialog();
        UploadClient.background(new Runnable() {
            @Override
            public void run() {
                String error = null;
                for (UploadFileInfo file : todo) {
                    try {
                        file.setFileNetUrl(UploadClient.upload(url, file.getFileLocalPath(), file.getFileName()));
                    } catch (Exception e) {
                        error = "上传失败: " + (e.getMessage() == null ? e.toString() : e.getMessage());
                        break;
                    }
                }
                final String failure = error;
                UploadClient.main(new Runnable() {
                    @Override
                    public void run() {
                        if (id <= cancelled) {
                            return;
                        }
                        if (--running == 0) {
                            dismissUploadDialog(context);
                        }
                        if (answer == null) {
                            return;
                        }
                        if (failure == null) {
                            answer.onSuccess(todo);
                        } else {
                            answer.onFail(failure);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void showUploadDialog() {
        if (running == 0 || dialog != null && dialog.isShowing()) {
            return;
        }
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        final IUploadResultListener answer = listener;
        dialog = new ProgressDialog(context);
        dialog.setMessage("正在上传...");
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                cancelled = batch;
                running = 0;
                dialog = null;
                if (answer != null) {
                    answer.onCancle();
                }
            }
        });
        try {
            dialog.show();
        } catch (RuntimeException windowGone) {
            dialog = null;
        }
    }

    @Override
    public void dismissUploadDialog(Context context) {
        if (dialog != null) {
            try {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (RuntimeException windowGone) {
                // the activity is gone already
            }
            dialog = null;
        }
    }
}
