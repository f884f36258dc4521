/*
 * A store card that fills in a drugstore's name, address, phone and qualification badge from a
 * network lookup. The lookup is keyed by the store coordinates, status and id taken from the
 * passed model. The model constructor first inflates the layout and caches its text views, then
 * starts the request. The order matters because the success callback writes straight into those
 * views. Failed or unsuccessful responses are ignored, and the lifecycle hooks do nothing.
 */
package com.jh.live.pharmacyviews;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.live.livegroup.impl.ALiveStoreView;
import com.jh.live.livegroup.model.LiveStoreDetailNewModel;
import com.jh.live.models.LiveStoreDetailModel;
import com.jh.live.utils.HttpUtil;
import com.jh.live.utils.HttpUtils;
import com.pelmedor.commonlib.R;

public class DrupstoreSImpleInfo extends ALiveStoreView {

    private double lng;
    private double lat;
    private int state;
    public String storeid;
    private Context mContext;
    private LiveStoreDetailModel mModel;

    private TextView tvDrupstoreNick, tvDrupStatus, tvDrupstoreAddress, tvDrupstorePhoto;

    public DrupstoreSImpleInfo(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * Chains to the one-argument constructor first so mContext is set before initView uses it to
     * inflate the layout.
     */
    public DrupstoreSImpleInfo(Context context, LiveStoreDetailModel model, int hight, int type) {
        this(context);
        mModel = model;
        // Coordinates, status and store id are copied out of the model here because initData
        // builds its request from these fields, not from the model.
        lng = mModel.getLongitude();
        lat = mModel.getLatitude();
        state = mModel.getmStatus();
        storeid = mModel.getStoreId();
        this.hight = hight;
        this.type = type;
        // initView must run before initData, since the asynchronous success path calls
        // setViewData, which dereferences the text views found in initView.
        initView();
        initData();
    }

    private void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.view_simple_durgstore_info, this, true);

        tvDrupstoreNick = (TextView) findViewById(R.id.tv_drupstore_nick);
        tvDrupStatus = (TextView) findViewById(R.id.tv_drupstore_status);
        tvDrupstoreAddress = (TextView) findViewById(R.id.tv_drupstore_address);
        tvDrupstorePhoto = (TextView) findViewById(R.id.tv_drupstore_photo);
    }

    private void initData() {
        // Coordinates become strings by concatenation, e.g. a longitude of 116.4 is sent as
        // "116.4". The last argument is fixed to "2", whereas ElevatorInfoBottomView passes its
        // caller-supplied value in the same position.
        HttpUtil.Requst requst = new HttpUtil.Requst(lng+"",lat+"",state,storeid, "2");
        HttpUtil.getHttpDatas(requst, HttpUtils.GetEMBaseInfoArea(), new ICallBack<LiveStoreDetailNewModel>() {
            @Override
            public void success(LiveStoreDetailNewModel o) {
                // A null or unsuccessful response, like the empty fail callback, leaves the
                // inflated layout exactly as it was.
                if (o != null && o.getIsSuccess()) {
                    setViewData(o);
                }
            }

            @Override
            public void fail(String errMsg, boolean b) {
            }
        }, LiveStoreDetailNewModel.class);
    }

    private void setViewData(LiveStoreDetailNewModel result) {
        // Each text field is set only when non-null, so a missing value keeps whatever text the
        // layout declares.
        if (result.getStoreName() != null) {
            tvDrupstoreNick.setText(result.getStoreName());
        }
        if (result.getStoreAddress() != null) {
            tvDrupstoreAddress.setText(result.getStoreAddress());
        }

        if (result.getStoreTel() != null) {
            tvDrupstorePhoto.setText(result.getStoreTel());
        }

        // Only the exact string "1" counts as qualified and gives the green label. Null or any
        // other value, such as "0" or "", takes the red non-qualified branch. Both branches make
        // the badge visible.
        if (result.getDrugIsQua() != null
                && result.getDrugIsQua().equals("1")) {
            tvDrupStatus.setVisibility(View.VISIBLE);
            tvDrupStatus.setText(getResources().getString(
                    R.string.entity_rule));
            tvDrupStatus.setTextColor(getResources().getColor(
                    R.color.color_2CD773));
            tvDrupStatus.setBackgroundResource(R.drawable.entity_green_bg);
        } else {
            tvDrupStatus.setVisibility(View.VISIBLE);
            tvDrupStatus.setText(getResources().getString(
                    R.string.entity_non_rule));
            tvDrupStatus.setTextColor(getResources().getColor(
                    R.color.color_FF6A34));
            tvDrupStatus.setBackgroundResource(R.drawable.entity_red_bg);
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
