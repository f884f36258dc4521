package com.jh.precisecontrolcom.selfexamination.fragments;

import com.jh.precisecontrolcom.selfexamination.adapter.RectificationAdapter;
import com.jh.precisecontrolcom.selfexamination.adapter.RectificationedAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 整改中: the sheets still to rectify, in time or overdue; a tap opens the government's view of the sheet.
 */
public class RectificationingFragment extends RectificationFragment {
    @Override
    protected List<String> getStateList() {
        List<String> list = new ArrayList<String>();
        list.add("1");
        list.add("3");
        return list;
    }

    @Override
    protected RectificationAdapter createAdapter(String handleType, boolean isShowPatrol) {
        return new RectificationedAdapter(getActivity(), handleType, isShowPatrol);
    }
}
