/* Stand-in for the X5 web view SDK: the answer to a page's alert/confirm. */
package com.tencent.smtt.export.external.interfaces;

/**
 * The page waits until one of these is called.
 */
public interface JsResult {
    void confirm();

    void cancel();
}
