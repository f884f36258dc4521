/*
 * Shows one management entry as a cover image with a main title and subtitle, and sends a tap on
 * the image to a target chosen by the entry's URL type. initView inflates the layout into this
 * view and finds the three children. setData must be called afterwards to fill them and to bind
 * click handling. For the "system" type, the entry is converted into a menu item and the click is
 * handed to a placer-template implementation or to MenuBinder; for other types, this view's own
 * onClick opens a native activity, an external menu handler or a web view. getImageHeight and
 * setImageHeight size the image so it keeps the cover's aspect ratio.
 */
package com.jh.autoconfigcomponent.viewcontainer.customize_view;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jh.app.util.BaseToast;
import com.jh.autoconfigcomponent.R;
import com.jh.autoconfigcomponent.bean.ManageItemBean;
import com.jh.autoconfigcomponent.find.MyMenuItem;
import com.jh.autoconfigcomponent.find.MyPageMenuItem;
import com.jh.autoconfigcomponent.utils.ChangeBeanUtil;
import com.jh.autoconfigcomponent.utils.DeviceUtils;
import com.jh.autoconfigcomponent.utils.ManagerXMLUtil;
import com.jh.component.getImpl.ImplerControl;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.templateinterface.interfaces.IrectangleTwoStagePlacerData;
import com.jh.templateinterface.menu.clickbinder.MenuBinder;
import com.jh.webviewinterface.dto.JHWebViewData;
import com.jh.webviewinterface.interfaces.IStartJHWebViewActivity;
import com.jh.webviewinterface.jhwebviewconstants.JHWebviewConstants;
import com.pelmedor.PlacerTemplateInterface.Interface.IExternalMenuClick;

import java.util.ArrayList;
import java.util.List;

public class MineManageHorizontalItemView extends LinearLayout implements View.OnClickListener {

    private Context mContext;
    private ImageView imageView;
    private TextView firstView;
    private TextView secondView;
    private View view;
    /**
     * Entry last passed to setData; onClick and setImageHeight read it, and onClick ignores taps
     * while it is null.
     */
    private ManageItemBean manageItemBean;
    private ManagerXMLUtil xmlUtil;
    private String userType;

    public MineManageHorizontalItemView(Context context) {
        super(context);
        initView(context);
    }

    public MineManageHorizontalItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MineManageHorizontalItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void initView(Context context){
        mContext = context;
        // Inflates with this view as the root, so the layout's children become children of this
        // LinearLayout. The image starts with this view as its click listener, so a tap before
        // setData reaches onClick with a null entry and does nothing.
        view = LayoutInflater.from(context).inflate(R.layout.mine_manage_horizontal_item_view, this);
        imageView =  view.findViewById(R.id.logo_view);
        firstView =  view.findViewById(R.id.first_title_view);
        secondView =  view.findViewById(R.id.second_title_view);
        imageView.setOnClickListener(this);
    }

