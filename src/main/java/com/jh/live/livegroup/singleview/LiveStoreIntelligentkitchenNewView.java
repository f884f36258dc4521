/*
 * Shows up to maxNum kitchen-device cards as a paging CustomBanner inside a store page section.
 * The constructor inflates the layout and creates IntelligenKitchenNewPresenter, then requests
 * device data at once; the answer comes back through getListSuccess or getListError. A successful
 * result is capped to maxNum entries in list, and one LiveStoreIntelligentkitchenItemView is built
 * per entry. The banner's height is then set from the tallest card reported by the cards' height
 * callbacks. A null, empty or failed result hides the whole section.
 */
package com.jh.live.livegroup.singleview;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jh.live.activitys.IntelligenKitchenListActivity;
import com.jh.live.livegroup.impl.ALiveStoreView;
import com.jh.live.personals.IntelligenKitchenNewPresenter;
import com.jh.live.personals.callbacks.IntelligenkitchenCallBack;
import com.jh.live.tasks.dtos.results.ResIntelligenKitchenDto;
import com.jh.publicintelligentsupersion.views.banner.CustomBanner;
import com.jh.publicintelligentsupersion.views.banner.DensityUtils;
import com.pelmedor.commonlib.R;

import java.util.ArrayList;
import java.util.List;

