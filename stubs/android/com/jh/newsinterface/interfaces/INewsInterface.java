/* Stand-in for the news component's interface: com.jh.newsinterface.interfaces.INewsInterface, which the template calls for news-style menu items. */
package com.jh.newsinterface.interfaces;

import android.content.Context;

import com.jh.paymentcomponentinterface.model.CusTomTable;
import com.jh.templateinterface.event.ClickEvent;
import com.jh.turnviewinterface.event.TurnViewClickEvent;

import java.util.Date;

/**
 * Entry points a news-style component offers to the template.
 */
public interface INewsInterface {
    boolean getCommentsRedPoint(Context context, String userid);

    void gotoNewsPublish(Context context);

    void gotoNewsComment(Context context);

    void gotoNewsSearch(Context context);

    void gotoNewsDetail(Context context, String newsId, String group, String title, String gold, String detailUrl,
                        String shareUrl, int publishMethod, Date publishTime, int newsType);

    void newsClickEvent(ClickEvent clickEvent);

    void newsTurnViewClickEvent(TurnViewClickEvent turnViewClickEvent);

    void gotoUploadChromeClient(Context context, CusTomTable table);
}
