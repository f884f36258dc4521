package com.jh.einfo.displayInfo.interfaces;

import java.util.List;

/** Told the community ids of the user. */
public interface IGetCommunityIdView {
    void getCommIdsSuccess(List<String> ids);

    void getCommIdsError(String errMsg);
}
