/*
 * Reply read by PatrolLawChoiceServiceProcessing: when IsSuccess is true the whole object goes out
 * in the onLawChoiceedFinished event; otherwise only its Message is passed on. ContentBean groups
 * the two choice lists: locations as ReturnLawLocation and inspection types as ReturnLawStoreType.
 */
package com.jh.business.net.returnDto;

import com.jh.business.model.ReturnLawLocation;
import com.jh.business.model.ReturnLawStoreType;
import java.util.List;

/**
 * The locations and inspection types the enforcement filter offers.
 */
public class ReturnLawChoiceDto {
    private boolean IsSuccess;
    private String Message;
    private ContentBean Content;

    /**
     * Static nested, so it can be built without an outer instance; either list may be null, since
     * nothing here fills them.
     */
    public static class ContentBean {
        private List<ReturnLawLocation> LocationList;
        private List<ReturnLawStoreType> ComInspectTypeList;

        public List<ReturnLawLocation> getLocationList() {
            return LocationList;
        }

        public void setLocationList(List<ReturnLawLocation> locationList) {
            this.LocationList = locationList;
        }

        public List<ReturnLawStoreType> getComInspectTypeList() {
            return ComInspectTypeList;
        }

        public void setComInspectTypeList(List<ReturnLawStoreType> comInspectTypeList) {
            this.ComInspectTypeList = comInspectTypeList;
        }
    }

    public boolean isSuccess() {
        return IsSuccess;
    }

    public void setSuccess(boolean isSuccess) {
        this.IsSuccess = isSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        this.Message = message;
    }

    public ContentBean getContent() {
        return Content;
    }

    public void setContent(ContentBean content) {
        this.Content = content;
    }
}
