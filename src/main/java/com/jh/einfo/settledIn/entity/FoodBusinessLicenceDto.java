package com.jh.einfo.settledIn.entity;

public class FoodBusinessLicenceDto {
}
