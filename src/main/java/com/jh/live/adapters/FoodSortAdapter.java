/*
 * Binds restaurant ranking rows and opens a store's detail page when a row is tapped. onBindData
 * fills the name, score, per-person spend, address and up to three feature tags. It marks the top
 * three rows with medal images and later rows with their rank number. A tap posts a
 * MapPicDescRequset built from the row's annotation id and the coordinates from setLatLng, then
 * hands the GetLiveMapListChildResNew reply to the IStartLiveInterface looked up through
 * ImplerControl. lat and lng are read both when the request is built and in the success callback,
 * so setLatLng should run before rows are tapped.
 */
package com.jh.live.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.app.util.BaseToast;
import com.jh.component.getImpl.ImplerControl;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.jhtool.baseapi.recycle.JHBaseRecycleAdapter;
import com.jh.jhtool.baseapi.recycle.JHBaseRecycleHolder;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.live.livegroup.model.GetLiveMapListChildResNew;
import com.jh.live.livegroup.model.MapPicDescRequset;
import com.jh.live.tasks.dtos.results.ResFoodSortList;
import com.jh.live.utils.HttpUtils;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.liveinterface.interfaces.IStartLiveInterface;
import com.jh.publicintelligentsupersion.utils.TextUtil;
import com.pelmedor.commonlib.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 餐饮排序 Adapter
 */

public class FoodSortAdapter extends JHBaseRecycleAdapter<ResFoodSortList.MapAnnotationListBean>{
    /**
     * Coordinates are kept as strings and passed unchanged to both the request and the detail
     * screen.
     */
    private String lat;
    private String lng;
    public FoodSortAdapter(Context mContext, List<ResFoodSortList.MapAnnotationListBean> mData, int mLayoutId) {
        super(mContext, mData, mLayoutId);
    }

    public void setLatLng(String lat, String lng){
        this.lat = lat;
        this.lng = lng;
    }

    /**
     * 跳转到店铺详情
     * @param data
     */
    public void goToStoreDetail(ResFoodSortList.MapAnnotationListBean data){
        MapPicDescRequset qrCodeDescReq = new MapPicDescRequset();
        qrCodeDescReq.setStoreId(data.getAnnotationId());
        qrCodeDescReq.setLat(String.valueOf(lat));
        qrCodeDescReq.setLng(String.valueOf(lng));
        // Every request sends the equipment status as the fixed value "1".
        qrCodeDescReq.setEquipmentStatus("1");

        HttpRequestUtils.postHttpData(qrCodeDescReq, HttpUtils.GetMapStoreBase(), new ICallBack() {
            @Override
            public void success(Object o) {
                // The implementation is looked up on each success. A missing implementation or a
                // null reply shows the same error toast as a failed request.
                IStartLiveInterface iShowMapView = (IStartLiveInterface) ImplerControl.getInstance().getImpl(
                        LiveContants.LIVECOMCONTANTS, "IStartLiveInterface",
                        null);
                if (iShowMapView != null && o != null) {
                    GetLiveMapListChildResNew changeMapCommonData = (GetLiveMapListChildResNew) o;
                    iShowMapView.startLiveStoreDetailActivityNew(changeMapCommonData.getAppId(),
                            changeMapCommonData.getStoreId(), changeMapCommonData.getShopAppId(), lat, lng,
                            changeMapCommonData.getStoreImage(),changeMapCommonData.getEquipmentStatus()
                            ,changeMapCommonData.getStoreName(),0,"");
                }else {
                    BaseToast.getInstance(mContext, "获取数据错误").show();
                }
            }

            @Override
            public void fail(String errMsg, boolean isNetError) {
                BaseToast.getInstance(mContext, "获取数据错误").show();
            }
        }, GetLiveMapListChildResNew.class);
    }

