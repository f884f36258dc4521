/*
 * Base for one cell of a store's nine-cell grid: it inflates one of two layouts by source type,
 * shows a label and an icon, and reacts to a tap by calling the subclass's turnToActivity.
 * Subclasses call loadData from their own constructors; a successful POST first styles the corner
 * badge in resultSeccessData and then calls the subclass hook loadNinePlaceSuccess. turnToWebView
 * and its variant build a web page URL with user, org and app ids for subclasses to open.
 * setPlaceTopStatusBg and setItemWidth restyle the cell from outside.
 */
package com.jh.live.ninthplace.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.live.ninthplace.model.NinePlaceItemDto;
import com.jh.templateinterface.reflect.JHWebReflection;
import com.jh.webviewinterface.dto.JHWebViewData;
import com.pelmedor.commonlib.R;

public abstract class LiveStoreInfoNinthPlaceBaseItem extends LinearLayout implements View.OnClickListener {
    public String placeIcon;
    public String storeName;
    public String placeText;
    public String sourceType;
    /**
     * Store id as given to the constructor; subclasses append it to their web page urls.
     */
    public String StoreId;
    public String placeStatus;
    public TextView place_text;
    View view;
    private ImageView place_icon;
    /**
     * Corner badge for the loaded count. It is public so subclasses can hide it after loading.
     */
    public TextView place_top_status;
    public Context context;
    private RelativeLayout rl_place_item;
    private ImageView foshan_icon;

    /**
     * Runs initView before any subclass field initializer, so subclasses must start their loads
     * after super returns.
     */
    public LiveStoreInfoNinthPlaceBaseItem(Context context, String placeIcon, String placeText, String storeId, String storeName, String sourceType) {
        super(context);
        this.placeIcon = placeIcon;
        this.storeName = storeName;
        this.placeText = placeText;
        this.context = context;
        this.StoreId = storeId;
        this.sourceType = sourceType;
        initView(context);
    }

