/*
 * Shows one comment passed in the intent, with its praise and reply counts, its replies and a
 * reply box. onCreate gives the presenter the shop app id, store id and comment, and from then on
 * the page reads the comment back through getmDetail instead of keeping its own copy. Praise taps,
 * replies and loads go through the presenter and return through the callback methods, which redraw
 * the counts with showCounts. mChanged records a successful praise or reply, and finish uses it to
 * hand the updated comment back.
 */
package com.jh.live.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jh.app.util.BaseToastV;
import com.jh.fragment.JHFragmentActivity;
import com.jh.live.adapters.CommentReplayAdapter;
import com.jh.live.fragments.callbacks.ICommentDetailViewCallback;
import com.jh.live.personals.CommentDetailPresenter;
import com.jh.live.tasks.dtos.results.ResCommentPraiseStatusDto;
import com.jh.live.tasks.dtos.results.ResCommentPraiseStatusSubDto;
import com.jh.live.tasks.dtos.results.ResStoreCommentReplayDto;
import com.jh.live.tasks.dtos.results.ResulLivePraiseDto;
import com.jh.liveinterface.dto.LiveStoreCommentDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * One comment of a store: its text, its praise (tap to praise or take it back) and its replies,
 * with a box to reply. Leaving the page returns RESULT_OK when the comment changed.
 */
public class CommentDetailActivity extends JHFragmentActivity implements ICommentDetailViewCallback {

    private CommentDetailPresenter mPresenter;
    private CommentReplayAdapter mAdapter;
    private TextView tvPraise;
    private TextView tvReplyCount;
    private EditText etReply;
    /**
     * Set only by praiseSuccessed and replaySuccessed; finish reads it to decide whether to return
     * a result.
     */
    private boolean mChanged;

    public static void startCommentDetailActivity(Activity activity, String shopAppId, String storeId,
                                                  LiveStoreCommentDetail detail, int requestCode) {
        Intent intent = new Intent(activity, CommentDetailActivity.class);
        intent.putExtra("shopAppId", shopAppId);
        intent.putExtra("storeId", storeId);
        intent.putExtra("comment_detail", detail);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // May be null: the header rows and the praise-status request are then skipped, and
        // showCounts leaves both counts blank.
        LiveStoreCommentDetail detail = (LiveStoreCommentDetail) getIntent().getSerializableExtra("comment_detail");
        mPresenter = new CommentDetailPresenter(this, this);
        mPresenter.setmShopAppId(getIntent().getStringExtra("shopAppId"));
        mPresenter.setmStoreId(getIntent().getStringExtra("storeId"));
        mPresenter.setmDetail(detail);

        LinearLayout body = LivePage.build(this, "评论详情");
        if (detail != null) {
            body.addView(LivePage.text(this, detail.getUserName(), 15));
            body.addView(LivePage.text(this, detail.getContent(), 14));
            body.addView(LivePage.text(this, detail.getCommentDate(), 12));
        }
        tvPraise = LivePage.text(this, "", 14);
        tvPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LiveStoreCommentDetail d = mPresenter.getmDetail();
                if (d != null) {
                    // Passes the current praised flag so the presenter can tell a praise from
                    // taking it back; the page does not flip the flag itself, and praiseSuccessed
                    // redraws from the comment the presenter holds.
                    mPresenter.sendPraise(d.isHasGreated());
                }
            }
        });
        body.addView(tvPraise);
        tvReplyCount = LivePage.text(this, "", 14);
        body.addView(tvReplyCount);
        // The first counts come from the passed comment, before any network answer.
        showCounts();
        ListView replies = new ListView(this);
        mAdapter = new CommentReplayAdapter(this);
        replies.setAdapter(mAdapter);
        // Weight 1 gives the reply list all leftover height, keeping the input row at the bottom.
        body.addView(replies, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout input = new LinearLayout(this);
        etReply = new EditText(this);
        etReply.setHint("回复评论");
        input.addView(etReply, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = etReply.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    BaseToastV.getInstance(CommentDetailActivity.this).showToastShort("请输入回复内容");
                    return;
                }
                // The text box is cleared only in replaySuccessed, so a failed reply keeps what
                // was typed.
                mPresenter.sendReplay(text);
            }
        });
        input.addView(send);
        body.addView(input);

        // Loads the first page of replies; the answer arrives in getReplaySuccessed with
        // isRefresh.
        mPresenter.refreshCommentReplay();
        if (detail != null) {
            // The status call takes a list of ids; here it holds only this comment's id.
            List<String> ids = new ArrayList<>();
            ids.add(detail.getCommentId());
            mPresenter.getCommentPraiseStatus(ids);
        }
    }

    private void showCounts() {
        LiveStoreCommentDetail d = mPresenter.getmDetail();
        if (d == null) {
            return;
        }
        // For example, praised with greateNum 5 shows "已赞 5", otherwise "赞 5".
        tvPraise.setText((d.isHasGreated() ? "已赞 " : "赞 ") + d.getGreateNum());
        tvReplyCount.setText("回复 " + d.getAnswerNum());
    }

    @Override
    public void praiseSuccessed(ResulLivePraiseDto data) {
        mChanged = true;
        showCounts();
    }

    @Override
    public void praiseFailed(String msg, boolean isNoNetWork) {
        BaseToastV.getInstance(this).showToastShort(TextUtils.isEmpty(msg) ? "操作失败" : msg);
    }

    @Override
    public void replaySuccessed(ResulLivePraiseDto data) {
        mChanged = true;
        etReply.setText("");
        showCounts();
        // Replies are reloaded from the start so the new one appears; the refresh answer replaces
        // the adapter's data.
        mPresenter.refreshCommentReplay();
    }

    @Override
    public void replayFailed(String msg, boolean isNoNetWork) {
        BaseToastV.getInstance(this).showToastShort(TextUtils.isEmpty(msg) ? "回复失败" : msg);
    }

    @Override
    public void getReplaySuccessed(ResStoreCommentReplayDto data, boolean isRefresh) {
        // A null answer is ignored and the current list stays.
        if (isDestory() || data == null) {
            return;
        }
        // A refresh replaces the list; any other answer appends a further page.
        if (isRefresh) {
            mAdapter.refreshData(data.getFirstLevelComments());
        } else {
            mAdapter.addData(data.getFirstLevelComments());
        }
    }

    @Override
    public void getReplayFailed(String msg, boolean isNoNetWork) {
    }

    @Override
    public void getPraiseStatusSuccessed(ResCommentPraiseStatusDto data) {
        LiveStoreCommentDetail d = mPresenter.getmDetail();
        if (data != null && data.getGreateComments() != null && d != null) {
            for (ResCommentPraiseStatusSubDto status : data.getGreateComments()) {
                // Matches by id with TextUtils.equals, which also takes null ids, so only this
                // comment's entry sets the praised flag.
                if (status != null && TextUtils.equals(status.getCommentId(), d.getCommentId())) {
                    d.setHasGreated(status.getGreateStatus());
                }
            }
            // Redraws even when no entry matched, using the flag already held.
            showCounts();
        }
    }

    @Override
    public void getPraiseStatusFailed(String msg, boolean isNoNetWork) {
    }

    @Override
    public void finish() {
        // The result is set before super.finish so it is delivered; with no change none is set and
        // the caller gets the default RESULT_CANCELED.
        if (mChanged) {
            Intent data = new Intent();
            // Returned under the same "comment_detail" key the caller used to pass it in.
            data.putExtra("comment_detail", mPresenter.getmDetail());
            setResult(RESULT_OK, data);
        }
        super.finish();
    }
}
