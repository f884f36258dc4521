package com.jh.live.demon.persent;

import android.content.Context;

import com.jh.live.demon.inter.IDemonInterface;

/**
 * Presenter of the demonstration-store screens. Their data arrives with the sticky
 * ChangeMapCommonData event the map posts, so it holds only the screen it serves.
 */
public class LiveDemonPersent implements IDemonInterface.IPersent {

    private final Context mContext;
    private final IDemonInterface.IView mView;

    public LiveDemonPersent(Context context, IDemonInterface.IView view) {
        this.mContext = context;
        this.mView = view;
    }
}
