/*
 * Shows the list of received notices. A CommunicateListPresenter loads messages from the local
 * database and hands results back through refreshData and setNetState, and an
 * OnCommunicateRefreshEvent makes it load again. When opened with the flag "messageNotify", the
 * message center's unread count is cleared, and any pending notification is cancelled. Tapping an
 * attachment opens an image in an image viewer, opens a file already on disk, or asks before
 * downloading it through the fl_upload view. That view calls back into downloadComplete or
 * downloadFail, which use the attachType stored at tap time. Two title taps within 500 ms scroll
 * the list back to the top.
 */
package com.jh.intelligentcommunicate.activitys;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.jh.common.dialog.CommonDialogBuilder;
import com.jh.common.image.imageswitch.ImageShowActivity;
import com.jh.component.getImpl.ImplerControl;
import com.jh.eventControler.EventControler;
import com.jh.fragment.JHBaseSkinFragmentActivity;
import com.jh.intelligentcommunicate.R;
import com.jh.intelligentcommunicate.adapter.CommunicateListAdapter;
import com.jh.intelligentcommunicate.interfaces.IDownloadFileCallback;
import com.jh.intelligentcommunicate.interfaces.IMsgCommunicateList;
import com.jh.intelligentcommunicate.message.MessageDTO;
import com.jh.intelligentcommunicate.model.OnCommunicateRefreshEvent;
import com.jh.intelligentcommunicate.presenter.CommunicateListPresenter;
import com.jh.intelligentcommunicate.utils.AttachPreviewUtils;
import com.jh.intelligentcommunicate.utils.FileUtils;
import com.jh.jhstyle.view.JHTitleBar;
import com.jh.messagecentercomponentinterface.interfaces.IMessageCenterInterface;
import com.jh.messagecentercomponentinterface.interfaces.MessageCenterConstants;
import com.jh.publicintelligentsupersion.interfaces.IOnStateViewRefresh;
import com.jh.publicintelligentsupersion.views.PbStateView;
import com.jh.util.LogUtil;
import com.pelmedor.commonlib.IMessageNotify;
import com.pelmedor.umeng.UmengConstant;
import com.pelmedor.umeng.UmengUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>@Description: 智能通知列表页面</p>
 */
