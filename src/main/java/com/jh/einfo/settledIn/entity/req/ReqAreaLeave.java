package com.jh.einfo.settledIn.entity.req;

public class ReqAreaLeave {
}
