/*
 * Returns the choices of one dictionary type as a success flag, a message and a list of
 * SelectModel entries, each with an id, a code, a display name and a selected flag. A caller can
 * mark its picks in place with setIsSelected and then read them back from the same list.
 */
package com.jh.einfo.settledIn.net.resp;

import java.util.List;

/** The choices of a dictionary type. */
public class QualitySelectListDto {
    private boolean IsSuccess;
    private String Message;
    private List<SelectModel> Data;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public boolean isSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.IsSuccess = isSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        this.Message = message;
    }

    public List<SelectModel> getData() {
        return Data;
    }

    public void setData(List<SelectModel> data) {
        this.Data = data;
    }

    public static class SelectModel {
        private String Id;
        private String Code;
        private String Name;
        /**
         * Primitive flag, so it reads false until set rather than null.
         */
        private boolean IsSelected;

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            this.Id = id;
        }

        public String getCode() {
            return Code;
        }

        public void setCode(String code) {
            this.Code = code;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            this.Name = name;
        }

        /**
         * Unlike the outer class, only isIsSelected reads this flag; there is no isSelected alias
         * here.
         */
        public boolean isIsSelected() {
            return IsSelected;
        }

        public void setIsSelected(boolean isSelected) {
            this.IsSelected = isSelected;
        }

    }

}
