package com.jh.autoconfigcomponent.interfaces;

/**
 * Base of the view callbacks that a BasePresenter hands its results to.
 */
public interface IBaseViewCallback {
}
