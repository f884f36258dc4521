/*
 * Shows a chef ranking in which each row has a rank badge, photo, counts, position, grade and
 * store name, and opens either the store or the chef detail screen. Tapping the store name calls
 * goToStoreDetail, and tapping the name or photo calls goToChefDetail. Both first post the row's
 * app id to the chef shop app id service and use the group app id of the first returned entry,
 * showing an error toast when the call fails or returns nothing. The coordinates stored by
 * setLatLng are read only by goToStoreDetail, at the moment of the tap.
 */
package com.jh.live.chefin.adapter;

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
import com.jh.live.chefin.net.StoreChefInfo;
import com.jh.live.chefin.net.req.ReqGetShopApp;
import com.jh.live.chefin.net.res.ResChefSortList;
import com.jh.live.chefin.net.res.ResGetShopApp;
import com.jh.live.chefin.ui.ChefInfoActivity;
import com.jh.live.utils.HttpUtils;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.liveinterface.interfaces.IStartLiveInterface;
import com.jh.publicintelligentsupersion.utils.TextUtil;
import com.pelmedor.commonlib.R;

import java.util.List;

public class ChefSortAdapter extends JHBaseRecycleAdapter<ResChefSortList.ContentBean> {
    /**
     * These are the coordinates forwarded to the store detail screen; both stay null until
     * setLatLng is called.
     */
    private String lat,lng;
    public ChefSortAdapter(Context context, List<ResChefSortList.ContentBean> datas, int layoutId) {
        super(context, datas, layoutId);

    }

