/*
 * Shows a store's grid of tiles, three per row, under a title. The constructor keeps the store
 * ids, names and sourceType. initView then inflates one of two layouts, with a separate one when
 * sourceType is "foShan", stretches it to screen width and sizes the grid's columns. It then hands
 * storeId, OperTypeId, storeName and sourceType to a NinePlacePresenter built around this view.
 * Tiles reach the grid through frushUi and a NinePlaceAdapter, and showView switches between the
 * grid and the records_des text.
 */
package com.jh.live.ninthplace.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.live.livegroup.impl.ALiveStoreView;
import com.jh.live.models.LiveStoreDetailModel;
import com.jh.live.ninthplace.NinePlacePresenter;
import com.pelmedor.commonlib.R;

import java.util.List;

public class LiveStoreInfoNinthPlaceView extends ALiveStoreView implements
        View.OnClickListener {
    /**
     * These are the sourceType values this package compares against; initView and the tile classes
     * test the same strings as literals.
     */
    public static final String NOEMAL = "normal";
    public static final String FOSHAN = "foShan";
    public static final String FASHION = "fashion";
    /**
     * 门店信息详情数据
     */
    private LiveStoreDetailModel mModel;

    private GridView nineplace_grid;
    private LinearLayout nineplace_content;

    private TextView records_des;
    private TextView records_title;

    View view;
    int itemWidth = 0;

    private NinePlacePresenter ninePlacePresenter;

    private String title;
    private Context context;
    // 商户名称
    public String storeName;
    public String storeId;
    private String OperTypeId;
    // 数据来源类型：normal、foShan、fashion
    private String sourceType;
    private NinePlaceAdapter ninePlaceAdapter;


    public LiveStoreInfoNinthPlaceView(Context context) {
        super(context);
    }

    public LiveStoreInfoNinthPlaceView(Context context, String storeName, String storeId, String title, String OperTypeId, LiveStoreDetailModel mModel, int hight, int type, String sourceType) {
        super(context);
        this.context = context;
        this.title = title;
        this.storeId = storeId;
        this.storeName = storeName;
        this.OperTypeId = OperTypeId;
        this.hight = hight;
        this.type = type;
        this.mModel = mModel;
        this.sourceType = sourceType;
        initView(context);
    }

    private void initView(Context context) {
        if (context != null) {
            ninePlacePresenter = new NinePlacePresenter(LiveStoreInfoNinthPlaceView.this);

            // sourceType must not be null here, since equals is called on it.
            if(sourceType.equals("foShan")){
                view = LayoutInflater.from(context).inflate(R.layout.view_storeinfo__foshan_nineplace, this);
            }else {
                view = LayoutInflater.from(context).inflate(R.layout.view_storeinfo_nineplace, this);
            }
            // 宽度为屏幕宽度，高度为wrap_content
            ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(((Activity)context).getWindowManager()
                    .getDefaultDisplay().getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);

            view.setLayoutParams(param);
            nineplace_grid = (GridView) view.findViewById(R.id.nineplace_grid);
            nineplace_content = (LinearLayout) view.findViewById(R.id.nineplace_content);

            records_des = (TextView) view.findViewById(R.id.records_des);
            records_title = (TextView) view.findViewById(R.id.records_title);

            records_title.setText(title + "");

            // Splits the screen into three columns, subtracting the two gaps between columns and
            // padding counted as equal on both sides. For a 1080-pixel screen, 10-pixel spacing
            // and 15-pixel left padding: (1080 - 20 - 30) / 3 = 343 after integer division.
            itemWidth = (ninePlacePresenter.getSyswidthPixels(getContext()) - nineplace_grid.getRequestedHorizontalSpacing()
                    * 2 - nineplace_content.getPaddingLeft() * 2) / 3;
            nineplace_grid.setColumnWidth(itemWidth);

            // Loading starts only after itemWidth is set, because frushUi hands itemWidth to the
            // adapter.
            ninePlacePresenter.loadData(storeId, OperTypeId, storeName, sourceType);
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_place_item) {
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

    /**
     * true shows the tile grid and hides records_des; false does the reverse.
     */
    public void showView(boolean isShow) {
        if (isShow) {
            records_des.setVisibility(View.GONE);
            nineplace_content.setVisibility(View.VISIBLE);
        } else {
            records_des.setVisibility(View.VISIBLE);
            nineplace_content.setVisibility(View.GONE);
        }
    }

    public void frushUi(List<LiveStoreInfoNinthPlaceBaseItem> mDatas) {
        // Only the first call builds the adapter, using that call's list, the itemWidth from
        // initView and sourceType. Every call then sets that adapter on the grid.
        if (ninePlaceAdapter ==null){
            ninePlaceAdapter = new NinePlaceAdapter(getContext(), mDatas, itemWidth,sourceType);
        }
        nineplace_grid.setAdapter(ninePlaceAdapter);
    }
}
