/* Stand-in for another component's implementation: the share component's panel, sharing through the system share sheet. */
package com.jh.publicshareinterface.interfaces;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jh.publicshareinterface.callback.ShareContentEvent;
import com.jh.publicshareinterface.callback.cancleButton;

import java.util.HashMap;

/**
 * A title, a "share" button and a "cancel" button, in a RelativeLayout as the callers cast it. Share
 * shares the content set, as text, with a plain ACTION_SEND intent; with none set yet it asks the
 * caller for it through the ShareContentEvent (the caller then calls shareContentToOthers). The IShareResult hears success when an app
 * took the intent, faild when none could, cancle on cancel.
 */
public class ShareView extends RelativeLayout implements IshareView {
    private final TextView titleView;
    private final TextView shareButton;
    private final TextView cancelButton;
    private cancleButton cancelCallback;
    private ShareContentEvent contentEvent;
    private IShareShortUrlContent shortUrlContent;
    private IShareResult result;
    private String url;
    private String title;
    private String content;
    private String imageUrl;
    private String message;
    private String appName;
    private String squareUrl;
    private HashMap<Integer, String> contentMap;
    private int columns = 3;

    public ShareView(Context context) {
        super(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setBackgroundColor(Color.WHITE);
        int pad = dp(12);
        setPadding(pad, pad, pad, pad);
        titleView = text("分享到", 16, Color.DKGRAY);
        column.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        shareButton = text("分享", 16, Color.rgb(0x2D, 0x8C, 0xF0));
        shareButton.setPadding(0, pad, 0, pad);
        shareButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (contentEvent != null && url == null && title == null && content == null) {
                    contentEvent.getShareContent();
                } else {
                    shareContentToOthers(true);
                }
            }
        });
        column.addView(shareButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        cancelButton = text("取消", 16, Color.GRAY);
        cancelButton.setPadding(0, pad, 0, pad);
        cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (result != null) {
                    result.cancle();
                }
                if (cancelCallback != null) {
                    cancelCallback.click();
                }
            }
        });
        column.addView(cancelButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private TextView text(String s, int sp, int color) {
        TextView t = new TextView(getContext());
        t.setText(s);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        t.setTextColor(color);
        t.setGravity(Gravity.CENTER);
        return t;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    public boolean checkSupportShare() {
        return true;
    }

    @Override
    public void setGridView(int columns, int spacing) {
        this.columns = columns;
    }

    @Override
    public void setCancleButton(cancleButton button) {
        this.cancelCallback = button;
    }

    @Override
    public void setHideCancel() {
        cancelButton.setVisibility(GONE);
    }

    @Override
    public void setShareTopTitle(String title) {
        titleView.setText(title);
    }

    @Override
    public void setSquareShareUrl(String url) {
        this.squareUrl = url;
    }

    @Override
    public void setShareContent(String shareWebPageUrl, String shareTitle, String shareContent, String shareImageUrl,
                                String shareMessage, String shareAppName, IShareResult result, int sourceType, int shareType) {
        this.url = shareWebPageUrl;
        this.title = shareTitle;
        this.content = shareContent;
        this.imageUrl = shareImageUrl;
        this.message = shareMessage;
        this.appName = shareAppName;
        this.result = result;
        this.contentMap = null;
    }

    @Override
    public void setShareContentMap(String shareWebPageUrl, String shareTitle, HashMap<Integer, String> contentMap,
                                   String shareImageUrl, String shareMessage, String shareAppName, int sourceType, int shareType) {
        this.url = shareWebPageUrl;
        this.title = shareTitle;
        this.contentMap = contentMap;
        this.content = contentMap == null ? null : contentMap.get(ShareIntents.SHARE_ID);
        this.imageUrl = shareImageUrl;
        this.message = shareMessage;
        this.appName = shareAppName;
    }

    @Override
    public void setShareContentEvent(ShareContentEvent event) {
        this.contentEvent = event;
    }

    @Override
    public void setGetShortUrlContent(IShareShortUrlContent content) {
        this.shortUrlContent = content;
    }

    /** The text that a share sends now. */
    public String getShareText() {
        String text = null;
        if (shortUrlContent != null) {
            text = shortUrlContent.getShareShortUrlContent(url, imageUrl, title, content, message, appName, ShareIntents.SHARE_ID);
        }
        if (TextUtils.isEmpty(text)) {
            text = ShareIntents.text(title, content, url);
        }
        return text;
    }

    @Override
    public void shareContentToOthers(boolean showChooser) {
        boolean taken = ShareIntents.share(getContext(), title, getShareText(), showChooser);
        if (result != null) {
            if (taken) {
                result.success(appName);
            } else {
                result.faild();
            }
        }
        if (taken && cancelCallback != null) {
            cancelCallback.click();
        }
    }
}