    @Override
    protected void onBindData(JHBaseRecycleHolder baseHolder, ResFoodSortList.MapAnnotationListBean o, int postion) {
        ImageView icon = baseHolder.getView(R.id.iv_photo_icon,ImageView.class);
        TextView name = baseHolder.getView(R.id.info_name,TextView.class);
        TextView chef_grade0 = baseHolder.getView(R.id.chef_grade0,TextView.class);
        TextView chef_grade1 = baseHolder.getView(R.id.chef_grade1,TextView.class);
        TextView chef_grade2 = baseHolder.getView(R.id.chef_grade2,TextView.class);
        TextView conut = baseHolder.getView(R.id.text_count,TextView.class);
        TextView money = baseHolder.getView(R.id.text_money,TextView.class);
        // Score and spend are built by string concatenation. For example, a consume value of 58
        // shows "￥58/人".
        TextUtil.setTextViewValue(conut, o.getWarningScore() + "", "");
        TextUtil.setTextViewValue(money, "￥"+ o.getConsume()+"/人", "");

        TextView sort = baseHolder.getView(R.id.text_sort,TextView.class);
        ImageView imgSort = (ImageView)baseHolder.getView(R.id.img_sort);
        // Positions 0, 1 and 2 show the first, second and third medal images. Any later position
        // hides the image and shows position+1 as text, so position 3 shows "4".
        if (postion == 0){
            imgSort.setVisibility(View.VISIBLE);
            sort.setVisibility(View.GONE);
            imgSort.setImageResource(R.drawable.icon_grade_one);
        }else if (postion == 1){
            imgSort.setVisibility(View.VISIBLE);
            sort.setVisibility(View.GONE);
            imgSort.setImageResource(R.drawable.icon_grade_two);
        }else if (postion == 2){
            imgSort.setVisibility(View.VISIBLE);
            sort.setVisibility(View.GONE);
            imgSort.setImageResource(R.drawable.icon_grade_three);
        }else {
            imgSort.setVisibility(View.GONE);
            sort.setVisibility(View.VISIBLE);
            sort.setText((postion+1)+"");
        }

        //商家头像
        if (!TextUtils.isEmpty(o.getEmImage())) {
            JHImageLoader.with(mContext).url(o.getEmImage())
                    .placeHolder(R.drawable.icon_store_sort_defalt).rectRoundCorner(TextUtil.dp2px(mContext, 4.0F)).into(icon);
        }
        //商家名字
        TextUtil.setTextViewValue(name, o.getEmName(), "");
        // Tags are collected in a fixed order, one for each flag equal to 1. Any other value adds
        // nothing.
        List<String> list = new ArrayList<>();
        if (o.getIsOldBrand() == 1){
            list.add("老字号");
        }
        if (o.getIsCanUseCoupon() == 1){
            list.add("优惠券");
        }
        if (o.getIsCanUseConsumerCoupon() == 1){
            list.add("消费券");
        }
        if (o.getIsGroupMeals() == 1){
            list.add("团餐");
        }
        // There are only three tag views. Slot i is shown with list entry i when the list is long
        // enough, and hidden otherwise. With all four flags set, "团餐" is the fourth entry and is
        // not displayed. With no flag set, all three slots are hidden.
        for (int i = 0;i<3;i++){
            int isVisiblity = list.size() > i ? View.VISIBLE : View.GONE;
            if (i == 0){
                chef_grade0.setVisibility(isVisiblity);
                if (isVisiblity == View.VISIBLE){
                    chef_grade0.setText(list.get(i));
                }
            }else if (i ==1){
                chef_grade1.setVisibility(isVisiblity);
                if (isVisiblity == View.VISIBLE){
                    chef_grade1.setText(list.get(i));
                }
            }else {
                chef_grade2.setVisibility(isVisiblity);
                if (isVisiblity == View.VISIBLE){
                    chef_grade2.setText(list.get(i));
                }
            }
        }

        TextView address = baseHolder.getView(R.id.text_address,TextView.class);
        TextUtil.setTextViewValue(address, o.getAddress() , "");

        // The listener is set again on every bind, so a recycled row opens the store it now shows.
        baseHolder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToStoreDetail(o);
            }
        });
    }
}
