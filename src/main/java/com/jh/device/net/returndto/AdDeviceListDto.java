package com.jh.device.net.returndto;

import java.util.List;

/**
 * Reply of the ad-device list: one page of bound devices.
 */
public class AdDeviceListDto extends BaseReturnDto {
    private List<ContentBean> Content;

    public List<ContentBean> getContent() {
        return Content;
    }

    public void setContent(List<ContentBean> content) {
        Content = content;
    }

    /**
     * One bound ad device: its id, serial number and remark.
     */
    public static class ContentBean {
        private String Id;
        private String SN;
        private String Remark;

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getSN() {
            return SN;
        }

        public void setSN(String SN) {
            this.SN = SN;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String remark) {
            Remark = remark;
        }
    }
}
