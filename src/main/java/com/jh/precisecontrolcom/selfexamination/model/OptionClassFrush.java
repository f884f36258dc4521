package com.jh.precisecontrolcom.selfexamination.model;

/**
 * Posted when the check items of a self-inspection changed (an item was submitted or its state
 * edited), so the lists showing option classes reload.
 */
public class OptionClassFrush {
}
