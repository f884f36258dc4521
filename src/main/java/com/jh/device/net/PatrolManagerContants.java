/*
 * Builds the full URLs of the device and advertising-machine service endpoints by joining a base
 * address read from AddressConfig with a fixed relative path. Each private helper reads one
 * configuration key, and each public method adds its own path to one helper's result, so the base
 * address is looked up again on every call. The relative paths start without a slash, so each
 * configured base address has to end with one for the joined URL to be well formed.
 */
package com.jh.device.net;

import com.jh.common.app.application.AddressConfig;

public class PatrolManagerContants
{
    /**
     * Reads the base address stored under the PatrolBusinessAddress key.
     */
    private static String GetPIPAddress()
    {
        return AddressConfig.getInstance().getAddress("PatrolBusinessAddress");
    }
    
    
    
    /**
     * 方法描述：获取智能设备的，获取数据列表的时候需要的一个接口
     * @return String
     */
    private static String GetRipxaAddress()
    {
        // Base address shared by the device-type, device save, delete, detail and list endpoints
        // below.
        return AddressConfig.getInstance().getAddress("IntelligentDevice");
    }
    
    /**
     * 方法描述：获取广告机数据接口
     * @return String
     */
    private static String GetRipxAddress()
    {
        // Base address shared by the three advertising-machine endpoints at the end of this class.
        return AddressConfig.getInstance().getAddress("PatrolCheckRipxAddress");
    }
    
    public static String GetDeviceTypeList()
    {
        // Used both by DeviceAddPresenter.getTypeList and getTypeNewList, which parse the same
        // reply into different result types.
        return GetRipxaAddress() + "api/IntelligentDeviceSetting/GetIntelligentDeviceTypeSetting";
    }
    
    public static String getLiveTitleInfo()
    {
    	// Reads its base address inline under the IuStoreAddress key instead of through a helper;
    	// DeviceAddPresenter posts to it to load device address entries.
    	return AddressConfig.getInstance().getAddress("IuStoreAddress") + "Pelmedor.AMP.Store.SV.BusinessEnterQuerySV.svc/getLiveTitleInfo";
    }
    
    /**
     * 方法描述：新增设备
     * @return String
     */
    public static String AddOrUpdateIntelligentDeviceInfo()
    {
        return GetRipxaAddress() +  "api/IntelligentDevice/AddOrUpdateIntelligentDeviceInfo";
    }
    /**
     * 方法描述：更新设备信息
     * @return String
     */
    public static String saveOrUpdateIntelligentDeviceInfo()
    {
        return GetRipxaAddress() +  "api/IntelligentDeviceSetting/SaveIntelligentDeviceInfo";
    }
    
    public static String GetIntelligentDeviceList()
    {
        return GetRipxaAddress() + "api/IntelligentDevice/GetIntelligentDeviceLegendData";
    }
    
    public static String DeleteIntelligentDeviceById()
    {
        return GetRipxaAddress() + "api/IntelligentDeviceSetting/DeleteIntelligentDevice";
    }
    
    /**
     * 方法描述：获取某一设备单独的详情接口
     * @return String
     */
    public static String getIntelligentDeviceById()
    {
        return GetRipxaAddress() + "api/IntelligentDeviceSetting/GetSingleIntelligentDeviceInfo";
    }
    
    public static String GetPlaceIntelligentDeviceList()
    {
        return GetRipxaAddress() + "api/IntelligentDevice/GetPlaceIntelligentDeviceList";
    }
    
    /**
     * 方法描述：获取广告机列表数据 
     * @return String
     */
    public static String getAdvertisMachineList()
    {
    	// Posted to by AdDeviceListPresenter.getList with a paged request.
    	return GetRipxAddress() + "api/AdvertisMachineDevice/GetAdvertisMachineList";
    }

    
    /**
     * 方法描述：删除广告机接口
     * @return String
     */
    public static String deleteAdvertisMachine()
    {
    	return GetRipxAddress() + "api/AdvertisMachineDevice/DeleteAdvertisMachine";
    }
    
    /**
     * 方法描述：保存广告机
     * @return String
     */
    public static String saveAdvertisMachine()
    {
    	// Posted to by AdBindDevicePresenter.bindDevice to bind a machine by its serial number.
    	return GetRipxAddress() + "api/AdvertisMachineDevice/SaveAdvertisMachine";
    }
}
