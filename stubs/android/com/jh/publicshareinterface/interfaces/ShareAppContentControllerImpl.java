/* Stand-in for another component's implementation: the share component's share texts. */
package com.jh.publicshareinterface.interfaces;

import java.util.HashMap;

/**
 * Register as ImplerControl ("share", "IShareAppContentController"). Targets 2000-2004 all get
 * "【title】content url" ("#app#" in front for 2002 and 2003).
 */
public class ShareAppContentControllerImpl implements IShareAppContentController {
    @Override
    public HashMap<Integer, String> getShareContentForNews(String shareWebPageUrl, String shareTitle, String shareContent,
                                                           String shareMessage, String shareAppName) {
        HashMap<Integer, String> map = new HashMap<Integer, String>();
        for (int id = 2000; id <= 2004; id++) {
            map.put(id, getShareContentStrByShareIdForNews(shareWebPageUrl, shareTitle, shareContent, shareMessage, shareAppName, id));
        }
        return map;
    }

    @Override
    public String getShareContentStrByShareIdForNews(String shareWebPageUrl, String shareTitle, String shareContent,
                                                     String shareMessage, String shareAppName, int shareId) {
        String text = ShareIntents.text(shareTitle, shareContent, shareWebPageUrl);
        if ((shareId == 2002 || shareId == 2003) && shareAppName != null && !shareAppName.isEmpty()) {
            text = "#" + shareAppName + "#" + text;
        }
        return text;
    }
}
