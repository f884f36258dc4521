package com.jh.precisecontrolcom.patrol.interfaces;

/**
 * Reloads one tab (page pagNum) of the enforcement manager.
 */
public interface PatrolLawFrushInterface {
    void firshFrushing(int pagNum);

    void secondFrushing(int pagNum);

    void thirdFrushing(int pagNum);

    void fourFrushing(int pagNum);
}
