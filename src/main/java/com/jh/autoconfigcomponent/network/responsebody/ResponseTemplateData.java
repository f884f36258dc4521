/*
 * Models a four-level template tree returned alongside a success flag and message. Data holds one
 * DataBean per section, keyed by SID. Each section holds AssemblyListBean components with an id
 * and name, each component holds StyleLibrariesListBean styles with an id, name, attributes and
 * type, and each style carries one StyleLibrariesBean under the PDList key, holding Change,
 * Address, Parameter and Body strings. A consumer walks getData, then getAssemblyList, then
 * getStyleLibrariesList, then getPDList, and any level can be null until set. ResponseSectionGet
 * embeds DataBean directly, so this tree's shape is shared with that response.
 */
package com.jh.autoconfigcomponent.network.responsebody;

import java.util.List;

public class ResponseTemplateData {


    /**
     * IsSuccess : true
     * Message : 查询工作表单版块样式成功！
     * ErrMessage : null
     * Data : [{"SID":"437a601b-00c7-4057-a081-6bd3472ccbe3","AssemblyList":[{"AID":"09626c63-63f8-44f7-ad9c-74e69cd7c08c","AName":"fsgasg","StyleLibrariesList":[{"SLID":"6AB8F0E5-6379-4E37-B4F6-4E5FAC68D4BA","SLName":"精确录入模板1","SLAttributes":"","SLType":"1","PDList":{"Change":"timerLogin","Address":"consultAction/_doLoginSuccess","Parameter":"{'RetailerId','RetailerId';}","Body":"{'WorkOtherResource':'0','WorkResourceRank':'0','WorkQualityRank':'0';}"}},{"SLID":"832BDDE1-5818-4A9F-B530-D919CDA499AB","SLName":"精确录入模本2","SLAttributes":"","SLType":"1","PDList":{"Change":"timerLogin","Address":"consultAction/_doLoginSuccess","Parameter":"{'null','11';}","Body":"{'draft':'','WorkOtherResource':'0','WorkResourceRank':'0';}"}}]},{"AID":"6dfa6c42-60f0-4e95-9ea9-af100c3a988d","AName":"rererer","StyleLibrariesList":[{"SLID":"BC97695B-254C-4F0E-9318-A2D0CB4CE345","SLName":"智能巡场","SLAttributes":null,"SLType":"2","PDList":{"Change":"timerLogin","Address":"consultAction/_doLoginSuccess","Parameter":"{'null','11';}","Body":"{'draft':'','WorkOtherResource':'0','WorkResourceRank':'0';}"}},{"SLID":"BB46251C-4874-4EDF-B6B6-FC7E25A3EBD2","SLName":"智能巡场","SLAttributes":null,"SLType":"2","PDList":{"Change":"timerLogin","Address":"consultAction/_doLoginSuccess","Parameter":"{'null','11';}","Body":"{'draft':'','WorkOtherResource':'0','WorkResourceRank':'0';}"}},{"SLID":"SLE1378","SLName":"智能候车","SLAttributes":null,"SLType":"2","PDList":{"Change":"timerLogin","Address":"consultAction/_doLoginSuccess","Parameter":"{'ReportingStatus','32';}","Body":"{'draft':'','WorkOtherResource':'0','WorkResourceRank':'0';}"}}]},{"AID":"f6956e20-cceb-400b-b703-cf57b1add2bc","AName":"hhhh","StyleLibrariesList":[{"SLID":"ffde3aa2-b662-4fc3-9f62-6ab89071f3b5","SLName":"日常巡检","SLAttributes":null,"SLType":"2","PDList":{"Change":"timerLogin","Address":"consultAction/_doLoginSuccess","Parameter":"{'ReportingStatus','32';}","Body":"{'null':'0';}"}}]}]},{"SID":"805b3023-465b-4251-a65a-ac6575adf162","AssemblyList":[{"AID":"1b08fc63-d695-4301-83c9-db55b5201150","AName":"主要功能","StyleLibrariesList":[{"SLID":"1efdd674-83a6-4f0f-9fd3-3284d12bf694","SLName":"日常巡检","SLAttributes":null,"SLType":"2","PDList":{"Change":"timerLogin","Address":"consultAction/_doLoginSuccess","Parameter":"{'ReportingStatus','32';}","Body":"{'OrderCount':'0','WorkQualityRank':'0';}"}},{"SLID":"SL59b6ac2a0a5c4ff6a3cf178d8e848f68","SLName":"日常巡检","SLAttributes":null,"SLType":"2","PDList":{"Change":"timerLogin","Address":"consultAction/_doLoginSuccess","Parameter":"{'null','11';}","Body":"{'OrderCount':'0','WorkQualityRank':'0';}"}},{"SLID":"SLE1373","SLName":"日常巡检","SLAttributes":null,"SLType":"2","PDList":{"Change":"timerLogin","Address":"consultAction/_doLoginSuccess","Parameter":"{'ReportingStatus','32';}","Body":"{'OrderCount':'0','WorkQualityRank':'0';}"}},{"SLID":"SLE1375","SLName":"日常巡检","SLAttributes":null,"SLType":"2","PDList":{"Change":"timerLogin","Address":"consultAction/_doLoginSuccess","Parameter":"{'ReportingStatus','32';}","Body":"{'OrderCount':'0','WorkQualityRank':'0';}"}},{"SLID":"SLE1379","SLName":"日常巡检","SLAttributes":null,"SLType":"2","PDList":{"Change":"timerLogin","Address":"consultAction/_doLoginSuccess","Parameter":"{'ReportingStatus','32';}","Body":"{'OrderCount':'0','WorkQualityRank':'0';}"}},{"SLID":"ffde3aa2-b662-4fc3-9f62-6ab89071f3b5","SLName":"日常巡检","SLAttributes":null,"SLType":"2","PDList":{"Change":"timerLogin","Address":"consultAction/_doLoginSuccess","Parameter":"{'ReportingStatus','32';}","Body":"{'OrderCount':'0','WorkQualityRank':'0';}"}}]},{"AID":"4535d493-5993-40d9-80e3-a08a45806c04","AName":"日常巡检","StyleLibrariesList":[{"SLID":"832BDDE1-5818-4A9F-B530-D919CDA499AB","SLName":"精确录入模本2","SLAttributes":"","SLType":"1","PDList":{"Change":"timerLogin","Address":"consultAction/_doLoginSuccess","Parameter":"{'null','11';}","Body":"{'WorkOtherResource':'0','WorkResourceRank':'0','WorkTime':'0';}"}}]}]}]
     */

