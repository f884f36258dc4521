package com.jh.live.views;

public class StoreFilterGradeSubView {
}
