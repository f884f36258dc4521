/*
 * Holds the selected area and supplies a default one the first time it is needed. getCurrArea
 * resolves the default only while no area is cached, and the result is then cached. It reads
 * storeArea from storeConfigure.xml in assets, looks that code up in the local database, and
 * builds an AreaDto from the configured name and level if the lookup finds nothing. Calling
 * setCurrArea with null makes the next getCurrArea resolve the default again.
 */
package com.jh.live.governance.present;

import android.text.TextUtils;

import com.jh.common.app.application.AppSystem;
import com.jh.live.db.DBHelper;
import com.jh.liveinterface.dto.AreaDto;

public class CoGovernanceImgPresenter {
   private  AreaDto currArea ;

    public AreaDto getCurrArea() {
        if(currArea == null){
            currArea=getCacheArea();
        }
        return currArea;
    }
    public void setCurrArea(AreaDto currArea) {
        this.currArea = currArea;
    }

    /**
     * 获取默认区域
     * @return
     */
    private  AreaDto getCacheArea(){

        AreaDto area = null;
        String storeArea = AppSystem.getInstance().readXMLFromAssets("storeConfigure.xml",
                "storeArea");
        // With an empty storeArea, the whole config branch is skipped and only the fixed fallback
        // code below is used.
        if (!TextUtils.isEmpty(storeArea)) {

            DBHelper db = new DBHelper(AppSystem.getInstance().getContext());
            area = db.getAreaByCode(storeArea);
            // The configured code is not in the database, so the area is built from the remaining
            // config values.
            if (area == null) {
                String storeAreaLevel = AppSystem.getInstance().readXMLFromAssets("storeConfigure.xml",
                        "StoreAreaLevel");
                String storeAreaName = AppSystem.getInstance().readXMLFromAssets("storeConfigure.xml",
                        "storeAreaName");
                area = new AreaDto();
                area.setCode(storeArea);
                area.setName(storeAreaName);
                try {
                    area.setLevel(Integer.parseInt(storeAreaLevel));
                }catch (Exception e){
                    area.setLevel(4);
                }
            }
        }

        // This is reached only when storeArea was empty, because the branch above always leaves
        // area non-null.
        if(area == null){
            area = new DBHelper(AppSystem.getInstance().getContext()).getAreaByCode("110000");
        }

        return area;
    }



}
