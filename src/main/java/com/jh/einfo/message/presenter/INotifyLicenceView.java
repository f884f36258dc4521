/*
 * Lets a presenter pass a loaded list of licence notices to a screen. It also tells the screen
 * whether loading failed and whether the network was the cause.
 */
package com.jh.einfo.message.presenter;

import com.jh.einfo.message.modle.LicenceMessageDTO;

import java.util.List;

/** The licence notice list screens. */
public interface INotifyLicenceView {
    void refreshData(List<LicenceMessageDTO> list);

    void setNetState(boolean isFail, boolean isNet);
}
