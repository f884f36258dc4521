package com.jh.employeefiles.inter;

import com.jh.employeefiles.tasks.bean.HealthSave;

/**
 * The health certificate card's actions: edit its store, take the holder's photo, a field
 * changed, submit.
 */
public interface IEmployeeHealthListener {
    void onHealthEditClick(String storeId);

    void onHealthPhotoClick();

    void onHealthEditChanged(HealthSave healthSave);

    void onHealthSubmit(HealthSave healthSave);
}
