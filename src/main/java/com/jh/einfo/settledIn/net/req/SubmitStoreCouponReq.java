package com.jh.einfo.settledIn.net.req;

public class SubmitStoreCouponReq {
}
