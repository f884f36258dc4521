/*
 * Empty reply type: no field of the answer is kept.
 */
package com.jh.live.ad.network.results;

import java.io.Serializable;

public class SendMsgScreenResult implements Serializable {

}
