/*
 * A HashMap whose String keys are upper-cased with the root locale on put, get, containsKey and
 * remove, so "abc" and "ABC" address the same entry.
 */
package com.jh.storeslivecomponent.xml;

import java.util.HashMap;

/** A map from store-type codes to strings whose keys ignore case (kept upper-case). */
public class UpperCaseHashMap extends HashMap<String, String> {

    /**
     * Keys that are not Strings, including null, pass through unchanged. Locale.ROOT keeps the
     * casing independent of the device language.
     */
    private static Object key(Object key) {
        return key instanceof String ? ((String) key).toUpperCase(java.util.Locale.ROOT) : key;
    }

    @Override
    public String put(String key, String value) {
        return super.put(key == null ? null : key.toUpperCase(java.util.Locale.ROOT), value);
    }

    @Override
    public String get(Object key) {
        return super.get(key(key));
    }

    @Override
    public boolean containsKey(Object key) {
        return super.containsKey(key(key));
    }

    @Override
    public String remove(Object key) {
        return super.remove(key(key));
    }
}
