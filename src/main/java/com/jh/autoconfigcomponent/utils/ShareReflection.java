/*
 * Static bridge from this component to a separately registered share component. Each lookup asks
 * ImplerControl for an object keyed by "share" and an interface name, casts it, and forwards the
 * call. The IshareView from reflectShareView is the object that the support-check, content-map and
 * grid helpers act on. The map from executeGetShareContentForNews has the HashMap<Integer, String>
 * shape that executeSetShareContentMap takes. No state is kept, and every helper that needs an
 * implementation repeats the lookup. Only executeGetShareAppId and getShareContentStrForChat check
 * the looked-up object before using it.
 */
package com.jh.autoconfigcomponent.utils;

import android.content.Context;
import android.view.View;

import com.jh.component.getImpl.ImplerControl;
import com.jh.publicshareinterface.callback.cancleButton;
import com.jh.publicshareinterface.interfaces.IGetView;
import com.jh.publicshareinterface.interfaces.IShareAppContentController;
import com.jh.publicshareinterface.interfaces.IShareAppIdServiceFromServer;
import com.jh.publicshareinterface.interfaces.IShareToOthersView;
import com.jh.publicshareinterface.interfaces.IshareView;

import java.util.HashMap;

public class ShareReflection {


    /**
     * Passes the context to getShareAppId when the lookup returns an object, and does nothing when
     * it returns null.
     */
    public static void executeGetShareAppId(Context context) {
        Object objectShare = ImplerControl.getInstance().getImpl("share", "IShareAppIdServiceFromServer",
                null);
        IShareAppIdServiceFromServer shareAppIdServiceFromServer = (IShareAppIdServiceFromServer) objectShare;
        if (shareAppIdServiceFromServer != null)
            shareAppIdServiceFromServer.getShareAppId(context);
    }

    /**
     * Requires an IGetView registered under "share", because the looked-up object is cast and
     * called directly.
     */
    public static IshareView reflectShareView(Context context) {
        Object OvjectGetView = ImplerControl.getInstance().getImpl("share", "IGetView", null);
        IGetView iGetView = (IGetView) OvjectGetView;
        return iGetView.getShareView(context);
    }


    public static boolean executeCheckSupportShare(IshareView shareview) {
        return shareview.checkSupportShare();
    }


    /**
     * Requires an IShareAppContentController under "share". The returned map is what
     * executeSetShareContentMap expects as shareMap.
     */
    public static HashMap<Integer, String> executeGetShareContentForNews(String shareWebPageUrl,
                                                                         String shareTitle,
                                                                         String shareContent,
                                                                         String shareMessage,
                                                                         String shareAppName) {
        Object objectShare = ImplerControl.getInstance().getImpl("share", "IShareAppContentController", null);
        IShareAppContentController shareAppContentController = (IShareAppContentController) objectShare;
        return shareAppContentController.getShareContentForNews(shareWebPageUrl, shareTitle, shareContent, shareMessage, shareAppName);
    }




    /**
     * Forwards every argument unchanged and in the same order to the view.
     */
    public static void executeSetShareContentMap(IshareView shareview,
                                                 String shareWebPageUrl,
                                                 String shareMsg,
                                                 HashMap<Integer, String> shareMap,
                                                 String imgUrl,
                                                 String shareMessage,
                                                 String shareAppName,
                                                 int sourceType,
                                                 int shareType) {
        shareview.setShareContentMap(shareWebPageUrl, shareMsg, shareMap, imgUrl, shareMessage, shareAppName, sourceType, shareType);
    }

    public static void executeSetGridViewAndSetCancleButton(IshareView shareview, cancleButton cancle) {
        // The grid arguments 3 and 10 are fixed here, so callers cannot vary them.
        shareview.setGridView(3, 10);
        shareview.setCancleButton(cancle);
    }

    /**
     * Uses the same IGetView lookup as reflectShareView but asks it for the share-to-others view,
     * with the same precondition.
     */
    public static IShareToOthersView newInstanceShareToOthersView(Context context) {
        Object OvjectGetView = ImplerControl.getInstance().getImpl("share", "IGetView", null);
        IGetView iGetView = (IGetView) OvjectGetView;
        return iGetView.getShareToOthersView(context);
    }

    public static View.OnClickListener getOnClickListenerComeFromSetting(IShareToOthersView sharetoOtherView) {
        return sharetoOtherView.getOnClickListener();
    }

    /**
     * Applies the title, then the text size, then the colour to the same view.
     */
    public static void executeSetTitlesAndSetTextSizeAndSetTextColor(IShareToOthersView sharetoOtherView,
                                                                     String title, int textSize, int colorId) {
        sharetoOtherView.setTitles(title);
        sharetoOtherView.setTextSize(textSize);
        sharetoOtherView.setTextColor(colorId);
    }

    /**
     * Single-target counterpart of executeGetShareContentForNews: shareId picks which target's
     * text is returned. It needs the same registered controller.
     */
    public static String getShareContentStrByShareIdForNews(String shareWebPageUrl, String shareTitle,
                                                            String shareContent, String shareMessage,
                                                            String shareAppName, int shareId) {
        Object objectShare = ImplerControl.getInstance().getImpl("share", "IShareAppContentController", null);
        IShareAppContentController shareAppContentController = (IShareAppContentController) objectShare;
        return shareAppContentController.getShareContentStrByShareIdForNews(shareWebPageUrl, shareTitle,
                shareContent, shareMessage, shareAppName, shareId);
    }

    /**
     * The text shared to a chat target (shareId) for a link: the share component's text for that
     * target, or "title content url" when no share component is registered.
     */
    public static String getShareContentStrForChat(String shareWebPageUrl, String shareTitle,
                                                   String shareContent, String shareMessage,
                                                   String shareAppName, int shareId) {
        Object objectShare = ImplerControl.getInstance().getImpl("share", "IShareAppContentController", null);
        // instanceof rejects both a null lookup and an object of another type, so either case
        // falls through to the plain-text fallback instead of failing.
        if (objectShare instanceof IShareAppContentController) {
            String text = ((IShareAppContentController) objectShare).getShareContentStrByShareIdForNews(
                    shareWebPageUrl, shareTitle, shareContent, shareMessage, shareAppName, shareId);
            // A null from the component also falls back, while an empty string is returned as it
            // is.
            if (text != null) {
                return text;
            }
        }
        // A space goes in only when the builder already holds text. For example, title "News",
        // empty content and url "u" give "News u". A null title, content "Body" and a null url
        // give "Body".
        StringBuilder sb = new StringBuilder();
        if (shareTitle != null) {
            sb.append(shareTitle);
        }
        if (shareContent != null && shareContent.length() > 0) {
            sb.append(sb.length() > 0 ? " " : "").append(shareContent);
        }
        if (shareWebPageUrl != null) {
            sb.append(sb.length() > 0 ? " " : "").append(shareWebPageUrl);
        }
        return sb.toString();
    }
}
