package com.jh.patrol.interfaces;

import com.jh.precisecontrolcom.selfexamination.interfaces.IInspectLocationResultCallBack;

/**
 * Result of a one-time location request made through com.jh.patrol.util.GetLocationUtils: the
 * address and the fix, a failure, or no fix within the time limit (the same answers as
 * IInspectLocationResultCallBack).
 */
public interface ILocationResultCallBack extends IInspectLocationResultCallBack {
}
