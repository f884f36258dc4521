/*
 * Chooses the store icon and click action for a map marker by handing the parameter to a
 * MapConfigGoverControl or MapConfigShopControl setter. mapDataType is tested first, then
 * roleCode, and the first match wins, so a listed mapDataType overrides the role. When nothing
 * matches, no icon is set.
 */
package com.jh.precisecontrolcom.common.impl.mapconfig;

import android.content.Context;

import com.jh.precisecontrolcom.common.utils.MapViewUtils;
import com.jh.precisecontrolinterface.event.MapConfigStoreImageIcon;
import com.jh.precisecontrolinterface.interfaces.IMapConfigInterface;
import com.jh.precisecontrolinterface.model.MapConfigParam;

public class MapConfigCom implements IMapConfigInterface {
    @Override
    public void getMapStoreImage(Context context, MapConfigParam param,MapConfigStoreImageIcon configStoreImageIcon) {
        // param must be non-null. Types 30 and 20 share setReportProblem and differ only in the
        // mapType string passed.
        if(param.mapDataType == 30){
            MapConfigGoverControl.getInstance().setReportProblem(context,param,configStoreImageIcon,"1");

        }else if(param.mapDataType == 20){
            // Passing "2" makes the report icon's click show only an unsupported-feature toast,
            // where "1" from type 30 opens the report flow.
            MapConfigGoverControl.getInstance().setReportProblem(context,param,configStoreImageIcon,"2");

        }else if(param.mapDataType == 21){
            MapConfigGoverControl.getInstance().setElevatManager(context,param,configStoreImageIcon);
        }else if(param.mapDataType == 33){
            // Same setter as type 21. Any mapDataType not listed falls through to the roleCode
            // checks, whose last case, a roleCode of 1, goes to the tourist setter.
            MapConfigGoverControl.getInstance().setElevatManager(context,param,configStoreImageIcon);
        }else if(param.mapDataType == 4){
            //城管管理员
            MapConfigGoverControl.getInstance().setMapGoverMangerGovernment(context,param,configStoreImageIcon);
        }else if(param.mapDataType == 15){
            //门店自检自查的
            MapConfigGoverControl.getInstance().setMapShopZhuTi(context,param,configStoreImageIcon);
        }else if(param.roleCode == MapViewUtils.RoleCode.CHECK_NORMAL.getValue()){
            //基层员工
            MapConfigGoverControl.getInstance().setMapGoverInspectors(context,param,configStoreImageIcon);
        }else if(param.roleCode == MapViewUtils.RoleCode.CHECK_ADMIN.getValue()){
            //基层管理员
            MapConfigGoverControl.getInstance().setMapGoverManagerSelf(context,param,configStoreImageIcon);
        }else if(param.roleCode == MapViewUtils.RoleCode.RANDOM_ADMIN.getValue()){
            //城管管理员
            MapConfigGoverControl.getInstance().setMapGoverMangerGovernment(context,param,configStoreImageIcon);
        }else if(param.roleCode == MapViewUtils.RoleCode.RANDOM_NORMAL.getValue()){
            //城管员工
            MapConfigGoverControl.getInstance().setMapGoverMangerRandom(context,param,configStoreImageIcon);

        } else if(param.roleCode == MapViewUtils.RoleCode.STORE_ADMIN.getValue()){
            //门店管理员
            MapConfigShopControl.getInstance().setMapShopControl(context,param,configStoreImageIcon);

        } else if(param.roleCode == MapViewUtils.RoleCode.STORE_NORMAL.getValue()){
            //门店员工
            MapConfigShopControl.getInstance().setMapShopNormalControl(context,param,configStoreImageIcon);

        } else if(param.roleCode == 1){
            //游客
            MapConfigShopControl.getInstance().setMapShopTouristControl(context,param,configStoreImageIcon);

        }
    }

}
