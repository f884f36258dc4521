package com.jh.autoconfigcomponent.network.responsebody;

/**
 * The saved values of a form: business_data is a JSON array of {sub-item id: value}.
 */
public class ResponseTableData {
    private String business_data;

    public String getBusiness_data() {
        return business_data;
    }

    public void setBusiness_data(String business_dataValue) {
        this.business_data = business_dataValue;
    }
}
