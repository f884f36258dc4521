/*
 * Sends a paged store search: the outer object only holds one ParamBean under param, and all
 * search values live inside it. Build a ParamBean, fill it, then pass it to setParam. Until then
 * getParam returns null, and setParam keeps the given object rather than a copy.
 */
package com.jh.einfo.settledIn.net.req;

/** Asks for one page of the stores a store may entrust or distribute to. */
public class GetEntrustStoreListReq {
    private ParamBean param;

    public ParamBean getParam() {
        return param;
    }

    public void setParam(ParamBean paramValue) {
        this.param = paramValue;
    }

    /**
     * The search values themselves. pageIndex and pageSize are ints that read as 0 when not set,
     * and unlike the other requests these fields are named in lower case.
     */
    public static class ParamBean {
        private String appId;
        private String storeId;
        private String name;
        private int pageIndex;
        private int pageSize;

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appIdValue) {
            this.appId = appIdValue;
        }

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeIdValue) {
            this.storeId = storeIdValue;
        }

        public String getName() {
            return name;
        }

        public void setName(String nameValue) {
            this.name = nameValue;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public void setPageIndex(int pageIndexValue) {
            this.pageIndex = pageIndexValue;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSizeValue) {
            this.pageSize = pageSizeValue;
        }

    }

}
