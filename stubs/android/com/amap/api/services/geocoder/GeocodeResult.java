/* Stand-in for the AMap SDK (plain; lets the code run): com.amap.api.services.geocoder.GeocodeResult. */
package com.amap.api.services.geocoder;

/** The answer to an address-to-point search (the stand-in never makes one). */
public class GeocodeResult {
}
