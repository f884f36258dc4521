/* Stand-in for another component's interface: the share panel (share component); implementations are Views. */
package com.jh.publicshareinterface.interfaces;

import com.jh.publicshareinterface.callback.ShareContentEvent;
import com.jh.publicshareinterface.callback.cancleButton;

import java.util.HashMap;

public interface IshareView {
    /** Builds the text shared to a target (shareId: 2000-2004) from the share content. */
    interface IShareShortUrlContent {
        String getShareShortUrlContent(String url, String imageUrl, String title, String shareAbstract,
                                       String content, String appName, int shareId);
    }

    boolean checkSupportShare();

    void setGridView(int columns, int spacing);

    void setCancleButton(cancleButton button);

    void setHideCancel();

    void setShareTopTitle(String title);

    void setSquareShareUrl(String url);

    void setShareContent(String shareWebPageUrl, String shareTitle, String shareContent, String shareImageUrl,
                         String shareMessage, String shareAppName, IShareResult result, int sourceType, int shareType);

    void setShareContentMap(String shareWebPageUrl, String shareTitle, HashMap<Integer, String> contentMap,
                            String shareImageUrl, String shareMessage, String shareAppName, int sourceType, int shareType);

    void setShareContentEvent(ShareContentEvent event);

    void setGetShortUrlContent(IShareShortUrlContent content);

    /** Shares the content set now; showChooser lets the user pick the app. */
    void shareContentToOthers(boolean showChooser);
}
