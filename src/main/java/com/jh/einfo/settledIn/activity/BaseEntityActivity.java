package com.jh.einfo.settledIn.activity;

public class BaseEntityActivity<T,U> {
}
