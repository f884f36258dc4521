/*
 * Holds a list of manager records: a success flag, total count, message, content, code and a list
 * of DataEntity entries. Each entry has an id, name, phone number, modification time and enter id.
 * TotalCount is separate from the list, so nothing makes it equal getData().size(). All accessors
 * are plain reads and writes with no checks.
 */
package com.jh.einfo.settledIn.entity;

import com.jh.einfo.settledIn.net.BaseDto;

import java.util.List;

public class ResGetPersonListDto extends BaseDto {

    /**
     * Data
     * -Id ""  需要你们生成好的ID
     * -EmpName 管理人姓名
     * -EmpTel 管理人手机号
     * -ModifiedOn 修改时间
     */

    private boolean IsSuccess;
    private int TotalCount;
    private String Message;
    private String Content;
    private String Code;
    private List<DataEntity> Data;

    /**
     * Parameters share the fields' exact spelling, so this. is what makes each assignment reach
     * the field. Without it the parameter would be assigned to itself.
     */
    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public void setData(List<DataEntity> Data) {
        this.Data = Data;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }


    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public String getMessage() {
        return Message;
    }

    public String getContent() {
        return Content;
    }

    public List<DataEntity> getData() {
        return Data;
    }

    public String getCode() {
        return Code;
    }

    /**
     * A non-static inner class, so each entry needs an enclosing ResGetPersonListDto and is
     * created as outer.new DataEntity().
     */
    public class DataEntity {

        private String ModifiedOn;
        private String Id;
        private String EmpName;
        private String EmpTel;
        /**
         * EnterId is carried alongside the four keys listed in the comment above.
         */
        private String EnterId;

        public void setEmpTel(String EmpTel) {
            this.EmpTel = EmpTel;
        }

        public void setModifiedOn(String ModifiedOn) {
            this.ModifiedOn = ModifiedOn;
        }

        public void setEnterId(String EnterId) {
            this.EnterId = EnterId;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public void setEmpName(String EmpName) {
            this.EmpName = EmpName;
        }


        public String getEmpTel() {
            return EmpTel;
        }

        public String getModifiedOn() {
            return ModifiedOn;
        }

        public String getEnterId() {
            return EnterId;
        }

        public String getId() {
            return Id;
        }

        public String getEmpName() {
            return EmpName;
        }
    }
}
