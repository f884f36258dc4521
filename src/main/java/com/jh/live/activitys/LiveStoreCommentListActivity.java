package com.jh.live.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jh.app.util.BaseToastV;
import com.jh.einfo.displayInfo.tasks.dtos.results.LiveStoreCommentDetailPlus;
import com.jh.fragment.JHFragmentActivity;
import com.jh.live.adapters.LiveStoreCommentListsAdapter;
import com.jh.live.models.LiveCommentListModel;
import com.jh.live.personals.callbacks.ILiveCommentListCallback;
import com.jh.live.tasks.dtos.results.ResCommentPraiseStatusDto;
import com.jh.live.tasks.dtos.results.ResLiveCommentListDto;
import com.jh.liveinterface.dto.LiveDetailCommentTag;
import com.jh.liveinterface.dto.LiveStoreCommentDetail;
import com.jh.userinfo.UserInfoController;
import com.pelmedor.commonlib.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * All comments of a store (of one tag, or "all"), pinned ones first, then the newest, page by page: praise a comment,
 * reply to it and pin or unpin it when replying is allowed, open its detail, and write a comment when commenting is allowed.
 */
public class LiveStoreCommentListActivity extends JHFragmentActivity implements ILiveCommentListCallback,
        LiveStoreCommentListsAdapter.IItemClickInterface {

    public static final int REQUEST_DETAIL = 37;
    public static final int REQUEST_PUBLISH = 38;

    private LiveCommentListModel mModel;
    private LiveStoreCommentListsAdapter mAdapter;
    private TextView tvState;
    private TextView tvMore;
    private EditText etReply;
    private LinearLayout llReply;
    private String mReplyCommentId;
    private boolean mCanReply;

    public static void startActivity(Context context, String appId, String storeId, String shopAppId, String storeName,
                                     String storePic, String commentType, List<LiveDetailCommentTag> tags, int requestCode,
                                     boolean canComment, boolean canReply) {
        Intent intent = new Intent(context, LiveStoreCommentListActivity.class);
        intent.putExtra("appId", appId);
        intent.putExtra("storeId", storeId);
        intent.putExtra("shopAppId", shopAppId);
        intent.putExtra("storeName", storeName);
        intent.putExtra("storePic", storePic);
        intent.putExtra("commentType", commentType);
        if (tags != null) {
            intent.putExtra("tags", (Serializable) new ArrayList<>(tags));
        }
        intent.putExtra("canComment", canComment);
        intent.putExtra("canReply", canReply);
        if (context instanceof android.app.Activity) {
            ((android.app.Activity) context).startActivityForResult(intent, requestCode);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        mCanReply = in.getBooleanExtra("canReply", false);
        final boolean canComment = in.getBooleanExtra("canComment", false);
        LinearLayout body = LivePage.build(this, "全部评价");
        if (canComment) {
            Button publish = new Button(this);
            publish.setText("写评价");
            publish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PublishCommentActivity.startPublishCommentActivity(LiveStoreCommentListActivity.this,
                            mModel.getShoppAppId(), mModel.getStoreId(), mModel.getStoreName(), mModel.getStorePic(), REQUEST_PUBLISH);
                }
            });
            body.addView(publish);
        }
        tvState = LivePage.text(this, "", 14);
        body.addView(tvState);
        ListView list = new ListView(this);
        tvMore = LivePage.text(this, "加载更多", 14);
        tvMore.setVisibility(View.GONE);
        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mModel.loadMoreCommentList("0");
            }
        });
        list.addFooterView(tvMore);
        mAdapter = new LiveStoreCommentListsAdapter(this) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                setTopAction((TextView) row.findViewById(R.id.lsc_tv_top), (LiveStoreCommentDetailPlus) getItem(position));
                return row;
            }
        };
        mAdapter.setClickCallback(this);
        mAdapter.setReplyPermission(mCanReply);
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position < mAdapter.getCount()) {
                    clickToDetail((LiveStoreCommentDetailPlus) mAdapter.getItem(position));
                }
            }
        });
        body.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        llReply = new LinearLayout(this);
        llReply.setVisibility(View.GONE);
        etReply = new EditText(this);
        etReply.setHint("回复评论");
        llReply.addView(etReply, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = etReply.getText().toString().trim();
                if (TextUtils.isEmpty(text) || mReplyCommentId == null) {
                    return;
                }
                mModel.liveStoreCommentReply(mReplyCommentId, text, UserInfoController.getDefault().getBasicUserInfo().getName());
            }
        });
        llReply.addView(send);
        body.addView(llReply);

        mModel = new LiveCommentListModel(this);
        mModel.setAppId(in.getStringExtra("appId"));
        mModel.setStoreId(in.getStringExtra("storeId"));
        mModel.setShopAppId(in.getStringExtra("shopAppId"));
        mModel.setStoreName(in.getStringExtra("storeName"));
        mModel.setStorePic(in.getStringExtra("storePic"));
        mModel.setCommentType(TextUtils.isEmpty(in.getStringExtra("commentType")) ? "all" : in.getStringExtra("commentType"));
        mModel.setCommentTags((List<LiveDetailCommentTag>) in.getSerializableExtra("tags"));
        mModel.getCommentList("0");
    }

    @Override
    public void getLiveCommentSuccessed(ResLiveCommentListDto data) {
        if (isDestory()) {
            return;
        }
        List<LiveStoreCommentDetailPlus> comments = data == null ? null : data.getComments();
        mAdapter.refreshData(comments == null ? new ArrayList<LiveStoreCommentDetailPlus>() : comments);
        tvState.setText(mAdapter.getCount() == 0 ? "暂无评价" : "");
        tvMore.setVisibility(comments != null && !comments.isEmpty() ? View.VISIBLE : View.GONE);
        if (mAdapter.getCount() > 0) {
            mModel.getCommentPraiseStatus(mAdapter.getAllCommentIds());
        }
    }

    @Override
    public void loadMoreCommentSuccessed(ResLiveCommentListDto data) {
        if (isDestory()) {
            return;
        }
        List<LiveStoreCommentDetailPlus> comments = data == null ? null : data.getComments();
        if (comments == null || comments.isEmpty()) {
            tvMore.setVisibility(View.GONE);
            return;
        }
        mAdapter.addData(comments);
        mModel.getCommentPraiseStatus(mAdapter.getAllCommentIds());
    }

    @Override
    public void getLiveCommentFailed(String errMsg, boolean isNoNetWork) {
        if (!isDestory()) {
            tvState.setText(isNoNetWork ? "网络不给力，请检查网络" : (TextUtils.isEmpty(errMsg) ? "获取评价失败" : errMsg));
        }
    }

    @Override
    public void praiseSuccessed(boolean isPraise, String commentId) {
        LiveStoreCommentDetailPlus item = mAdapter.getDataForId(commentId);
        if (item != null) {
            mAdapter.updateSingleRow(mModel.setItemPraiseData(isPraise, item));
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void praiseFailed(String errMsg, boolean isNoNetWork) {
        BaseToastV.getInstance(this).showToastShort(TextUtils.isEmpty(errMsg) ? "操作失败" : errMsg);
    }

    @Override
    public void commentSuccessed(boolean isSuccess, String commentId, String replyContent) {
        if (!isSuccess) {
            BaseToastV.getInstance(this).showToastShort("回复失败");
            return;
        }
        LiveStoreCommentDetailPlus item = mAdapter.getDataForId(commentId);
        if (item != null) {
            mAdapter.updateSingleRow(mModel.setItemReplyData(item, replyContent,
                    UserInfoController.getDefault().getBasicUserInfo().getName()));
            mAdapter.notifyDataSetChanged();
        }
        etReply.setText("");
        llReply.setVisibility(View.GONE);
        setResult(RESULT_OK);
    }

    @Override
    public void commentFailed(String errMsg, boolean isNoNetWork) {
        BaseToastV.getInstance(this).showToastShort(TextUtils.isEmpty(errMsg) ? "回复失败" : errMsg);
    }

    @Override
    public void setCommentTopState(boolean isSuccess, String msg, boolean isNoNetWork) {
        if (isSuccess) {
            mModel.getCommentList("0");
        } else {
            BaseToastV.getInstance(this).showToastShort(TextUtils.isEmpty(msg) ? "置顶失败" : msg);
        }
    }

    /** A user who may reply pins a comment to the top of the list, or unpins it. */
    private void setTopAction(TextView top, final LiveStoreCommentDetailPlus comment) {
        top.setVisibility(mCanReply ? View.VISIBLE : View.GONE);
        top.setText(comment.isTop() ? "取消精选" : "设为精选");
        top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mModel.liveStoreCommentTop(comment.getCommentId(), comment.isTop() ? "0" : "1");
            }
        });
    }

    @Override
    public void getPraiseStatusSuccessed(ResCommentPraiseStatusDto data) {
        if (data != null && data.getGreateComments() != null) {
            mAdapter.updatePraiseStatus(data.getGreateComments());
        }
    }

    @Override
    public void getPraiseStatusFailed(String errMsg, boolean isNoNetWork) {
    }

    @Override
    public void clickToDetail(LiveStoreCommentDetailPlus commentDto) {
        if (commentDto != null) {
            CommentDetailActivity.startCommentDetailActivity(this, mModel.getShoppAppId(), mModel.getStoreId(),
                    commentDto, REQUEST_DETAIL);
        }
    }

    @Override
    public void clickPraise(LiveStoreCommentDetailPlus commentDto) {
        if (commentDto != null) {
            mModel.liveStoreCommentPraise(commentDto.getCommentId(), commentDto.isHasGreated());
        }
    }

    @Override
    public void clickComment(LiveStoreCommentDetailPlus commentDto) {
        if (commentDto == null) {
            return;
        }
        if (!mCanReply) {
            BaseToastV.getInstance(this).showToastShort("暂无回复权限");
            return;
        }
        mReplyCommentId = commentDto.getCommentId();
        llReply.setVisibility(View.VISIBLE);
        etReply.requestFocus();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_PUBLISH) {
            setResult(RESULT_OK);
            mModel.getCommentList("0");
        } else if (requestCode == REQUEST_DETAIL && data != null) {
            LiveStoreCommentDetail detail = (LiveStoreCommentDetail) data.getSerializableExtra("comment_detail");
            if (detail != null) {
                mAdapter.updateFromDetail(detail.getCommentId(), String.valueOf(detail.getGreateNum()),
                        detail.isHasGreated(), String.valueOf(detail.getAnswerNum()), null);
            }
            setResult(RESULT_OK);
        }
    }
}
