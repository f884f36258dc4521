/*
 * Shows up to two task rows for one store. getView inflates a hidden container and calls
 * getHttpData, which posts the store id along with the app id, the user id and client, map, org
 * and process settings cached in shared preferences. A successful, non-empty reply makes the
 * container visible and hands the list to setData. setData fills the first row from item 0, then
 * reveals and fills the second row from item 1. Each cell goes through setTextData, which hides
 * empty cells and applies a hex color given without its leading hash.
 */
package com.jh.precisecontrolcom.common.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jh.common.app.application.AppSystem;
import com.jh.common.login.ILoginService;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.precisecontrolcom.common.contants.HttpUrls;
import com.jh.precisecontrolcom.common.model.req.ReqSingleTask;
import com.jh.precisecontrolcom.common.model.res.ResSingleTask;
import com.jh.precisecontrolcom.common.utils.SharedPPreciseUtils;
import com.jh.publicintelligentsupersion.task.callbacks.ICallBack;
import com.jh.publicintelligentsupersion.utils.TextUtil;

import java.util.List;

public class LiveStoreTasklView {
    /**
     * Kept from getView so that setData, which runs later in the response callback, can pass it on
     * to setTextData.
     */
    private Context context;

    public View getView(Context context, String storeId) {
        this.context = context;
        final View v = LayoutInflater.from(context).inflate(R.layout.view_store_task_layout, null);
        v.setVisibility(View.GONE);
        getHttpData(new ICallBack<ResSingleTask>() {
            @Override
            public void success(ResSingleTask obj) {
                // The view is shown only for a success flag plus a non-empty list, and otherwise
                // stays hidden as set above.
                if (obj.getIsSuccess()) {
                    List<ResSingleTask.Content> list = obj.getContent();
                    if (list != null && list.size() > 0) {
                        v.setVisibility(View.VISIBLE);
                        setData(v, list);
                    }
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                v.setVisibility(View.GONE);
            }
        }, storeId);
        v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    public void setData(View v, List<ResSingleTask.Content> list) {
        TextView textView1 = v.findViewById(R.id.text_01);
        TextView textView2 = v.findViewById(R.id.text_02);
        TextView textView3 = v.findViewById(R.id.text_03);
        TextView textView4 = v.findViewById(R.id.text_04);
        TextView textView11 = v.findViewById(R.id.text_11);
        TextView textView12 = v.findViewById(R.id.text_12);
        TextView textView13 = v.findViewById(R.id.text_13);
        TextView textView14 = v.findViewById(R.id.text_14);

        SharedPPreciseUtils.getInstance().getInt("ProcessType", 0);
        // The loop returns after the second row, so items past index 1 are never shown. With three
        // tasks, item 0 fills text_01 to text_04, item 1 reveals llayout_two and fills text_11 to
        // text_14, and item 2 is ignored. With one task, llayout_two keeps its inflated
        // visibility.
        for (int i = 0; i < list.size(); i++) {
            ResSingleTask.Content model = list.get(i);
            if (i == 0) {
                setTextData(context, textView1, model.getName(), model.getTaskColor(), false);
                setTextData(context, textView2, model.getUserName(), model.getUserColor(), false);
                // Only the status cell gets the outlined background, drawn in the same color as
                // its text.
                setTextData(context, textView3, model.getStatusTxt(), model.getTypeColor(), true);
                setTextData(context, textView4, model.getTimeTxt(), model.getTimeColor(), false);
            } else if (i == 1) {
                v.findViewById(R.id.llayout_two).setVisibility(View.VISIBLE);
                setTextData(context, textView11, model.getName(), model.getTaskColor(), false);
                setTextData(context, textView12, model.getUserName(), model.getUserColor(), false);
                setTextData(context, textView13, model.getStatusTxt(), model.getTypeColor(), true);
                setTextData(context, textView14, model.getTimeTxt(), model.getTimeColor(), false);
                return;
            }
        }
    }


    /**
     * A null or empty string hides the cell instead of leaving blank space. The color is expected
     * as hex digits without '#', so "FF8800" becomes "#FF8800".
     */
    public void setTextData(Context context, TextView textView, String data, String color, boolean isShope) {
        if (TextUtils.isEmpty(data)) {
            textView.setVisibility(View.GONE);
        } else {
            TextUtil.setTextViewValue(textView, data, "");
            try {
                // An unparsable color is ignored: the default text color is kept and no outline is drawn.
                textView.setTextColor(Color.parseColor("#" + color));
                if (isShope) {
                    // setShape parses the color again, and any parse failure there is caught by
                    // the surrounding try.
                    setShape(context, textView, "#" + color);
                }
            } catch (Exception e) {

            }
        }

    }

    /**
     * The corner radius is 2dp converted to pixels, while the stroke width is 2 raw pixels.
     */
    public void setShape(Context context, TextView textview, String colorStrok) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(TextUtil.dp2px(context, 2));
        // Color.parseColor throws IllegalArgumentException on a malformed string, so callers need
        // to catch it.
        drawable.setStroke(2, Color.parseColor(colorStrok));
        textview.setBackground(drawable);
    }

    /**
     * The preference values are read again on each call, so changes to the cached settings apply
     * to the next request. Missing int keys default to 0.
     */
    public void getHttpData(final ICallBack<ResSingleTask> callBack, String storeId) {
        ReqSingleTask request = new ReqSingleTask();
        request.setAppId(AppSystem.getInstance().getAppId());
        request.setClientType(SharedPPreciseUtils.getInstance().getInt("ClientType", 0));
        request.setMapType(SharedPPreciseUtils.getInstance().getInt("MapType", 0));
        request.setOrgId(SharedPPreciseUtils.getInstance().getString("orgId"));
        request.setProcessType(SharedPPreciseUtils.getInstance().getInt("ProcessType", 0));
        // Role type is sent as a constant 0 rather than read from preferences like the neighboring
        // fields.
        request.setRoleType(0);
        request.setUserId(ILoginService.getIntance().getLastUserId());
        request.setStoreId(storeId);
        HttpRequestUtils.postHttpData(request, HttpUrls.getSingleStoreTask(),
                new com.jh.jhtool.netwok
                        .callbacks.ICallBack<ResSingleTask>() {
                    @Override
                    public void success(ResSingleTask obj) {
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
                }, ResSingleTask.class);
    }

}
