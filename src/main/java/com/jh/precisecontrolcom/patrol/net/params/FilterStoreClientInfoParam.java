/*
 * Holds the client type and version strings that describe the caller; the empty constructor leaves
 * both null until they are set, and nothing validates them.
 */
package com.jh.precisecontrolcom.patrol.net.params;

/**
 * The client that asks for the store list.
 */
public class FilterStoreClientInfoParam {
    private String ClientType;
    private String Version;

    public FilterStoreClientInfoParam() {
    }

    public String getClientType() {
        return ClientType;
    }

    public void setClientType(String clientType) {
        this.ClientType = clientType;
    }

    public String getVersion() {
        return Version;
    }

    public void setVersion(String version) {
        this.Version = version;
    }
}
