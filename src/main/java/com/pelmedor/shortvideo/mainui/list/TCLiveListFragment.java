/*
 * Keeps one list of videos that the grid adapter and the paging share. loadPage records the page
 * asked for in pageIndex and sets loading; the presenter answers through the IVodVideoCallback
 * methods, which read pageIndex to decide whether to replace the list (page 1) or append to it,
 * and whether more pages remain. onCreateView builds the views in code and either shows the videos
 * passed in the arguments or asks for page 1. Opening the player hands it a copy of the current
 * list and the tapped position.
 */
package com.pelmedor.shortvideo.mainui.list;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.app.util.BaseToastV;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.pelmedor.shortvideo.R;
import com.pelmedor.shortvideo.network.callback.IVodVideoCallback;
import com.pelmedor.shortvideo.network.result.CommentsResult;
import com.pelmedor.shortvideo.network.result.VideoOptionsResult;
import com.pelmedor.shortvideo.play.TCActivityPlayerActivity;
import com.pelmedor.shortvideo.presenter.VodPlayerPresenter;
import com.pelmedor.shortvideo.utils.PraiseUtils;
import com.pelmedor.shortvideointerface.bean.TCVideoInfo;
import com.pelmedor.shortvideo.network.result.VodVideoResult;

import java.util.ArrayList;

/**
 * The video list as a two-column grid of covers: all videos, one store's (store id) or one
 * activity's (activity id). Pull down reloads page 1, scrolling to the end loads the next page.
 * A tap opens the player on the list from that video on.
 */