public class LiveStoreIntelligentkitchenNewView extends ALiveStoreView implements
        View.OnClickListener,
        IntelligenkitchenCallBack {
    private Context context;
    private String storeId;
    private RelativeLayout rlMore;
    private TextView tvTitle;
    private IntelligenKitchenNewPresenter presenter;
    private CustomBanner<LiveStoreIntelligentkitchenItemView> rcyKitchen;
    private ArrayList<ResIntelligenKitchenDto.ContentBean> list = new ArrayList<>();
    /**
     * Caps both how many entries are requested and how many are kept. It is also the result size
     * at which the more link appears.
     */
    int maxNum = 10;
    private String title;

    public LiveStoreIntelligentkitchenNewView(Context context, String storeId) {
        super(context);
        this.storeId = storeId;
        this.context = context;
    }


    /**
     * hight and type go to fields inherited from ALiveStoreView. title must be stored before
     * initView, which writes it into tvTitle. initView must run before initData because it creates
     * the presenter that getHttpData calls.
     */
    public LiveStoreIntelligentkitchenNewView(Context context, String storeId, int type, int hight, String title) {
        this(context, storeId);
        this.hight = hight;
        this.type = type;
        this.title = title;
        initView();
        initData();
    }

    private void initData() {
        getHttpData();
    }

    private void getHttpData() {
        // Passes storeId, 1 and maxNum to the presenter. The outcome arrives through this view's
        // IntelligenkitchenCallBack methods.
        presenter.getIntelligentDeviceData(storeId, 1, maxNum);
    }

    @SuppressLint("WrongViewCast")
    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.livestore_intelligenkitchen_new, this, true);
        rlMore = (RelativeLayout) findViewById(R.id.rl_kitchen_more);
        rcyKitchen = (CustomBanner<LiveStoreIntelligentkitchenItemView>) findViewById(R.id.rcy_kitchen);
        tvTitle = (TextView) findViewById(R.id.tv_store_kitchen_title);
        tvTitle.setText(title);
        rlMore.setOnClickListener(this);
        presenter = new IntelligenKitchenNewPresenter(this);
        // One-shot listener: it removes itself on the first global layout and then pins the
        // banner's layout height to its measured height. removeOnGlobalLayoutListener needs API
        // 16, hence the TargetApi annotation.
        rcyKitchen.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @TargetApi(16)
            @Override
            public void onGlobalLayout() {
                rcyKitchen.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ViewGroup.LayoutParams param = rcyKitchen.getLayoutParams();
                param.height = rcyKitchen.getMeasuredHeight();
                //重新设置高度
                rcyKitchen.setLayoutParams(param);
            }
        });
        initAdapter();

    }

    private void initAdapter() {
        list = new ArrayList<>();

    }

    /**
     * Hands the prebuilt item views to the banner together with a ViewCreator. The creator builds
     * a card from list.get(position) with an empty height listener, and its updateUI does nothing.
     * The chain then sets an ORDINARY, centred indicator using the checked and unchecked drawables
     * with an interval of 20, and starts turning with 60 * 60 * 1000.
     */
    private void setBean(List<LiveStoreIntelligentkitchenItemView> views) {
        rcyKitchen
                .setViewPageMarginBottom(10)
                .setPages(
                        new CustomBanner.ViewCreator<LiveStoreIntelligentkitchenItemView>() {

                            @Override
                            public View createView(Context context, int position) {
                                LiveStoreIntelligentkitchenItemView imageView = new LiveStoreIntelligentkitchenItemView(context, storeId, list.get(position), new LiveStoreIntelligentkitchenItemView.TreeObserverBackListener() {

                                    @Override
                                    public void onTreeObserverBack(int height) {

                                    }
                                });
                                return imageView;

                            }

                            @Override
                            public void updateUI(Context context, View view, int position, LiveStoreIntelligentkitchenItemView liveStoreHomeRedAdapter) {
                            }


                        }, views).setIndicatorStyle(CustomBanner.IndicatorStyle.ORDINARY)
                .setIndicatorRes(R.drawable.icon_storeinfo_banner_index_check, R.drawable.icon_storeinfo_banner_index)
                .setIndicatorGravity(CustomBanner.IndicatorGravity.CENTER)
                .setIndicatorInterval(20)
                .startTurning(60 * 60 * 1000);
    }


    @Override
    public void onViewCreate() {

    }

    @Override
    public void onViewResume() {

    }

    @Override
    public void onViewStop() {

    }

    @Override
    public void onViewDestory() {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_kitchen_more) {
            IntelligenKitchenListActivity.toStartActivity(context, storeId, title);
        }
    }

    @Override
    public void getListSuccess(List<ResIntelligenKitchenDto.ContentBean> data) {
        refrshData(data);
    }

    int index = 0;

    /**
     * Example: 25 results show the more link and keep the first 10 in list, while 4 results hide
     * the link and keep all 4. mesureIndex and maxHeight are reset before the cards are built,
     * because each card's constructor fires its height callback straight away.
     */
    private void refrshData(List<ResIntelligenKitchenDto.ContentBean> result) {
        index = 0;
        if (list.size() > 0) {
            list.clear();
        }
        if (result != null && result.size() > 0) {
            if (result.size() >= maxNum) {
                rlMore.setVisibility(VISIBLE);
            } else {
                rlMore.setVisibility(GONE);
            }
            list.clear();
            for (int i = 0; i < result.size(); i++) {
                if (i < maxNum)
                    list.add(result.get(i));
            }
            // 0 is View.VISIBLE, which shows the section again after an earlier empty or failed
            // result hid it.
            setThisVisibility(0);
            List<LiveStoreIntelligentkitchenItemView> mItemViews = new ArrayList<>();
            mesureIndex = 0;
            maxHeight = 0;
            for (ResIntelligenKitchenDto.ContentBean bean : list) {
                LiveStoreIntelligentkitchenItemView view = new LiveStoreIntelligentkitchenItemView(context, storeId, bean, new LiveStoreIntelligentkitchenItemView.TreeObserverBackListener() {
                    @Override
                    public synchronized void onTreeObserverBack(int height) {
                        // Keeps the tallest height reported so far. Once the number of reports
                        // equals list.size(), every card has reported, and the banner height
                        // becomes that maximum plus 5dp in pixels. Example: heights of 120, 180
                        // and 150 px give 180 px plus the 5dp value.
                        if (height > maxHeight) {
                            maxHeight = height;
                        }
                        mesureIndex++;
                        if (mesureIndex == list.size()) {
                            ViewGroup.LayoutParams param = rcyKitchen.getLayoutParams();
                            param.height = maxHeight + DensityUtils.dp2px(context, 5f);
                            rcyKitchen.setLayoutParams(param);
                        }
                    }
                });
                mItemViews.add(view);
            }
            // Runs after every card has been constructed, so by this point the banner's height has
            // already been set from their measurements.
            setBean(mItemViews);
        } else {
            setThisVisibility(View.GONE);
        }
    }

    /**
     * Number of cards that have reported a height during the current refresh, compared against
     * list.size().
     */
    int mesureIndex = 0;
    /**
     * Tallest card height seen during the current refresh, in pixels as returned by measure().
     */
    private int maxHeight = 0;

    @Override
    public void getListError(String errMsg) {
        // An error hides the section but leaves list and the banner pages as they were.
        setThisVisibility(View.GONE);
    }
}
