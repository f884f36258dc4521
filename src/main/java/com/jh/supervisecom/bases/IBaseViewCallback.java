package com.jh.supervisecom.bases;

/**
 * Marks the view a presenter reports to; each presenter's view callback extends it with its own
 * result methods.
 */
public interface IBaseViewCallback {
}
