package com.jh.live.ad.network.requests;

public class RequestSendMsgScreen {
}
