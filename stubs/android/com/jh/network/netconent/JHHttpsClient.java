/* Stand-in for the maker's framework: com.jh.network.netconent.JHHttpsClient, here only its body formats, read by HttpRequestUtils.postHttpDataByDataFormat. */
package com.jh.network.netconent;

/** Holds the body formats a request can be sent in. */
public class JHHttpsClient {

    /** How a request body is encoded. */
    public enum DATAFORMAT {
        /** application/json */
        JSON("application/json; charset=utf-8"),
        /** application/x-www-form-urlencoded */
        WWW("application/x-www-form-urlencoded; charset=utf-8");

        private final String contentType;

        DATAFORMAT(String contentType) {
            this.contentType = contentType;
        }

        public String getContentType() {
            return contentType;
        }
    }
}