    public void setData(ManageItemBean manageItemBean, ManagerXMLUtil xmlUtil, String userType){
        // A null entry leaves the view and any earlier data unchanged. The cover loads with
        // rounded corners of 4, and the same drawable serves as both placeholder and error image.
        if (manageItemBean != null){
            this.manageItemBean = manageItemBean;
            this.xmlUtil = xmlUtil;
            this.userType = userType;

            firstView.setText(manageItemBean.getMainTitle());
            secondView.setText(manageItemBean.getSubTitle());
            JHImageLoader.with(mContext)
                    .url(manageItemBean.getFrontCoverImgUrl())
                    .rectRoundCorner(4)
                    .placeHolder(R.drawable.soffffffra8)
                    .error(R.drawable.soffffffra8)
                    .into(imageView);

            // System entries are wrapped in a one-element list because changeDatas converts lists,
            // and only the first converted menu item is used. If the conversion yields nothing, or
            // a MyMenuItem has an empty iconum, the listener set earlier stays in place.
            if ("system".equals(manageItemBean.getUrlType())){
                List<ManageItemBean> srcList = new ArrayList<>();
                srcList.add(manageItemBean);
                List<MyPageMenuItem> menuItems = xmlUtil.changeDatas(userType,srcList);
                MyPageMenuItem myPageMenuItem = null;
                if (menuItems != null && menuItems.size() > 0){
                    myPageMenuItem = menuItems.get(0);
                    if (myPageMenuItem instanceof MyMenuItem){
                        MyMenuItem item= (MyMenuItem) myPageMenuItem;
                        String iconum = item.getIconum();
                        if (!TextUtils.isEmpty(iconum)){
                            // The click binding comes from an implementation looked up by
                            // component and interface name; when none is registered, the image
                            // keeps its previous listener.
                            IrectangleTwoStagePlacerData impl = (IrectangleTwoStagePlacerData) ImplerControl.getInstance().getImpl("placerTemplate", "IrectangleTwoStagePlacerData",
                                    null);
                            if(impl != null){
                                impl.setClickListener(imageView, ChangeBeanUtil.getJHMenuItem(item));
                            }
                        }
                    }else {
                        MenuBinder.getInstance(mContext).setClickListener(imageView, myPageMenuItem);
                    }
                }
            }else {
                // Every non-system type is handled by onClick below.
                imageView.setOnClickListener(this);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (manageItemBean != null) {
            // Only the yuansheng, h5 and layoutStyle types are handled here; a tap on an entry of
            // any other type is ignored.
            if ("yuansheng".equals(manageItemBean.getUrlType())) {
                String url = manageItemBean.getAndroidTargetUrl();
                if (!TextUtils.isEmpty(url)) {
                    // A target containing "activity" is treated as a fully qualified Activity
                    // class name and started by reflection; if the class cannot be loaded or
                    // started, only the stack trace is printed. Any other target goes to the
                    // external menu handler, and a toast appears when no handler is registered.
                    if (url.contains("activity")) {
                        try {
                            Class<?> c = Class.forName(url.trim());
                            if (c != null) {
                                Intent intent = new Intent(mContext, c);
                                mContext.startActivity(intent);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }else {
                        IExternalMenuClick mIExternalMenuClick = (IExternalMenuClick) ImplerControl.getInstance().getImpl("placerTemplate", "IExternalMenuClick", null);
                        if(mIExternalMenuClick != null && !TextUtils.isEmpty(url)) {
                            mIExternalMenuClick.onExternalClick(url);
                        } else{
                            BaseToast.getInstance(mContext,"不支持此功能!").show();
                        }
                    }
                }
            } else if ("h5".equals(manageItemBean.getUrlType())) {
                String url = manageItemBean.getH5Url();
                if (!TextUtils.isEmpty(url)) {
                    JHWebViewData jHWebViewData = new JHWebViewData();
                    jHWebViewData.setUrl(url);
                    IStartJHWebViewActivity jhWebViewActivity = (IStartJHWebViewActivity) ImplerControl.getInstance().getImpl(JHWebviewConstants.COMPONENTNAME,
                            "IStartJHWebViewActivity", null);
                    // With no registered web view starter, or with an empty H5 URL, the tap does
                    // nothing.
                    if (jhWebViewActivity != null) {
                        jhWebViewActivity.startJHWebViewActivity(mContext, jHWebViewData, false);
                    }
                }
            }else if ("layoutStyle".equals(manageItemBean.getUrlType())) {
                String url =manageItemBean.getAndroidTargetUrl();
                IExternalMenuClick mIExternalMenuClick = (IExternalMenuClick) ImplerControl.getInstance().getImpl("placerTemplate", "IExternalMenuClick", null);
                // Unlike the yuansheng branch, an empty target here also shows the toast instead
                // of being silently ignored.
                if(mIExternalMenuClick != null && !TextUtils.isEmpty(url)) {
                    mIExternalMenuClick.onExternalClick(url);
                } else{
                    BaseToast.getInstance(mContext,"不支持此功能!").show();
                }
            }
        }
    }

    /**
     * Scales the declared cover height to the given view width to keep the aspect ratio: width
     * "750", height "300" and viewWidth 1000 give 300 * 1000 / 750 = 400. Returns 0 when either
     * string is empty. A non-numeric string makes Double.valueOf throw NumberFormatException, and
     * the int cast truncates any fraction.
     */
    public int getImageHeight(int viewWidth, String width, String height){
        int h = 0;
        if (!TextUtils.isEmpty(width) &&!TextUtils.isEmpty(height)){
            double w = Double.valueOf(width);
            double h1 = Double.valueOf(height);
            h1 = (h1 * viewWidth) / w;
            h = (int) h1;
        }
        return h;
    }

    public void setImageHeight(){
        // The cast requires the image's parent in the inflated layout to use RelativeLayout
        // params, and manageItemBean must already be set by setData. The width is the screen width
        // minus 21dp on each side.
        RelativeLayout.LayoutParams itemParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        int width = DeviceUtils.getScreenWidth(mContext) - DeviceUtils.dip2px(mContext,21) * 2;
        itemParams.height= getImageHeight(width,manageItemBean.getFrontCoverImgWidth(),manageItemBean.getFrontCoverImgHeight());
        imageView.setLayoutParams(itemParams);
    }

}
