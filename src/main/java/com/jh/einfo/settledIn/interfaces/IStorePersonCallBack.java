/*
 * Reports loading and updating the responsible persons; it extends no base callback, and each
 * error carries only a message.
 */
package com.jh.einfo.settledIn.interfaces;

import com.jh.einfo.settledIn.entity.ResGetPersonListDto;
import com.jh.einfo.settledIn.net.resp.ResUpdatePersonDto;

/** The responsible-persons step. */
public interface IStorePersonCallBack {
    void getPersonListSuccess(ResGetPersonListDto dto);

    void getPersonListError(String errorMsg);

    void updatePersonSuccess(ResUpdatePersonDto dto);

    void updatePersonError(String errorMsg);
}
