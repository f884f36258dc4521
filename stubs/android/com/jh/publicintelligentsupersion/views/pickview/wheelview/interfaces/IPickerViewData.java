/* Stand-in for the maker's shared UI/util library: com.jh.publicintelligentsupersion.views.pickview.wheelview.interfaces.IPickerViewData */
package com.jh.publicintelligentsupersion.views.pickview.wheelview.interfaces;

/**
 * An item of an OptionsPickerView that says what text the wheel shows for it.
 */
public interface IPickerViewData {

    String getPickerViewText();
}
