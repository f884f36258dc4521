/*
 * Shows one store comment in detail and, under it, a paged list of replies. The header (avatar,
 * name, star score, text with smileys, comma-separated tags, pictures and date) is filled from a
 * LiveStoreCommentDetailPlus passed in the launching Intent. The replies are loaded through
 * CommentManageDetailPresenter, which answers through getReplaySuccessed or getReplayFailed.
 * onCreate must run initView, initListener and initData in that order, because initData writes
 * into the views that initView looks up. A footer pull asks the presenter for the next page, and a
 * complaint tap opens ComplaintActivity, whose result marks the returned comment ids as complained
 * in the reply adapter.
 */
package com.jh.live.activitys;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.app.util.BaseToastV;
import com.jh.common.about.view.PullToRefreshViewH;
import com.jh.common.image.imageswitch.ImageShowActivity;
import com.jh.fragment.JHFragmentActivity;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.live.adapters.CommentManageReplayAdapter;
import com.jh.live.adapters.CommentPicAdapter;
import com.jh.live.fragments.callbacks.ICommentManageDetailViewCallback;
import com.jh.live.personals.CommentManageDetailPresenter;
import com.jh.einfo.displayInfo.tasks.dtos.results.LiveStoreCommentDetailPlus;
import com.jh.live.tasks.dtos.results.ResStoreCommentReplayDto;
import com.jh.live.tasks.dtos.results.ResStoreCommentReplayListDto;
import com.jh.live.utils.DisplayUtils;
import com.jh.einfo.utils.SmileyParser;
import com.jh.live.views.AutoHightListView;
import com.jh.live.views.GridViewShowAll;
import com.jh.live.views.StarBar;
import com.jh.live.views.TagsLayout;
import com.pelmedor.commonlib.R;

import java.util.ArrayList;

/**
 * 门店中心点评管理 查看评价详情 页
 */
public class CommentManageDetailActivity extends JHFragmentActivity implements View.OnClickListener, PullToRefreshViewH.OnFooterRefreshListener, CommentManageReplayAdapter.IOnComplaintClickListener, ICommentManageDetailViewCallback {
    /**
     * Kept for initData, which inflates one label view per comment tag.
     */
    private LayoutInflater mInflater;

    private TextView tv_title;      // 标题
    private PullToRefreshViewH prvh_comment_detail;     // 下拉框
    private AutoHightListView lv_comment_detail;        // 列表结构体
    // 列表头部
    private ImageView riv_user_img;     // 用户头像
    private TextView tv_user_name;      // 用户昵称
    private StarBar sb_starbar;         // 平均星级
    private TextView tv_comment_content;    // 评价内容
    private TagsLayout tl_score;        // 评价标签
    private GridViewShowAll gvsa_pic;   // 评论图片
    private TextView tv_date;       // 评论时间

    private CommentManageReplayAdapter mReplayAdapter;  // 回复列表Adapter
    private CommentPicAdapter mPicAdapter;

    /**
     * Built when the field is initialized, with this activity as both the Context and the view
     * callback; it holds the detail, shop app id and store id set in initData, and
     * onComplaintClick reads the ids back from it.
     */
    private CommentManageDetailPresenter mPresenter = new CommentManageDetailPresenter(this, this);

