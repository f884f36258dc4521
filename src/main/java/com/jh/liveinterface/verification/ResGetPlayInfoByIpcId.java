package com.jh.liveinterface.verification;

public class ResGetPlayInfoByIpcId {
}
