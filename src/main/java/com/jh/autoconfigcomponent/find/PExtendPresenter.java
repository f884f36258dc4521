package com.jh.autoconfigcomponent.find;

import android.content.Context;

import java.util.ArrayList;

/**
 * Hands the menu groups of the local menu asset to the Discover screen and the menu sections.
 */
public class PExtendPresenter {
    private Context mContext;
    private PExtendModel mModel;

    public PExtendPresenter(Context context) {
        this.mContext = context;
        this.mModel = new PExtendModel();
    }

    /**
     * The groups of myPagerMenu_new.xml, sorted, holding only the items the user may see; null when
     * the asset cannot be read.
     */
    public ArrayList<MenuGroupItem> getXMLAnalysis(Context context) {
        return mModel.getXMLAnalysis(context != null ? context : mContext);
    }
}
