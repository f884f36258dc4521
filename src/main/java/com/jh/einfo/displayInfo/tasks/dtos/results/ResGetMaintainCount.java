/*
 * Holds four staff counts for a unit: all staff, valid certificates, on schedule, and invalid
 * certificates. Each is a primitive int that reads 0 until set.
 */
package com.jh.einfo.displayInfo.tasks.dtos.results;

/** Counts of a unit's maintenance staff. */
public class ResGetMaintainCount {
    /**
     * The four counts are independent. Nothing enforces that ValidCertCount plus InvalidCertCount
     * equals TotalCount.
     */
    private int TotalCount;
    private int ValidCertCount;
    private int OnScheduleCount;
    private int InvalidCertCount;

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int totalCount) {
        this.TotalCount = totalCount;
    }

    public int getValidCertCount() {
        return ValidCertCount;
    }

    public void setValidCertCount(int validCertCount) {
        this.ValidCertCount = validCertCount;
    }

    public int getOnScheduleCount() {
        return OnScheduleCount;
    }

    public void setOnScheduleCount(int onScheduleCount) {
        this.OnScheduleCount = onScheduleCount;
    }

    public int getInvalidCertCount() {
        return InvalidCertCount;
    }

    public void setInvalidCertCount(int invalidCertCount) {
        this.InvalidCertCount = invalidCertCount;
    }

}
