/*
 * Holds a store's patrol draft as plain fields: the store and task ids, the check classes with
 * their entered results, and the signatures in two lists, one for the store side and one for the
 * inspectors. With field-based JSON mapping such as Gson, these capitalised names become the keys,
 * so renaming a field changes the stored form and older drafts no longer map onto it.
 */
package com.jh.precisecontrolcom.patrol.model;

import com.jh.precisecontrolcom.selfexamination.model.OptionClass;
import java.util.List;

/**
 * The draft of a store's patrol kept on the device: the check classes with their entered results and the signatures.
 */
public class CacheDataBean {
    private String StoreId;
    private String TaskId;
    private List<OptionClass> OptionClassList;
    /**
     * Signatures are split by role here, and each OptionSign also carries its own signType.
     */
    private List<OptionSign> CustomerSignList;
    private List<OptionSign> InspectSignList;

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        this.StoreId = storeId;
    }

    public String getTaskId() {
        return TaskId;
    }

    public void setTaskId(String taskId) {
        this.TaskId = taskId;
    }

    public List<OptionClass> getOptionClassList() {
        return OptionClassList;
    }

    public void setOptionClassList(List<OptionClass> optionClassList) {
        this.OptionClassList = optionClassList;
    }

    public List<OptionSign> getCustomerSignList() {
        return CustomerSignList;
    }

    public void setCustomerSignList(List<OptionSign> customerSignList) {
        this.CustomerSignList = customerSignList;
    }

    public List<OptionSign> getInspectSignList() {
        return InspectSignList;
    }

    public void setInspectSignList(List<OptionSign> inspectSignList) {
        this.InspectSignList = inspectSignList;
    }
}
