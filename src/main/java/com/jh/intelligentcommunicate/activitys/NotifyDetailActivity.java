/*
 * Shows the detail of one released notice: its title, sender, date, content, attachments, links
 * and addresses, plus four tabbed recipient lists. onCreate reads the release id from the Intent,
 * binds views, builds the adapters and asks NotifyDetailPresenter for the detail. The presenter
 * answers through getNotifyDetailSuccess or getNotifyDetailFail. Success fills the header and then
 * builds the tabs and pages in initTabConfig. Tab counts, selection counts and the select-all and
 * confirm actions travel as EventControler events between this screen and the list fragments.
 * Attachments open as an image viewer directly; other files must first be downloaded through the
 * AttachPreviewUtils view and are then previewed.
 */
package com.jh.intelligentcommunicate.activitys;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.app.util.BaseToastV;
import com.jh.common.dialog.CommonDialogBuilder;
import com.jh.common.dialog.ProgressDialog;
import com.jh.common.image.imageswitch.ImageShowActivity;
import com.jh.eventControler.EventControler;
import com.jh.fragment.JHFragmentActivity;
import com.jh.intelligentcommunicate.R;
import com.jh.intelligentcommunicate.adapter.AddressAdapter;
import com.jh.intelligentcommunicate.adapter.LinkAdapter;
import com.jh.intelligentcommunicate.adapter.NotifyDetailAdapter;
import com.jh.intelligentcommunicate.adapter.TabPagerAdapter;
import com.jh.intelligentcommunicate.dto.result.GetNotifyDetailRes;
import com.jh.intelligentcommunicate.entity.AttachList;
import com.jh.intelligentcommunicate.enums.NoticeTypeEnum;
import com.jh.intelligentcommunicate.eventbus.NoticeDetailsRefreshDataEventBusBean;
import com.jh.intelligentcommunicate.eventbus.NoticeDetailsRefreshFragmentDataEventBusBean;
import com.jh.intelligentcommunicate.fragments.NoticeDetailsPeopleListFragment;
import com.jh.intelligentcommunicate.fragments.NoticeDetailsStoreListFragment;
import com.jh.intelligentcommunicate.interfaces.IDownloadFileCallback;
import com.jh.intelligentcommunicate.interfaces.INotifyDetailCallback;
import com.jh.intelligentcommunicate.model.OnNoticeNumberRefreshEvent;
import com.jh.intelligentcommunicate.presenter.NotifyDetailPresenter;
import com.jh.intelligentcommunicate.utils.AttachPreviewUtils;
import com.jh.intelligentcommunicate.utils.NumberUtils;
import com.jh.intelligentcommunicate.utils.ProgressDialogUtils;
import com.jh.intelligentcommunicate.views.EnhanceTabLayout;
import com.jh.intelligentcommunicate.views.MyNestedScrollView;
import com.jh.intelligentcommunicate.views.NoScrollViewPager;
import com.jh.publicintelligentsupersion.interfaces.IOnStateViewRefresh;
import com.jh.publicintelligentsupersion.views.FullListView;
import com.jh.publicintelligentsupersion.views.PbStateView;
import com.jh.publicintelligentsupersion.views.TitleBar;
import com.pelmedor.umeng.UmengConstant;
import com.pelmedor.umeng.UmengUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Registered on EventControler for the whole of its lifetime, between onCreate and onDestroy, so
 * the two onEventMainThread methods receive counts sent by the list fragments.
 */
