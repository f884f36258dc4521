package com.jh.patrol.util;

import com.jh.precisecontrolcom.selfexamination.utils.PatrolStrUtils;

/**
 * The patrol screens' name for PatrolStrUtils (dates and the watermark camera).
 */
public class StrUtils extends PatrolStrUtils {
}