    @Override
    protected void onBindData(JHBaseRecycleHolder baseHolder, final ResChefSortList.ContentBean o, int postion) {
        ImageView icon = baseHolder.getView(R.id.iv_photo_icon, ImageView.class);
        TextView name = baseHolder.getView(R.id.info_name, TextView.class);
        TextView look = baseHolder.getView(R.id.check_looknum, TextView.class);
        TextView prase = baseHolder.getView(R.id.check_lovenum, TextView.class);
        TextView chef_position = baseHolder.getView(R.id.chef_position, TextView.class);
        TextView chef_grade = baseHolder.getView(R.id.chef_grade, TextView.class);
        TextView address = baseHolder.getView(R.id.text_address, TextView.class);
        TextView sort = baseHolder.getView(R.id.text_sort, TextView.class);
        ImageView imgSort = (ImageView)baseHolder.getView(R.id.img_sort);
        // The first three ranks show a medal image in place of a number. From the fourth row on,
        // the image is hidden and the text shows position+1, so position 3 reads "4". Each branch
        // sets the visibility of both views because holders are recycled between top and lower
        // rows.
        if(postion == 0){
            imgSort.setVisibility(View.VISIBLE);
            sort.setVisibility(View.GONE);
            imgSort.setImageResource(R.drawable.icon_grade_one);
        }else if(postion == 1){
            imgSort.setVisibility(View.VISIBLE);
            sort.setVisibility(View.GONE);
            imgSort.setImageResource(R.drawable.icon_grade_two);
        }else if(postion == 2){
            imgSort.setVisibility(View.VISIBLE);
            sort.setVisibility(View.GONE);
            imgSort.setImageResource(R.drawable.icon_grade_three);
        }else{
            imgSort.setVisibility(View.GONE);
            sort.setVisibility(View.VISIBLE);
            sort.setText(""+(postion+1));
        }
        // An empty icon URL shows the default picture directly, which also replaces a photo left
        // behind in a recycled row.
        if (!TextUtils.isEmpty(o.getUserIcon())) {
            JHImageLoader.with(mContext)
                    .placeHolder(R.drawable.icon_chef_defalt)
                    .url(o.getUserIcon()).rectRoundCorner(TextUtil.dp2px(mContext,4f))
                    .into(icon);
        } else {
            icon.setImageResource(R.drawable.icon_chef_defalt);
        }
        TextUtil.setTextViewValue(name,o.getUserName(),"");
        TextUtil.setTextViewValue(look,""+o.getBrowseNum(),"");
        TextUtil.setTextViewValue(prase,""+o.getLikeNum(),"");
        TextUtil.setTextViewValue(chef_position,o.getPositionName(),"");
        TextUtil.setTextViewValue(chef_grade,o.getGradeName(),"");
        TextUtil.setTextViewValue(address,o.getStoreName(),"");
        // Listeners are set again on every bind and capture this row's item, so a recycled view
        // always acts on the chef it currently shows.
        address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToStoreDetail(o);
            }
        });
        View.OnClickListener chefAct = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToChefDetail(o);
            }
        };
        name.setOnClickListener(chefAct);
        icon.setOnClickListener(chefAct);
    }

    public void setLatLng(String lat,String lng){
        this.lat = lat;
        this.lng = lng;
    }
    public void goToStoreDetail(final ResChefSortList.ContentBean data){
        ReqGetShopApp reqGetShopApp = new ReqGetShopApp();
        reqGetShopApp.setAppId(data.getAppId());
        // Each tap sends a new request; nothing is cached between taps, so repeated taps repeat
        // the lookup.
        HttpRequestUtils.postHttpData(reqGetShopApp, HttpUtils.getChefShopAppid(), new ICallBack<ResGetShopApp>() {
            @Override
            public void success(ResGetShopApp obj) {
                // Only the first entry of a successful, non-empty response is used. A null
                // response, an unsuccessful flag or an empty list all fall through to the error
                // toast.
                if(obj != null && obj.isIsSuccess() && obj.getData() != null && obj.getData().size() > 0){
                    IStartLiveInterface iShowMapView = (IStartLiveInterface) ImplerControl.getInstance().getImpl(
                            LiveContants.LIVECOMCONTANTS, "IStartLiveInterface", null);
                    // When the lookup returns null, the tap ends silently, without a toast.
                    if (iShowMapView != null) {
                        // This passes the item's app id and store id, the looked-up group app id,
                        // the stored coordinates and the store name. The remaining empty strings
                        // and numbers are fixed for this call.
                        iShowMapView.startLiveStoreDetailActivityNew(data.getAppId(),data.getStoreId(),obj.getData().get(0).getGroupAppId(),lat,lng,"",1,data.getStoreName(),0,"");
                    }
                }else{
                    BaseToast.getInstance(mContext, "获取数据错误").show();
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                BaseToast.getInstance(mContext, "获取数据错误").show();
            }
        }, ResGetShopApp.class);
    }
    public void goToChefDetail(final ResChefSortList.ContentBean data){
        ReqGetShopApp reqGetShopApp = new ReqGetShopApp();
        reqGetShopApp.setAppId(data.getAppId());
        HttpRequestUtils.postHttpData(reqGetShopApp, HttpUtils.getChefShopAppid(), new ICallBack<ResGetShopApp>() {
            @Override
            public void success(ResGetShopApp obj) {
                if(obj != null && obj.isIsSuccess() && obj.getData() != null && obj.getData().size() > 0){
                    // The chef's store app id is the item's own app id, while its shop app id is
                    // the group app id from the lookup; the two are not interchangeable.
                    StoreChefInfo info = new StoreChefInfo();
                    info.setArchivesId(data.getArchivesId());
                    info.setStoreAppId(data.getAppId());
                    info.setShopAppId(obj.getData().get(0).getGroupAppId());
                    info.setUserName(data.getUserName());
                    info.setStoreId(data.getStoreId());
                    info.setUserId(data.getUserId());
                    info.setUserIcon(data.getUserIcon());
                    info.setStoreName(data.getStoreName());
                    ChefInfoActivity.startActivity(mContext,info);
                }else{
                    BaseToast.getInstance(mContext, "获取数据错误").show();
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                BaseToast.getInstance(mContext, "获取数据错误").show();
            }
        }, ResGetShopApp.class);
    }
}
