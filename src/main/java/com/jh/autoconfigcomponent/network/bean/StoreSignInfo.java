/*
 * Mutable holder for store sign-in display data. It carries a skip type with three link strings,
 * an index name and score, an integral name and score, and two int flags whose getters return
 * booleans.
 */
package com.jh.autoconfigcomponent.network.bean;

public class StoreSignInfo {

    private String IndexSkipType;
    private String IndexSkipLink;
    private String IndexSkipIOSLink;
    private String IndexSkipAndLink;
    private String IndexName;
    /**
     * Scores are kept as strings and returned unparsed.
     */
    private String IndexScore;
    private String IntegralName;
    private String IntegralScore;

    /**
     * Both flags are stored as ints. Only the value 1 reads as true through their getters, so 0, 2
     * or any other number reads as false.
     */
    private int IndexIntegralIsUse;
    private int IndexIsUse;

    public String getIndexSkipType() {
        return IndexSkipType;
    }

    public void setIndexSkipType(String indexSkipType) {
        IndexSkipType = indexSkipType;
    }

    public String getIndexSkipLink() {
        return IndexSkipLink;
    }

    public void setIndexSkipLink(String indexSkipLink) {
        IndexSkipLink = indexSkipLink;
    }

    public String getIndexSkipIOSLink() {
        return IndexSkipIOSLink;
    }

    public void setIndexSkipIOSLink(String indexSkipIOSLink) {
        IndexSkipIOSLink = indexSkipIOSLink;
    }

    public String getIndexSkipAndLink() {
        return IndexSkipAndLink;
    }

    public void setIndexSkipAndLink(String indexSkipAndLink) {
        IndexSkipAndLink = indexSkipAndLink;
    }

    public String getIndexName() {
        return IndexName;
    }

    public void setIndexName(String indexName) {
        IndexName = indexName;
    }

    public String getIndexScore() {
        return IndexScore;
    }

    public void setIndexScore(String indexScore) {
        IndexScore = indexScore;
    }

    public String getIntegralName() {
        return IntegralName;
    }

    public void setIntegralName(String integralName) {
        IntegralName = integralName;
    }

    public String getIntegralScore() {
        return IntegralScore;
    }

    public void setIntegralScore(String integralScore) {
        IntegralScore = integralScore;
    }

    /**
     * Example: a value of 1 returns true, while 0 or -1 returns false. The setter takes the raw
     * int, so the getter and setter types differ.
     */
    public boolean getIndexIntegralIsUse() {
        return IndexIntegralIsUse==1?true:false;
    }

    public void setIndexIntegralIsUse(int indexIntegralIsUse) {
        IndexIntegralIsUse = indexIntegralIsUse;
    }

    public boolean getIndexIsUse() {
        return IndexIsUse==1?true:false;
    }

    public void setIndexIsUse(int indexIsUse) {
        IndexIsUse = indexIsUse;
    }
}
