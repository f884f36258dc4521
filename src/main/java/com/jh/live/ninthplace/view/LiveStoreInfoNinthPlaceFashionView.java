/*
 * A titled nine-cell panel for the "fashion" style. Building it inflates the layout, works out a
 * cell width from the screen width, and asks a NinePlacePresenter to load the cells for the store.
 * The presenter reports back through frushUi with the built cells, which go into a grid adapter,
 * and through showView, which chooses between the grid and the empty description. The lifecycle
 * hooks and the click handler do nothing here.
 */
package com.jh.live.ninthplace.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.live.models.LiveStoreDetailModel;
import com.jh.live.ninthplace.NinePlacePresenter;
import com.pelmedor.commonlib.R;

import java.util.List;

public class LiveStoreInfoNinthPlaceFashionView extends LiveStoreInfoNinthPlaceView implements View.OnClickListener {

    View view;
    int itemWidth = 0;
    private Context context;
    private String title;
    public String storeId;
    public String storeName;
    private GridView nineplace_grid;
    private LiveStoreDetailModel mModel;
    private LinearLayout nineplace_content;
    private TextView records_des;
    private String OperTypeId;
    private TextView tv_title;
    private String sourceType;
    private NinePlaceAdapter ninePlaceAdapter;
    private NinePlacePresenter ninePlacePresenter;

    public LiveStoreInfoNinthPlaceFashionView(Context context, String storeName, String storeId, String title, String
                                       TypeId, LiveStoreDetailModel mModel, int hight, int type, String sourceType) {
        super(context);
        this.context = context;
        this.title = title;
        this.storeId = storeId;
        this.storeName = storeName;
        this.OperTypeId = TypeId;
        // Stored on the parent before initView, so they are in place when loading begins.
        super.hight = hight;
        super.type = type;
        this.mModel = mModel;
        this.sourceType = sourceType;
        initView(this.context);
    }

    private void initView(Context context) {
        if (context != null) {
            ninePlacePresenter = new NinePlacePresenter(this);
            view = LayoutInflater.from(context).inflate(R.layout.view_storeinfo_foshan_nineplace_fashion, this);
            Activity activity = (Activity) context;
            ViewGroup.LayoutParams param =
                new ViewGroup.LayoutParams(activity.getWindowManager().getDefaultDisplay().getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(param);
            tv_title = view.findViewById(R.id.tv_title);
            nineplace_grid = view.findViewById(R.id.nineplace_grid);
            nineplace_content = view.findViewById(R.id.nineplace_content);
            records_des = view.findViewById(R.id.records_des);
            // Screen width minus two grid spacings, twice the content's left padding and twice 10
            // dp, divided by three. For example, on a 1080-px screen with 10-px spacing, 30-px
            // padding and 10 dp as 30 px: (1080 − 20 − 60 − 60) / 3 = 313 with integer division.
            itemWidth =
                (ninePlacePresenter.getSyswidthPixels(getContext()) - nineplace_grid.getRequestedHorizontalSpacing() * 2 -
                    nineplace_content.getPaddingLeft() * 2 - dp2px(context, 10) * 2) / 3;
            tv_title.setText(TextUtils.isEmpty(title) ? "信息公示" : title);
            // Passes the raw type id through; results come back later via frushUi and showView.
            ninePlacePresenter.loadData(storeId, OperTypeId, storeName, sourceType);
        }
    }

    @Override
    public void frushUi(List<LiveStoreInfoNinthPlaceBaseItem> mDatas) {
        // The adapter is built only on the first call, so later lists passed here are not used;
        // the grid is simply given the same adapter again.
        if (ninePlaceAdapter == null) {
            ninePlaceAdapter = new NinePlaceAdapter(getContext(), mDatas, itemWidth, sourceType);
        }
        nineplace_grid.setAdapter(ninePlaceAdapter);
    }

    @Override
    public void showView(boolean b) {
        if (b) {
            records_des.setVisibility(View.GONE);
            nineplace_content.setVisibility(View.VISIBLE);
        } else {
            records_des.setVisibility(View.VISIBLE);
            nineplace_content.setVisibility(View.GONE);
            // Hiding the panel itself also hides the description just made visible.
            setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_place_item) {
        }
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

}
