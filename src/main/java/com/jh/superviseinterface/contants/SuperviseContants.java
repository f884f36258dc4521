package com.jh.superviseinterface.contants;

/**
 * Names of the supervision component.
 */
public class SuperviseContants {
    /** Component name under which ISuperviseInterfacce is registered. */
    public static final String SUPERVISECONTANTS = "SuperviseCom";
    /** Result extra of the letter screen: the code of the reply. */
    public static final String RESULT_MSG = "resultMsg";
}
