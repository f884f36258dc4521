/*
 * Builds a detail card for one store's reported issue. getView inflates the layout, posts a detail
 * request through getHttpData and returns the view at once. The asynchronous result later fills in
 * the classification, title, date, location, description and thumbnail, or hides the whole card.
 * The imgUrl field is shared between the success callback, which sets it, and the thumbnail click
 * listener, which reads it to open a full-screen image browser. Until a thumbnail URL arrives,
 * taps on the image do nothing.
 */
package com.jh.precisecontrolcom.common.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.app.util.BaseToast;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.precisecontrolcom.common.contants.HttpUrls;
import com.jh.precisecontrolcom.common.model.req.ReqGovenmentDetail;
import com.jh.precisecontrolcom.common.model.res.ResGovenmentDetail;
import com.jh.signature.view.OnMultiClickListener;
import com.jh.publicintelligentsupersion.activity.BrowseImgActivity;
import com.jh.publicintelligentsupersion.task.callbacks.ICallBack;
import com.jh.publicintelligentsupersion.utils.PbClickListener;
import com.jh.publicintelligentsupersion.utils.TextUtil;

import java.util.ArrayList;

public class LiveStoreGovernManagerDetailView extends OnMultiClickListener {
    private Context context;
    /**
     * Stays empty until a response carries a non-empty thumbnail URL, and the click handler treats
     * empty as nothing to show.
     */
    private String imgUrl = "";

    /**
     * The view is returned before the request completes, so the caller sees it filled in later or
     * collapsed to GONE.
     */
    public View getView(Context context, String storeId) {
        this.context = context;
        final View v = LayoutInflater.from(context).inflate(R.layout.view_store_government_detail_layout, null);
        LinearLayout storeImgLayout = v.findViewById(R.id.llayout_store_img);
        TextView taskDesText = v.findViewById(R.id.text_task_des);
        ImageView frscoImage = v.findViewById(R.id.simpledrawable_frsco);
        LinearLayout addressLayout = v.findViewById(R.id.llayout_address);
        TextView addressText = v.findViewById(R.id.text_address);
        TextView taskDateText = v.findViewById(R.id.text_task_date);
        TextView taskTitleText = v.findViewById(R.id.text_task_title);
        TextView taskStateText = v.findViewById(R.id.text_task_state);
        getHttpData(new ICallBack<ResGovenmentDetail>() {
            @Override
            public void success(ResGovenmentDetail obj) {
                // All three checks must pass before the card is filled. A null response, a false
                // completed flag or missing data each take the error branch.
                if (obj != null && obj.isIsCompleted() && obj.getData() != null) {
                    TextUtil.setTextViewValue(taskStateText, obj.getData().getClassifyName(), "");
                    TextUtil.setTextViewValue(taskTitleText, obj.getData().getEventName(), "");
                    v.findViewById(R.id.llayout_one).setVisibility(View.VISIBLE);
                    TextUtil.setTextViewValue(taskDateText, obj.getData().getQuestionSubDate(), "");
                    v.findViewById(R.id.llayout_two).setVisibility(View.VISIBLE);
                    TextUtil.setTextViewValue(addressText, obj.getData().getQuestionFixedLocation(), "");
                    addressLayout.setVisibility(View.VISIBLE);
                    v.findViewById(R.id.llayout_three).setVisibility(View.VISIBLE);
                    v.findViewById(R.id.llayout_four).setVisibility(View.VISIBLE);
                    // Unlike the other fields, an empty description is replaced by placeholder
                    // text rather than an empty string.
                    TextUtil.setTextViewValue(taskDesText, obj.getData().getQuestionDesc(), "暂无详情描述...");
                    // imgUrl is set and the image loaded only for a non-empty URL. The image row
                    // below is still made visible either way, so the ImageView then keeps its
                    // inflated content.
                    if (!TextUtils.isEmpty(obj.getData().getQuestionThumbnailIcon())) {
                        imgUrl = obj.getData().getQuestionThumbnailIcon();
                        JHImageLoader.with(context).asSquare().placeHolder(R.drawable.icon_reprot_view_detail_defaut)
                                .url(obj.getData().getQuestionThumbnailIcon()).into(frscoImage);
                    }
                    storeImgLayout.setVisibility(View.VISIBLE);
                } else {
                    // The server's exception message is preferred, and a null response or empty
                    // message falls back to a generic failure text. The card is then hidden rather
                    // than left half-filled.
                    BaseToast.getInstance(context, obj != null && !TextUtils.isEmpty(obj.getExceptionMsg()) ? obj.getExceptionMsg() : "获取信息失败").show();
                    v.setVisibility(View.GONE);
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                // On a network failure, TextUtil reports the connectivity state and the card
                // collapses.
                TextUtil.showNetState(context, isNoNetWork);
                v.setVisibility(View.GONE);
            }
        }, storeId);
        frscoImage.setOnClickListener(new PbClickListener() {
            @Override
            public void onClickView(View v) {
                try {
                    if (TextUtils.isEmpty(imgUrl)) {
                        return;
                    }
                    String urlPath = imgUrl;

                    if (!TextUtils.isEmpty(urlPath)) {
                        ArrayList<String> imgs = new ArrayList<String>();
                        imgs.add(urlPath);
                        // The browser receives a one-element list holding only this thumbnail URL.
                        BrowseImgActivity.toStartAcitivity(context, 0, imgs);
                    }
                } catch (Exception e) {
                }
            }
        });
        // Inflating with a null parent drops the layout's root parameters. Width is therefore set
        // here to match the parent and height to wrap the content, for whichever container adds
        // the view.
        v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    /**
     * Static helper that posts a request carrying the store id as its id to the government detail
     * endpoint. It forwards the parsed response or the failure to callBack, and with a null
     * callBack the result is discarded.
     */
    public static void getHttpData(final ICallBack<ResGovenmentDetail> callBack, String storeId) {
        ReqGovenmentDetail request = new ReqGovenmentDetail();
        request.setId(storeId);
        HttpRequestUtils.postHttpData(request, HttpUrls.getGovernmentDetail(), new com.jh.jhtool.netwok.callbacks.ICallBack<ResGovenmentDetail>() {
            @Override
            public void success(ResGovenmentDetail obj) {
                if (callBack != null) {
                    callBack.success(obj);
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if (callBack != null) {
                    callBack.fail(errMsg, isNoNetWork);
                }
            }
        }, ResGovenmentDetail.class);
    }

    @Override
    public void onMultiClick(View view) {

    }
}
