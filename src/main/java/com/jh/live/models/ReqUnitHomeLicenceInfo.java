package com.jh.live.models;

public class ReqUnitHomeLicenceInfo {
}
