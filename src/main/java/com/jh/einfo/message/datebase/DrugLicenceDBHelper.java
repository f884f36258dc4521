package com.jh.einfo.message.datebase;

public class DrugLicenceDBHelper {
}
