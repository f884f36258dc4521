package com.jh.precisecontrolcom.selfexamination.interfaces;

/**
 * Tells the task screen how many tasks a state tab holds and whether the list is empty.
 */
public interface INotifyUIshow {
    void notityUIshow(int count, boolean isEmpty);
}