    /**
     * A null context leaves every view field null, and later calls that touch them will throw. The
     * context is cast to Activity to size the row to the full screen width, so a non-Activity
     * context fails here.
     */
    private void initView(Context context) {
        if (context != null) {
            if("fashion".equals(sourceType)){
                view = LayoutInflater.from(context).inflate(R.layout.view_storeinfo_nineplace_item_fashion, this);
            }else{
                view = LayoutInflater.from(context).inflate(R.layout.view_storeinfo_nineplace_item, this);
            }
            Activity activity = (Activity) context;
            ViewGroup.LayoutParams param =
                    new ViewGroup.LayoutParams(activity.getWindowManager().getDefaultDisplay().getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(param);
            place_icon = view.findViewById(R.id.place_icon);
            place_text =  view.findViewById(R.id.place_text);
            foshan_icon = view.findViewById(R.id.foshan_icon);
            place_top_status = view.findViewById(R.id.place_top_status);
            rl_place_item = view.findViewById(R.id.rl_place_item);
            // Concatenating with an empty string turns a null label into the text "null" instead
            // of throwing.
            place_text.setText("" + placeText);
            if("fashion".equals(sourceType)){
                place_text.setTextColor(Color.parseColor("#6C6C71"));
            }
            rl_place_item.setOnClickListener(this);
            // "normal" and "fashion" show the small icon with the label, and "foShan" shows only
            // the large icon image. Any other value keeps the layout's own visibility.
            if(!"normal".equals(sourceType) && !"fashion".equals(sourceType)){
                if("foShan".equals(sourceType)){
                    place_icon.setVisibility(View.GONE);
                    place_text.setVisibility(View.GONE);
                    foshan_icon.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(placeIcon)) {
                        JHImageLoader.with(context).url(placeIcon).into(foshan_icon);
                    }
                }
            }else{
                place_icon.setVisibility(View.VISIBLE);
                place_text.setVisibility(View.VISIBLE);
                foshan_icon.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(placeIcon)) {
                    JHImageLoader.with(context).url(placeIcon).into(place_icon);
                }
            }
        }
    }

    public abstract void loadNinePlaceSuccess(NinePlaceItemDto obj);

    /**
     * Failures are ignored, so the badge stays as the layout left it. On success the badge is
     * styled before the subclass hook runs.
     */
    public void loadData(String url, Object params) {
        HttpRequestUtils.postHttpData(params, url, new ICallBack<NinePlaceItemDto>() {
            @Override
            public void success(NinePlaceItemDto o) {
                resultSeccessData(o);
                loadNinePlaceSuccess(o);
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {

            }
        }, NinePlaceItemDto.class);
    }

    //请求数量成功后，刷新角标
    public void resultSeccessData(NinePlaceItemDto res) {
        // The badge is hidden here and again before returning, so text and colors set in between
        // stay invisible until something else shows it.
        place_top_status.setVisibility(View.GONE);
        if (res.isSuccess()) {
            int totalCount = 0;
            try {
                // A null or non-numeric count leaves totalCount at 0. For example, "3" picks the
                // count branch and shows "3", while "abc" picks the other branch and shows the
                // data field.
                totalCount = Integer.parseInt(res.getTotalCount());
            } catch (Exception e) {
            }
            if("normal".equals(sourceType)){
                place_top_status.setTextColor(context.getResources().getColor(R.color.white));
                if (totalCount > 0) {
                    place_top_status.setBackgroundResource(R.drawable.bg_livestore_nineplace_item_top_blue);
                    place_top_status.setText(res.getTotalCount());
                } else {
                    place_top_status.setBackgroundResource(R.drawable.bg_livestore_nineplace_item_top_red);
                    // A null data field is shown as the text "null".
                    place_top_status.setText("" + res.getData());
                }
            }else if("foShan".equals(sourceType)){
                place_top_status.setBackgroundResource(R.drawable.bg_livestore_nineplace_item_top_red2);
                if (totalCount > 0) {
                    place_top_status.setText(res.getTotalCount());
                    place_top_status.setTextColor(context.getResources().getColor(R.color.rgb0FD461));
                } else {
                    place_top_status.setText("" + res.getData());
                    place_top_status.setTextColor(context.getResources().getColor(R.color.rgbFF4040));
                }
            }else if("fashion".equals(sourceType)){
                if (totalCount > 0) {
                    place_top_status.setText(res.getTotalCount());
                } else {
                    place_top_status.setText("" + res.getData());
                }

            }
        }
        place_top_status.setVisibility(View.GONE);
    }

    /**
     * Takes a cell index. Indices 0, 2, 6 and 8 get their own item backgrounds, matching the
     * corners of a three-by-three grid, and index 2 also gets the second badge background. Only
     * the "fashion" type changes anything.
     */
    public void setPlaceTopStatusBg(int position){
        if("fashion".equals(sourceType)){
            if (place_top_status != null) {
                if(position == 2){
                    place_top_status.setBackgroundResource(R.drawable.bg_livestore_nineplace_item_top_fashion2);
                }else{
                    place_top_status.setBackgroundResource(R.drawable.bg_livestore_nineplace_item_top_fashion1);
                }
                if(position == 0){
                    rl_place_item.setBackgroundResource(R.drawable.bg_livestore_nineplace_item_fashion_tleft);
                }else if(position == 2){
                    rl_place_item.setBackgroundResource(R.drawable.bg_livestore_nineplace_item_fashion_tright);
                }else if(position == 6){
                    rl_place_item.setBackgroundResource(R.drawable.bg_livestore_nineplace_item_fashion_bleft);
                }else if(position == 8){
                    rl_place_item.setBackgroundResource(R.drawable.bg_livestore_nineplace_item_fashion_bright);
                }else{
                    rl_place_item.setBackgroundResource(R.drawable.bg_livestore_nineplace_item_fashion_normal);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // initView registers only the whole-cell container for clicks, so this is the single path
        // to turnToActivity.
        if (v.getId() == R.id.rl_place_item) {
            turnToActivity();
        }
    }

    //跳转H5地址
    public void turnToWebView(String url, String params, String headName) {
        if (!TextUtils.isEmpty(url)) {
            String webUrl = url + (url.contains("?") ? "&" : "?") + "userId=" + ContextDTO.getCurrentUserId() + "&orgId="
                    + AppSystem.getInstance().readXMLFromAssets("appId.xml", "orgId") + "&appId=" + AppSystem.getInstance().getAppId()
                    + "&isshowsharebenefitbtn=0" + (TextUtils.isEmpty(params) ? "" : params);
            JHWebViewData jhWebViewData = new JHWebViewData();
            jhWebViewData.setTitle(headName);
            jhWebViewData.setUrl(webUrl);
            JHWebReflection.startJHWebview(getContext(), jhWebViewData);
        }
    }

    //跳转H5地址
    public void turnToWebViewWithCapitalAppId(String url, String params, String headName) {
        if (!TextUtils.isEmpty(url)) {
            String webUrl = url + (url.contains("?") ? "&" : "?") + "userId=" + ContextDTO.getCurrentUserId() + "&orgId="
                    + AppSystem.getInstance().readXMLFromAssets("appId.xml", "orgId") + "&AppId=" + AppSystem.getInstance().getAppId()
                    + "&isshowsharebenefitbtn=0" + (TextUtils.isEmpty(params) ? "" : params);
            JHWebViewData jhWebViewData = new JHWebViewData();
            jhWebViewData.setTitle(headName);
            jhWebViewData.setUrl(webUrl);
            JHWebReflection.startJHWebview(getContext(), jhWebViewData);
        }
    }

    /**
     * Sets the container to a fixed 100 by 100 pixels. The cast fails unless the container's
     * layout params are RelativeLayout params.
     */
    public void setItemWidth() {
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) rl_place_item.getLayoutParams();
        linearParams.width = 100;
        linearParams.height = linearParams.width;
        rl_place_item.setLayoutParams(linearParams);
    }

    /**
     * Called from onClick when the cell is tapped; each subclass decides where to go.
     */
    public abstract void turnToActivity();
}
