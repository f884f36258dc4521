/*
 * Shows a video's comments in a bottom sheet that loads them page by page, and opens a text-input
 * dialog so a logged-in user can post a new comment. The constructor inflates the layout and binds
 * the adapter to a shared list, showDialog resets paging and asks the presenter for page 1, and
 * the presenter answers through the IVodVideoCallback methods here. Scrolling to the end of the
 * list requests the next page, while a posted comment notifies the listener, clears the list and
 * reloads from page 1.
 */
package com.pelmedor.shortvideo.views;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.pelmedor.shortvideo.R;
import com.pelmedor.shortvideo.adapter.CommentAdapter;
import com.pelmedor.shortvideo.network.callback.IVodVideoCallback;
import com.pelmedor.shortvideo.network.result.CommentsResult;
import com.pelmedor.shortvideo.network.result.VideoOptionsResult;
import com.pelmedor.shortvideo.presenter.VodPlayerPresenter;
import com.pelmedor.shortvideo.network.result.VodVideoResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the close button's click listener and as the presenter's callback, so request results
 * come back to this same object.
 */
public class CommentViewDialog implements View.OnClickListener, IVodVideoCallback {

    private static CommentViewDialog mCommentViewDialog;
    private BottomSheetDialog bottomSheetDialog;
    private View v;
    private List<CommentsResult.DataBean> mResult;
    private RecyclerView rvComment;
    private TextView tvCommentNum;
    private FrameLayout flClose;
    private TextView tvComment;
    private Context mContext;
    private VodPlayerPresenter mPresenter;
    private CommentAdapter mCommentAdapter;
    /**
     * One-based page number sent with each comments request; it is reset to 1 whenever the list is
     * cleared.
     */
    private int pageIndex = 1;
    private String mVideoId;
    /**
     * Total page count from the latest comments response; paging stops once pageIndex reaches it.
     */
    private int countPage;
    private InputTextMsgDialog inputTextMsgDialog;
    /**
     * Distance the list was scrolled when the input dialog opened, scrolled back by its negative
     * when that dialog closes.
     */
    private int offsetY;
    /**
     * Last offset reported by onSlide, read later in onStateChanged to decide on dismissing.
     */
    private float slideOffset = 0;
    private boolean isSlidingUpward = false;

    /**
     * A new dialog is built on every call and replaces the static reference; no earlier instance
     * is reused.
     */
    public static CommentViewDialog getInstance(Context context) {
        mCommentViewDialog = new CommentViewDialog(context);
        return mCommentViewDialog;
    }

    public CommentViewDialog(Context context) {
        mContext = context;
        mPresenter = new VodPlayerPresenter(mContext, this);
        // initView must come first because initAdapter uses rvComment, which initView looks up.
        initView();
        initAdapter();
    }


    public interface OnCommentListener {
        void toCommentSuccess(VideoOptionsResult result , int pos);
    }

    private OnCommentListener mOnCommentListener;

    public void setmOnCommentListener(OnCommentListener mOnCommentListener) {
        this.mOnCommentListener = mOnCommentListener;
    }

    private void initAdapter() {
        mResult = new ArrayList<CommentsResult.DataBean>();
        mCommentAdapter = new CommentAdapter(mContext, mResult);
        rvComment.setLayoutManager(new LinearLayoutManager(mContext));
        rvComment.setAdapter(mCommentAdapter);
    }

