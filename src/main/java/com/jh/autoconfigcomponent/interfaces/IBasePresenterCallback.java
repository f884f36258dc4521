package com.jh.autoconfigcomponent.interfaces;

/**
 * Base of the presenter callbacks that a BaseModel hands its results to.
 */
public interface IBasePresenterCallback {
}
