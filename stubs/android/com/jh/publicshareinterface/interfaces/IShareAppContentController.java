/* Stand-in for another component's interface: builds share texts (share component). */
package com.jh.publicshareinterface.interfaces;

import java.util.HashMap;

/** Looked up with ImplerControl.getImpl("share", "IShareAppContentController", null). */
public interface IShareAppContentController {
    /** The text for each share target id (2000-2004). */
    HashMap<Integer, String> getShareContentForNews(String shareWebPageUrl, String shareTitle, String shareContent,
                                                    String shareMessage, String shareAppName);

    String getShareContentStrByShareIdForNews(String shareWebPageUrl, String shareTitle, String shareContent,
                                              String shareMessage, String shareAppName, int shareId);
}
