package com.jh.einfo.settledIn.model;

public class DataModel {
}
