/* Stand-in for another component's DTO: the ads of a page {IsSuccess, Message, Data:[ad]}. */
package com.jinhe.publicAdvertisementInterface.bean;

import java.util.List;

public class AdvertiseResponseBean {
    private boolean IsSuccess;
    private String Message;
    private List<AdvertiseResponseDTO> Data;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public List<AdvertiseResponseDTO> getData() {
        return Data;
    }
}
