/* Stand-in for the maker's framework: the retrying HTTP service's charsets. */
package com.jh.net;

public interface IHttpRetryService {
    enum JHChaset {
        GBK("GBK"), UTF8("UTF-8");

        private final String name;

        JHChaset(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
