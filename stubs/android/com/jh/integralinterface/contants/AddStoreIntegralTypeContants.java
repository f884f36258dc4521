/* Stand-in for another component's interface: the store actions the integral component gives points for. */
package com.jh.integralinterface.contants;

public class AddStoreIntegralTypeContants {
    public static final String AddEmployee = "AddEmployee";
    public static final String Cooker = "Cooker";
    public static final String CreateUnit = "CreateUnit";
    public static final String FinishTodo = "FinishTodo";
    public static final String MenuManage = "MenuManage";
    public static final String UploadHealthCert = "UploadHealthCert";
}