    /**
     * The three extra keys must match the ones initData reads; a missing detail or an empty id
     * makes the screen close right after opening.
     */
    public static void startActivity(Context mContext, String appid, String storeId, LiveStoreCommentDetailPlus mDetail) {
        Intent intent = new Intent(mContext, CommentManageDetailActivity.class);
        intent.putExtra("shopAppId", appid);
        intent.putExtra("storeId", storeId);
        intent.putExtra("comment_detail", mDetail);
        mContext.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_manage_detail);
        initView();
        initListener();
        initData();
    }

    /**
     * 控件初始化
     */
    private void initView() {
        mInflater = LayoutInflater.from(this);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText(getString(R.string.lbl_comment_detail_title));

        prvh_comment_detail = (PullToRefreshViewH) findViewById(R.id.prvh_comment_detail);
        // Only the footer load-more gesture is used; the first page of replies is requested once
        // from initData.
        prvh_comment_detail.setNoRefresh(true);
        lv_comment_detail = (AutoHightListView) findViewById(R.id.lv_comment_detail);
        View detailHead = findViewById(R.id.i_head);
        riv_user_img = (ImageView) detailHead.findViewById(R.id.riv_user_img);
        tv_user_name = (TextView) detailHead.findViewById(R.id.tv_user_name);
        sb_starbar = (StarBar) detailHead.findViewById(R.id.sb_starbar);
        sb_starbar.setIntegerMark(true);
        tv_comment_content = (TextView) detailHead.findViewById(R.id.tv_comment_content);
        tl_score = (TagsLayout) detailHead.findViewById(R.id.tl_score);

        gvsa_pic = (GridViewShowAll) detailHead.findViewById(R.id.gvsa_pic);
        tv_date = (TextView) detailHead.findViewById(R.id.tv_date);
        // 设置列表图片宽度
        setColumnWidth(gvsa_pic);

        mReplayAdapter = new CommentManageReplayAdapter(this);
        // A complaint tap on any reply row is routed to onComplaintClick.
        mReplayAdapter.setIOnComplaintClickListener(this);
        lv_comment_detail.setAdapter(mReplayAdapter);
    }

    /**
     * 事件绑定
     */
    private void initListener() {
        findViewById(R.id.iv_return).setOnClickListener(this);
        prvh_comment_detail.setOnFooterRefreshListener(this);
        // 图片点击
        gvsa_pic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter is read from the grid at click time; getAllImage hands the full
                // picture list to the viewer, so position opens the tapped picture and the others
                // can still be paged through.
                CommentPicAdapter adapter = (CommentPicAdapter) parent.getAdapter();
                ImageShowActivity.startViewPic(CommentManageDetailActivity.this, adapter.getAllImage(), position);
            }
        });
    }

    /**
     * 数据初始化
     */
    private void initData() {
        // 获取intent传入参数
        if (getIntent() == null || getIntent().getExtras() == null || getIntent().getExtras().getSerializable("comment_detail") == null
                || TextUtils.isEmpty(getIntent().getExtras().getString("shopAppId")) || TextUtils.isEmpty(getIntent().getExtras().getString("storeId"))) {
            // Any missing piece (no extras, no serialized detail, or an empty shopAppId or
            // storeId) gives an error toast and closes the screen; the return keeps the null
            // detail from being used below.
            BaseToastV.getInstance(this).showToastShort(getString(R.string.err_comment_detail_data));
            finish();
            return;
        }

        LiveStoreCommentDetailPlus detail = (LiveStoreCommentDetailPlus) getIntent().getExtras().getSerializable("comment_detail");
        // 赋值到Presenter中
        mPresenter.setmDetail(detail);
        mPresenter.setmShopAppId(getIntent().getExtras().getString("shopAppId"));
        mPresenter.setmStoreId(getIntent().getExtras().getString("storeId"));

        // The avatar thumbnail is requested at 36dp square, converted to pixels for this screen,
        // and the default avatar covers both loading and failure.
        String url = DisplayUtils.getImageThumbnail(detail.getUserIcon(), DisplayUtils.dip2px(this, 36), DisplayUtils.dip2px(this, 36));
        JHImageLoader.with(this).url(url).asCircle().placeHolder(R.drawable.icon_default_avatar).error(R.drawable.icon_default_avatar).into(riv_user_img);
        tv_user_name.setText(detail.getUserName());
        sb_starbar.setStarMark(Float.valueOf(detail.getAvgScoreNum()));
        if (TextUtils.isEmpty(detail.getContent())) {
            tv_comment_content.setVisibility(View.GONE);
        } else {
            tv_comment_content.setVisibility(View.VISIBLE);
            // The smiley parser gets the text's line height along with the content.
            tv_comment_content.setText(SmileyParser.getInstance().replace_mycomment(detail.getContent(), tv_comment_content.getLineHeight()));
        }
        if (TextUtils.isEmpty(detail.getCommentTags())) {
            tl_score.setVisibility(View.GONE);
        } else {
            tl_score.setVisibility(View.VISIBLE);
            // Tags arrive as one comma-separated string; each piece becomes its own inflated
            // label, so "a,b" adds two labels to the layout.
            String[] tags = detail.getCommentTags().split(",");
            for (int i = 0; i < tags.length; i++) {
                View viewitem = mInflater.inflate(R.layout.lsdc_label_tv_item, null);
                TextView tv = (TextView) viewitem.findViewById(R.id.lsdc_label_item);
                tv.setText(tags[i]);
                tl_score.addView(viewitem);
            }
        }
        if (detail.getImages() == null || detail.getImages().size() == 0) {
            gvsa_pic.setVisibility(View.GONE);
        } else {
            gvsa_pic.setVisibility(View.VISIBLE);
            // The picture adapter is created only when there are images, so mPicAdapter stays null
            // for a comment without pictures.
            mPicAdapter = new CommentPicAdapter(this, false, false, null);
            gvsa_pic.setAdapter(mPicAdapter);
            mPicAdapter.addImages(detail.getImages());
        }
        tv_date.setText(detail.getCommentDate());

        // 请求回复列表
        showLoading(R.string.progress_loading_comment_star);
        mPresenter.refreshReplay();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_return) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result leaves every row unchanged.
        if (RESULT_OK != resultCode) {
            return;
        }

        // Request code 1 is the complaint flow; the returned "commentIds" list carries the ids
        // that were complained about.
        if (1 == requestCode && data != null) {
            // 获取回传的id编码
            ArrayList<String> commentIds = data.getStringArrayListExtra("commentIds");
            // 更新列表实体 状态为已投诉
            for (String commentId : commentIds) {
                // Ids that are not among the replies loaded so far are skipped.
                ResStoreCommentReplayListDto dataForId = mReplayAdapter.getDataForId(commentId);
                if (dataForId != null) {
                    // updateSingleRow redraws just the changed row instead of the whole list.
                    dataForId.setComplaintState("1");
                    mReplayAdapter.updateSingleRow(dataForId);
                }
            }
        }
    }

    @Override
    public void onFooterRefresh(PullToRefreshViewH view) {
        mPresenter.loadMoreReplay();
    }

    /**
     * 投诉按钮点击回调
     */
    @Override
    public void onComplaintClick(ResStoreCommentReplayListDto dto) {
        // The complaint screen takes a list of ids; a single reply sends a list of one.
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(dto.getCommentId());
        ComplaintActivity.startActivity(this, "1", "1", arrayList, mPresenter.getmShopAppId(), mPresenter.getmStoreId(), 1);
    }


    @Override
    public void getReplaySuccessed(ResStoreCommentReplayDto data, boolean isRefresh) {
        // The request can finish after the user has left; returning here keeps the callback from
        // touching views of a closing activity.
        if (checkThisIsDestory()) {
            return;
        }
        hideLoading();
        // 刷新 加载更多
        onLoadFinished();

        // A refresh replaces the rows with the first page; otherwise the page is appended after
        // the rows already shown.
        if (isRefresh) {
            mReplayAdapter.refreshData(data.getFirstLevelComments());
        } else {
            mReplayAdapter.addData(data.getFirstLevelComments());
        }
    }

    @Override
    public void getReplayFailed(String msg, boolean isNoNetWork) {
        if (checkThisIsDestory()) {
            return;
        }
        hideLoading();
        // 刷新 加载更多
        onLoadFinished();
        // On failure the rows already shown stay, and only the message is shown.
        BaseToastV.getInstance(this).showToastShort(msg);
    }

    /**
     * 收起刷新 加载更多
     */
    private void onLoadFinished() {
        if (prvh_comment_detail != null) {
            prvh_comment_detail.onFooterRefreshComplete();
        }
    }

    /**
     * Activity是否被销毁
     */
    @SuppressLint("NewApi")
    private boolean checkThisIsDestory() {
        boolean isDestroyed = false;
        // A finishing activity counts as destroyed; isDestroyed exists only from API 17, so older
        // devices rely on isFinishing alone.
        isDestroyed = this == null || this.isFinishing();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            isDestroyed = isDestroyed || this.isDestroyed();
        }
        return isDestroyed;
    }

    /**
     * 设置列宽 (屏幕宽度 - 96dp) / 3
     */
    @SuppressLint("NewApi")
    private void setColumnWidth(GridViewShowAll gridView) {
        int screenWidth = DisplayUtils.getScreenWidth(this);
        // For example, a 1080px-wide screen at density 3 gives 96dp = 288px, so each of the three
        // columns is (1080 - 288) / 3 = 264px wide.
        gridView.setColumnWidth((screenWidth - DisplayUtils.dip2px(this, 96)) / 3);
    }

}
