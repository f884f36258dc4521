package com.jh.live.ad.network.results;

public class SendMsgScreenResult {
}
