/*
 * Single-method callback that reports an integer state, with an exception that may accompany it.
 */
package com.jh.video.record.video;

public interface OnRecodeStateCallBack {
	void onRecodeState(int state, Exception e);
}
