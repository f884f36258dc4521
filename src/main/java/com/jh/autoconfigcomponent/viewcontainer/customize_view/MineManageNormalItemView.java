/*
 * Shows one manage-page tile: a logo image with a main title and a subtitle taken from a
 * ManageItemBean, and routes taps on the image according to the bean's url type. setData fills the
 * views; for "system" items it converts the bean through ManagerXMLUtil into a menu item and hands
 * the image's click to a placer-template implementation or to MenuBinder, while other types keep
 * this view's onClick. onClick opens an activity by class name, an external menu handler or a web
 * view. onTouch turns a short, nearly still press into performClick, but only after a recycle
 * listener has been set.
 */
package com.jh.autoconfigcomponent.viewcontainer.customize_view;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class MineManageNormalItemView extends LinearLayout implements View.OnClickListener,View.OnTouchListener {

    private View view;
    private ImageView imageView;
    private TextView firstView;
    private TextView secondView;
    private Context mContext;
    private ManageItemBean manageItemBean;
    private ManagerXMLUtil xmlUtil;
    private String userType;
    /**
     * Largest finger drift, in pixels on both axes, that still counts as a tap; one fifteenth of
     * the screen width, so a 1080-pixel-wide screen gives 72.
     */
    private int move;

    public MineManageNormalItemView(Context context) {
        super(context);
        initView(context);
    }

    public MineManageNormalItemView(Context context,
                                    @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MineManageNormalItemView(Context context,
                                    @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Called by every constructor, so the child views and both image listeners exist before
     * setData or any touch arrives.
     */
    public void initView(Context context) {
        this.mContext = context;
        // Inflating with this as root attaches the layout's children directly under this
        // LinearLayout.
        view = LayoutInflater.from(context).inflate(R.layout.mine_manage_normal_item_view, this);
        imageView = (ImageView) view.findViewById(R.id.logo_view);
        firstView = (TextView) view.findViewById(R.id.first_title_view);
        secondView = (TextView) view.findViewById(R.id.second_title_view);
        imageView.setOnTouchListener(this);
		imageView.setOnClickListener(this);
		
		int width = DeviceUtils.getScreenWidth(mContext);
        move = width/15;
    }

    /**
     * A null bean is ignored and leaves the earlier bean, util and user type in place. For
     * "system" items xmlUtil is dereferenced, so it must be non-null there.
     */
    public void setData(ManageItemBean manageItemBean, ManagerXMLUtil xmlUtil, String userType) {
        if (manageItemBean != null) {
            this.manageItemBean = manageItemBean;
            this.xmlUtil = xmlUtil;
            this.userType = userType;
            firstView.setText(manageItemBean.getMainTitle());
            secondView.setText(manageItemBean.getSubTitle());
            JHImageLoader.with(mContext).url(manageItemBean.getFrontCoverImgUrl())
                    .rectRoundCorner(5)
                    .placeHolder(R.drawable.soffffffra8).error(R.drawable.soffffffra8).into(imageView);
            // Comparing from the literal side lets a null url type fall to the else branch.
            if ("system".equals(manageItemBean.getUrlType())) {
                imageView.setOnClickListener(MineManageNormalItemView.this);
                // changeDatas takes a list, so the single bean is wrapped, and only the first
                // converted item is used.
                List<ManageItemBean> srcList = new ArrayList<>();
                srcList.add(manageItemBean);
                List<MyPageMenuItem> menuItems = xmlUtil.changeDatas(userType, srcList);
                if (menuItems != null && menuItems.size() > 0) {
                    MyPageMenuItem myPageMenuItem = menuItems.get(0);
                    // A MyMenuItem with an empty iconum, or with no registered placer
                    // implementation, keeps the click listener set on the line after the "system"
                    // check.
                    if(myPageMenuItem instanceof MyMenuItem) {
                        MyMenuItem item = (MyMenuItem) menuItems.get(0);
                        String iconum = item.getIconum();
                        if(!TextUtils.isEmpty(iconum)) {
                            // Looked up by component and interface name; a null result means no
                            // module registered it.
                            IrectangleTwoStagePlacerData impl = (IrectangleTwoStagePlacerData) ImplerControl.getInstance().getImpl("placerTemplate", "IrectangleTwoStagePlacerData", null);
                            if (impl != null) {
                                // 通过接口的方式调用对应工程的点击事件
                                impl.setClickListener(imageView, ChangeBeanUtil.getJHMenuItem(item));
                            }
                        }
                    }else{
                        MenuBinder.getInstance(mContext).setClickListener(imageView, myPageMenuItem);
                    }
                }
            }else{
                imageView.setOnClickListener(MineManageNormalItemView.this);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only "yuansheng", "h5" and "layoutStyle" act here; "system" and any other type do
        // nothing.
        if (manageItemBean != null) {
            if ("yuansheng".equals(manageItemBean.getUrlType())) {
                String url = manageItemBean.getAndroidTargetUrl();
                if (!TextUtils.isEmpty(url)) {
					// A url containing "activity" is taken as a fully qualified class name; lookup
					// or start failures are printed and swallowed, so the tap does nothing.
					if(url.contains("activity"))
					{
						try
						{
							Class<?> c = Class.forName(url.trim());
							if(c != null)
							{
								Intent intent = new Intent(mContext, c);
								mContext.startActivity(intent);
							}
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
					} else {
						IExternalMenuClick mIExternalMenuClick = (IExternalMenuClick) ImplerControl
								.getInstance().getImpl("placerTemplate",
										"IExternalMenuClick", null);
						if (mIExternalMenuClick != null && !TextUtils.isEmpty(url)) {
							mIExternalMenuClick.onExternalClick(url);
						} else {
							BaseToast.getInstance(mContext, "不支持此功能!").show();
						}
					}
                }
            } else if ("h5".equals(manageItemBean.getUrlType())) {
                String url = manageItemBean.getH5Url();
                // An empty h5 url, or a missing web view implementation, ends the tap silently.
                if (!TextUtils.isEmpty(url)) {
                    JHWebViewData jHWebViewData = new JHWebViewData();
                    jHWebViewData.setUrl(url);
                    IStartJHWebViewActivity jhWebViewActivity = (IStartJHWebViewActivity) ImplerControl.getInstance().getImpl(JHWebviewConstants.COMPONENTNAME, "IStartJHWebViewActivity", null);
                    if (jhWebViewActivity != null) {
                        jhWebViewActivity.startJHWebViewActivity(mContext, jHWebViewData, false);
                    }
                }
            } else if ("layoutStyle".equals(manageItemBean.getUrlType())) {
                // Unlike the native branch, the url is not checked before the lookup; an empty url
                // shows the toast.
                String url = manageItemBean.getAndroidTargetUrl();
                IExternalMenuClick mIExternalMenuClick = (IExternalMenuClick) ImplerControl
                        .getInstance().getImpl("placerTemplate",
                                "IExternalMenuClick", null);
                if (mIExternalMenuClick != null && !TextUtils.isEmpty(url)) {
                    mIExternalMenuClick.onExternalClick(url);
                } else {
                    BaseToast.getInstance(mContext, "不支持此功能!").show();
                }
            }
        }
    }


    /**
     * Keeps the aspect ratio: viewWidth 300 with width "750" and height "375" gives 300 * 375 /
     * 750 = 150. Either string empty gives 0; non-numeric text throws NumberFormatException.
     */
    public int getImageHeight(int viewWidth, String width, String height) {
        if (!TextUtils.isEmpty(width) && !TextUtils.isEmpty(height)) {
            return (int) (viewWidth * Double.valueOf(height) / Double.valueOf(width));
        } else {
            return 0;
        }
    }
	
	/**
	 * Positions are in the image's own coordinates; times are wall-clock milliseconds from the
	 * last down and up.
	 */
	private int startX, startY, endX, endY;
	private long startTime, endTime;
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Without a listener, nothing is recorded and no performClick runs, yet the event is still
		// consumed.
		if (listener != null) {
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					startX = (int) event.getX();
					startY = (int) event.getY();
					startTime = System.currentTimeMillis();
					Log.i("aaaaaaaaaaaa","imageview点击");
					break;
				case MotionEvent.ACTION_UP:
					endX = (int) event.getX();
					endY = (int) event.getY();
					endTime = System.currentTimeMillis();
					Log.i("aaaaaaaaaaaa","imageview弹起");
					// With move 72, down at (10,10) and up at (50,30) within 150 ms is a tap; the
					// same move taking 250 ms is not.
					if(Math.abs(endX - startX) < move && Math.abs(endY - startY) < move && (endTime - startTime) <=200 ){
						//若x,y位移都小于move,且时间不超过200毫秒则认为是点击事件
						imageView.performClick();
					}
					break;
	
			}
		}
        // Returning true keeps the image's own touch handling from running, so its click listener
        // is reached only through performClick above.
        return true;
    }
	/**
	 * Only whether a listener is set matters to onTouch, which does not call this method.
	 */
	interface OnViewpagerRecycleListener {
		void OnViewpagerRecycle(boolean isTouch);
	}
	
	private OnViewpagerRecycleListener listener;
	/**
	 * Passing null turns the tap detection in onTouch off again.
	 */
	public void setOnViewpagerRecycleListener(OnViewpagerRecycleListener listener ){
		this.listener = listener;
	}
}
