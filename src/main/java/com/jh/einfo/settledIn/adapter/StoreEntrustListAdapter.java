package com.jh.einfo.settledIn.adapter;

public class StoreEntrustListAdapter {
}
