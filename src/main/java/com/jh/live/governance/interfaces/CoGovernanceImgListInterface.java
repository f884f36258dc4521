/*
 * Callbacks through which a list view receives loaded CoImage items, a message and a last-time
 * string, and supplies its Context.
 */
package com.jh.live.governance.interfaces;

import android.content.Context;

import com.jh.live.governance.model.CoImage;

import java.util.List;

public interface CoGovernanceImgListInterface
{
    void loadListSuccess(List<CoImage> list);

    void showMessage(String message);

    void setDataTime(String lastTime);

    Context getViewContext();
}