    private boolean IsSuccess;
    private String Message;
    /**
     * The error field here is named ErrMessage and typed Object, unlike the ErrorMessage fields in
     * other responses. The sample shows it as null.
     */
    private Object ErrMessage;
    /**
     * Data is null until set. In the sample it holds two sections.
     */
    private List<DataBean> Data;

    /**
     * The getter name isIsSuccess doubles the Is prefix of the field name.
     */
    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public Object getErrMessage() {
        return ErrMessage;
    }

    public void setErrMessage(Object ErrMessage) {
        this.ErrMessage = ErrMessage;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * DataBean is static and nested so that other responses can reference it as
     * ResponseTemplateData.DataBean. ResponseSectionGet.DataBean.StyleLibrariesDetail does so, so
     * edits here change that payload too.
     */
    public static class DataBean {
        /**
         * SID : 437a601b-00c7-4057-a081-6bd3472ccbe3
         * AssemblyList : [{"AID":"09626c63-63f8-44f7-ad9c-74e69cd7c08c","AName":"fsgasg","StyleLibrariesList":[{"SLID":"6AB8F0E5-6379-4E37-B4F6-4E5FAC68D4BA","SLName":"精确录入模板1","SLAttributes":"","SLType":"1","PDList":{"Change":"timerLogin","Address":"consultAction/_doLoginSuccess","Parameter":"{'RetailerId','RetailerId';}","Body":"{'WorkOtherResource':'0','WorkResourceRank':'0','WorkQualityRank':'0';}"}},{"SLID":"832BDDE1-5818-4A9F-B530-D919CDA499AB","SLName":"精确录入模本2","SLAttributes":"","SLType":"1","PDList":{"Change":"timerLogin","Address":"consultAction/_doLoginSuccess","Parameter":"{'null','11';}","Body":"{'draft':'','WorkOtherResource':'0','WorkResourceRank':'0';}"}}]},{"AID":"6dfa6c42-60f0-4e95-9ea9-af100c3a988d","AName":"rererer","StyleLibrariesList":[{"SLID":"BC97695B-254C-4F0E-9318-A2D0CB4CE345","SLName":"智能巡场","SLAttributes":null,"SLType":"2","PDList":{"Change":"timerLogin","Address":"consultAction/_doLoginSuccess","Parameter":"{'null','11';}","Body":"{'draft':'','WorkOtherResource':'0','WorkResourceRank':'0';}"}},{"SLID":"BB46251C-4874-4EDF-B6B6-FC7E25A3EBD2","SLName":"智能巡场","SLAttributes":null,"SLType":"2","PDList":{"Change":"timerLogin","Address":"consultAction/_doLoginSuccess","Parameter":"{'null','11';}","Body":"{'draft':'','WorkOtherResource':'0','WorkResourceRank':'0';}"}},{"SLID":"SLE1378","SLName":"智能候车","SLAttributes":null,"SLType":"2","PDList":{"Change":"timerLogin","Address":"consultAction/_doLoginSuccess","Parameter":"{'ReportingStatus','32';}","Body":"{'draft':'','WorkOtherResource':'0','WorkResourceRank':'0';}"}}]},{"AID":"f6956e20-cceb-400b-b703-cf57b1add2bc","AName":"hhhh","StyleLibrariesList":[{"SLID":"ffde3aa2-b662-4fc3-9f62-6ab89071f3b5","SLName":"日常巡检","SLAttributes":null,"SLType":"2","PDList":{"Change":"timerLogin","Address":"consultAction/_doLoginSuccess","Parameter":"{'ReportingStatus','32';}","Body":"{'null':'0';}"}}]}]
         */

        private String SID;
        /**
         * A section holds several components. In the sample the first section has three components
         * holding 2, 3 and 1 styles, and the second has two components holding 6 and 1.
         */
        private List<AssemblyListBean> AssemblyList;

        public String getSID() {
            return SID;
        }

        public void setSID(String SID) {
            this.SID = SID;
        }

        public List<AssemblyListBean> getAssemblyList() {
            return AssemblyList;
        }

        public void setAssemblyList(List<AssemblyListBean> AssemblyList) {
            this.AssemblyList = AssemblyList;
        }

        /**
         * AssemblyListBean is one component inside a section: an id, a display name and its
         * ordered style list.
         */
        public static class AssemblyListBean {
            /**
             * AID : 09626c63-63f8-44f7-ad9c-74e69cd7c08c
             * AName : fsgasg
             * StyleLibrariesList : [{"SLID":"6AB8F0E5-6379-4E37-B4F6-4E5FAC68D4BA","SLName":"精确录入模板1","SLAttributes":"","SLType":"1","PDList":{}},{"SLID":"832BDDE1-5818-4A9F-B530-D919CDA499AB","SLName":"精确录入模本2","SLAttributes":"","SLType":"1","PDList":{}}]
             */

            private String AID;
            private String AName;
            /**
             * This list keeps the payload order and stays null until set, so callers should check
             * it before iterating.
             */
            private List<StyleLibrariesListBean> StyleLibrariesList;

            public String getAID() {
                return AID;
            }

            public void setAID(String AID) {
                this.AID = AID;
            }

            public String getAName() {
                return AName;
            }

            public void setAName(String AName) {
                this.AName = AName;
            }

            public List<StyleLibrariesListBean> getStyleLibrariesList() {
                return StyleLibrariesList;
            }

            public void setStyleLibrariesList(List<StyleLibrariesListBean> StyleLibrariesList) {
                this.StyleLibrariesList = StyleLibrariesList;
            }

            /**
             * StyleLibrariesListBean is one style entry inside a component. SLID values repeat
             * across the tree: in the sample the same SLID appears under a component in the first
             * section and again in the second section. An entry is therefore identified only by
             * its section, component and position, not by SLID alone.
             */
            public static class StyleLibrariesListBean {
                /**
                 * SLID : 6AB8F0E5-6379-4E37-B4F6-4E5FAC68D4BA
                 * SLName : 精确录入模板1
                 * SLAttributes :
                 * SLType : 1
                 * PDList : {}
                 */

                private String SLID;
                private String SLName;
                /**
                 * SLAttributes is "" in some sample entries and null in others, so callers must
                 * treat both as empty.
                 */
                private String SLAttributes;
                /**
                 * SLType is a string holding "1" or "2" in the sample, so it must be compared as
                 * text, not as a number.
                 */
                private String SLType;
                /**
                 * PDList holds a single StyleLibrariesBean object, not a list. The doc comment
                 * sample shows it as an empty object.
                 */
                private StyleLibrariesBean PDList;

                public String getSLID() {
                    return SLID;
                }

                public void setSLID(String SLID) {
                    this.SLID = SLID;
                }

                public String getSLName() {
                    return SLName;
                }

                public void setSLName(String SLName) {
                    this.SLName = SLName;
                }

                public String getSLAttributes() {
                    return SLAttributes;
                }

                public void setSLAttributes(String SLAttributes) {
                    this.SLAttributes = SLAttributes;
                }

                public String getSLType() {
                    return SLType;
                }

                public void setSLType(String SLType) {
                    this.SLType = SLType;
                }

                public StyleLibrariesBean getPDList() {
                    return PDList;
                }

                public void setPDList(StyleLibrariesBean PDList) {
                    this.PDList = PDList;
                }

                /**
                 * StyleLibrariesBean holds four raw strings describing an action for a style:
                 * Change, Address, Parameter and Body. None of them is parsed in this class.
                 */
                public static class StyleLibrariesBean {
                    private String Change;  // 除搜索别的都是timerLogin
                    private String Address;  // consultAction/_doLoginSuccess
                    /**
                     * Parameter samples look like {'ReportingStatus','32';}, with single quotes, a
                     * comma between the parts and a trailing semicolon, so a strict JSON parser
                     * will not read them. Any splitting has to be done by the caller.
                     */
                    private String Parameter;
                    /**
                     * Body samples look like {'OrderCount':'0','WorkQualityRank':'0';}, quoted
                     * key-value pairs in the same single-quote form with a trailing semicolon. A
                     * caller must split this text itself to recover the pairs.
                     */
                    private String Body;

                    public String getChange() {
                        return Change;
                    }

                    public void setChange(String change) {
                        Change = change;
                    }

                    public String getAddress() {
                        return Address;
                    }

                    public void setAddress(String address) {
                        Address = address;
                    }

                    public String getParameter() {
                        return Parameter;
                    }

                    public void setParameter(String parameter) {
                        Parameter = parameter;
                    }

                    public String getBody() {
                        return Body;
                    }

                    public void setBody(String body) {
                        Body = body;
                    }


                }
            }
        }
    }
}
