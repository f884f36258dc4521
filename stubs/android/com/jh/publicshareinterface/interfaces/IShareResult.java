/* Stand-in for another component's interface: the outcome of a share (share component). */
package com.jh.publicshareinterface.interfaces;

public interface IShareResult {
    void success(String appName);

    void faild();

    void cancle();
}