public class MsgCommunicateListActivity extends JHBaseSkinFragmentActivity implements View.OnClickListener,
        IMsgCommunicateList, IDownloadFileCallback {

    private CommunicateListPresenter present;
    private ListView list;
    private CommunicateListAdapter adapter;

    private JHTitleBar textBar;

    private AttachPreviewUtils fl_upload;//文件预览布局
    /**
     * Both are written in onitemClick. attachType is read later in downloadComplete to choose the
     * video or the file preview.
     */
    private String attachType, mLocalUrl;
    private PbStateView viewState;
    /**
     * Uptime in milliseconds of the first title tap; 0 means no tap is pending.
     */
    private long startClickTime;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_communicate_list);
        EventControler.getDefault().register(this);
        initView();
        // The order matters: initView finds the views, initviewOper creates the adapter, and
        // initData starts loading. refreshData ignores data while the adapter is still null.
        initviewOper();
        initData();
    }


    private void initData() {
        present = new CommunicateListPresenter(this, this);
        present.getDataBaseData();

        // The unread count is cleared only when the launching intent carries this flag
        // (case-insensitive); the notification cancel below runs on every open.
        String flag = getIntent().getStringExtra("flag");
        if (flag != null && flag.equalsIgnoreCase("messageNotify")) {
            IMessageCenterInterface inter = (IMessageCenterInterface) ImplerControl.getInstance().getImpl(
                    MessageCenterConstants.ComponentName, "IMessageCenterInterface", null);
            if (inter != null) {
                inter.ClearUnReadNum(this, "msg_communicate_id");
            }
        }
        IMessageNotify impl = (IMessageNotify) ImplerControl.getInstance().getImpl("MessageRemind", "IMessageNotify", null);
        if (impl != null) {
            impl.cancelNotify();
        }
    }

    private void initviewOper() {
        fl_upload.setDownloadCallback(this);

        textBar.setOnViewClick(new JHTitleBar.OnViewClickListener() {

            @Override
            public void onRightClick() {
            }

            @Override
            public void onLeftClick() {
                MsgCommunicateListActivity.this.finish();
            }

            @Override
            public void onCenterClick() {
                // Double-tap detection. For example, a first tap at 10000 stores 10000; a second
                // tap at 10300 gives 300 < 500 and scrolls; a second tap at 10600 instead restarts
                // the pair at 10600.
                long value = SystemClock.uptimeMillis();
                if (startClickTime <= 0) {
                    startClickTime = SystemClock.uptimeMillis();
                } else if (value - startClickTime < 500) {
                    if (list != null) {
                        // Each time scrolling comes to rest, this listener scrolls again if row 0
                        // is not yet first, and removes itself once it is, so one double tap
                        // reaches the top of even a long list.
                        list.setOnScrollListener(new AbsListView.OnScrollListener() {
                            @Override
                            public void onScrollStateChanged(AbsListView view, int scrollState) {
                                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                                    if (list.getFirstVisiblePosition() != 0) {
                                        list.smoothScrollToPosition(0);
                                    } else {
                                        list.setOnScrollListener(null);
                                    }
                                }
                            }

                            @Override
                            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                                           int totalItemCount) {

                            }
                        });
                        list.smoothScrollToPosition(0);
                    }
                    // Resetting to 0 makes a third tap start a new pair instead of triggering
                    // again.
                    startClickTime = 0;
                } else {
                    startClickTime = SystemClock.uptimeMillis();
                }
            }
        });

        adapter = new CommunicateListAdapter(this, this);
        list.setAdapter(adapter);

        viewState.setOnStateViewRefresh(new IOnStateViewRefresh() {
            @Override
            public void refreshForNoNetWork() {
            }

            @Override
            public void refreshForNoData() {

            }
        });

    }

    private void initView() {
        list = (ListView) findViewById(R.id.list_communicate);
        textBar = (JHTitleBar) findViewById(R.id.title_bar_view);
        fl_upload = (AttachPreviewUtils) findViewById(R.id.fl_upload);//文件预览布局

        textBar.setTitleText("通知内容");

        viewState = (PbStateView) findViewById(R.id.view_state);
        // Called after textBar is assigned, because the applySkin override skips the title bar
        // while it is null.
        applySkin();

        UmengUtils.onEvent(this, UmengConstant.intelligent_communicate_task, UmengConstant.intelligent_communicate_notify_content);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }

    }

    @Override
    public void downloadComplete(String localUrl) {
        fl_upload.setVisibility(View.GONE);
        // Type "3" is video, which opens in the video preview; every other type opens in the file
        // preview.
        if (attachType.equalsIgnoreCase("3")) {
            VideoPreviewWebActivity.startActivity(this, localUrl);
        } else {
            startActivity(localUrl);
        }

    }

    @Override
    public void downloadFail() {
        fl_upload.setVisibility(View.GONE);
    }

    public static void StartCommunicateListActivity(Context context) {
        Intent intent = new Intent(context, MsgCommunicateListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void setNetState(boolean isShowState, boolean isNet) {
        if (isShowState) {
            list.setVisibility(View.GONE);
            viewState.setVisibility(View.VISIBLE);
            // isNet true shows the no-network state; false shows the no-data state. Either way the
            // list is hidden.
            if (isNet) {// 网络问题
                viewState.setNoNetWorkShow(true);
            } else {// 无内容

                viewState.setNoDataShow(false);
            }
        } else {
            list.setVisibility(View.VISIBLE);
            viewState.setVisibility(View.GONE);
        }
    }

    @Override
    public void refreshData(List<MessageDTO> messageList) {
        if (adapter != null) {
            adapter.refreshData(messageList);
            // Jumps to the last row; with a single message there is nothing to scroll to.
            if (messageList != null && messageList.size() > 1) {
                list.setSelection(messageList.size() - 1);
            }

            if (messageList != null && messageList.size() > 0) {
                // When at least one message is shown, the presenter is asked to apply status "1",
                // with no receiver id, id or callback.
                setCommunicateStateView(null, null, "1", null);
            }
        }
    }

    /**
     * 设置界面状态
     */
    @Override
    public void setCommunicateStateView(String receId, String strId, String Status,
                                        CommunicateListPresenter.OnStateChange onstateChange) {
        present.setCommunicateState(receId, strId, Status, onstateChange);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventControler.getDefault().unregister(this);
    }

    public void onEventMainThread(OnCommunicateRefreshEvent evnet) {
        LogUtil.println("OnCommunicateRefreshEvent-----");
        if (adapter != null && present != null) {
            present.getDataBaseData();
        }
    }

    @Override
    public void onitemClick(String AttachName, String AttachType, String AttachLink, String groupID) {
        attachType = AttachType;
        // The local path uses the part of groupID from its last '-' onward, dash included, plus
        // the attachment name. For example, "a-b-c" gives "-c".
        mLocalUrl = FileUtils.getReleaseUrl(groupID.substring(groupID.lastIndexOf("-")), AttachName);
        if (AttachType.equals("2")) { // 图片
            List<String> url = new ArrayList<String>();
            // Links to GetFile are rewritten to GetImageThumbnail over http, with a size of
            // 720x1280 dp converted to pixels. At density 2.0 that is width=1440 and height=2560.
            if (AttachLink.contains("GetFile?fileURL")) {
                if (AttachLink.startsWith("https")) {
                    AttachLink = AttachLink.replace("https", "http");
                }
                AttachLink = AttachLink + "&width=" + dp2px(this, 720) + "&height=" + dp2px(this, 1280);
                AttachLink = AttachLink.replace("GetFile?fileURL", "GetImageThumbnail?imgURL");
            }
            url.add(AttachLink);
            ImageShowActivity.startViewPic(this, url, 0);
        } else {
            // Non-image attachments are opened from disk when already downloaded; otherwise the
            // user is asked to confirm a download.
            File file = new File(mLocalUrl);
            if (file.exists()) {
                if (AttachType.equals("3")) { // 视频
                    VideoPreviewWebActivity.startActivity(this, mLocalUrl);
                } else {
                    startActivity(mLocalUrl);
                }
            } else {
                showDownloadDialog(mLocalUrl, AttachLink, AttachType);
            }
        }
    }

    private int dp2px(Context ctx, float dp) {
        final float scale = ctx.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 720 dp at density
        // 1.5 gives 1080.0 + 0.5, which becomes 1080.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * 预览下载时弹窗
     */
    private void showDownloadDialog(final String url, final String AttachLink, final String AttachType) {
        final CommonDialogBuilder normalDialog = new CommonDialogBuilder(this);
        normalDialog.setMessage("预览此文件需要下载，请确定是否下载");
        normalDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                // fl_upload has this activity as its download callback (set in initviewOper), so
                // downloadComplete or downloadFail hides it again afterwards.
                fl_upload.setVisibility(View.VISIBLE);
                fl_upload.preview(url, AttachLink, AttachType);
            }
        });
        normalDialog.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        normalDialog.show();
    }
    /**
     * A private overload taking a path, not an Intent; it opens FilePreviewWebActivity with the
     * path in the "filePath" extra.
     */
    private void startActivity(String localUrl){
        Intent intent = new Intent(this,FilePreviewWebActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("filePath",localUrl);
        startActivity(intent);
    }
    @Override
    public void startFileActivity(String fileName) {

    }

    @Override
    public void applySkin() {
        // Re-skins the title bar after the base skin is applied; the null check covers calls made
        // before initView has assigned textBar.
        super.applySkin();
        if(textBar != null) {
            textBar.refrushSkinView(MsgCommunicateListActivity.this);
        }
    }

}
