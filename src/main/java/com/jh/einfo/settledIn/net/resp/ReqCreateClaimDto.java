package com.jh.einfo.settledIn.net.resp;

public class ReqCreateClaimDto {
}
