/* Stand-in for the AMap SDK (plain; lets the code run): com.amap.api.services.geocoder.RegeocodeResult. */
package com.amap.api.services.geocoder;

public class RegeocodeResult {
    private final RegeocodeQuery query;
    private final RegeocodeAddress address;

    public RegeocodeResult(RegeocodeQuery query, RegeocodeAddress address) {
        this.query = query;
        this.address = address;
    }

    public RegeocodeQuery getRegeocodeQuery() {
        return query;
    }

    /** Null when no address was found. */
    public RegeocodeAddress getRegeocodeAddress() {
        return address;
    }
}