public class TCLiveListFragment extends Fragment implements IVodVideoCallback, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Videos per requested page; a page shorter than this marks the end of the list.
     */
    public static final int PAGE_SIZE = 20;

    /**
     * The adapter reads this list directly, so every change to it is followed by
     * notifyDataSetChanged.
     */
    private final ArrayList<TCVideoInfo> videos = new ArrayList<>();
    private VodPlayerPresenter presenter;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private TextView emptyView;
    private VideoAdapter adapter;
    private String storeId;
    private String storeName;
    private String storeLogo;
    private String activityId;
    private String activityName;
    /**
     * The page most recently asked for, or, when the fragment starts from a given list, the page
     * that list ends with; the next scroll load asks for one more.
     */
    private int pageIndex = 1;
    /**
     * loading is true between a request and its answer and blocks further scroll loads; noMore is
     * set once a page comes back short and is cleared only by a pull-down refresh.
     */
    private boolean loading;
    private boolean noMore;

    public static TCLiveListFragment getInstance(ArrayList<TCVideoInfo> list, int index) {
        // Starts without a store or activity filter: each of those arguments is an empty string.
        return getInstance(list, index, "", "", "", "", "");
    }

    /**
     * list: videos already loaded (shown first, loading goes on after page index); index: the
     * page the list ends with.
     */
    public static TCLiveListFragment getInstance(ArrayList<TCVideoInfo> list, int index, String storeId,
                                                 String storeName, String storeLogo, String activityId,
                                                 String activityName) {
        TCLiveListFragment fragment = new TCLiveListFragment();
        Bundle b = new Bundle();
        // A null list is left out of the arguments, so onCreateView reads null and loads page 1.
        if (list != null) {
            b.putParcelableArrayList("list", list);
        }
        b.putInt("index", index);
        b.putString("store_id", storeId);
        b.putString("store_name", storeName);
        b.putString("store_logo", storeLogo);
        b.putString("activity_id", activityId);
        b.putString("activity_name", activityName);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without arguments an empty Bundle is read instead, so all the string fields become null
        // and page 1 is loaded.
        Bundle b = getArguments() == null ? new Bundle() : getArguments();
        storeId = b.getString("store_id");
        storeName = b.getString("store_name");
        storeLogo = b.getString("store_logo");
        activityId = b.getString("activity_id");
        activityName = b.getString("activity_name");
        ArrayList<TCVideoInfo> given = b.getParcelableArrayList("list");
        // The whole screen is built in code: a refresh layout holding a two-column grid, with a
        // centered empty-list text laid over it and hidden until a load leaves the list empty.
        FrameLayout root = new FrameLayout(getContext());
        refreshLayout = new SwipeRefreshLayout(getContext());
        recyclerView = new RecyclerView(getContext());
        recyclerView.setId(R.id.rv_videos);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new VideoAdapter();
        recyclerView.setAdapter(adapter);
        refreshLayout.addView(recyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        refreshLayout.setOnRefreshListener(this);
        root.addView(refreshLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        emptyView = new TextView(getContext());
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setText("\u6682\u65e0\u89c6\u9891");
        emptyView.setVisibility(View.GONE);
        root.addView(emptyView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                GridLayoutManager lm = (GridLayoutManager) rv.getLayoutManager();
                // Loads the next page only while scrolling down, when no request is in flight,
                // more pages may exist and the last visible cell is the last video; with 20
                // videos, reaching position 19 asks for page pageIndex + 1.
                if (dy > 0 && !loading && !noMore && lm.findLastVisibleItemPosition() >= videos.size() - 1) {
                    loadPage(pageIndex + 1);
                }
            }
        });
        presenter = new VodPlayerPresenter(getContext(), this);
        if (given != null && given.size() > 0) {
            videos.addAll(given);
            // Given videos skip the first request; an index below 1, for example 0, still counts
            // as page 1, so the next scroll load asks for page 2.
            pageIndex = Math.max(1, b.getInt("index", 1));
            adapter.notifyDataSetChanged();
        } else {
            loadPage(1);
        }
        return root;
    }

    /** The videos shown. */
    public ArrayList<TCVideoInfo> getVideos() {
        return videos;
    }

    private void loadPage(int page) {
        loading = true;
        // pageIndex is set before the answer arrives because the result callbacks read it to know
        // which page came back.
        pageIndex = page;
        presenter.requestVieoList(page, PAGE_SIZE, activityId, "", storeId);
    }

    @Override
    public void onRefresh() {
        // Clears the end marker so scrolling can load further pages after page 1 is reloaded.
        noMore = false;
        loadPage(1);
    }

    @Override
    public void requestVodVideoSuccess(VodVideoResult result) {
        // The flags are cleared before the isAdded check so a fragment detached during the request
        // does not stay marked as loading.
        loading = false;
        refreshLayout.setRefreshing(false);
        if (!isAdded()) {
            return;
        }
        ArrayList<TCVideoInfo> page = presenter.changeNetworkDatas(result);
        // Page 1 replaces the list, as on a refresh; any later page appends.
        if (pageIndex == 1) {
            videos.clear();
        }
        // With PAGE_SIZE 20, a page of 7 videos sets noMore and keeps pageIndex; an empty page 3
        // sets noMore and steps pageIndex back to 2, the last page that held videos.
        if (page.size() < PAGE_SIZE) {
            noMore = true;
        }
        if (page.isEmpty() && pageIndex > 1) {
            pageIndex--;
        }
        videos.addAll(page);
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(videos.isEmpty() ? View.VISIBLE : View.GONE);
        // A result flagged as failed still has its page applied above; its message is then shown
        // as a toast.
        if (result != null && !result.isIsSuccess() && !TextUtils.isEmpty(result.getMessage())) {
            BaseToastV.getInstance(getContext()).showToastShort(result.getMessage());
        }
    }

    @Override
    public void requestVodVideoFail(boolean isNoNetWork, String errMsg) {
        loading = false;
        refreshLayout.setRefreshing(false);
        // A failed later page steps pageIndex back, so the next scroll asks for the same page
        // again; a failed page 1 keeps the index at 1.
        if (pageIndex > 1) {
            pageIndex--;
        }
        if (!isAdded()) {
            return;
        }
        emptyView.setVisibility(videos.isEmpty() ? View.VISIBLE : View.GONE);
        // Shows the error text from the presenter, or a fixed text when that is empty.
        BaseToastV.getInstance(getContext()).showToastShort(TextUtils.isEmpty(errMsg) ? "\u52a0\u8f7d\u5931\u8d25" : errMsg);
    }

    @Override
    public void requestVideoOptionsSuccess(VideoOptionsResult result, int type) {
    }

    @Override
    public void requestCommentsSuccess(CommentsResult result) {
    }

    @Override
    public void requestVideoOptionFail(boolean isNoNetWork, String errMsg) {
    }

    @Override
    public void locationCallBack(boolean isSuccess) {
    }

    private void open(int position) {
        // The player gets a copy of the list, so pages loaded here afterwards do not change the
        // list it plays.
        TCActivityPlayerActivity.startActivity(getContext(), new ArrayList<>(videos), position, 1,
                activityId, storeId, storeName);
    }

    private class VideoAdapter extends RecyclerView.Adapter<VideoHolder> {

        @Override
        public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new VideoHolder(parent);
        }

        @Override
        public void onBindViewHolder(final VideoHolder holder, int position) {
            TCVideoInfo info = videos.get(position);
            // Without a cover address the placeholder is set directly; a reused holder would
            // otherwise keep the image of the video it showed before.
            if (!TextUtils.isEmpty(info.frontcover)) {
                JHImageLoader.with(getContext()).url(info.frontcover).placeHolder(R.drawable.ic_video_place_small)
                        .error(R.drawable.ic_video_place_small).into(holder.cover);
            } else {
                holder.cover.setImageResource(R.drawable.ic_video_place_small);
            }
            holder.desc.setText(info.videoDesc == null ? "" : info.videoDesc);
            // Shows the nickname (empty when null), a fixed mark and the praise count formatted by
            // PraiseUtils.
            holder.nick.setText((info.nickname == null ? "" : info.nickname) + "  \u2661"
                    + PraiseUtils.transPraiseFromat(info.praiseNum));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time rather than captured at bind time, since a
                    // holder is reused for other positions.
                    open(holder.getAdapterPosition());
                }
            });
        }

        @Override
        public int getItemCount() {
            return videos.size();
        }
    }

    private static class VideoHolder extends RecyclerView.ViewHolder {
        final ImageView cover;
        final TextView desc;
        final TextView nick;

        VideoHolder(ViewGroup parent) {
            // The cell is a vertical LinearLayout built in code: cover, a description of at most
            // two lines, then the nickname line.
            super(new LinearLayout(parent.getContext()));
            LinearLayout item = (LinearLayout) itemView;
            item.setOrientation(LinearLayout.VERTICAL);
            // Cover height is 220 dp turned into pixels, so at density 3 it is 660 px; the cover
            // fills the cell width and is center-cropped.
            int h = (int) (220 * parent.getResources().getDisplayMetrics().density);
            item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            cover = new ImageView(parent.getContext());
            cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            item.addView(cover, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h));
            desc = new TextView(parent.getContext());
            desc.setMaxLines(2);
            item.addView(desc);
            nick = new TextView(parent.getContext());
            item.addView(nick);
        }
    }
}
