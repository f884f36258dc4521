package com.jh.precisecontrolinterface.event;

/**
 * Posted after a patrol task was arranged or a reform was handled, so lists of electronic
 * inspections reload.
 */
public class ElectronExamineEvent {
}
