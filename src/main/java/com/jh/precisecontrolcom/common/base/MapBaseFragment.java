package com.jh.precisecontrolcom.common.base;

import android.support.v4.app.Fragment;

/**
 * Base of the map screens' fragments (the personnel map and its footprint and search variants).
 */
public class MapBaseFragment extends Fragment {
}
