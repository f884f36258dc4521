package com.jh.supervisecom.bases;

/**
 * Marks the presenter side a model reports its results to; each model's callback extends it with
 * its own result methods.
 */
public interface IBasePresenterCallback {
}
