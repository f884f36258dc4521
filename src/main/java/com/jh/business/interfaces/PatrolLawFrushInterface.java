package com.jh.business.interfaces;

/**
 * The host of the enforcement lists: reloads a tab's page. A list asks with its chosen filters,
 * which the host puts in its request (the defaults hand on the page alone, for a host without them).
 */
public interface PatrolLawFrushInterface {
    void firshFrushing(int pagNum);

    void secondFrushing(int pagNum);

    void thirdFrushing(int pagNum);

    void fourFrushing(int pagNum);

    /** The to-pass tab with its inspector role, inspection result and processing result filters. */
    default void firshFrushing(int pagNum, String screenOne, String screenTwo, String screenThree) {
        firshFrushing(pagNum);
    }

    /** The to-recheck tab (待复查) with its patrols (all or mine) and rectification state filters. */
    default void secondFrushing(int pagNum, String screenOne, String screenTwo) {
        secondFrushing(pagNum);
    }

    /** The done tab (已办) with its enforcement step id and result filters. */
    default void thirdFrushing(int pagNum, String screenOne, String screenTwo, String screenThree) {
        thirdFrushing(pagNum);
    }
}
