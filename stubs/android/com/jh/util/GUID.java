/* Stand-in for the maker's framework: new globally unique ids. */
package com.jh.util;

import java.util.UUID;

public class GUID {
    /** A new random id, e.g. "3f2b0c4e-8d1a-4c57-9e0b-1f6a2d3c4b5e". */
    public static String getGUID() {
        return UUID.randomUUID().toString();
    }
}
