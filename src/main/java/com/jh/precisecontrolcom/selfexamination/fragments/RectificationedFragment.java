package com.jh.precisecontrolcom.selfexamination.fragments;

import com.jh.precisecontrolcom.selfexamination.adapter.RectificationAdapter;
import com.jh.precisecontrolcom.selfexamination.adapter.RectificationedAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 已整改: the rectified sheets, in time or late; a tap opens the government's view of the sheet.
 */
public class RectificationedFragment extends RectificationFragment {
    @Override
    protected List<String> getStateList() {
        List<String> list = new ArrayList<String>();
        list.add("2");
        list.add("4");
        return list;
    }

    @Override
    protected RectificationAdapter createAdapter(String handleType, boolean isShowPatrol) {
        return new RectificationedAdapter(getActivity(), handleType, isShowPatrol);
    }
}
