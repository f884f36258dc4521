package com.jh.einfo.settledIn.entity.res;

public class ResAreaLeave {
}
