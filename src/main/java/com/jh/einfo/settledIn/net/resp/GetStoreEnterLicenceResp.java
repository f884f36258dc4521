/*
 * Carries, on top of what StoreEnterBaseResp holds, a list of module strings and up to four
 * licence objects, each of its own type. Each field stands on its own: any licence may be null
 * while the others are set, so readers check each one separately before use.
 */
package com.jh.einfo.settledIn.net.resp;

import com.jh.einfo.settledIn.entity.BusinessLicenceDto;
import com.jh.einfo.settledIn.entity.DeviceBusinessLicenceDto;
import com.jh.einfo.settledIn.entity.FoodBusinessLicenceDto;
import com.jh.einfo.settledIn.entity.LicenceBaseInfoDto;

import java.util.List;

/** The licence step of a store: shown modules and the licences filled so far. */
public class GetStoreEnterLicenceResp extends StoreEnterBaseResp {
    /**
     * Plain strings with no fixed set of values defined here; the list is stored by reference, so
     * later changes to the passed list show through the getter.
     */
    private List<String> ModuleList;
    private FoodBusinessLicenceDto LicenceFblicence;
    private BusinessLicenceDto LicenceBlicence;
    private LicenceBaseInfoDto LicenceBinfo;
    private DeviceBusinessLicenceDto LicenceBMaintenance;

    /**
     * Fixed version number used by Java serialization when the class is serialized; changing it
     * makes forms written with the old value fail to read back.
     */
    private static final long serialVersionUID = 1L;

    public List<String> getModuleList() {
        return ModuleList;
    }

    public void setModuleList(List<String> moduleList) {
        this.ModuleList = moduleList;
    }

    public FoodBusinessLicenceDto getLicenceFblicence() {
        return LicenceFblicence;
    }

    public void setLicenceFblicence(FoodBusinessLicenceDto licenceFblicence) {
        this.LicenceFblicence = licenceFblicence;
    }

    public BusinessLicenceDto getLicenceBlicence() {
        return LicenceBlicence;
    }

    public void setLicenceBlicence(BusinessLicenceDto licenceBlicence) {
        this.LicenceBlicence = licenceBlicence;
    }

    public LicenceBaseInfoDto getLicenceBinfo() {
        return LicenceBinfo;
    }

    public void setLicenceBinfo(LicenceBaseInfoDto licenceBinfo) {
        this.LicenceBinfo = licenceBinfo;
    }

    public DeviceBusinessLicenceDto getLicenceBMaintenance() {
        return LicenceBMaintenance;
    }

    public void setLicenceBMaintenance(DeviceBusinessLicenceDto licenceBMaintenance) {
        this.LicenceBMaintenance = licenceBMaintenance;
    }

}
