/*
 * Shows one management menu entry as a cover image with a main title and a subtitle, and picks a
 * click behaviour from the bean's URL type. Each constructor inflates the layout through initView,
 * and setData then fills the titles, sizes the image and wires the click. For "system" entries the
 * bean is turned into a menu item by ManagerXMLUtil, and the click is handed to a placer
 * implementation or to MenuBinder. Every other URL type is handled by this view's onClick, which
 * opens an activity by class name, passes the target to an external menu click handler, or opens a
 * web view.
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

public class MineManageVerticalItemView extends LinearLayout implements View.OnClickListener{

    private View view;
    private ImageView imageView;
    private TextView firstView, secondView;
    private Context mContext;
    private ManageItemBean manageItemBean;
    private ManagerXMLUtil xmlUtil;
    private String userType;

    public MineManageVerticalItemView(Context context) {
        super(context);
        initView(context);
    }

    public MineManageVerticalItemView(Context context, @Nullable AttributeSet attrs){
        super(context, attrs);
        initView(context);
    }

    public MineManageVerticalItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Every constructor calls this, so the child views exist before setData runs. Passing this as
     * the root attaches the inflated layout as this view's children, and the returned root is then
     * searched for the children.
     */
    public void initView(Context context){
        mContext = context;
        view = LayoutInflater.from(context).inflate(R.layout.mine_manage_vertical_item_view, this);
        imageView = (ImageView) view.findViewById(R.id.logo_view);
        firstView = (TextView) view.findViewById(R.id.first_title_view);
        secondView = (TextView) view.findViewById(R.id.second_title_view);
    }

    /**
     * Returns without changing any stored state when the bean or the XML helper is null. userType
     * is kept only so it can be passed to changeDatas for "system" entries.
     */
    public void setData(ManageItemBean manageItemBean, ManagerXMLUtil xmlUtil, String userType){
        if (manageItemBean == null || xmlUtil == null) return;
        this.manageItemBean = manageItemBean;
        this.xmlUtil = xmlUtil;
        this.userType = userType;

        firstView.setText(manageItemBean.getMainTitle());
        secondView.setText(manageItemBean.getSubTitle());

        // The cast requires the image's parent in the layout to be a RelativeLayout. The width
        // leaves a 21dp margin on each side: with a 1080px screen at density 3 that is 1080 - 63 *
        // 2 = 954px.
        RelativeLayout.LayoutParams itemParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        itemParams.width = DeviceUtils.getScreenWidth(mContext) - DeviceUtils.dip2px(mContext, 21) * 2;
        // The height is 0 when either cover dimension is empty, so an entry without dimensions
        // gets a zero-height image.
        itemParams.height = getImageHeight(manageItemBean.getFrontCoverImgWidth(), manageItemBean.getFrontCoverImgHeight());
        imageView.setLayoutParams(itemParams);

        JHImageLoader.with(mContext)
                .url(manageItemBean.getFrontCoverImgUrl())
                .rectRoundCorner(4)
                .placeHolder(R.drawable.soffffffra8)
                .error(R.drawable.soffffffra8)
                .into(imageView);

        if ("system".equals(manageItemBean.getUrlType())) {
            // The single bean is wrapped in a list so changeDatas can be reused, and only the
            // first converted item is used.
            List<ManageItemBean> srcList = new ArrayList<>();
            srcList.add(manageItemBean);
            List<MyPageMenuItem> menuItems = xmlUtil.changeDatas(userType, srcList);
            if (menuItems != null && menuItems.size()>0) {
                MyPageMenuItem myPageMenuItem = menuItems.get(0);
                if (myPageMenuItem instanceof MyMenuItem){
                    MyMenuItem item = (MyMenuItem) myPageMenuItem;
                    String iconum = item.getIconum();
                    // A MyMenuItem gets a click listener only when its iconum is non-empty and a
                    // placer implementation is found; otherwise the image is left without a
                    // listener.
                    if (!TextUtils.isEmpty(iconum)) {
                        IrectangleTwoStagePlacerData impl = (IrectangleTwoStagePlacerData) ImplerControl
                                .getInstance().getImpl("placerTemplate", "IrectangleTwoStagePlacerData", null);
                        if (impl != null) {
                            impl.setClickListener(imageView, ChangeBeanUtil.getJHMenuItem(item));
                        }
                    }
                } else {
                    // Any other menu item type gets its click binding from MenuBinder.
                    MenuBinder.getInstance(mContext).setClickListener(imageView, myPageMenuItem);
                }
            }
        } else {
            // Entries that are not "system" are handled by onClick below.
            imageView.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Nothing happens if a click arrives before setData has stored a bean.
        if (manageItemBean == null) return;

        if ("yuansheng".equals(manageItemBean.getUrlType())) {
            String url = manageItemBean.getAndroidTargetUrl();
            if (!TextUtils.isEmpty(url)) {
                // A target containing "activity" is treated as a fully qualified class name and
                // started through reflection. Any failure, such as an unknown class or an activity
                // the app cannot start, is caught and only printed.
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
                } else {
                    // Any other target is passed to the external click implementation, and a toast
                    // is shown when no implementation is available.
                    IExternalMenuClick mIExternalMenuClick = (IExternalMenuClick) ImplerControl.getInstance().getImpl("placerTemplate", "IExternalMenuClick", null);
                    if (mIExternalMenuClick != null && !TextUtils.isEmpty(url)) {
                        mIExternalMenuClick.onExternalClick(url);
                    } else {
                        BaseToast.getInstance(mContext, "不支持此功能!").show();
                    }
                }
            }
        } else if ("h5".equals(manageItemBean.getUrlType())) {
            // An "h5" click does nothing when the URL is empty or no web view starter
            // implementation is found.
            String url = manageItemBean.getH5Url();
            if (!TextUtils.isEmpty(url)) {
                JHWebViewData jHWebViewData = new JHWebViewData();
                jHWebViewData.setUrl(url);
                IStartJHWebViewActivity jhWebViewActivity = (IStartJHWebViewActivity) ImplerControl.getInstance().getImpl(JHWebviewConstants.COMPONENTNAME, "IStartJHWebViewActivity", null);
                if (jhWebViewActivity != null) {
                    jhWebViewActivity.startJHWebViewActivity(mContext, jHWebViewData, false);
                }
            }
        } else if ("layoutStyle".equals(manageItemBean.getUrlType())) {
            // A "layoutStyle" entry always goes to the external click handler. Any URL type not
            // matched above ignores the click.
            String url = manageItemBean.getAndroidTargetUrl();
            IExternalMenuClick mIExternalMenuClick = (IExternalMenuClick) ImplerControl.getInstance().getImpl("placerTemplate", "IExternalMenuClick", null);
            if (mIExternalMenuClick != null && !TextUtils.isEmpty(url)) {
                mIExternalMenuClick.onExternalClick(url);
            } else {
                BaseToast.getInstance(mContext, "不支持此功能!").show();
            }
        }
    }

    /**
     * Scales the view width by height/width. For example, width 954, "750" and "300" give 954 *
     * 300 / 750 = 381.6, truncated to 381. Text that is not a number makes Double.valueOf throw
     * NumberFormatException.
     */
    private int getImageHeight(String width, String height){
        int i = 0;
        if (!TextUtils.isEmpty(width) && !TextUtils.isEmpty(height)) {
            int viewWidth = DeviceUtils.getScreenWidth(mContext) - DeviceUtils.dip2px(mContext, 21) * 2;
            i = (int) ((viewWidth * Double.valueOf(height) / Double.valueOf(width)));
        }
        return i;
    }
}
