/* Stand-in for the maker's shared UI/util library: com.jh.publicintelligentsupersion.interfaces.OnDateTimeChoiceListener */
package com.jh.publicintelligentsupersion.interfaces;

import com.jh.publicintelligentsupersion.model.DataString;

/**
 * Answer of PatrolDateTimeDialogUtil: the chosen date/time text, or the chosen list entry.
 */
public interface OnDateTimeChoiceListener {

    void onDateChoice(DataString dataString);
}
