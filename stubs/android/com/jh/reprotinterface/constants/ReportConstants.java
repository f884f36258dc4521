/* Stand-in for another component's interface: the city problem report component's constants. */
package com.jh.reprotinterface.constants;

public class ReportConstants {
    /** Component name its IReprotProblem impl is registered under with ImplerControl. */
    public static final String COMPONENTNAME = "ReportProblemCom";
}
