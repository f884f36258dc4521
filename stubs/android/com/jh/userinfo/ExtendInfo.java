/* Stand-in for the maker's framework: the user's extended profile fields. */
package com.jh.userinfo;

import java.util.ArrayList;
import java.util.List;

public class ExtendInfo {
    private List<ExtendMain> UserExInfo = new ArrayList<ExtendMain>();

    public List<ExtendMain> getUserExInfo() {
        return UserExInfo;
    }

    public void setUserExInfo(List<ExtendMain> userExInfo) {
        UserExInfo = userExInfo == null ? new ArrayList<ExtendMain>() : userExInfo;
    }
}
