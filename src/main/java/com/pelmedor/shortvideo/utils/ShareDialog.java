/*
 * Bottom-anchored dialog that hosts the share panel supplied by the "share" component through
 * ImplerControl. The constructor builds and styles that panel, sizes the window to the screen
 * width and sets the window animations. setShareContent, checkSupportShare and
 * setGetShortUrlContent then forward to the panel.
 */
package com.pelmedor.shortvideo.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.jh.component.getImpl.ImplerControl;
import com.jh.publicshareinterface.callback.cancleButton;
import com.jh.publicshareinterface.interfaces.IGetView;
import com.jh.publicshareinterface.interfaces.IShareResult;
import com.jh.publicshareinterface.interfaces.IshareView;
import com.pelmedor.shortvideo.R;

/**
 * 分享通用弹出框
 *
 */
public class ShareDialog extends Dialog {
    /**
     * Created in the constructor from IGetView.getShareViewNew; callers can configure it further
     * through getShareView.
     */
    private IshareView shareView;
    public IshareView getShareView() {
        return shareView;
    }

    public ShareDialog(Context context) {
        super(context, R.style.dialog_share_style_video);

        IGetView igetView = (IGetView) ImplerControl
                .getInstance().getImpl("share", "IGetView",
                        null);
        // The returned panel must also be an Android View, since it is cast to View to set the
        // background and the content.
        shareView = igetView
                .getShareViewNew(context);
        shareView.setHideCancel();
        // Tapping cancel inside the panel dismisses this dialog.
        shareView.setCancleButton(new cancleButton() {
            @Override
            public void click() {
                ShareDialog.this.dismiss();
            }
        });
        shareView.setGridView(3, 10);
        ((View) shareView).setBackgroundDrawable(context.getResources().getDrawable(R.drawable.popup_corners_bg));
        setContentView((View) shareView);
             /* 设置内容显示在屏幕底部 */
        getWindow().setLayout(android.view.WindowManager.LayoutParams.FILL_PARENT,android.view.WindowManager.LayoutParams.WRAP_CONTENT);
        WindowManager wm = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
        Display display = wm.getDefaultDisplay();
        // The window width is set to the full display width so the panel spans the screen at the
        // bottom.
        int width = display.getWidth();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = width;
        getWindow().setAttributes(lp);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.dialog_share_bottom_enterandout_video);
        setContentView((View) shareView);
    }

    /**
	 * 设置分享内容
	 *
	 * @param shareWebPageUrl 分享链接
	 * @param shareTitle 分享标题
	 * @param shareContent 分享内容
	 * @param shareImageUrl 分享图片地址
	 * @param shareMessage 分享消息
	 * @param shareAppName 应用名称
	 * @param result 分享结果回调
	 */
	public void setShareContent(String shareWebPageUrl,String shareTitle,String shareContent,String shareImageUrl,String shareMessage,String shareAppName,IShareResult result){
		if (shareView!=null) {
            // The trailing 3 and 4 are passed to the panel unchanged; when there is no panel, the
            // call does nothing.
            shareView.setShareContent(shareWebPageUrl,shareTitle,shareContent,shareImageUrl,shareMessage,shareAppName,result,3,4);
        }
	}
	
	public boolean checkSupportShare(){
		if(shareView != null){
			return shareView.checkSupportShare();
		}
		// Reports no share support when the panel was not created.
		return false;
	}

    public void setGetShortUrlContent(IshareView.IShareShortUrlContent getShortUrlContent){
        shareView.setGetShortUrlContent(getShortUrlContent);
    }
}
