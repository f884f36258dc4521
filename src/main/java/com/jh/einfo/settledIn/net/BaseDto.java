package com.jh.einfo.settledIn.net;

public class BaseDto {
}