    private void initView() {
        v = LayoutInflater.from(mContext).inflate(R.layout.layout_comment_view, null);
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        // The content is sized to 70% of the display height, e.g. a 1920 px display gives
        // (int)(1920 * 0.7) = 1344 px.
        v.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (wm.getDefaultDisplay().getHeight() * 0.7)));
        rvComment = v.findViewById(R.id.rv_comment);
        tvCommentNum = v.findViewById(R.id.tv_comment_count);
        tvCommentNum.setText("");
        flClose = v.findViewById(R.id.fl_close_comment);
        tvComment = v.findViewById(R.id.tv_content);
        flClose.setOnClickListener(this);
        tvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posting needs a login; if the user is not logged in, the login screen opens and
                // no input dialog is shown.
                if (checkIsLogin()) {
                    initInputTextMsgDialog(null, false, null,-1);
                }
            }
        });
        rvComment.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // 获取最后一个完全显示的itemPosition
                if (newState == RecyclerView.SCROLL_STATE_IDLE) { // 滑动停止

                    int lastItemPosition = manager.findLastCompletelyVisibleItemPosition();
                    int itemCount = manager.getItemCount();
                    Log.e("wlj","--lastItemPosition:"+lastItemPosition+"itemCount:"+(itemCount-1));
                    // Loads more only when the scroll stops on the last item, the last move was
                    // upward, that item's index is a multiple of 10 and pages remain; e.g. 11
                    // items end at index 10, 10 % 10 == 0, so page 2 is requested if countPage >
                    // 1.
                    if (lastItemPosition == (itemCount - 1) && isSlidingUpward && (lastItemPosition % 10 == 0&&pageIndex < countPage)) {
                        pageIndex ++;
                        requestComments();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A positive dy means the content moved up, i.e. the user scrolled toward the end
                // of the list.
                isSlidingUpward = dy > 0;
            }
        });
    }

    private boolean checkIsLogin() {
        if (!ILoginService.getIntance().isUserLogin()) {
            LoginActivity.startLogin(mContext);
            return false;
        } else {
            return true;
        }
    }

    public void showDialog(String videoId) {
        // The list stays hidden until a response with at least one comment makes it visible again.
        rvComment.setVisibility(View.GONE);
        this.mVideoId = videoId;
        mResult.clear();
        pageIndex = 1;
        // The request goes out before the sheet is shown, so results may arrive while the sheet is
        // opening.
        requestComments();
        // The sheet is created once and then reused, keeping the same inflated content view.
        if (bottomSheetDialog != null) {
            bottomSheetDialog.show();
        } else {
            bottomSheetDialog = new BottomSheetDialog(mContext, R.style.share_dialog);
            bottomSheetDialog.setContentView(v);
            bottomSheetDialog.setCanceledOnTouchOutside(true);
            // This must follow setContentView, because the behavior is read from the container
            // that holds the view only after it is attached.
            final BottomSheetBehavior<View> mDialogBehavior = BottomSheetBehavior.from((View) v.getParent());
            // A peek height equal to the full screen height lets the collapsed state show the
            // whole 70% tall content.
            mDialogBehavior.setPeekHeight(getWindowHeight());     // 高度控制
            mDialogBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        // A hidden sheet is moved back to collapsed rather than being left hidden.
                        mDialogBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    }else if (newState == BottomSheetBehavior.STATE_DRAGGING){
                        // A drag that starts after the sheet has slid to -0.28 or lower dismisses
                        // the dialog.
                        if (slideOffset <= -0.28){
                            bottomSheetDialog.dismiss();
                        }
                    }

                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                    CommentViewDialog.this.slideOffset = slideOffset;
                }
            });
            bottomSheetDialog.show();
        }

    }

    public void dissDialog() {
        if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
            bottomSheetDialog.dismiss();
        }
    }

    /**
     * Besides reporting whether the sheet is visible, this dismisses it when it is, so callers get
     * true only once.
     */
    public boolean isShowing() {
        if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
            dissDialog();
            return true;
        } else {
            return false;
        }
    }

    private int getWindowHeight() {

        Resources res = mContext.getResources();
        DisplayMetrics displayMetrics = res.getDisplayMetrics();
        return displayMetrics.heightPixels;
    }

    @Override
    public void requestVodVideoSuccess(VodVideoResult result) {

    }

    @Override
    public void requestVodVideoFail(boolean networkerror, String errMsg) {

    }

    @Override
    public void requestVideoOptionsSuccess(VideoOptionsResult result , int pos) {
        // The listener hears about the posted comment first; then the list is emptied and reloaded
        // from page 1.
        if(mOnCommentListener!=null){
            mOnCommentListener.toCommentSuccess(result,pos);
        }
        mResult.clear();
        mCommentAdapter.notifyDataSetChanged();
        pageIndex = 1;
        requestComments();
    }

    @Override
    public void requestCommentsSuccess(CommentsResult result) {
        // The page count is stored and passed to the adapter before the data is checked, so it
        // updates even for empty results.
        countPage = result.getPageCount();
        if (null != mCommentAdapter) {
            mCommentAdapter.setmCountPage(countPage);
        }
        // The header shows the response's row count followed by a fixed suffix.
        tvCommentNum.setText(result.getPageRow() + "条评论");
        if (result.isIsSuccess() && result.getData() != null && result.getData().size() > 0) {
            mResult.addAll(result.getData());
            mCommentAdapter.notifyDataSetChanged();
            rvComment.setVisibility(View.VISIBLE);
        }else {
            // A failed or empty response tells the adapter that the list has ended, and no rows
            // are added.
            mCommentAdapter.finishEnd();
        }
    }

    @Override
    public void requestVideoOptionFail(boolean networkerror, String errMsg) {

    }

    @Override
    public void locationCallBack(boolean isSuccess) {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fl_close_comment) {
            dissDialog();
        }
    }

    private void initInputTextMsgDialog(View view, boolean isReply, String commentText,final int commentId) {
        // Any previous input dialog is closed and dropped, so a new one with a fresh listener is
        // built each time.
        dismissInputDialog();
        if (view != null) {
            // The list scrolls by the anchor view's top; with a null view, offsetY keeps its
            // earlier value (0 at first).
            offsetY = view.getTop();
            scrollLocation(offsetY);
        }
        if (inputTextMsgDialog == null) {
            inputTextMsgDialog = new InputTextMsgDialog(mContext, R.style.dialog_center);
            inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                @Override
                public void onTextSend(String msg) {
                    // The typed text is posted for the current video; the result comes back
                    // through requestVideoOptionsSuccess.
                    mPresenter.requestVideoOption(30, mVideoId, msg);
                }

                @Override
                public void dismiss() {
                    scrollLocation(-offsetY);
                }
            });
        }
        showInputTextMsgDialog();
    }

    private void showInputTextMsgDialog() {
        inputTextMsgDialog.show();
    }

    /**
     * 按偏移量滚动列表
     *
     * @param height
     */
    public void scrollLocation(int height) {
        // Scroll errors are caught and printed, so a failure here does not reach the dialog
        // callbacks.
        try {
            rvComment.smoothScrollBy(0, height);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    private void dismissInputDialog() {
        if (inputTextMsgDialog != null) {
            if (inputTextMsgDialog.isShowing()) {
                inputTextMsgDialog.dismiss();

            }
            inputTextMsgDialog.cancel();
            inputTextMsgDialog = null;
        }
    }
    /**
     * Requests the page in pageIndex for mVideoId; the rows are appended in
     * requestCommentsSuccess.
     */
    public void requestComments(){
        mPresenter.requestComments(mVideoId, pageIndex);
    }
}
