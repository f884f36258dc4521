package com.jh.patrol.interfaces;

import com.jh.patrol.model.DataString;

/**
 * Answer of the patrol date/time picker: the chosen entry (for a date or time picker its text is
 * the formatted value) with the flag of the request.
 */
public interface OnDateTimeChoiceListener {
    void onDateChoice(DataString dataString);
}
