/*
 * Builds the attachment upload URL from a server domain. When the CPlus component is present, the
 * domain comes from the public client cache, falling back to the "c+ipaddress" asset entry.
 * Otherwise it comes from the "DomainNameWithCookie" entry in appId.xml. A missing cache
 * implementation, or an empty or null result, yields an empty domain.
 */
package com.jh.video.utils;

import android.text.TextUtils;

import com.jh.common.app.application.AppSystem;
import com.jh.component.Components;
import com.jh.component.getImpl.ImplerControl;
import com.tallelin.logincomponentinterface.constants.CPlusConstants;
import com.tallelin.logincomponentinterface.interfaces.IPublicClientCache;

public class HttpUtils {


    private static String getDomain() {
        String domain = "";
        if (Components.hasCPlus()) {
            IPublicClientCache mIPublicClientCache;
            mIPublicClientCache = (IPublicClientCache) ImplerControl.getInstance().getImpl(
                    CPlusConstants.CPLUS_COMPONENT_NAME,
                    "IPublicClientCache", null);
            if (mIPublicClientCache != null) {
                domain = mIPublicClientCache.getDomain();
                if (TextUtils.isEmpty(domain)) {
                    domain = AppSystem.getInstance().readXMLFromAssets("appId.xml", "c+ipaddress");
                }
            }
        } else {
            domain = AppSystem.getInstance().readXMLFromAssets("appId.xml", "DomainNameWithCookie");
        }

        if (TextUtils.isEmpty(domain)) {
            domain = "";
        }
        return domain;
    }



    public static String getUploadUrl(){
        // With an empty domain, the result is only the relative path.
        return getDomain()+"JHSoft.WCF/Attachment/UploadFile";
    }
}