public class NotifyDetailActivity extends JHFragmentActivity implements View.OnClickListener,
        INotifyDetailCallback, NotifyDetailAdapter.OnItemClickListener, IDownloadFileCallback, IOnStateViewRefresh {

    private NotifyDetailAdapter aDetailAdapter;
    private NotifyDetailPresenter mPresenter;
    private TitleBar titleBar;
    private LinearLayout ll_attach;
    private LinearLayout ll_all_pick;
    private ImageView iv_all_pick;
    private LinearLayout ll_bottom;

    // 加载中dialog
    private ProgressDialog progress;
    private RecyclerView rcy_source;
    private TextView text_store_size;
    private TextView text_communicate_date;
    private TextView text_commnication_title;
    private TextView text_communicate_name;
    private TextView text_communicate_content;
    private TextView btn_sure;
    private FullListView list_address;
    private FullListView list_link;
    private AddressAdapter mAddressAdapter;
    private LinkAdapter mLinkAdapter;
    private AttachPreviewUtils fl_upload;
    private PbStateView sv_detail;
    private LinearLayout llAddressGroup;

    private EnhanceTabLayout mTabLayout;
    private NoScrollViewPager mViewPager;
    private MyNestedScrollView my_scroll_view;

    /**
     * Read type of the list that last reported its selection. The confirm and select-all events
     * carry it so that only the matching fragment acts. It starts as ALL until a fragment reports.
     */
    private NoticeTypeEnum noticeTypeEnum = NoticeTypeEnum.ALL;
    /**
     * Tab titles, tab counts and pages are kept index-aligned: index 0 is all, 1 confirmed, 2
     * unconfirmed, 3 unread, the same order getPositionWithNoticeType returns.
     */
    private List<String> mTitleList = new ArrayList<>();
    private List<String> mTitleInfoList = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    private String releaseId;
    /**
     * Folder for downloaded attachments. It is empty when external storage is not mounted, and
     * then mLocalUrl is a bare file name.
     */
    private String imageDir;
    /**
     * Local path of the attachment last clicked. The download dialog writes to it, and
     * downloadFail deletes it.
     */
    private String mLocalUrl;
    /**
     * Type of the attachment last clicked. downloadComplete reads it later to pick the video or
     * the file preview.
     */
    private String attachType;
    /**
     * Adapter index of the attachment waiting for download confirmation. It is kept so the
     * dialog's positive button previews the same item.
     */
    private int position;
    /**
     * Unit suffix appended to every tab count. It is "家" for the store lists and "人" for the
     * people lists, and is set once the detail has loaded.
     */
    private String unitName = "";

    private String isBack;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme has to be applied before super.onCreate and setContentView, so the inflated
        // views use it.
        setTheme(R.style.Base_Theme_AppCompat_Light);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notify_detail);
        // initViews must run first: it reads releaseId and binds the views that initData
        // configures and hands to the presenter.
        initViews();
        initData();
        UmengUtils.onEvent(NotifyDetailActivity.this,
                UmengConstant.intelligent_communicate_task,
                UmengConstant.intelligent_communicate_notify_detail);
        // Registration comes after the views exist, because both event handlers write to views.
        EventControler.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventControler.getDefault().unregister(this);
    }

    /**
     * 刷新界面title数值
     *
     * @param refreshEvent
     */
    public void onEventMainThread(OnNoticeNumberRefreshEvent refreshEvent) {
        // It relies on initTabConfig having already added the four tabs. The event's read type
        // picks the tab, for example SURE gives tab 1, and only that tab's count text is replaced,
        // keeping the current unit suffix.
        if (refreshEvent != null) {
            View customView =
                    mTabLayout.getTabLayout().getTabAt(getPositionWithNoticeType(refreshEvent.getReadType())).getCustomView();
            TextView textInfo = customView.findViewById(R.id.tab_item_text_info);
            textInfo.setText(NumberUtils.formatNumber("" + refreshEvent.getNoticeNumber()) + unitName);
        }
    }

    /**
     * Maps a read type to its tab index by comparing type codes. ALL gives 0, SURE gives 1 and
     * UNSURE gives 2; UNREAD and any other type fall through to 3.
     */
    private int getPositionWithNoticeType(NoticeTypeEnum noticeTypeEnum) {
        return NoticeTypeEnum.ALL.getType() == noticeTypeEnum.getType() ? 0 :
                NoticeTypeEnum.SURE.getType() == noticeTypeEnum.getType() ? 1 :
                        NoticeTypeEnum.UNSURE.getType() == noticeTypeEnum.getType() ? 2 :
                                3;
    }

    /**
     * 初始化Tab的配置
     */
    private void initTabConfig(GetNotifyDetailRes getNotifyDetailRes) {

        mTitleList.add("总通知");
        mTitleList.add("已确认");
        mTitleList.add("未确认");
        mTitleList.add("未读");

        // A cut type of "1" selects the store lists and the unit "家"; any other value, null
        // included, selects the people lists and "人". For example a total of 12 with cut type "1"
        // shows the count followed by "家".
        unitName = "1".equals(getNotifyDetailRes.getCutType()) ? "家" : "人";

        mTitleInfoList.add(NumberUtils.formatNumber(getNotifyDetailRes.getTotalTxt()) + unitName);
        mTitleInfoList.add(NumberUtils.formatNumber(getNotifyDetailRes.getReadyTxt()) + unitName);
        mTitleInfoList.add(NumberUtils.formatNumber(getNotifyDetailRes.getUnTxt()) + unitName);
        mTitleInfoList.add(NumberUtils.formatNumber(getNotifyDetailRes.getUnRead()) + unitName);

        // Both branches create one fragment per read type, each given the same releaseId, so page
        // i lists the recipients counted on tab i.
        if ("1".equals(getNotifyDetailRes.getCutType())) {
            fragments.add(NoticeDetailsStoreListFragment.getInstance(NoticeTypeEnum.ALL, releaseId));
            fragments.add(NoticeDetailsStoreListFragment.getInstance(NoticeTypeEnum.SURE, releaseId));
            fragments.add(NoticeDetailsStoreListFragment.getInstance(NoticeTypeEnum.UNSURE, releaseId));
            fragments.add(NoticeDetailsStoreListFragment.getInstance(NoticeTypeEnum.UNREAD, releaseId));
        } else {
            fragments.add(NoticeDetailsPeopleListFragment.getInstance(NoticeTypeEnum.ALL, releaseId));
            fragments.add(NoticeDetailsPeopleListFragment.getInstance(NoticeTypeEnum.SURE, releaseId));
            fragments.add(NoticeDetailsPeopleListFragment.getInstance(NoticeTypeEnum.UNSURE, releaseId));
            fragments.add(NoticeDetailsPeopleListFragment.getInstance(NoticeTypeEnum.UNREAD, releaseId));
        }

        //添加Tab
        for (int i = 0; i < mTitleList.size(); i++) {
            // Each tab gets its title and its formatted count as a second line of text, which the
            // count event later updates in place.
            mTabLayout.addTab(mTitleList.get(i), mTitleInfoList.get(i));
        }

        TabPagerAdapter mAdapter = new TabPagerAdapter(getSupportFragmentManager(), mTitleList, fragments);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(0);

        //缓存页面的个数
        mViewPager.setOffscreenPageLimit(1);
        // Keeps the tab indicator following swipes on the pager, while the tab-selected listener
        // below moves the pager when a tab is tapped.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout.getTabLayout()));
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.addOnTabSelectedListener(
                new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        mViewPager.setCurrentItem(tab.getPosition(), false);
                        // Every tab switch turns select-all back on, so a new list starts fully
                        // selected in the bottom bar.
                        iv_all_pick.setSelected(true);
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {

                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The bottom bar, with select-all, the selected count and the confirm button, is
                // visible only on the unconfirmed (2) and unread (3) pages. On pages 0 and 1 it is
                // hidden.
                if (position == 2 || position == 3) {
                    ll_bottom.setVisibility(View.VISIBLE);
                } else {
                    ll_bottom.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Entry point for other screens. The two extras are read back under the same keys in
     * initViews.
     */
    public static void startActivity(Context context, String releaseId, String isBack) {
        Intent intent = new Intent(context, NotifyDetailActivity.class);
        intent.putExtra("releaseId", releaseId);
        intent.putExtra("isBack", isBack);
        context.startActivity(intent);
    }

    private void initData() {
        mPresenter = new NotifyDetailPresenter(this);
        // The presenter needs the release id before getReleaseDetail, which fetches the detail and
        // reports back through this activity's callback methods.
        mPresenter.setReleaseId(releaseId);
        aDetailAdapter = new NotifyDetailAdapter(this);
        aDetailAdapter.setmListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false);
        rcy_source.setLayoutManager(manager);
        // Gives each attachment 20px on both sides, so two neighbouring items are 40px apart.
        rcy_source.addItemDecoration(new NotifyDetailActivity.SpacesItemDecoration(20));
        rcy_source.setAdapter(aDetailAdapter);
        mAddressAdapter = new AddressAdapter(this);
        // The map image width is the screen width in pixels minus a layout dimension. For example
        // a 1080px-wide screen minus a 60px dimension gives 1020px.
        mAddressAdapter.setMapImgWidth(
                (getAndroiodScreenProperty() - (int) getResources().getDimension(R.dimen.communicate_notify_feedback_mtop))
        );
        mLinkAdapter = new LinkAdapter(this);
        list_address.setAdapter(mAddressAdapter);
        list_link.setAdapter(mLinkAdapter);


        // The loading dialog stays up until one of the two presenter callbacks hides it.
        showLoadDataMes("");
        mPresenter.getReleaseDetail();
    }

    private void initViews() {
        releaseId = getIntent().getStringExtra("releaseId");
        isBack = getIntent().getStringExtra("isBack");

        // When storage is mounted, attachments go to a jhAttach folder at the storage root. mkdir
        // creates only that last folder, which is enough because its parent is the storage root.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            imageDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/jhAttach/";
            File file = new File(imageDir);
            if (!file.exists()) {
                file.mkdir();
            }
        }else{
            imageDir="";
        }
        titleBar = findViewById(R.id.title_bar_view);
        text_commnication_title = findViewById(R.id.text_commnication_title);
        text_communicate_name = findViewById(R.id.text_communicate_name);
        text_communicate_date = findViewById(R.id.text_communicate_date);
        text_communicate_content = findViewById(R.id.text_communicate_content);
        ll_attach = findViewById(R.id.ll_attach);
        rcy_source = findViewById(R.id.rcy_source);
        fl_upload = findViewById(R.id.fl_upload);
        sv_detail = findViewById(R.id.sv_detail);
        list_link = findViewById(R.id.list_link);
        list_address = findViewById(R.id.list_address);
        llAddressGroup = findViewById(R.id.ll_group_address);
        mTabLayout = findViewById(R.id.mTabLayout);
        mViewPager = findViewById(R.id.mViewPager);
        my_scroll_view = findViewById(R.id.my_scroll_view);
        // Posting delays the height calculation until after the first layout pass, when the scroll
        // view and tab layout report real heights rather than 0.
        my_scroll_view.post(new Runnable() {
            @Override
            public void run() {
                setViewPagerHeigh();
            }
        });

        titleBar.setTitle("通知详情");
        titleBar.setOnViewClick(new TitleBar.OnViewClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {
            }

            @Override
            public void onCenterClick() {
            }
        });
        fl_upload.setDownloadCallback(this);
        sv_detail.setOnStateViewRefresh(this);

        ll_all_pick = findViewById(R.id.ll_all_pick);
        iv_all_pick = findViewById(R.id.iv_all_pick);
        text_store_size = findViewById(R.id.text_store_size);
        btn_sure = findViewById(R.id.btn_sure);
        ll_bottom = findViewById(R.id.ll_bottom);
        btn_sure = findViewById(R.id.btn_sure);
        // Select-all starts on, matching the reset done on every tab change.
        iv_all_pick.setSelected(true);
        btn_sure.setOnClickListener(this);
        ll_all_pick.setOnClickListener(this);
    }

    /**
     * 设置ViewPage的高度
     */
    private void setViewPagerHeigh() {
        // The pager is sized to fill the scroll view below the tabs. For example a 1600px scroll
        // view with a 120px tab layout gives a 1480px pager.
        int height = my_scroll_view.getHeight() - mTabLayout.getHeight();
        ViewGroup.LayoutParams layoutParams = mViewPager.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mViewPager.requestLayout();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both branches post the select-all state and the current read type to the fragments. The
        // second argument is true for the confirm button and false for a select-all toggle.
        if (R.id.btn_sure == id) {
            EventControler.getDefault().
                    post(new NoticeDetailsRefreshFragmentDataEventBusBean(iv_all_pick.isSelected(), true, noticeTypeEnum));
        } else if (R.id.ll_all_pick == id) {
            // The toggle is applied before posting, so the event carries the new state.
            iv_all_pick.setSelected(!iv_all_pick.isSelected());
            EventControler.getDefault().
                    post(new NoticeDetailsRefreshFragmentDataEventBusBean(iv_all_pick.isSelected(), false, noticeTypeEnum));
        }
    }

    /**
     * The dialog is created once and reused on later loads. The text shown is fixed, whatever mes
     * holds.
     */
    public void showLoadDataMes(String mes) {
        if (progress == null) {
            progress = ProgressDialogUtils.getDialog(NotifyDetailActivity.this, "加载中...");
        }

        progress.show();
    }

    public void hidenLoadDataMes() {
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
    }

    @Override
    public void getNotifyDetailSuccess(GetNotifyDetailRes baseResponse) {
        hidenLoadDataMes();
        text_commnication_title.setText(baseResponse.getTitle());
        String mRoleName = baseResponse.getRoleName();
        // The role name, when present, is shown in brackets after the nickname; when absent only
        // the nickname shows.
        if (TextUtils.isEmpty(mRoleName)) {
            mRoleName = "";
        } else {
            mRoleName = " (" + mRoleName + ")";
        }
        text_communicate_name.setText(baseResponse.getNickName() + mRoleName);
        text_communicate_date.setText(baseResponse.getSubDate());
        text_communicate_content.setText(baseResponse.getContent());
        // Without attachments the whole attachment section is hidden, and without addresses the
        // address group is hidden. The link list is only filled when links exist.
        if (baseResponse.getAttachList() != null && baseResponse.getAttachList().size() > 0) {
            aDetailAdapter.addFileDatas(baseResponse.getAttachList());
        } else {
            ll_attach.setVisibility(View.GONE);
        }

        if (baseResponse.getLinkUrlInfo() != null && baseResponse.getLinkUrlInfo().size() > 0) {
            mLinkAdapter.setData(baseResponse.getLinkUrlInfo());

        }

        if (baseResponse.getAddressInfo() != null && baseResponse.getAddressInfo().size() > 0) {
            mAddressAdapter.setData(baseResponse.getAddressInfo());
        } else {
            llAddressGroup.setVisibility(View.GONE);

        }

        // Tabs are built last, because the cut type and the four counts come from this response.
        initTabConfig(baseResponse);
    }

    @Override
    public void getNotifyDetailFail(String s, boolean isNoNetWork) {
        hidenLoadDataMes();
        BaseToastV.getInstance(NotifyDetailActivity.this).showToastShort(s);
        // No network shows the no-network state view. Any other failure shows the no-data view
        // only if no attachments were loaded. Both views call the refresh methods below to retry.
        if (isNoNetWork) {
            sv_detail.setNoNetWorkShow(true);
        } else if (aDetailAdapter.getItemCount() == 0) {
            sv_detail.setNoDataShow(false);
        }
    }

    @Override
    public void onClickItem(int position) {
        String attachName = aDetailAdapter.getFileDatas().get(position).getAttachName();
        // 2：图片 3：视频
         attachType = aDetailAdapter.getFileDatas().get(position).getAttachType();
        String attachLink = aDetailAdapter.getFileDatas().get(position).getAttachLink();
        // The local name joins the part of releaseId after its last "-" with the attachment name,
        // then replaces both slash kinds so it stays one file in imageDir. For example "a-b-c7"
        // and "x/y.pdf" become "c7_x/y.pdf" and then "c7_x_y.pdf".
        String localFileName = releaseId.substring(releaseId.lastIndexOf("-") + 1) + "_" + attachName;
        mLocalUrl = imageDir + localFileName.replace('/', '_').replace('\\', '_');
        if (attachType.equals("2")) {//图片
            List<String> url = new ArrayList<>();
            // Only links of the GetFile form are rewritten. They are sent to the thumbnail
            // endpoint, with the requested width and height taken as 720 by 1280 dp converted to
            // pixels. Other image links are opened as given.
            if (attachLink.contains("GetFile?fileURL")) {
                if (attachLink.startsWith("https")) {
                    attachLink = attachLink.replace("https", "http");
                }
                attachLink = attachLink + "&width="+dp2px(this,720 )+"&height="+dp2px(this,1280);
                attachLink = attachLink.replace("GetFile?fileURL", "GetImageThumbnail?imgURL");
            }
            url.add(attachLink);
            ImageShowActivity.startViewPic(NotifyDetailActivity.this, url, 0);
        } else {
            // Non-image files already downloaded before open at once: type "3" in the video
            // preview and everything else in the web file preview. Otherwise the user is asked
            // before downloading.
            File file = new File(mLocalUrl);
            if (file.exists()) {
                if (attachType.equals("3")) {
                    VideoPreviewWebActivity.startActivity(NotifyDetailActivity.this, mLocalUrl);
                } else {
                    startActivity(mLocalUrl);
                }
            } else {
                this.position = position;
                showDownloadDialog();
            }
        }
    }
    private int dp2px(Context context, float dpValue) {
        // Converts dp to pixels and rounds to the nearest pixel. For example 720dp at density 2.0
        // gives 1440.5, which truncates to 1440.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
    /**
     * 显示下载预览文件对话框
     */
    private void showDownloadDialog() {

        CommonDialogBuilder normalDialog = new CommonDialogBuilder(this);
        normalDialog.setMessage("预览此文件需要下载，请确定是否下载");
        normalDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The download view is shown while it fetches the file to mLocalUrl. It
                        // reports back through downloadComplete or downloadFail.
                        fl_upload.setVisibility(View.VISIBLE);
                        AttachList attachList = aDetailAdapter.getFileDatas().get(position);
                        fl_upload.preview(mLocalUrl, attachList.getAttachLink(), attachList.getAttachType());
                    }
                });
        normalDialog.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        // 显示
        normalDialog.show();
    }

    @Override
    public void downloadComplete(String localUrl) {
        fl_upload.setVisibility(View.GONE);
        // attachType is still the value from the click that started this download, so the file
        // opens in the same viewer it would have used if it had already existed.
        if (attachType.equals("3")) {
            VideoPreviewWebActivity.startActivity(NotifyDetailActivity.this, localUrl);
        } else {
            startActivity(localUrl);
        }
    }

    @Override
    public void downloadFail() {
        // A partly written file is deleted. Otherwise the file-exists check in onClickItem would
        // later open it as if it were complete.
        File file = new File(mLocalUrl);
        if (file.exists()) {
            file.delete();
        }
        fl_upload.setVisibility(View.GONE);
    }

    /**
     * 开启网页预览文件
     */
    private void startActivity(String localUrl) {
        // Overload that takes a file path and opens the web file preview on it, under the extra
        // key "filePath".
        Intent intent = new Intent(this, FilePreviewWebActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("filePath", localUrl
        );
        startActivity(intent);
    }

    @Override
    public void refreshForNoData() {
        // Both retry paths clear the state view and repeat the initial load, with the loading
        // dialog shown again.
        sv_detail.hideAllView();
        showLoadDataMes("");
        mPresenter.getReleaseDetail();
    }

    @Override
    public void refreshForNoNetWork() {
        sv_detail.hideAllView();
        showLoadDataMes("");
        mPresenter.getReleaseDetail();
    }


    /**
     * Adds the same horizontal padding on both sides of every item and no vertical padding.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            outRect.left = space;
            outRect.right = space;
        }
    }

    /**
     * Returns the default display's width in pixels, used only to size the address map images.
     */
    public int getAndroiodScreenProperty() {
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;         // 屏幕宽度（像素）
        return width;
    }

    /**
     * 更新已选中数量
     *
     * @param refreshDataEventBusBean
     */
    public void onEventMainThread(NoticeDetailsRefreshDataEventBusBean refreshDataEventBusBean) {
        if (refreshDataEventBusBean != null) {
            // A fragment reports its read type and selection count. Keeping the type lets the next
            // confirm or select-all event target that list, and the count is shown in the bottom
            // bar.
            noticeTypeEnum = refreshDataEventBusBean.getReadType();
            text_store_size.setText("已选中" + refreshDataEventBusBean.getSelectCount() + "人");
        }
    }
}
