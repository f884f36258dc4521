/*
 * Implements the IntelligentDeviceInterface contract by passing each call straight to a concrete
 * device screen. Two methods build views for a given store, and two open device activities. No
 * state is kept between calls.
 */
package com.jh.device.interfaces;

import android.content.Context;

import com.jh.device.activity.DeviceAddActivity;
import com.jh.device.activity.StartDeviceListActivity;
import com.jh.device.fragment.PatrolDeviceRecordFragment;
import com.jh.device.fragment.SafetyIndexViewFragment;
import com.jh.deviceinterface.IntelligentDeviceLayout;
import com.jh.deviceinterface.SafetyIndexLayout;
import com.jh.deviceinterface.interfaces.IntelligentDeviceInterface;

public class IntelligentDeviceInterfaceImpl implements IntelligentDeviceInterface {

	@Override
	public IntelligentDeviceLayout getIntelligentDeviceView(Context context,
			String storeId, String title) {
		// A new fragment is built on each call, so two callers never share one view instance.
		return new PatrolDeviceRecordFragment(context, storeId, title);
	}

	@Override
	public SafetyIndexLayout getSafetyIndexView(Context context, String storeId,
			String title) {
		return new SafetyIndexViewFragment(context, storeId, title);
	}

	@Override
	public void gotoStartDeviceListActivity(Context context, boolean isEdited,
			String storeId) {
		new StartDeviceListActivity().toStartActivity(context, isEdited, storeId);
	}

	@Override
	public void gotoBindOrModDevice(Context mContext, String deviceId,
			String storeId) {
		// This call goes through a static starter on DeviceAddActivity, passing deviceId first and
		// storeId second. The order of these two Strings must match that starter's parameters,
		// because the compiler cannot catch them being swapped.
		DeviceAddActivity.startActivity(mContext, deviceId, storeId);
	}
}
